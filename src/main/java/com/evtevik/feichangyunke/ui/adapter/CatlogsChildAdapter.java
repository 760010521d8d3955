/*
 * Shows a flat list of catalog entries; each row shows its name, the ll area and v_1, and keeps
 * its own nested list hidden. A tap on the name or on ll reports the row's position through
 * OnClick.onClick, and CatlogsAdapter reads the entry back through getList. refresh takes the
 * given list as it is, add appends to it, and remove and clear change the list and notify the
 * RecyclerView.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.CatalogsEntry;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

public class CatlogsChildAdapter extends RecyclerView.Adapter<CatlogsChildAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<CatalogsEntry> list;
    private OnClick onItemClickListener;
    private int mScreenWidth;

    public CatlogsChildAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnClick onClick) {
        this.onItemClickListener = onClick;
    }

    public List<CatalogsEntry> getList() {
        return list;
    }

    public void remove(int position) {
        if (position < 0) {
            return;
        }
        if (list == null) {
            return;
        }
        // A position equal to the list size is treated as nothing to remove.
        if (position != getList().size()) {
            list.remove(position);
            notifyItemRemoved(position);
            // Rebinds the rows from position onward, so the position values their listeners
            // captured match the shifted list.
            notifyItemRangeChanged(position, getList().size() - position);
        }
    }

    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_zhangjie, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        CatalogsEntry entry = list.get(position);
        holder.tv_name.setText(entry.name);
        // Each bind sets all three visibilities, so a recycled holder does not keep the state of
        // an earlier row.
        holder.ll.setVisibility(View.VISIBLE);
        holder.v_1.setVisibility(View.VISIBLE);
        holder.rv.setVisibility(View.GONE);
        holder.tv_name.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    // The name and ll both report the same position, so the listener cannot tell
                    // which of the two was tapped.
                    onItemClickListener.onClick(position);
                }
            }
        });
        holder.ll.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.v_1)
        View v_1;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.rv)
        RecyclerView rv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void refresh(List<CatalogsEntry> list) {
        // Keeps the caller's list rather than a copy; getList returns that same object.
        this.list = list;
        notifyDataSetChanged();
    }

    public void add(List<CatalogsEntry> list) {
        // Needs a non-null list from an earlier refresh.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public interface OnClick {
        void onClick(int position);

        void onChildClick(String catlog);

    }
}
