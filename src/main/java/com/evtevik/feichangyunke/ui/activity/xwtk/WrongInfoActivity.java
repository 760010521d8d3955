/*
 * Shows one wrong-answer question fetched from the server by its qsaId. It renders the stem in a
 * WebView, the options in a list, the correct answer, the explanation and the student's answer,
 * showing that answer as an image when it is a link. getBundleExtras supplies the starting id, the
 * position and the optional arrays of question ids and record ids. initViewsAndEvents builds the
 * WebView, the adapter and the gesture detector, then loads the first question. Horizontal flings
 * step through xqsaIds, and pos moves only after a load succeeds. The record at ids[pos], or id
 * when ids is absent, can be marked solved, and the study button opens QuestionActivity.
 */
package com.evtevik.feichangyunke.ui.activity.xwtk;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.QuestionsEntry;
import com.evtevik.feichangyunke.bean.ResolveEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.QuestionResolveChooseAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.ui.weight.LollipopFixedWebView;
import com.evtevik.feichangyunke.utils.ImageGetterUtils;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.MLog;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

//错题详情
public class WrongInfoActivity extends BaseActivity {

    @BindView(com.cx.xxx.zdjyuyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(com.cx.xxx.zdjyuyx.R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;
    @BindView(com.cx.xxx.zdjyuyx.R.id.topbar_right_iv2)
    ImageView topbar_right_iv2;
    @BindView(R.id.tv_ques)
    LollipopFixedWebView tvQues;
    @BindView(R.id.tv_myans)
    TextView tvMyans;
    @BindView(R.id.tv_resolve)
    TextView tvResolve;
    @BindView(R.id.tv_ans)
    TextView tvAns;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.root_ll)
    LinearLayout root_ll;
    @BindView(R.id.rv_choose)
    RecyclerView rvChoose;

    QuestionResolveChooseAdapter chooseAdapter;
    /**
     * The entry most recently shown; setData assigns it.
     */
    QuestionsEntry question;
    ResolveEntry resolveEntry;
    String catalogId;
    String kpointId;
    String type;
    int xopCid;
    /**
     * Record id that solvedQuestion uses only when the ids array was not passed in.
     */
    int id;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wrong_detail;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    /**
     * Index into xqsaIds and ids of the question on screen; getDeatail changes it only on a 200
     * response.
     */
    int pos = 0;
    int xqsaId = 0;
    /**
     * Question ids used for fling navigation; ids is indexed by the same pos to find the record to
     * mark solved.
     */
    int[] xqsaIds;
    int[] ids;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getInt yields 0 and getIntArray yields null for missing keys, so without the
        // arrays swiping does nothing and solvedQuestion falls back to id.
        xqsaId = extras.getInt("xqsaId");
        xqsaIds = extras.getIntArray("xqsaIds");
        ids = extras.getIntArray("ids");
        pos = extras.getInt("pos");
        xopCid = extras.getInt("xopCid");
        kpointId = extras.getString("kpointId");
        catalogId = extras.getString("catalogId");
        type = extras.getString("type");
        id = extras.getInt("id");
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("错题详情");
        // Kept hidden until the first successful fetch makes it visible, so empty views never
        // show.
        root_ll.setVisibility(View.GONE);
        topbar_right_iv1.setImageResource(R.mipmap.ic_edit);
        topbar_right_iv2.setImageResource(R.mipmap.ic_wrong_tag);
        topbar_right_iv1.setVisibility(View.GONE);
        topbar_right_iv2.setVisibility(View.VISIBLE);

        chooseAdapter = new QuestionResolveChooseAdapter(mContext, mScreenWidth);
        rvChoose.setAdapter(chooseAdapter);

        // Runs before the first load so the client that resizes images is attached to the first
        // page.
        initWebView();
        //对手势事件进行监听
        myGestureListener = new GestureDetector.SimpleOnGestureListener() {
            /**
             * 滑动事件监听方法
             * 参数1：开始滑动事件的事件处理
             * 参数2：结束滑动事件的事件处理
             * 参数3：X方向上的速度
             * 参数4：Y方向上的速度
             */
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // x is positive when the finger moved left and x1 when it moved right. For
                // example, e1.x=600 and e2.x=350 give x=250, which is over 200 and counts as a
                // left fling.
                float x = e1.getX() - e2.getX();
                float x1 = e2.getX() - e1.getX();
                float y = e1.getY() - e2.getY();
                float y1 = e2.getY() - e1.getY();
                MLog.ce(e1.getX() + "  " + e1.getY() + "  " + e2.getX() + " " + e2.getY());

                // A vertical travel over 300 in either direction is treated as scrolling, so no
                // page change happens.
                if (y > 300 || y1 > 300) {//上下移动
                    return false;
                }
                if (x > FLING_MIN_DISTANCE && Math.abs(velocityX) > FLING_MIN_VELOCITY) {
                    //左滑
                    if (xqsaIds != null && (pos + 1 == xqsaIds.length)) {
                        showToast("这已经是最后一题");
                    } else {
                        if (xqsaIds != null && xqsaIds.length > pos + 1) {
                            showLoadingDialog("");
                            // The target index is passed along; pos itself is updated only after
                            // the response succeeds.
                            getDeatail(xqsaIds[pos + 1], pos + 1);
                        }
                    }
                } else if (x1 > FLING_MIN_DISTANCE && Math.abs(velocityX) > FLING_MIN_VELOCITY) {
                    //右滑
                    if (pos > 0) {
                        if (xqsaIds != null && xqsaIds.length > pos - 1) {
                            showLoadingDialog("");
                            getDeatail(xqsaIds[pos - 1], pos - 1);
                        }
                    }

                }
                // Returning false lets dispatchTouchEvent pass the touch on, so the WebView and
                // list still scroll.
                return false;
            }
        };

