/*
 * Lists wrong-question entries, showing each one's source, creation time, catalog name and
 * knowledge point name, and reports row taps by position. The list comes from refresh as the
 * caller's own object, and add, remove and clear then change it in place. getQesIds exposes the
 * question ids of all current entries.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.WrongSonEntry;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

public class WrongSonAdapter extends RecyclerView.Adapter<WrongSonAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<WrongSonEntry> list;
    private int mScreenWidth;
    private OnClick onItemClickListener;

    public WrongSonAdapter(Context context, int mScreenWidth) {
        this.context = context;
        inflater=LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }
    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<WrongSonEntry> getList() {
        return  list;
    }

    /**
     * Negative positions and a position equal to the list size are ignored. After a removal, the
     * rows from pos onwards are rebound so their captured click positions match the shortened
     * list.
     */
    public void remove(int pos) {
        if (pos<0){
            return;
        }
        if (list!=null&&pos!=getList().size()){
            list.remove(pos);
            notifyItemRemoved(pos);
            notifyItemRangeChanged(pos,getList().size()-pos);
        }
    }

    public void clear(){
        if (list!=null){
            list.clear();
            notifyDataSetChanged();
        }
    }
    /**
     * Returns xqsaId for every entry in list order; for example, entries with ids 5 and 8 give {5,
     * 8}. A missing list and an empty list both return null rather than an empty array, so callers
     * must check for null.
     */
    public int[] getQesIds() {
        if (list!=null&&list.size()>0){
            int[] ids=new int[list.size()];
            for (int i = 0; i < list.size(); i++) {
                ids[i]=list.get(i).xqsaId;
            }
            return ids;
        }
        return null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.item_wrong_list,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The click listener captures position, so a tap reports the row's position as of its last
        // bind.
        WrongSonEntry entry = list.get(position);
        holder.tvContent.setText(entry.catalogName);
        holder.tvTips.setText(entry.kpointName);
        holder.tvTitle.setText(entry.source);
        holder.tvTime.setText(entry.createTime);
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                onItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    public void refresh(List<WrongSonEntry> list){
        this.list=list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list supplied by refresh and redraws all rows; refresh must have been called
     * first.
     */
    public void add(List<WrongSonEntry> list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_tips)
        TextView tvTips;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnClick{
        void onClick(int pos);
    }
}
