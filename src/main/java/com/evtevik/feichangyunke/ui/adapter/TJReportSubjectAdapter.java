/*
 * Shows each WrongTopic's subject name as a chip in a RecyclerView, marks the chip at sel_pos as
 * selected, and reports taps by position to an OnClick listener. The list stays null until refresh
 * supplies one. setSel_pos redraws every row, so at most one chip shows as selected.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.me.WrongTopic;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

/**
 * A row of chips (the combined report's years); the chip at sel_pos shows as selected.
 */
public class TJReportSubjectAdapter extends RecyclerView.Adapter<TJReportSubjectAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<WrongTopic> list;
    private int mScreenWidth;
    private OnClick onItemClickListener;
    /**
     * Starts at 0, so the first chip shows as selected before any call to setSel_pos. A value
     * outside the list selects no chip.
     */
    private int sel_pos = 0;

    public TJReportSubjectAdapter(Context context, int mScreenWidth) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<WrongTopic> getList() {
        return list;
    }

    /**
     * A tap does not move the selection here. The listener must call this with the tapped position
     * for the selected chip to change.
     */
    public void setSel_pos(int sel_pos) {
        this.sel_pos = sel_pos;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_report_year, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // getItemCount returns 0 while the list is null, so rows are only bound after refresh has
        // supplied a list.
        WrongTopic entry = list.get(position);
        holder.tvName.setText(entry.getSubjectName());
        holder.tvName.setSelected(position == sel_pos);
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    // Reports the position the row was bound at.
                    onItemClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void refresh(List<WrongTopic> list) {
        // Keeps the caller's list itself, not a copy, so later changes to it show up at the next
        // rebind.
        this.list = list;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnClick {
        void onClick(int pos);
    }
}
