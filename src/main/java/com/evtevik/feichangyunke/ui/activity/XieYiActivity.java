/*
 * Shows a titled screen whose body is the text of the asset zdjy_xy.txt, read by readAssetsTxt and
 * put into the tvXy view of the activity_xy layout. The @BindView fields are filled by
 * XieYiActivity_ViewBinding from that layout. The remaining BaseActivity hooks return fixed
 * values: no event bus, no loading target view, no transition mode and no transition override,
 * with a translucent status bar requested.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cx.xxx.zdjyuyx.R;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;

import java.io.IOException;
import java.io.InputStream;

public class XieYiActivity extends BaseActivity {
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(com.evtevik.feichangyunke.R.id.tv_xy)
    TextView tvXy;

    @Override
    protected int getContentViewLayoutID() {
        return com.evtevik.feichangyunke.R.layout.activity_xy;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("协议");

        // A missing or unreadable asset yields an empty string, so the screen then shows blank
        // text.
        String xy = readAssetsTxt(mContext, "zdjy_xy");
        // Only the text view is made visible here; YinSiXieYiActivity uses the same layout and
        // makes its web view visible instead.
        tvXy.setVisibility(View.VISIBLE);
        tvXy.setText(xy);
    }

    //assets下创建文件夹名字指定，读取里面的txt文件，将内容返回
    public String readAssetsTxt(Context context, String fileName) {
        // Appends ".txt" to the name, so "zdjy_xy" opens zdjy_xy.txt in assets; the bytes go into
        // a buffer sized by available() and are decoded as UTF-8.
        try {
            //Return an AssetManager instance for your application's package
            InputStream is = context.getAssets().open(fileName + ".txt");
            int size = is.available();
            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // Convert the buffer into a string.
            String text = new String(buffer, "utf-8");
            return text;
        } catch (IOException e) {
            // Any IOException from open, read or close is logged and turned into an empty string,
            // so the caller never sees an error.
            e.printStackTrace();
            return "";
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Portrait is requested before super.onCreate, and any exception from the request is
            // ignored so the screen still opens.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }
}
