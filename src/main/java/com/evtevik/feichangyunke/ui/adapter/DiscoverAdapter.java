/*
 * Splits a flat list of discover entries into pages of eight and shows each page as one row, whose
 * inner RecyclerView gets a DiscoverChildAdapter filled with that page's slice. getItemCount gives
 * the number of pages by rounding size/8 up, and getChildList cuts out the slice for a row
 * position. The shared CallBack is handed to every child adapter and is also told the position of
 * each page as it is bound.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.DiscoverEntry;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DiscoverAdapter extends RecyclerView.Adapter<DiscoverAdapter.ViewHolder> {
    private List<DiscoverEntry> list;
    private Context context;
    private LayoutInflater inflater;
    private OnClick onItemClickListener;
    private int mScreenWidth;
    private CallBack callBack;

    public DiscoverAdapter(Context context, int mScreenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setOnItemClickListener(OnClick listener) {
        this.onItemClickListener = listener;
    }

    public interface OnClick {

        void onClick(int position);

    }

    public List<DiscoverEntry> getList() {
        return this.list;
    }

    public void remove(int i) {
        if (i < 0) {
            return;
        }
        if (this.list != null && i != getList().size()) {
            this.list.remove(i);
            notifyItemRemoved(i);
            notifyItemRangeChanged(i, getList().size() - i);
        }
    }

    public void clear() {
        if (this.list != null) {
            this.list.clear();
            notifyDataSetChanged();
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv)
        RecyclerView rv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_discover, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // A new child adapter, carrying the screen width and the shared callback, is built on
        // every bind before the page slice is loaded into it.
        DiscoverChildAdapter adapter = new DiscoverChildAdapter(context, mScreenWidth);
        adapter.setCallBack(callBack);
        holder.rv.setAdapter(adapter);
        adapter.refresh(getChildList(list, position));
        // setSelected is called with the page position each time a page is bound.
        if (callBack != null)
            callBack.setSelected(position);
    }

    /**
     * 获取分页数据，每页8条
     */
    private List<DiscoverEntry> getChildList(List<DiscoverEntry> list, int page) {
        // start is page*8. end is the list size when eight or fewer items remain from start, and
        // start+8 otherwise. E.g. with 19 items, page 0 takes 0..7, page 1 takes 8..15, and page 2
        // takes 16..18 (three items).
        List<DiscoverEntry> list2 = new ArrayList<>();
        int pageSize = 8;
        int start = page * pageSize;
        int end = list.size() - start <= pageSize ? list.size() : ((page + 1) * pageSize);
        for (int i = start; i < end; i++) {
            list2.add(list.get(i));
        }
        return list2;
    }

    @Override
    public int getItemCount() {
        if (this.list == null)
            return 0;
        // The page count is size/8 rounded up: 19 items give 2.375, which rounds up to 3 pages; 16
        // items give exactly 2; an empty list gives 0.
        BigDecimal b1 = new BigDecimal(this.list.size());
        BigDecimal b2 = new BigDecimal(8);
        float num = b1.floatValue() / b2.floatValue();
        BigDecimal b3 = new BigDecimal(num);
        int numInt = 0;
        if (this.list != null)
            numInt = b3.setScale(0, BigDecimal.ROUND_UP).intValue();
        return numInt;
    }

    public void refresh(List<DiscoverEntry> loadAll) {
        // Stores the given list object itself; getItemCount and getChildList read it directly.
        this.list = loadAll;
        notifyDataSetChanged();
    }

    public void add(List<DiscoverEntry> loadAll) {
        this.list.addAll(loadAll);
        notifyDataSetChanged();
    }

    /**
     * Only setSelected is called in this class; the whole callback is passed on to each
     * DiscoverChildAdapter.
     */
    public interface CallBack {

        void onClick(String value);

        void setSelected(int position);
    }
}
