/*
 * Holds the images chosen for a growth record, with an entry whose loc_img is empty serving as the
 * trailing add slot. Tapping an empty cell calls onAdd, tapping a filled cell calls onPreview, and
 * its close icon calls onDel; the caller then changes the list through add and remove. The number
 * of cells shown is capped at maxcount, which is 9 by default, while the list itself may hold more
 * entries. getImgUrl joins the uploaded net_img addresses into one comma-separated string.
 */
package com.evtevik.feichangyunke.ui.adapter.me;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.UploadImgEntry;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

public class GrowthRecordAddAdapter extends RecyclerView.Adapter<GrowthRecordAddAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<UploadImgEntry> list;
    private int mScreenWidth;
    private OnClick onItemClickListener;
    /**
     * Caps what getItemCount reports, not how many entries the list holds.
     */
    private int maxcount=9;

    public void setMaxcount(int maxcount) {
        this.maxcount = maxcount;
    }

    public GrowthRecordAddAdapter(Context context, int mScreenWidth) {
        this.context = context;
        inflater=LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
        list = new ArrayList<>();
        // Starts with one empty entry, so a fresh grid shows only the add slot.
        list.add(new UploadImgEntry("",""));
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<UploadImgEntry> getList() {
        return  list;
    }

    /**
     * Ignores negative positions and a position equal to the list size. If the last shown cell
     * still holds an image after the removal, a new empty slot is appended. For example, addList
     * with 9 images adds no slot; removing one leaves 8 images whose last entry is an image, so a
     * slot is added and 9 cells show again.
     */
    public void remove(int pos) {
        if (pos<0){
            return;
        }
        if (list!=null&&pos!=getList().size()){
            list.remove(pos);
            notifyItemRemoved(pos);
            notifyItemRangeChanged(pos,getList().size()-pos);
            if (!TextUtils.isEmpty(list.get(getItemCount()-1).loc_img)){
                list.add(new UploadImgEntry("",""));
                notifyItemInserted(list.size()-1);
            }
        }
    }

    public void clear(){
        if (list!=null){
            list.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.adapter_growth_record_add,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // imgurl is captured by the item listener below, which uses it to choose between onAdd and
        // onPreview.
        String imgurl = list.get(position).loc_img;
        if (TextUtils.isEmpty(imgurl)){
            holder.ivClose.setVisibility(View.GONE);
            holder.ivAdd.setImageResource(R.mipmap.ic_czjl_img);
        }else {
            holder.ivClose.setVisibility(View.VISIBLE);
            // Loads the local image as a bitmap and falls back to the add placeholder if loading
            // fails.
            Glide.with(context)
                    .asBitmap()
                    .load(imgurl)
                    .error(R.mipmap.ic_czjl_img)
                    .into(holder.ivAdd);
        }
        holder.ivClose.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                onItemClickListener.onDel(position);
            }
        });

        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (TextUtils.isEmpty(imgurl)){
                    onItemClickListener.onAdd(position);
                }else {
                    onItemClickListener.onPreview(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null gives 0; otherwise the smaller of the list size and maxcount. For example, 10
        // entries with maxcount 9 report 9 cells.
        return list==null?0:list.size()<maxcount?list.size():maxcount;
    }

    /**
     * Adopts the caller's list object and appends an empty slot only when fewer than 9 cells would
     * show. The threshold is the literal 9, independent of maxcount.
     */
    public void addList(List<UploadImgEntry> list){
        this.list=list;
        if (getItemCount()<9){
            this.list.add(new UploadImgEntry());
        }
        notifyDataSetChanged();
    }
    // position of the last picked image, i.e. the one before the first empty add slot
    public int getNetImgPos(){
        // Returns -1 when the first shown cell is empty, and the last shown index when no shown
        // cell is empty. For example, images at 0 and 1 with the slot at 2 give 1.
        for (int i = 0; i < getItemCount(); i++) {
            if (TextUtils.isEmpty(list.get(i).loc_img)){
                return --i;
            }
        }
        return getItemCount()-1;
    }


    /**
     * Takes off a trailing empty slot, then appends data and a fresh slot, so the add slot stays
     * last. For example, [img, slot] becomes [img, data, slot]. The check looks at the last shown
     * cell, which uses the capped count.
     */
    public void add(UploadImgEntry data){
        if (TextUtils.isEmpty(list.get(getItemCount()-1).loc_img)){
            list.remove(getItemCount()-1);
        }
        list.add(data);
        list.add(new UploadImgEntry());
        notifyDataSetChanged();
    }
    /**
     * Walks the whole list, not just the shown cells. Only entries with a non-empty net_img
     * contribute, so the add slot and images without an uploaded address are skipped. For example,
     * "a" and "b" give "a,b", and no uploaded images gives "".
     */
    public String getImgUrl() {
        StringBuffer sb=new StringBuffer();
        for (UploadImgEntry entry:list
             ) {
            if (!TextUtils.isEmpty(entry.net_img)){
                sb.append(entry.net_img);
                sb.append(",");
            }

        }
        if (sb.length()>0){
            // Drops the comma that follows the last address.
            return sb.substring(0,sb.length()-1);
        }
        return "";
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        @BindView(R.id.iv_close)
        ImageView ivClose;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Every pos passed here is the position captured when the cell was last bound.
     */
    public interface OnClick{
        void onAdd(int pos);
        void onPreview(int pos);
        void onDel(int pos);
    }
}
