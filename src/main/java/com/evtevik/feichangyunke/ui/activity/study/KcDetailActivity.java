/*
 * Shows one recorded course and plays its video. The course id and title come from the launching
 * extras, and the id is posted to the detail endpoint. The reply fills the text views and gives
 * the video URL to the embedded GSY player. The top-bar favorite icon calls collect or deCollect,
 * chosen from the cached coursesDetailEntry.isCollect, and the practice button opens
 * QuestionListActivity with ids from the detail. The lifecycle callbacks pause, resume and release
 * the player, and onStop saves the play position and reports an end time through playEnd.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.CoursesDetailEntry;
import com.evtevik.feichangyunke.bean.UploadTimeEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.home.QuestionListActivity;
import com.evtevik.feichangyunke.ui.activity.me.PersonInfoActivity;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.ui.weight.SampleControlVideo;
import com.evtevik.feichangyunke.utils.DateUtils;
import com.evtevik.feichangyunke.utils.DensityUtil;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.util.ArrayList;
import java.util.List;

public class KcDetailActivity extends BaseActivity {


    /**
     * The top bar views resolve against com.cx.xxx.zdjyuyx.R, while the content views use this
     * app's R; the binding class uses the same split.
     */
    @BindView(com.cx.xxx.zdjyuyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(com.cx.xxx.zdjyuyx.R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(com.cx.xxx.zdjyuyx.R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;

    @BindView(R.id.playerView)
    SampleControlVideo playerView;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_kp)
    TextView tv_kp;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.login)
    TextView login;

    /**
     * courseId is sent in every request here and forms part of the key for the saved play
     * position; title only feeds the top bar.
     */
    String courseId;
    String title;
    /**
     * kpid and sid stay null until a detail response with code 200 arrives; an empty kpid hides
     * the practice button, and a tap on it then shows a toast instead of navigating.
     */
    String kpid;
    String sid;

    /**
     * Assigned by every parsed detail response, even one whose code isn't 200; it stays null
     * before that, and the favorite tap and playEnd both cope with that case.
     */
    CoursesDetailEntry coursesDetailEntry;


    OrientationUtils orientationUtils;
    GSYVideoOptionBuilder gsyVideoOption;

    boolean isPlay;
    /**
     * True between onPause and onResume, so rotations while the activity is in the background
     * don't toggle fullscreen.
     */
    boolean isPause;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_kcdetail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        courseId = extras.getString("courseId");
        title = extras.getString("title");
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initViewsAndEvents() {
        // Falls back to a fixed heading when the caller passed no title.
        if (TextUtils.isEmpty(title))
            topbarTitle.setText("课程详情");
        else
            topbarTitle.setText(title);

        topbar_right_text.setTextColor(ContextCompat.getColor(mContext,R.color.button_color));
        // The report text is styled but hidden, so only the favorite icon shows; its click binding
        // remains in place.
        topbar_right_text.setVisibility(View.GONE);
        topbar_right_text.setText("举报");

        topbar_right_iv1.setVisibility(View.VISIBLE);
        // Starts in the not-favorited state; getDetail swaps the icon once the server's state is
        // known.
        topbar_right_iv1.setImageResource(R.mipmap.ic_collect1);

        // initPlayer must run before getDetail, because setPlayUrl reuses the gsyVideoOption
        // builder created there.
        initPlayer();
        new DensityUtil(mContext);

        int margin = DensityUtil.dip2px(15f);
        // The width is the screen width minus both margins, and the height is two thirds of the
        // screen width with the division done first; for example, a 1080 px screen with a 45 px
        // margin gives 990 by 720.
        LinearLayout.LayoutParams playerParams = new LinearLayout.LayoutParams(mScreenWidth-margin*2,mScreenWidth / 3*2);
        playerParams.setMargins(margin, 0, margin, 0);
        playerView.setLayoutParams(playerParams);

        // Both getDetail callbacks close this dialog.
        showLoadingDialog("");
        getDetail(courseId);
    }

    private void initPlayer() {
        // The orientation helper starts disabled so the screen doesn't follow rotation before a
        // video is ready; onPrepared enables it.
        orientationUtils = new OrientationUtils(this, playerView);
        orientationUtils.setEnable(false);
        playerView.getBackButton().setVisibility(View.GONE);//隐藏返回键
        //设置全屏按键功能
        playerView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
                playerView.startWindowFullscreen(KcDetailActivity.this, true, true);
            }
        });
        // The option list is set on the shared GSYVideoManager instance, so it applies to playback
        // through that manager, not just this view.
        VideoOptionModel videoOptionModel =
                new VideoOptionModel(1, "dns_cache_clear", 1);
        List<VideoOptionModel> list = new ArrayList<>();
        list.add(videoOptionModel);
        GSYVideoManager.instance().setOptionModelList(list);

        // The builder is kept in a field so setPlayUrl can later add the URL and build onto the
        // same view with all of these settings.
        gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setCacheWithPlay(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        orientationUtils.setEnable(true);
                        // isPlay becomes true only here. onConfigurationChanged depends on it.
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            // Leaving fullscreen hands the orientation back to the helper so the
                            // activity returns to the portrait player.
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.resolveByClick();
                    playerView.startWindowFullscreen(KcDetailActivity.this, true, true);
                }
            }
        }).build(playerView);

    }

    /**
     * Rebuilds playerView with the options from initPlayer plus the URL; it is called once for
     * each detail response with code 200.
     */
    private void setPlayUrl(String url){
        gsyVideoOption.setUrl(url)
                .build(playerView);
    }



    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // super always runs first; after that, the player reacts only once onPrepared has set
        // isPlay and only while the activity isn't paused.
        super.onConfigurationChanged(newConfig);
        if (!isPlay || isPause) {
            return;
        }
        //如果旋转了就全屏
        playerView.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        try {
            // Portrait is requested before super.onCreate, and any exception from the request is
            // swallowed so startup still continues.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }catch (Exception e){

        }
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.login,com.cx.xxx.zdjyuyx.R.id.topbar_right_text,com.cx.xxx.zdjyuyx.R.id.topbar_right_iv1})
    public void onViewClicked(View view) {
        // One handler serves the three bound views, branching on the clicked view's id.
        switch (view.getId()) {
            case com.cx.xxx.zdjyuyx.R.id.topbar_right_text:
                readyGo(ReportActivity.class);
                break;
            case com.cx.xxx.zdjyuyx.R.id.topbar_right_iv1:
                // Which request is sent depends on the last state confirmed by the server; until
                // the detail has loaded that state is unknown, and the tap does nothing.
                if (coursesDetailEntry == null) {
                    return;
                }
                if (coursesDetailEntry.isCollect){
                    deCollect(courseId);
                }else {
                    collect(courseId);
                }
                break;
            case R.id.login:
                if (TextUtils.isEmpty(kpid)) {
                    showToast("暂无试题！");
                    return;
                }
                // Passes the knowledge point id as chapterId and the subject id, together with
                // fixed type flags and a fixed title for the question list.
                Bundle bundle = new Bundle();
                bundle.putString("chapterId", kpid);
                bundle.putString("sid", sid);
                bundle.putString("type", "1");
                bundle.putString("tk_type", "2");
                bundle.putString("search_type", "3");
                bundle.putString("title", "巩固练习");
                readyGo(QuestionListActivity.class, bundle);
                break;
        }
    }


    /**
     * Posts the course id, and the reply drives every field on screen as well as kpid, sid and the
     * favorite state. Nothing changes on screen when the parsed code isn't 200.
     */
    void getDetail(String id) {
        HttpParams params = new HttpParams();
        params.put("courseId", id);
        OkGoUtils.post("getDetail", "http://course.example/app/api/lookBack"
                , params
                , null, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoadingDialog();
                        CoursesDetailEntry entry = JSonUtil.pramCourseDetail(response.body());
                        // The entry is stored before the code check, so even a non-200 reply makes
                        // the favorite tap act on its isCollect value.
                        coursesDetailEntry = entry;
                        if (entry.commEntry.code==200){
                            tvTime.setText("时间："+entry.startTime+" ~ "+entry.endTime);
                            tvTitle.setText(entry.courseTitle);
                            tvTeacher.setText("主讲教师：" + entry.teacherName);
                            tv_kp.setText("知识点：" + entry.knowledge_name);
                            tvClass.setText("听课班级：" + getClassInfo(entry.classInfo));
                            tvTag.setText(entry.subjectName);
                            tvTag.setVisibility(View.VISIBLE);
                            tvContent.setText("课程介绍：\n" + entry.courseDescription);
                            kpid = entry.kp_id;
                            sid = entry.subjectId;
                            if (entry.isCollect){
                                topbar_right_iv1.setImageResource(R.mipmap.ic_collect2);
                            }else {
                                topbar_right_iv1.setImageResource(R.mipmap.ic_collect1);

                            }
                            // The practice button is shown only when the detail names a knowledge
                            // point.
                            if (TextUtils.isEmpty(kpid))
                                login.setVisibility(View.GONE);
                            else
                                login.setVisibility(View.VISIBLE);
                            String url;
                            // A value containing "http" anywhere is used as is; anything else,
                            // such as "a/b.mp4", is appended to the fixed storage base path.
                            if (entry.videoUrl.contains("http")){
                                url = entry.videoUrl;
                            }else {
                                url = "http://cqoss.xstore.ctyun.cn/nas/"+entry.videoUrl;
                            }
                            setPlayUrl(url);

                            // When value1 contains "false", a confirm dialog appears whose confirm
                            // opens PersonInfoActivity, and cancel just closes it.
                            if (entry.commEntry.value1.contains("false")){
                                MyDialog.showConfimDidalog(mContext, "回看提示", "请记得完善个人资料，否则会影响学习统计的准确性", "去完善", "下次再说", new MyDialog.OnAlertViewClickListener() {
                                    @Override
                                    public void confirm(String data) {
                                        readyGo(PersonInfoActivity.class);
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Joins the class names with a full-width comma and no trailing separator, so the names A, B
     * and C give "A，B，C" and an empty list gives "".
     */
    private String getClassInfo(List<CoursesDetailEntry> classList){
        StringBuffer sb = new StringBuffer();
        for (int i=0;i<classList.size();i++){
            sb.append(classList.get(i).className);
            if (i<classList.size()-1)
                sb.append("，");
        }
        return sb.toString();
    }

    @Override
    public void onBackPressed() {
        // The orientation helper is reset first; if backFromWindowFull then reports that it left
        // fullscreen, that consumes the press and the activity stays open.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // The video is paused before super.onPause; the flag is set afterward, and onResume
        // mirrors this order.
        playerView.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        playerView.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The current player is released after super.onDestroy, and then the orientation helper's
        // listener is removed.
        playerView.getCurrentPlayer().release();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    /**
     * Only a reply with code 200 switches the icon and the cached flag; an error leaves both
     * unchanged, so the next tap sends the same request again.
     */
    void collect(String id){
        HttpParams params = new HttpParams();
        params.put("cid", id);
        OkGoUtils.post("collect", "http://course.example/app/api/collectionBizCourses"
                , params
                , null, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoadingDialog();
                        if (JSonUtil.pramCommJson(response.body()).code==200){
                            topbar_right_iv1.setImageResource(R.mipmap.ic_collect2);
                            coursesDetailEntry.isCollect = true;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Mirrors collect: a reply with code 200 switches the icon back and clears the cached flag.
     */
    void deCollect(String id){
        HttpParams params = new HttpParams();
        params.put("cid", id);
        OkGoUtils.post("deCollect", "http://course.example/app/api/deCollectionBizCourses"
                , params
                , null, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoadingDialog();
                        if (JSonUtil.pramCommJson(response.body()).code==200){
                            topbar_right_iv1.setImageResource(R.mipmap.ic_collect1);
                            coursesDetailEntry.isCollect = false;

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The position is read from the current player, which may be the fullscreen one, and
        // stored under a per-course key, such as "playTime_kc_42" for course id "42".
        long currentPosition = playerView.getCurrentPlayer().getCurrentPositionWhenPlaying();
        LogUtils.e("----time----"+currentPosition);
        SPUtils.getInstance().put("playTime_kc_"+courseId,currentPosition);
        playEnd();
    }

    /**
     * Sends a JSON UploadTimeEntry with courseType 1, the play id from the loaded detail and the
     * current time as the end date; the reply is ignored apart from closing the loading dialog.
     */
    void playEnd(){
        String currentTime="";
        UploadTimeEntry entry = new UploadTimeEntry();
        try {
            // The epoch time is converted to seconds before DateUtils formats it.
            currentTime = DateUtils.timeStampToStr(System.currentTimeMillis()/1000);
            entry.courseType = 1;
            // If any step here throws (no detail loaded), the exception is printed and nothing
            // is sent.
            entry.id = coursesDetailEntry.coursePlayId;
            entry.endDate = currentTime;
        }catch (Exception e){
            e.printStackTrace();
            return;
        }

        OkGoUtils.postByJson2("play_end", "http://course.example/app/api/coursePlayEndDate"
                , new Gson().toJson(entry)
                , null, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

}
