/*
 * Shows a list of catalog entries. An entry marked isLastStage gets its own nested
 * CatlogsChildAdapter list, while other entries show only their name. Taps go out through one
 * OnClick listener: onClick for a plain entry or the ll area, onExpand for a last-stage entry that
 * has no children yet, and onChildClick with the child entry chosen in a nested list. refresh
 * takes over the given list as the data, and add appends to the list already held.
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

public class CatlogsAdapter extends RecyclerView.Adapter<CatlogsAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<CatalogsEntry> list;
    private OnClick onItemClickListener;
    private int mScreenWidth;

    public CatlogsAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnClick onClick) {
        this.onItemClickListener = onClick;
    }

    public List<CatalogsEntry> getList() {
        return list;
    }

    /**
     * Drops the row at position and shifts the later rows; a position equal to the list size is
     * treated as nothing to remove.
     */
    public void remove(int position) {
        if (position < 0) {
            return;
        }
        if (list == null) {
            return;
        }
        if (position != getList().size()) {
            list.remove(position);
            notifyItemRemoved(position);
            // Rebinds the rows after the removed one so the position their click listeners
            // captured matches the shifted list; with 5 rows and position 2 removed, the size
            // becomes 4 and rows 2 and 3 are rebound.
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
        // With a null parent, the row root's layout params are not taken from the RecyclerView.
        View view = inflater.inflate(R.layout.item_zhangjie, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final CatalogsEntry entry = list.get(position);
        holder.tv_name.setText(entry.name);
        if (entry.isLastStage) {//目录级别判断
            holder.ll.setVisibility(View.GONE);
            holder.v_1.setVisibility(View.GONE);
            // Each bind shows the nested list again, so a collapse set by a tap is lost when the
            // row is rebound.
            holder.rv.setVisibility(View.VISIBLE);
            // A new child adapter is built on every bind and filled with the entry's children; its
            // taps are forwarded as onChildClick with the tapped child entry.
            final CatlogsChildAdapter adapter = new CatlogsChildAdapter(context);
            adapter.refresh(entry.list);
            adapter.setOnItemClickListener(new CatlogsChildAdapter.OnClick() {
                @Override
                public void onClick(int position) {
                    // The outer listener is called without a null check, so setOnItemClickListener
                    // must have run before any child row is tapped.
                    onItemClickListener.onChildClick(adapter.getList().get(position));
                }

                @Override
                public void onChildClick(String catlog) {

                }
            });
            holder.rv.setAdapter(adapter);
        } else {
            holder.ll.setVisibility(View.GONE);
            holder.v_1.setVisibility(View.GONE);
            holder.rv.setVisibility(View.GONE);
        }
        holder.tv_name.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    // For a last-stage entry, a tap toggles the nested list when children are
                    // present; with null or empty children it calls onExpand with the row position
                    // instead.
                    if (entry.isLastStage) {
                        if (entry.list != null && entry.list.size() > 0) {
                            if (holder.rv.getVisibility() == View.VISIBLE) {
                                holder.rv.setVisibility(View.GONE);
                            } else {
                                holder.rv.setVisibility(View.VISIBLE);
                            }
                        } else {
                            onItemClickListener.onExpand(position);
                        }
                    } else {
                        onItemClickListener.onClick(position);
                    }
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
        // Keeps the caller's list object rather than a copy, so changes the caller makes to it
        // show after the next notify.
        this.list = list;
        notifyDataSetChanged();
    }

    public void add(List<CatalogsEntry> list) {
        // Needs a non-null list from an earlier refresh; it appends the new rows and rebinds every
        // row.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public interface OnClick {
        void onClick(int position);

        void onExpand(int position);

        void onChildClick(CatalogsEntry catlog);

    }
}
