/*
 * Shows one exam question inside a paged quiz. The fragment reads its position, the total count
 * and a QuestionsEntry from its arguments, renders the HTML stem in a WebView, and builds either a
 * tappable option list or an image-upload area depending on optionType. User input updates the
 * shared isDati flag. For image answers, a successful upload sets up_imgurl from the server reply.
 * The navigation buttons do no paging themselves; they report "1", "2" or "3" with the page to the
 * CallBack. isDati() and getAnswer() expose the result for reading.
 */
package com.evtevik.feichangyunke.ui.activity.xwtk.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.QuestionEntry;
import com.evtevik.feichangyunke.bean.QuestionsEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.ui.adapter.QuestionChoose2Adapter;
import com.evtevik.feichangyunke.ui.base.BaseFragment;
import com.evtevik.feichangyunke.ui.weight.LollipopFixedWebView;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionsFragment extends BaseFragment {

    @BindView(R.id.tv_ques)
    LollipopFixedWebView tvQues;

    /**
     * Receives every navigation click. It must be set through setCallBack before the buttons are
     * pressed, as onViewClicked calls it without a null check.
     */
    CallBack callBack;
    @BindView(R.id.tv_next1)
    TextView tvNext1;
    @BindView(R.id.tv_before)
    TextView tvBefore;
    @BindView(R.id.tv_next2)
    TextView tvNext2;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.et_answer)
    EditText etAnswer;
    @BindView(R.id.rl_img)
    RelativeLayout rl_img;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.iv_colse)
    ImageView iv_colse;
    @BindView(R.id.rv_choose)
    RecyclerView rvChoose;
    /**
     * page is this question's zero-based index and max is the total number of questions, both
     * taken from the arguments in initViewsAndEvents.
     */
    int page;
    int max;

    QuestionsEntry questionEntry;
    QuestionChoose2Adapter questionChooseAdapter;
    /**
     * True once the question has an answer: nonempty text, at least one checked option, or a
     * successfully uploaded image. It is cleared when the text or option set empties or the image
     * is removed.
     */
    boolean isDati;
    /**
     * Server URL of the uploaded answer image. While it is null or empty, a tap on rl_img opens
     * the picker instead of the preview.
     */
    String up_imgurl;

    /**
     * Host hook: type "1" comes from tvBefore, "2" from either next button and "3" from tvConfirm,
     * each sent with this fragment's page.
     */
    public interface CallBack{
        void onClick(String type,int page);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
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

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_question;
    }

    @Override
    protected void initViewsAndEvents() {
        // The arguments must carry "count", "max" and "question". getArguments() is dereferenced
        // directly, so the fragment must be created with a bundle.
        page = getArguments().getInt("count");
        max = getArguments().getInt("max");
        questionEntry = (QuestionsEntry) getArguments().getSerializable("question");
        initWebView();

        // Picks which buttons show. With max 5, page 4 shows only tvConfirm, page 0 only tvNext1,
        // and pages 1 to 3 the ll row. With max 1, page 0 is also the last page, so the first test
        // wins and only tvConfirm shows.
        if( page == max-1){
            //结束
            tvNext1.setVisibility(View.GONE);
            ll.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.VISIBLE);
        }else if( page==0&&page!=max-1 ){
            //开始
            tvNext1.setVisibility(View.VISIBLE);
            ll.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.GONE);
        }else{
            //中间
            tvNext1.setVisibility(View.GONE);
            ll.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.GONE);
        }

        // Typing marks the question answered as soon as the field is nonempty, and unanswered
        // again when it is cleared.
        etAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isDati = s.length()>0 ? true : false;
            }
        });

        setData(questionEntry);

    }

    /**
     * JavaScript is enabled because imgReset injects a script after each page load; without it the
     * image resizing would not run.
     */
    private void initWebView() {
        //表示支持js
        tvQues.getSettings().setJavaScriptEnabled(true);
        //缓存
        tvQues.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置UA
        tvQues.getSettings().setUserAgentString(System.getProperty("http.agent"));
        //关键点
        WebSettings webSettings = tvQues.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setAppCacheEnabled(true);//是否使用缓存
        webSettings.setDomStorageEnabled(true);//DOM Storage
        webSettings.setDefaultTextEncodingName("utf-8");

        tvQues.setWebViewClient(new MyWebViewClient());
    }

    /**
     * Hooks page completion so the images are resized only after the stem's DOM exists.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);
            //重新设置页面图片比例
            imgReset();
        }
    }

    //重新设置页面图片比例
    private void imgReset() {
        // Caps every img element at the WebView width with automatic height, keeping the aspect
        // ratio, so large pictures in the stem do not force horizontal scrolling.
        tvQues.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{"
                + "var img = objs[i];   " +
                "    img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }


    /**
     * Builds the question UI from the entry: a new adapter, then the stem HTML, then the widgets
     * for the optionType. optionType must be non-null, because both the click handler and the
     * string switch call methods on it.
     */
    private void setData(QuestionsEntry questionEntry) {
        questionChooseAdapter = new QuestionChoose2Adapter(mContext,mScreenWidth);
        questionChooseAdapter.setOnItemClickListener(new QuestionChoose2Adapter.OnClick() {
            @Override
            public void onClick(int position) {
                // MULTIPLE toggles the tapped option and stays answered while any option remains
                // checked. Every other type behaves as single choice: it clears all marks before
                // checking the tapped one, so exactly one option is checked afterward.
                if( questionEntry.optionType.equals("MULTIPLE") ){
                    questionChooseAdapter.getList().get(position).isCheck = !questionChooseAdapter.getList().get(position).isCheck;
                    questionChooseAdapter.notifyDataSetChanged();

                    if( questionChooseAdapter.getAllChoose().length()>0 ){
                        isDati = true;
                    }else{
                        isDati = false;
                    }
                }else{
                    for (QuestionEntry data : questionChooseAdapter.getList()) {
                        data.isCheck = false;
                    }

                    questionChooseAdapter.getList().get(position).isCheck = true;
                    questionChooseAdapter.notifyDataSetChanged();
                    isDati = true;
                }

            }
        });
        rvChoose.setAdapter(questionChooseAdapter);

        // The stem is HTML text, not a URL. It is loaded with a null base URL and a null history
        // URL.
        tvQues.loadDataWithBaseURL(null, questionEntry.stem, "text/html", "UTF-8", null);

        // Maps the type string to a case number. Any other string leaves -1, which matches no
        // branch below, so no view visibility is changed.
        int type = -1;
        switch (questionEntry.optionType) {
            case "SINGEL":
                type = 0;
                break;

            case "MULTIPLE":
                type = 1;
                break;

            case "2":
                type = 2;
                break;

            case "3":
                type = 3;
                break;
        }

        switch (type) {
            case 0: //单选
            case 1: {//多选
                rvChoose.setVisibility(View.VISIBLE);
                etAnswer.setVisibility(View.GONE);
                rl_img.setVisibility(View.GONE);


                //单选 选项装进去
                List<QuestionEntry> data = new ArrayList<>();
                // Each character of options becomes one option, so "ABCD" yields four unchecked
                // entries named A, B, C and D. A null or empty options string leaves the list
                // empty.
                if( !StringUtils.isEmpty(questionEntry.options) ){
                    int len = questionEntry.options.length();
                    String options = questionEntry.options;
                    for (int i = 0; i < len; i++) {
                        QuestionEntry entry = new QuestionEntry();
                        entry.isCheck = false;
                        entry.name = options.substring(i,i+1);
                        data.add(entry);
                    }
                }

                questionChooseAdapter.refresh(data);

                break;
            }

            // Types "2" and "3" are answered with an uploaded picture, so only the image area
            // shows.
            case 2:
            case 3:
                rvChoose.setVisibility(View.GONE);
                etAnswer.setVisibility(View.GONE);
                rl_img.setVisibility(View.VISIBLE);
                break;

        }

    }


    /**
     * All clicks report through callBack except the two image controls, which are handled here.
     */
    @OnClick({R.id.iv_colse, R.id.tv_before, R.id.tv_next1, R.id.tv_next2,R.id.tv_confirm,R.id.rl_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_before:
                callBack.onClick("1",page);
                break;
            case R.id.tv_confirm:
                //交卷
                callBack.onClick("3",page);
                break;

            case R.id.tv_next1:
            case R.id.tv_next2:
                callBack.onClick("2",page);
                break;

            case R.id.rl_img:
                // With an uploaded URL, the tap previews that URL. Otherwise it requests the
                // camera permission and opens the picker only after the grant.
                String file = up_imgurl;
                if( !TextUtils.isEmpty(file)){
                    ArrayList<String> photos = new ArrayList<>();
                    photos.add(file);
                    startActivity(new BGAPhotoPickerPreviewActivity.IntentBuilder(mContext)
                            .previewPhotos(photos)
                            .isFromTakePhoto(false)
                            .build());
                }else{
                    String[] permissions = {Manifest.permission.CAMERA};
                    XXPermissions.with(mContext)
                            .permission(permissions)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions,
                                                      boolean all) {
                                    // all is true only when every requested permission was
                                    // granted.
                                    if (all) {
                                        startImg();
                                    } else {
                                        Toast.makeText(mContext, "权限被禁止,无法使用！", Toast.LENGTH_LONG)
                                                .show();
                                    }
                                }

                                // Called when the request is refused. The same toast shows whether
                                // or not never is set.
                                @Override
                                public void onDenied(List<String> permissions,
                                                     boolean never) {
                                    Toast.makeText(mContext, "权限被永久禁止,功能将无法使用！", Toast.LENGTH_LONG)
                                            .show();

                                }
                            });
                }

                break;


            case R.id.iv_colse:
                // Removing the image resets the answer state, reloads ivImg from the cleared URL
                // and hides the remove button.
                up_imgurl = "";
                isDati = false;
                Glide.with(mContext).load(up_imgurl).into(ivImg);
                iv_colse.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Opens a single-pick image selector that also allows camera capture. Request code 256 must
     * match the case in onActivityResult, which receives the chosen path.
     */
    private void startImg() {

        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(true)  //设置是否单选
                .canPreview(true) //是否可以预览图片，默认为true
                .start(this, 256); // 打开相册
    }

    /**
     * Restarts the picker only for request code 257 when the first two results are both granted.
     * Any other code or result is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED
                && requestCode == 257
        ) {
            startImg();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful 256 result is used. The first selected path is shown at once in ivImg
        // with the remove button, before the upload starts, so the picture appears even if upfile
        // later takes it back.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 256:
                    // Get the result list of select image paths
                    List<String> path = data.getStringArrayListExtra("select_result");
                    // A missing select_result list ends the handling with nothing shown or
                    // uploaded.
                    if (path == null) {
                        return;
                    }
                    String file = path.get(0);
                    Glide.with(mContext).load(file).into(ivImg);
                    iv_colse.setVisibility(View.VISIBLE);
                    upfile(file);
                    break;

            }
        }
    }

    /**
     * Posts the image as the "file" parameter under the tag "upfile". isDati and up_imgurl change
     * only on a 200 reply, and both failure paths restore ivImg from the previous up_imgurl.
     */
    void upfile(String path) {

        File imgFile = new File(path);

        HttpParams params = new HttpParams();
        params.put("file", imgFile);
        OkGoUtils.post("upfile", "http://uploads.example/api/upload", params,null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                CommEntry entry = JSonUtil.pramUpLoadImg(response.body());
                // Only code 200 stores the returned URL and marks the question answered. Any other
                // code leaves up_imgurl unchanged and, while the page is shown, shows the message and
                // takes the picked image back.
                if( entry.code == 200 ){
                    up_imgurl = entry.value1;
                    isDati = true;
                }else if( getView() != null ){
                    showToast(entry.msg);
                    Glide.with(mContext).load(up_imgurl).into(ivImg);
                    iv_colse.setVisibility(View.GONE);
                }
            }
            // A network or HTTP failure hides the loading dialog. The toast and image rollback run
            // only while the fragment still has a view, since the reply can arrive after the view
            // is gone.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
                if( getView() != null ){
                    showToast("上传失败");
                    Glide.with(mContext).load(up_imgurl).into(ivImg);
                    iv_colse.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Reads the flag kept by the text watcher, the option clicks, a successful upload and image
     * removal.
     */
    public boolean isDati() {
        return isDati;
    }

    /**
     * Builds the answer record for this question. qsaId is first set to questionEntry.id. For
     * SINGEL and MULTIPLE it is then replaced by questionEntry.qsaId, while "2" and "3" keep id
     * and carry only the image URL. Any other optionType returns just qsaId.
     */
    public JSONObject getAnswer(){
        JSONObject object = new JSONObject();

        try {
            object.put("qsaId",questionEntry.id);

            switch (questionEntry.optionType) {
                case "SINGEL":
                    //单选
                    String choice = questionChooseAdapter.getChoose();
                    object.put("answers",choice);
                    object.put("options",questionEntry.options);
                    object.put("answers_sure",questionEntry.answers);

                    // isCorrect defaults to "0" and becomes "1" only when the string from
                    // getChoose() equals answers exactly.
                    object.put("isCorrect","0");
                    object.put("qsaId",questionEntry.qsaId);
                    object.put("explanation",questionEntry.explanation);
                    object.put("stem",questionEntry.stem);


                    if( choice.equals(questionEntry.answers)  ){
                        object.put("isCorrect","1");
                    }

                    break;

                case "MULTIPLE":
                    //多选
                    String choices = questionChooseAdapter.getAllChoose();
                    object.put("answers",choices);
                    object.put("options",questionEntry.options);

                    object.put("isCorrect","0");
                    object.put("answers_sure",questionEntry.answers);

                    object.put("qsaId",questionEntry.qsaId);
                    object.put("explanation",questionEntry.explanation);
                    object.put("stem",questionEntry.stem);

                    // Same exact String.equals test on the combined choice string, so a match
                    // depends on getAllChoose producing the same format and order as answers.
                    if( choices.equals(questionEntry.answers)  ){
                        object.put("isCorrect","1");
                    }
                    break;

                case "2":
                case "3":
                    //当做没有选项
                    object.put("answers", up_imgurl);
                    break;



            }
        } catch (JSONException e) {
            // A failed put is only logged. The partly filled object is still returned.
            e.printStackTrace();
        }

        return object;
    }
}
