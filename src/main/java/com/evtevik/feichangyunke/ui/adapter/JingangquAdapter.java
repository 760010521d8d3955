/*
 * Lays out banner entries as pages of two. Each row of this adapter holds a nested
 * JingangChildAdapter filled with the slice of the list that belongs to that page. The item count
 * is the entry count divided by two and rounded up, and getChildList picks the matching slice, so
 * both must keep the same page size. The CallBack set here is handed to each nested adapter, and
 * its setSelected is called with the page position every time a page is bound.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.BannerAdEntry;
import com.evtevik.feichangyunke.utils.DensityUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class JingangquAdapter extends RecyclerView.Adapter<JingangquAdapter.ViewHolder>{
    private Context context;
    private List<BannerAdEntry> list;
    private LayoutInflater inflater;
    private OnClick onItemClickListener;
    private int mScreenWidth;
    /**
     * Shared by this adapter and by every nested child adapter it creates, so entry clicks reach
     * the same receiver.
     */
    private CallBack callBack;
    public JingangquAdapter(Context context, int mScreenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void onClick(BannerAdEntry entry);
        void setSelected(int pos);
    }


    public interface OnClick {
        void onClick(int pos);
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<BannerAdEntry> getList() {
        return list;
    }


    /**
     * Negative positions and a position equal to the size are ignored. After removal the rows from
     * position onward are rebound to their shifted entries.
     */
    public void remove(int position) {
        if(position<0){
            return;
        }
        if(list!=null && position != getList().size()){
            list.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, this.getList().size() - position);
        }
    }
    public void clear() {
        if(list!=null){
            list.clear();
            notifyDataSetChanged();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv)
        RecyclerView rv;
        public ViewHolder(View vi) {
            super(vi);
            ButterKnife.bind(this, vi);

        }
    }
    @Override
    public JingangquAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the layout_ attributes on the item root are not
        // applied.
        View v = inflater.inflate(R.layout.item_jingangqu, null);
        return new JingangquAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(JingangquAdapter.ViewHolder holder, int position) {
        // A fresh child adapter is created on each bind and handed the current callBack, so
        // setCallBack must run before binding for children to see it.
        JingangChildAdapter adapter=new JingangChildAdapter(context,mScreenWidth);
        adapter.setCallBack(callBack);
        holder.rv.setAdapter(adapter);
        // Holders are reused, so the spacing decoration is added only on the first bind; adding it
        // on every bind would stack the spacing.
        if(holder.rv.getItemDecorationCount()==0){
            holder.rv.addItemDecoration(new SpaceItemDecoration(new DensityUtil(context).dip2px(5),2));
        }
        adapter.refresh(getChildList(list,position));
        if(callBack!=null){
            // Runs on every bind, including rebinds of pages already shown, reporting the page
            // position just bound.
            callBack.setSelected(position);
        }
    }

    // Each page shows up to two entries
    private List<BannerAdEntry> getChildList(List<BannerAdEntry> list, int position) {
        List<BannerAdEntry> list2=new ArrayList<>();

        int len = list.size();
        // With five entries, page 0 gives i = 0 and len 2, taking entries 0 and 1. Page 2 gives i
        // = 4, and since 5 - 4 = 1 is at most 2, the loop runs to the end and takes only entry 4.
        int i = position*2;
        if(len-i<=2){
            len = list.size();
        }else{
            len = 2+i;
        }
        for (int j = i; j < len; j++) {
            list2.add(list.get(j));
        }
        return list2;
    }

    @Override
    public int getItemCount() {
        if(list==null){
            return 0;
        }

        BigDecimal b1 = new BigDecimal(list.size());
        BigDecimal b2 = new BigDecimal(2);
        // For example, five entries give 5f / 2f = 2.5, rounded up to 3 pages, while four entries
        // give exactly 2.
        BigDecimal b3 = new BigDecimal(b1.floatValue()/b2.floatValue());
        return list==null?0:b3.setScale(0,BigDecimal.ROUND_UP).intValue();
    }

    /**
     * Stores the caller's list by reference, and it must be set before add is called.
     */
    public void refresh(List<BannerAdEntry> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public void add(List<BannerAdEntry> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }
}
