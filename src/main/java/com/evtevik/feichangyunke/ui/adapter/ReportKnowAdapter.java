/*
 * Shows one knowledge-point row for each ReportEntry in the list given to refresh; it binds text
 * only and raises no clicks.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.ReportEntry;

import java.util.List;

/**
 * Knowledge-point rows of a report: the point's name, its question and correct counts and its rate.
 */
public class ReportKnowAdapter extends RecyclerView.Adapter<ReportKnowAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private int mScreenWidth;
    /**
     * Null until refresh, and getItemCount treats null as an empty report.
     */
    private List<ReportEntry> list;

    public ReportKnowAdapter(Context context, int screenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = screenWidth;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_report_know, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ReportEntry entry = list.get(position);
        holder.tvName.setText(entry.tkName);
        // %s prints the counts as they are: knowledgeCount 10 and correctKnowledgeCount 7 give
        // "共10题  答对7题", and a null count prints as "null".
        holder.tvCount.setText(String.format("共%s题  答对%s题", entry.knowledgeCount, entry.correctKnowledgeCount));
        // The rate is shown exactly as received, with no formatting or percent sign added here.
        holder.tvRate.setText(entry.knowledgePercentage);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void refresh(List<ReportEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvCount;
        TextView tvRate;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCount = itemView.findViewById(R.id.tv_count);
            tvRate = itemView.findViewById(R.id.tv_rate);
        }
    }
}
