/*
 * Shows PointsEntry items by their kpointName in the item_poi row layout and reports row taps.
 * Data comes in through refresh and changes through add, remove and clear, each notifying the
 * RecyclerView. Binding sets the text and a click listener that passes the row's bound position to
 * the OnClick set through setOnItemClickListener.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.PointsEntry;

import java.util.List;

public class JCKPointsAdapter extends RecyclerView.Adapter<JCKPointsAdapter.ViewHolder> {
    private int mScreenWidth;
    private List<PointsEntry> list;
    private Context context;
    private LayoutInflater inflater;
    private OnClick onItemClickListener;

    public JCKPointsAdapter(Context _context, int screenWidth) {
        this.context = _context;
        inflater = LayoutInflater.from(context);
        this.mScreenWidth = screenWidth;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<PointsEntry> getList() {
        return list;
    }

    // 移除数据
    public void remove(int position) {
        if (position < 0) return;
        // No list yet, or an index equal to the size, returns without change.
        if (list == null || position == getList().size()) return;
        list.remove(position);
        notifyItemRemoved(position);
        // With three items, remove(0) leaves two and rebinds positions 0 and 1 (2 - 0 = 2),
        // keeping each row's captured position current.
        notifyItemRangeChanged(position, getList().size() - position);
    }

    // 删除所有数据
    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_poi, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PointsEntry entry = list.get(position);
        holder.tvName.setText(entry.kpointName);
        // A tap is ignored when no listener has been set; otherwise it reports the position this
        // row had when bound.
        holder.itemView.setOnClickListener(v -> {
            if(null!=onItemClickListener){
                onItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void refresh(List<PointsEntry> datas) {
        // Keeps the caller's list itself rather than a copy.
        this.list = datas;
        notifyDataSetChanged();
    }

    public void add(List<PointsEntry> datas) {
        // Appends to the list from refresh, so refresh must run first.
        this.list.addAll(datas);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClick {
        void onClick(int position);
    }
}
