/*
 * Binds a tree of chapters in which any row can hold a nested PracticeZhangJieAdapter for the next
 * level, and that nested adapter is built afresh on every bind from the entry's child list. Clicks
 * travel up through the nesting. A nested adapter's row click becomes that child's tcId and
 * reaches the parent listener as onChildClick, and deeper onChildClick calls are relayed
 * unchanged, so the top listener gets a leaf from any depth. Only top-level rows raise onClick or
 * onExpand. Expanded state is kept only in the row's view visibility, not on the entries.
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

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.PracticeZJEntry;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

/**
 * Chapter rows of a textbook edition. A last-stage chapter ("1" or "true") reports its own row
 * (onClick). Any other chapter shows its children in a nested list: a tap toggles it, or asks for
 * the children (onExpand) while it has none; a tapped child reports its tcId (onChildClick).
 */
public class PracticeZhangJieAdapter extends RecyclerView.Adapter<PracticeZhangJieAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Passed to every nested adapter, so each level carries the same value.
     */
    private String tk_type;
    /**
     * Held by reference as given to refresh; it is null until then, and getItemCount treats null
     * as empty.
     */
    private List<PracticeZJEntry> list;
    private OnClick onItemClickListener;

    public PracticeZhangJieAdapter(Context context, String tk_type) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.tk_type = tk_type;
    }

    public interface OnClick {
        void onClick(int pos);

        void onChildClick(String tcId);

        void onExpand(int pos);
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<PracticeZJEntry> getList() {
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_zhangjie, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final PracticeZJEntry entry = list.get(position);
        // Any other value, including null, "0" or "false", counts as not last stage.
        final boolean lastStage = "1".equals(entry.isLastStage) || "true".equals(entry.isLastStage);
        holder.tvName.setText(entry.tcName);
        holder.v1.setVisibility(View.GONE);
        // For a branch with children, the nested list starts visible on each bind, so a row the
        // user collapsed opens again whenever it is rebound.
        if (!lastStage && entry.list != null && entry.list.size() > 0) {
            holder.ll.setVisibility(View.GONE);
            holder.rv.setVisibility(View.VISIBLE);
            final PracticeZhangJieAdapter adapter = new PracticeZhangJieAdapter(context, tk_type);
            adapter.setOnItemClickListener(new OnClick() {
                @Override
                public void onClick(int pos) {
                    if (onItemClickListener != null) {
                        // Here pos is a position in the nested adapter, so it is looked up in that
                        // adapter's list, not in this one.
                        onItemClickListener.onChildClick(adapter.getList().get(pos).tcId);
                    }
                }

                @Override
                public void onChildClick(String tcId) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onChildClick(tcId);
                    }
                }

                @Override
                public void onExpand(int pos) {
                }
            });
            holder.rv.setAdapter(adapter);
            // The nested adapter keeps entry.list itself as its list.
            adapter.refresh(entry.list);
        } else {
            // Leaf rows show ll, which reports onClick; a branch whose children are not loaded yet
            // shows neither ll nor a nested list.
            holder.ll.setVisibility(lastStage ? View.VISIBLE : View.GONE);
            holder.rv.setVisibility(View.GONE);
        }
        holder.tvName.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The listener is read at tap time, so setting it after binding still takes
                // effect.
                if (onItemClickListener == null) return;
                if (lastStage) {
                    onItemClickListener.onClick(position);
                } else if (entry.list != null && entry.list.size() > 0) {
                    // Once the children are loaded, a tap only flips this row's view and no longer
                    // calls onExpand.
                    holder.rv.setVisibility(holder.rv.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                } else {
                    // The caller can fill entry.list and refresh, so the next bind shows the
                    // nested list.
                    onItemClickListener.onExpand(position);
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

    public void refresh(List<PracticeZJEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        View v1;
        LinearLayout ll;
        RecyclerView rv;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            v1 = itemView.findViewById(R.id.v_1);
            ll = itemView.findViewById(R.id.ll);
            rv = itemView.findViewById(R.id.rv);
        }
    }
}
