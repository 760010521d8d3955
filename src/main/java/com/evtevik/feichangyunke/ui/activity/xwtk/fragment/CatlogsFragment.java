/*
 * Lists a subject's chapter catalog and opens chapter practice in QuestionActivity when a chapter
 * is tapped. The classify, info and xopCid values it forwards come from the fragment arguments,
 * which are read in initViewsAndEvents. The catalog itself is pushed in from outside through
 * setData. Because setData may run before or after the views exist, the list is held in
 * mCatlogsList and given to the adapter by whichever of the two steps comes second.
 */
package com.evtevik.feichangyunke.ui.activity.xwtk.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.CatalogsEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.ui.activity.xwtk.QuestionActivity;
import com.evtevik.feichangyunke.ui.adapter.CatlogsNewAdapter;
import com.evtevik.feichangyunke.ui.base.BaseFragment;

import java.util.List;

/******************************
 *   目录过关
 ******************************
 */
public class CatlogsFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView mListView;
    CatlogsNewAdapter adapter;
    List<CatalogsEntry> mCatlogsList;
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
        // getArguments() is dereferenced directly, so a fragment created without an arguments
        // bundle throws here; missing string keys read as null and a missing xopCid reads as 0.
        classifyIds = getArguments().getString("classifyIds");
        classifyName = getArguments().getString("classifyName");
        infoIds = getArguments().getString("infoIds");
        infoName = getArguments().getString("infoName");
        xopCid = getArguments().getInt("xopCid");
        adapter = new CatlogsNewAdapter(mContext);
        adapter.setOnItemClickListener(new CatlogsNewAdapter.OnClick() {
            @Override
            public void onChildClick(CatalogsEntry catalogsEntry) {
                Bundle bundle = new Bundle();
                bundle.putString("classifyIds", classifyIds);
                bundle.putString("classifyName", classifyName);
                bundle.putString("infoIds", infoIds);
                bundle.putString("infoName", infoName);
                bundle.putInt("xopCid", xopCid);
                // The numeric id is sent as a string, so id 15 becomes "15"; search_type 2 goes
                // along with the chapter practice title below.
                bundle.putString("chapterId", catalogsEntry.id + "");
                bundle.putString("chapterName", catalogsEntry.name);
                bundle.putInt("search_type", 2);
                bundle.putString("title", "章节练习");
                CatlogsFragment.this.readyGo(QuestionActivity.class, bundle);
            }
        });
        mListView.setAdapter(adapter);
        adapter.refresh(mCatlogsList);
    }

    /**
     * Catalogs given before initViewsAndEvents are kept and shown once the adapter exists.
     */
    public void setData(List<CatalogsEntry> catlogs) {
        this.mCatlogsList = catlogs;
        if (adapter != null) adapter.refresh(mCatlogsList);
    }

    @Nullable
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Events are received, but onPubEvent ignores them, and the visibility hooks below do
        // nothing either.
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
