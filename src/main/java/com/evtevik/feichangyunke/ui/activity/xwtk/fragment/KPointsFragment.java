/*
 * Lists knowledge points and opens knowledge-point practice in QuestionActivity when one is
 * tapped. It reads its arguments in initViewsAndEvents and receives its points through setData.
 * The points may arrive before or after the adapter is built, and mPoints holds them until then.
 * It shares its layout with the catalog screen, but the bundle it launches carries only xopCid,
 * search_type 1, the title and the point's kpointId.
 */
package com.evtevik.feichangyunke.ui.activity.xwtk.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.PointsEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.ui.activity.xwtk.QuestionActivity;
import com.evtevik.feichangyunke.ui.adapter.JCKPointsAdapter;
import com.evtevik.feichangyunke.ui.base.BaseFragment;

import java.util.List;

/******************************
 *   考点过关
 ******************************
 */
public class KPointsFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView mListView;
    JCKPointsAdapter adapter;
    List<PointsEntry> mPoints;
    String classifyIds;
    String classifyName;
    String infoIds;
    String infoName;
    int xopCid;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_kpoint_catlogs;
    }

    @Override
    protected void initViewsAndEvents() {
        // getArguments() must be non-null; missing strings read as null and a missing xopCid reads
        // as 0.
        classifyIds = getArguments().getString("classifyIds");
        classifyName = getArguments().getString("classifyName");
        infoIds = getArguments().getString("infoIds");
        infoName = getArguments().getString("infoName");
        xopCid = getArguments().getInt("xopCid");
        adapter = new JCKPointsAdapter(mContext, mScreenWidth);
        // The position indexes the adapter's current list.
        adapter.setOnItemClickListener(position -> {
            Bundle bundle = new Bundle();
            bundle.putInt("xopCid", xopCid);
            bundle.putInt("search_type", 1);
            bundle.putString("title", "知识点练习");
            // The knowledge point's id is sent under the chapterId key as a string, so kpointId 42
            // becomes "42".
            bundle.putString("chapterId", adapter.getList().get(position).kpointId + "");
            KPointsFragment.this.readyGo(QuestionActivity.class, bundle);
        });
        mListView.setAdapter(adapter);
        adapter.refresh(mPoints);
    }

    /**
     * Points given before initViewsAndEvents are kept and shown once the adapter exists.
     */
    public void setData(List<PointsEntry> points) {
        mPoints = points;
        if (adapter != null) adapter.refresh(points);
    }

    @Nullable
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Events are received, but onPubEvent and the visibility hooks below do nothing with them.
        return true;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }
}
