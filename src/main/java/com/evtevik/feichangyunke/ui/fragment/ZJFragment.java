/*
 * Shows the chapters of one textbook version as an expandable list, and opens a question list for
 * a chosen chapter or sub-chapter. initViewsAndEvents reads the selection from the fragment
 * arguments, builds the adapter and requests the top-level chapters. Expanding a row fetches that
 * row's children and stores them on its entry. Choosing a different textbook version goes through
 * JiaoCaiVersionActivity, and its result replaces the stored ids and reloads the chapters.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.PracticeZJEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.ui.activity.home.JiaoCaiVersionActivity;
import com.evtevik.feichangyunke.ui.activity.home.QuestionListActivity;
import com.evtevik.feichangyunke.ui.adapter.PracticeZhangJieAdapter;
import com.evtevik.feichangyunke.ui.base.BaseFragment;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

public class ZJFragment extends BaseFragment {

    String classifyIds;
    String classifyName;
    String infoIds;
    /**
     * tk_type chooses the adapter mode and the request "type" value. It is read once in
     * initViewsAndEvents and onActivityResult never replaces it.
     */
    String infoName;String subjectId,tk_type;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_zhangjie;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {

        // The arguments must carry these keys, and tk_type above all, because both request
        // builders call equals on it.
        classifyIds = getArguments().getString("classifyIds");
        classifyName = getArguments().getString("classifyName");
        infoIds = getArguments().getString("infoIds");
        infoName = getArguments().getString("infoName");
        subjectId = getArguments().getString("subjectId");
        tk_type = getArguments().getString("tk_type");

        tvTips.setText( String.format("版本教材：%s  %s",classifyName,infoName));

        adapter = new PracticeZhangJieAdapter(mContext,tk_type);
        adapter.setOnItemClickListener(new PracticeZhangJieAdapter.OnClick() {
            @Override
            public void onClick(int pos) {
                String chapterId = adapter.getList().get(pos).tcId;
                Bundle b = new Bundle();
                b.putString("chapterId", chapterId);
                b.putString("type", "1");
                b.putString("sid", subjectId);
                b.putString("tk_type", tk_type);
                b.putString("search_type", "2");
                readyGo(QuestionListActivity.class, b);
            }

            @Override
            public void onChildClick(String tcId) {
                Bundle b = new Bundle();
                b.putString("chapterId", tcId);
                b.putString("type", "1");
                b.putString("sid", subjectId);
                b.putString("tk_type", tk_type);
                b.putString("search_type", "2");
                readyGo(QuestionListActivity.class, b);
            }

            @Override
            public void onExpand(int pos) {
                String chapterId = adapter.getList().get(pos).tcId;
                showLoadingDialog("");
                getAllChildByChapter(chapterId,pos);

            }
        });
        mListView.setAdapter(adapter);
        getAllChaptersByInfo(infoIds);
    }

    /**
     * The "type" parameter maps tk_type "1" to "2" and any other value to "1". Only a response
     * code of 200 replaces the adapter's list. Other codes and errors leave the current rows in
     * place, and both callbacks hide the loading dialog.
     */
    void getAllChaptersByInfo(String infoIds) {
        HttpParams h = new HttpParams();
        h.put("infoIds", infoIds);
        h.put("type", tk_type.equals("1")?"2":"1");

        OkGoUtils.post("getAllChaptersByInfo", "http://api.example/bsyx/api/getAllChaptersByInfo", h, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                PracticeZJEntry pramPracticeZJ = JSonUtil.pramPracticeZJ(
                        response.body());
                if (pramPracticeZJ.commEntry.code == 200) {
                    adapter.refresh(pramPracticeZJ.list);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }void getAllChildByChapter(String chapterId,int pos) {
        // Uses the same "type" mapping as getAllChaptersByInfo, keyed by chapterId instead of
        // infoIds.
        HttpParams h = new HttpParams();
        h.put("chapterId", chapterId);
        h.put("type", tk_type.equals("1")?"2":"1");

        OkGoUtils.post("getAllChildByChapter", "http://api.example/bsyx/api/getAllChildByChapter", h, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                PracticeZJEntry pramPracticeZJ = JSonUtil.pramPracticeZJ(
                        response.body());
                if (pramPracticeZJ.commEntry.code == 200) {
                    // A non-empty result becomes the child list of the entry at pos, and the whole
                    // adapter is redrawn so that row shows its children. An empty result only
                    // shows a toast and leaves the entry unchanged. A code other than 200 does
                    // nothing beyond hiding the dialog.
                    if(pramPracticeZJ.list.size()>0){
                        adapter.getList().get(pos).list=pramPracticeZJ.list;
                        adapter.notifyDataSetChanged();
                    }else{
                        showToast("暂无习题数据");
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

    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_sx)
    TextView tvSx;
    @BindView(R.id.rv)
    RecyclerView mListView;
    PracticeZhangJieAdapter adapter;

    @Override
    protected void onUserInvisible() {
    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserVisible() {
    }

    /**
     * Opens the version picker with request code 0x100, which onActivityResult matches. The picker
     * also gets reClass true, type "1", the current subject and tk_type.
     */
    @OnClick({R.id.tv_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_update: {
                Bundle b = new Bundle();
                b.putString("subjectId", subjectId);
                b.putString("type", "1");
                b.putBoolean("reClass", true);
                b.putString("tk_type", tk_type);
                readyGoForResult(JiaoCaiVersionActivity.class, 0x100, b);
            }

            break;
        }

    }

    @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = getActivity();
        // Only RESULT_OK with request code 0x100 is handled. The returned extras replace the ids,
        // names and subjectId, then the header text and the chapter list are refreshed. A
        // cancelled picker changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0x100:
                    classifyIds = data.getExtras().getString("classifyIds");
                     classifyName = data.getExtras().getString("classifyName");
                     infoIds = data.getExtras().getString("infoIds");
                     infoName = data.getExtras().getString("infoName");
                    subjectId= data.getExtras().getString("subjectId");
                    tvTips.setText( String.format("版本教材：%s  %s",classifyName,infoName));
                    getAllChaptersByInfo(infoIds);
                    break;
                default:
                    break;
            }
        }
    }
}
