/*
 * Numbers each report cell by its position, not by a field of the entry, so the order of the list
 * given to refresh is the question order. setType switches between a plain and a scored cell. It
 * does not redraw by itself, so it should be called before refresh.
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
 * Report cells, one per question in order: its number, green when isCorrect is "1", else red.
 * Type "2" (test report) also shows the question's score.
 */
public class ReprotQuesAdapter extends RecyclerView.Adapter<ReprotQuesAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private int mScreenWidth;
    private List<ReportEntry> list;
    /**
     * Null by default, so the score stays hidden unless setType("2") is called.
     */
    private String type;

    public ReprotQuesAdapter(Context context, int screenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = screenWidth;
    }

    public void setType(String type) {
        this.type = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_report_ques, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ReportEntry entry = list.get(position);
        // Positions start at 0, so the first cell reads "1".
        holder.tvNum.setText(String.valueOf(position + 1));
        // Any isCorrect other than exactly "1", including null or "true", draws the wrong
        // background.
        holder.tvNum.setBackgroundResource("1".equals(entry.isCorrect) ? R.drawable.xwtk_right_bg : R.drawable.xwtk_wrong_bg);
        if ("2".equals(type)) {
            holder.tvScore.setVisibility(View.VISIBLE);
            // For example, score 5 shows "5分". Visibility is set in both branches, so a recycled
            // cell does not keep the other mode.
            holder.tvScore.setText(entry.score + "分");
        } else {
            holder.tvScore.setVisibility(View.GONE);
        }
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
        TextView tvNum;
        TextView tvScore;

        ViewHolder(View itemView) {
            super(itemView);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvScore = itemView.findViewById(R.id.tv_score);
        }
    }
}
