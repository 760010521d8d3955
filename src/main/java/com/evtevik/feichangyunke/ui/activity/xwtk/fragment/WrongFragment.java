/*
 * Shows a list of wrong-answer questions fetched from a JSON endpoint, and opens a detail screen
 * for the question the user taps. initViewsAndEvents reads the type and xopCid arguments, wires
 * the adapter and click listeners, then calls getData. setSolve and setCatalogs change the filters
 * that the next getData call sends, so callers set them before fetching again. getData posts a
 * WrongUpEntry built from solve and catalogs, and its callbacks fill the adapter and switch
 * between the list and the empty view. A tap on a row packs that row's identifiers and every row's
 * id into a Bundle for WrongInfoActivity.
 */
package com.evtevik.feichangyunke.ui.activity.xwtk.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.WrongSonEntry;
import com.evtevik.feichangyunke.bean.WrongUpEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.ui.activity.xwtk.WrongInfoActivity;
import com.evtevik.feichangyunke.ui.adapter.WrongSonAdapter;
import com.evtevik.feichangyunke.ui.base.BaseFragment;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.ArrayList;

public class WrongFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    WrongSonAdapter adapter;
    String type;
    /**
     * Sent as the string "true" or "false" in the request's solve field; setSolve changes it for
     * later fetches.
     */
    boolean solve = false;
    int xopCid;
    /**
     * An empty value sends neither kpoints nor catalogs, so the request carries only solve.
     */
    String catalogs = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_wrongscreening;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // The arguments Bundle must carry these keys; type later decides whether catalogs is sent
        // as kpoints ("1") or as catalogs (any other value).
        type = getArguments().getString("type");
        xopCid = getArguments().getInt("xopCid");
        adapter = new WrongSonAdapter(mContext, mScreenWidth);
        rv.setAdapter(adapter);
        llEmpty.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showLoadingDialog("");
                getData();
            }
        });
        adapter.setOnItemClickListener(new WrongSonAdapter.OnClick() {
            @Override
            public void onClick(int pos) {
                // The list is read at click time, so the row matches the latest data given to the
                // adapter.
                WrongSonEntry item = adapter.getList().get(pos);
                Bundle bundle = new Bundle();
                bundle.putInt("pos", pos);
                bundle.putInt("xqsaId", item.xqsaId);
                bundle.putIntArray("xqsaIds", adapter.getQesIds());
                bundle.putInt("xopCid", item.xopCid);
                bundle.putString("kpointId", item.kpointId);
                bundle.putString("catalogId", item.catalogId);
                bundle.putString("type", type);
                bundle.putInt("id", item.id);
                // Collects each row's id in list order, so index pos of ids is the tapped row;
                // with rows of ids 5, 9 and 12 and pos 1, the detail screen gets id 9 and ids [5,
                // 9, 12].
                int[] ids = new int[adapter.getList().size()];
                for (int i = 0; i < ids.length; i++) {
                    ids[i] = adapter.getList().get(i).id;
                }
                bundle.putIntArray("ids", ids);
                readyGo(WrongInfoActivity.class, bundle);
            }
        });
        // Fetches now that the views exist (a reply that came before them was dropped); getData
        // shows the dialog and its callbacks hide it.
        getData();
        llEmpty.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                getData();
            }
        });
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
    protected void onPubEvent(EventCenter eventCenter) {

    }

    public void setSolve(boolean solve) {
        this.solve = solve;
    }

    public void setCatalogs(String catalogs) {
        this.catalogs = catalogs;
    }

    public void getData() {
        // Skips the view reset when the views are not there (not yet created, or gone with the
        // screen), but the request is still sent.
        if (getView() != null) {
            llEmpty.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
            showLoadingDialog("");
        }
        WrongUpEntry entry = new WrongUpEntry();
        // Only the request building sits in the try; a failure here is logged, and the request
        // still goes out with whatever fields were set before it.
        try {
            entry.solve = solve + "";
            if (!StringUtils.isEmpty(catalogs)) {
                ArrayList<String> childIds = new ArrayList<>();
                // The single catalogs string becomes a one-element list, so "42" is sent as
                // ["42"].
                childIds.add(catalogs);
                if (type.equals("1")) {
                    entry.kpoints = childIds;
                } else {
                    entry.catalogs = childIds;

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Gson leaves out null fields by default, so whichever of kpoints or catalogs was not set
        // does not appear in the JSON.
        String json = new Gson().toJson(entry);
        OkGoUtils.postByJson2("URL_GET_WRONG_QUESTIONS", "http://app.example/bsyx/api/xueke/getWrongQuestions", json, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is hidden before the view check, so hideLoadingDialog still runs when
                // the reply comes after the views are released.
                hideLoadingDialog();
                // The binding class nulls llEmpty on unbind, so this return keeps the callback
                // from touching released views.
                if (llEmpty == null) return;
                WrongSonEntry sonEntry = JSonUtil.pramWrongSon(response.body());
                // The empty view is the default state and is swapped for the list only when the
                // reply has code 200 and at least one row; a non-200 code leaves the adapter
                // untouched and shows the empty view.
                llEmpty.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
                if (sonEntry.commEntry.code == 200) {
                    adapter.refresh(sonEntry.list);
                    if (sonEntry.list.size() > 0) {
                        llEmpty.setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Unlike onSuccess, the dialog is hidden here only when the views still exist.
                if (llEmpty == null) return;
                llEmpty.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
                hideLoadingDialog();
            }
        });
    }

    CallBack callback;

    public void setCallback(CallBack callback) {
        this.callback = callback;
    }

    public interface CallBack {
        void getIds();
    }
}
