/*
 * Shows timetable entries as tiles with a square cover image and a name, from a list set through
 * refresh. Each holder sizes its image once, when it is created, from the screen width passed to
 * the constructor. Binding loads the cover with Glide and wires a tap that passes the bound
 * position to the OnClick listener, if one is set.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.TimeTableBean;
import com.evtevik.feichangyunke.utils.DensityUtil;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

public class KcbAdapter extends RecyclerView.Adapter<KcbAdapter.ViewHolder>{
    private Context context;
    private List<TimeTableBean> list;
    private LayoutInflater inflater;
    private OnClick onItemClickListener;
    private int mScreenWidth;
    public KcbAdapter(Context context, int mScreenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }


    public interface OnClick {
        void onClick(int pos);
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<TimeTableBean> getList() {
        return list;
    }


    /**
     * Negative positions and a position equal to the size are ignored. The rows after the removed
     * one are rebound so their tap listeners report the shifted positions.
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

        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.ll)
        LinearLayout ll;
        public ViewHolder(View vi) {
            super(vi);
            ButterKnife.bind(this, vi);
            // Square image sized to a third of the width left after margins
            int width = mScreenWidth - new DensityUtil(context).dip2px(15) * 3;
            int side = width / 3;
            iv.setLayoutParams(new LinearLayout.LayoutParams(side,side));
        }
    }
    @Override
    public KcbAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the layout_ attributes on the item root are not
        // applied.
        View v = inflater.inflate(R.layout.item_kcb, null);
        return new KcbAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(KcbAdapter.ViewHolder holder, int position) {
        TimeTableBean entry = list.get(position);
        RequestOptions requestOptions = new RequestOptions()
                .priority(Priority.NORMAL);
        // Glide shows the placeholder until the cover arrives, and loading into a reused holder's
        // image view replaces the request it had before.
        Glide.with(context).load(entry.getA_cover()).apply(requestOptions).placeholder(R.mipmap.ic_default_img).into(holder.iv);
        holder.tv.setText(entry.getA_name());
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    public void refresh(List<TimeTableBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Needs an earlier refresh with a non-null list, and appends into that same caller-owned list.
     */
    public void add(List<TimeTableBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }
}