        mGestureDetector = new GestureDetector(this, myGestureListener);
        showLoadingDialog("");
        getDeatail(xqsaId, pos);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    GestureDetector mGestureDetector;
    /**
     * With a velocity limit of 0, any nonzero horizontal speed passes, so the 200-pixel distance
     * is the real threshold.
     */
    private static final int FLING_MIN_DISTANCE = 200, FLING_MIN_VELOCITY = 0;
    GestureDetector.SimpleOnGestureListener myGestureListener;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch reaches the detector before any child view. This relies on mGestureDetector
        // having been created in initViewsAndEvents.
        if (mGestureDetector.onTouchEvent(ev))
            return true;
        return super.dispatchTouchEvent(ev);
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
            // Locks portrait before super.onCreate; any exception from the request is ignored.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 设置竖屏
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Each finished page load re-runs the image sizing script.
            imgReset();
        }
    }

    /**
     * Loads the question qsaId, which is sent in both the query and the params. On code 200 it
     * adopts index at and shows the entry. On any other code it toasts the message and closes the
     * activity. A network error only hides the dialog and leaves the current question and pos as
     * they were.
     */
    void getDeatail(int qsaId, int at) {
        HttpParams params = new HttpParams();
        params.put("qsaId", qsaId);
        OkGoUtils.get("URL_GET_QUSETION", "http://app.example/bsyx/api/xueke/getQuestion?qsaId=" + qsaId, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                QuestionsEntry entry = JSonUtil.pramWrongInfo(response.body());
                if (entry.commEntry.code == 200) {
                    pos = at;
                    root_ll.setVisibility(View.VISIBLE);
                    setData(entry);
                } else {
                    showToast(entry.commEntry.msg);
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }


    //重置webview中img标签的图片大小
    private void imgReset() {
        // Caps each img at the page width with auto height, so large images shrink but keep their
        // aspect ratio. This depends on JavaScript being enabled in initWebView.
        tvQues.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

    private void initWebView() {
        WebSettings webSettings = tvQues.getSettings();
        //允许js代码
        webSettings.setJavaScriptEnabled(true);
        //禁用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Uses the system http.agent property as the user agent.
        webSettings.setUserAgentString(System.getProperty("http.agent"));

        //设置 自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setAppCacheEnabled(true);
        //允许SessionStorage/LocalStorage存储
        webSettings.setDomStorageEnabled(true);
        //编码
        webSettings.setDefaultTextEncodingName("utf-8");

        //页面加载完毕后重置图片大小
        tvQues.setWebViewClient(new MyWebViewClient());
    }

    private void setData(QuestionsEntry question) {
        this.question = question;
        // The stem is HTML text loaded with a null base URL.
        tvQues.loadDataWithBaseURL(null, question.stem, "text/html", "UTF-8", null);

        if (!StringUtils.isEmpty(question.studentAnswers)) {
            // The literal text "null" is cleared to empty, so it has no "http" and the image stays
            // hidden.
            if(question.studentAnswers.equals("null")||TextUtils.isEmpty(question.studentAnswers)){
                question.studentAnswers="";
            }
            // An answer containing "http" is treated as an image link and loaded by Glide, with
            // placeholder and error images.
            if (question.studentAnswers.contains("http")) {
                iv_img.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(question.studentAnswers)
                        .placeholder(R.mipmap.ic_default_img)
                        .error(R.mipmap.ic_default_faild).into(iv_img);
            } else {
                iv_img.setVisibility(View.GONE);
            }
        } else {
            iv_img.setVisibility(View.GONE);
        }
        String options = question.options;
        List<ResolveEntry> dataList = new ArrayList<>();
        if (!StringUtils.isEmpty(options)) {
            // Each character becomes one option, so "ABCD" gives four entries A, B, C and D.
            for (int i = 0; i < options.length(); i++) {
                ResolveEntry option = new ResolveEntry();
                option.answer_name = options.substring(i, i + 1);
                dataList.add(option);
            }
        }

        if (dataList.size() > 0) {
            rvChoose.setVisibility(View.VISIBLE);
            // The correct answer is reduced to capital letters, so "<p>A、C</p>" becomes "AC", for
            // the adapter to compare with the student's answer.
            chooseAdapter.setAnswer(question.studentAnswers, filterAlphabet(question.answers));
            chooseAdapter.refresh(dataList);
        } else {
            rvChoose.setVisibility(View.GONE);
        }

        Spanned ans = Html.fromHtml(question.answers);
        // Joining with a String keeps only the text of the Spanned, not its styling.
        tvAns.setText("正确答案:\n" + ans);
        ImageGetterUtils.MyImageGetter imgGetter = new ImageGetterUtils.MyImageGetter(mContext, tvResolve);
        // Images in the explanation are fetched by the getter and drawn into tvResolve.
        tvResolve.setText(Html.fromHtml(question.explanation, imgGetter, null));
        tvMyans.setText("我的答案：" + question.studentAnswers);

        // Re-attached on every load; it reads the answer from this entry and opens a one-photo
        // preview of it.
        iv_img.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String url = question.studentAnswers;
                if (!TextUtils.isEmpty(url)) {
                    ArrayList<String> data = new ArrayList<>();
                    data.add(url);
                    BGAPhotoPickerPreviewActivity.IntentBuilder intent =
                            new BGAPhotoPickerPreviewActivity.IntentBuilder(mContext)
                                    .previewPhotos(data)
                                    .isFromTakePhoto(false);
                    startActivity(intent.build());
                }
            }
        });
    }

    private String filterAlphabet(String str) {
        // Removes every character except A to Z, including lowercase letters, digits and markup.
        str = str.replaceAll("[^A-Z]", "");
        return str;
    }

    @OnClick({R.id.btn_study, com.cx.xxx.zdjyuyx.R.id.topbar_right_iv2, com.cx.xxx.zdjyuyx.R.id.topbar_right_iv1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_study://继续练习
                Bundle bundle = new Bundle();
                // type "1" opens knowledge-point practice with kpointId, and any other number
                // opens chapter practice with catalogId.
                int searchType = Integer.parseInt(type);
                bundle.putInt("xopCid", xopCid);
                bundle.putInt("search_type", searchType);
                bundle.putString("title", searchType == 1 ? "知识点练习" : "章节练习");
                if (searchType == 1) {
                    bundle.putString("chapterId", kpointId);
                } else {
                    bundle.putString("chapterId", catalogId);
                }
                readyGo(QuestionActivity.class, bundle);
                break;
            // A confirm dialog guards the request; cancelling does nothing.
            case com.cx.xxx.zdjyuyx.R.id.topbar_right_iv2://已解决
                MyDialog.showConfimDidalog(mContext, "标记该错题已解决吗？", "", "确认", new MyDialog.OnAlertViewClickListener() {
                    @Override
                    public void confirm(String key) {
                        showLoadingDialog("");
                        solvedQuestion();
                    }

                    @Override
                    public void cancel() {
                    }
                });
                break;
            default:
        }
    }

    /**
     * Sends xopCid, catalogId and kpointId to mark the current record solved. Only a toast reports
     * the result; the question stays on screen.
     */
    void solvedQuestion() {
        HttpParams params = new HttpParams();
        params.put("xopCid", xopCid);
        params.put("catalogId", catalogId);
        params.put("kpointId", kpointId);
        OkGoUtils.get("URL_GET_UPDATESOLVE", "http://app.example/bsyx/api/xueke/updateSolve?id=" + (ids != null ? ids[pos] : id), params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                if (commEntry.code == 200) {
                    showToast("操作成功!");
                } else {
                    showToast(commEntry.msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }


}
