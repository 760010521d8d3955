/*
 * Builds one read-only analysis page in a single pass. initViewsAndEvents binds the views, reads
 * the question from the arguments and fills the HTML stem, the choice list, the student's answer
 * (text, or a photo that can be tapped), the correct answer and the explanation. Both visibility
 * callbacks are empty, so a page keeps what it showed when its views were created.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.ResolveEntry;
import com.evtevik.feichangyunke.ui.adapter.QuestionResolveChooseAdapter;
import com.evtevik.feichangyunke.ui.base.BaseFragment;
import com.evtevik.feichangyunke.ui.weight.LollipopFixedWebView;
import com.evtevik.feichangyunke.utils.ImageGetterUtils;

import java.util.ArrayList;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

/**
 * One page of a question analysis: the stem, the choices marked with the student's and the
 * correct answer, the student's answer (a photo when it is an image URL), the correct answer and
 * the explanation. Arguments: "question" (ResolveEntry), "count" (page index), "max".
 */
public class QuestionResolveFragment extends BaseFragment {

    LollipopFixedWebView tvQues;
    RecyclerView rvChoose;
    TextView tvMyans;
    ImageView ivImg;
    TextView tvAns;
    TextView tvResolve;

    /**
     * Read once in initViewsAndEvents; Bundle.getInt gives 0 when "count" or "max" is absent.
     */
    ResolveEntry entry;
    int page;
    int max;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_question_resolve;
    }

    @Override
    protected void initViewsAndEvents() {
        View root = getView();
        tvQues = root.findViewById(R.id.tv_ques);
        rvChoose = root.findViewById(R.id.rv_choose);
        tvMyans = root.findViewById(R.id.tv_myans);
        ivImg = root.findViewById(R.id.iv_img);
        tvAns = root.findViewById(R.id.tv_ans);
        tvResolve = root.findViewById(R.id.tv_resolve);

        // The arguments must be set and must hold "question", because the fields of entry are read
        // without a null check below.
        page = getArguments().getInt("count");
        max = getArguments().getInt("max");
        entry = (ResolveEntry) getArguments().getSerializable("question");

        // The stem is HTML, so it is rendered by the WebView rather than set as TextView text.
        // With a null base URL, relative links in the stem have no page to resolve against.
        WebSettings webSettings = tvQues.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        tvQues.loadDataWithBaseURL(null, entry.questionBody, "text/html", "UTF-8", null);

        // The choice list appears only when questionAnswer is non-empty. The student's and correct
        // answers are handed to the adapter before its rows are loaded.
        if (entry.questionAnswer != null && entry.questionAnswer.size() > 0) {
            QuestionResolveChooseAdapter adapter = new QuestionResolveChooseAdapter(mContext, mScreenWidth);
            adapter.setAnswer(entry.myAnswer, entry.correctAnswer);
            rvChoose.setAdapter(adapter);
            adapter.refresh(entry.questionAnswer);
            rvChoose.setVisibility(View.VISIBLE);
        } else {
            rvChoose.setVisibility(View.GONE);
        }

        final String myAnswer = entry.myAnswer == null ? "" : entry.myAnswer;
        if (myAnswer.contains("http")) {
            tvMyans.setText("我的答案：");
            ivImg.setVisibility(View.VISIBLE);
            // Glide shows the default image while loading and the failure image if the URL cannot
            // be loaded.
            Glide.with(mContext).load(myAnswer)
                    .placeholder(R.mipmap.ic_default_img)
                    .error(R.mipmap.ic_default_faild).into(ivImg);
            ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> photos = new ArrayList<>();
                    photos.add(myAnswer);
                    startActivity(new BGAPhotoPickerPreviewActivity.IntentBuilder(mContext)
                            .previewPhotos(photos)
                            .isFromTakePhoto(false)
                            .build());
                }
            });
        } else {
            tvMyans.setText("我的答案：" + myAnswer);
            ivImg.setVisibility(View.GONE);
        }

        // Concatenating with a String turns the Spanned from Html.fromHtml into plain text, so
        // tags are stripped and only their text shows.
        String correct = TextUtils.isEmpty(entry.correctAnswer) ? "" : entry.correctAnswer;
        tvAns.setText("正确答案:\n" + Html.fromHtml(correct));
        String analysis = TextUtils.isEmpty(entry.questionAnalysis) ? "" : entry.questionAnalysis;
        // With the image getter, each <img> in the explanation loads asynchronously and redraws
        // tvResolve when it is ready.
        tvResolve.setText(Html.fromHtml(analysis, new ImageGetterUtils.MyImageGetter(mContext, tvResolve), null));
    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserVisible() {
    }
}
