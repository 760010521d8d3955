/*
 * Binds subject rows from the list given to refresh and reports taps by position through OnClick.
 * On each bind the rate view gets the entry and the adapter's year. setYear does not redraw, so a
 * new year only shows in the rows after a refresh or notify call.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.FamousSubjectEntry;
import com.evtevik.feichangyunke.ui.weight.ZHReportSubjectTextView;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

/**
 * Subject rows of the combined report. Each row loads its subject's rate for the adapter's year
 * (null for all years) through ZHReportSubjectTextView.getSubRight.
 */
public class SubjectReportAdapter extends RecyclerView.Adapter<SubjectReportAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<FamousSubjectEntry> list;
    private int mScreenWidth;
    private OnClick onItemClickListener;
    /**
     * Null by default, which means all years.
     */
    private String year;

    public SubjectReportAdapter(Context context, int mScreenWidth) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<FamousSubjectEntry> getList() {
        return list;
    }

    public void setYear(String year) {
        this.year = year;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_subject_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        FamousSubjectEntry entry = list.get(position);
        holder.tvName.setText(entry.subjectName);
        // Clears any text left from the row's previous subject before getSubRight is asked for
        // this entry.
        holder.tvRate.setText("");
        // Runs on every bind, including when a recycled row is shown again.
        holder.tvRate.getSubRight(entry, year);
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) {
                    // The listener is read at tap time; nothing happens when none is set.
                    onItemClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void refresh(List<FamousSubjectEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * tvRate must be a ZHReportSubjectTextView in the layout, since getSubRight is called on it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ZHReportSubjectTextView tvRate;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvRate = itemView.findViewById(R.id.tv_rate);
        }
    }

    public interface OnClick {
        void onClick(int position);
    }
}
