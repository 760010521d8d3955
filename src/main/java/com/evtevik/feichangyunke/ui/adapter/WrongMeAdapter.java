/*
 * Shows one row per subject with its solved and unsolved counts and a subject icon, and reports
 * row taps to the caller by position. refresh installs the list by keeping the caller's own list
 * object, and add, remove and clear change that same object before notifying the view. Until
 * refresh is called, getItemCount reports zero rows.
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
import com.evtevik.feichangyunke.bean.me.WrongMe;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

public class WrongMeAdapter extends RecyclerView.Adapter<WrongMeAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<WrongMe> list;
    private int mScreenWidth;
    private OnClick onItemClickListener;
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public WrongMeAdapter(Context context, int mScreenWidth) {
        this.context = context;
        inflater=LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }
    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<WrongMe> getList() {
        return  list;
    }

    /**
     * A negative position is ignored, and so is one equal to the list size. Otherwise the item is
     * removed and every row from pos to the end is rebound, which refreshes the positions captured
     * by the click listeners. For example, removing index 1 from four items notifies a range of 2
     * starting at 1.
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

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.adapter_wrong_topic,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // position is captured by the click listener below, so a tap reports the position the row
        // had when it was last bound.
        final WrongMe entry = list.get(position);
        holder.tvSubject.setText(entry.subjectName);
        // Fixes the subject cell at two lines whatever the name length, so rows keep the same
        // height.
        holder.tvSubject.setLines(2);
        // Appending "" turns the count into a String; passing a bare int to setText would be read
        // as a string resource id.
        holder.tvNoCount.setText(entry.unsolveCount+"");
        holder.tvYesCount.setText(entry.solveCount+"");
        holder.ivTop.setImageResource(getIV(entry.subjectName));
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The listener must be set before the first tap.
                onItemClickListener.onClick(position);
            }
        });
    }



    /**
     * Chooses an icon by substring match on the subject name. The tests run in the order shown and
     * the first match wins, so a name containing two keys gets the earlier key's icon. Two
     * different keys share ic_mxtk_zz, and names with no match get the same icon as the first
     * branch.
     */
    private int getIV(String subjectName){
        int resid = R.mipmap.ic_mxtk_yw;
            if (subjectName.contains("语文")) {
            resid=R.mipmap.ic_mxtk_yw;
        } else if (subjectName.contains("数学")) {
            resid=R.mipmap.ic_mxtk_sx;
        } else if (subjectName.contains("物理")) {
            resid=R.mipmap.ic_mxtk_wl;
        } else if (subjectName.contains("英语")) {
            resid=R.mipmap.ic_mxtk_yy;
        } else if (subjectName.contains("化学")) {
            resid=R.mipmap.ic_mxtk_hx;
        } else if (subjectName.contains("生物")) {
            resid=R.mipmap.ic_mxtk_sw;
        }else if (subjectName.contains("道德与法治")) {
                resid=R.mipmap.ic_mxtk_zz;
            }else if (subjectName.contains("政治")) {
            resid=R.mipmap.ic_mxtk_zz;
        }else if (subjectName.contains("历史")) {
            resid=R.mipmap.ic_mxtk_ls;
        }else if (subjectName.contains("地理")) {
            resid=R.mipmap.ic_mxtk_dl;
        }else  {
            resid=R.mipmap.ic_mxtk_yw;
        }
            return resid;
    }
    @Override
    public int getItemCount() {
        // A list that has not been set counts as zero rows.
        return list==null?0:list.size();
    }

    /**
     * Keeps the given reference, so later changes the caller makes to that list show up here after
     * the next notify.
     */
    public void refresh(List<WrongMe> list){
        this.list=list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list and redraws every row; refresh must have supplied a list first.
     */
    public void add(List<WrongMe> newList) {
        list.addAll(newList);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.cv_top)
        ImageView ivTop;
        @BindView(R.id.tv_subject)
        TextView  tvSubject;
        @BindView(R.id.tv_yes_count)
        TextView  tvYesCount;
        @BindView(R.id.tv_no_count)
        TextView  tvNoCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnClick{
        void onClick(int pos);
    }
}
