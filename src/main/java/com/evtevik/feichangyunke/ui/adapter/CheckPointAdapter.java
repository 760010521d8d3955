/*
 * Shows one row per CheckPointEntry, inflating item_checkpoint and filling six text views from the
 * entry. The list stays null until refresh supplies one, and getItemCount reports zero until then.
 * add appends to whatever list refresh last set, so refresh must run first. Both refresh and add
 * redraw every row with notifyDataSetChanged.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.CheckPointEntry;

import java.util.List;

/**
 * 知识闯关列表: title, subject, question count, score, time limit, open period and the student's
 * state (passed with its time and best count, or not yet).
 */
public class CheckPointAdapter extends RecyclerView.Adapter<CheckPointAdapter.ViewHolder> {
    private Context context;
    private List<CheckPointEntry> list;
    private LayoutInflater inflater;
    private int mScreenWidth;

    public CheckPointAdapter(Context context, int mScreenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_subject;
        TextView tv_info;
        TextView tv_time;
        TextView tv_state;
        TextView tv_best;

        public ViewHolder(View vi) {
            super(vi);
            tv_title = vi.findViewById(R.id.tv_title);
            tv_subject = vi.findViewById(R.id.tv_subject);
            tv_info = vi.findViewById(R.id.tv_info);
            tv_time = vi.findViewById(R.id.tv_time);
            tv_state = vi.findViewById(R.id.tv_state);
            tv_best = vi.findViewById(R.id.tv_best);
        }
    }

    @Override
    public CheckPointAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = inflater.inflate(R.layout.item_checkpoint, viewGroup, false);
        return new CheckPointAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CheckPointAdapter.ViewHolder holder, int position) {
        CheckPointEntry cp = list.get(position);
        holder.tv_title.setText(cp.title);
        holder.tv_subject.setText(cp.subjectName);
        // Each value is formatted with %s, so it may be a string or a number; e.g. totalCount 20,
        // totalScore 100 and answerTime 30 give "20题  总分100  限时30分钟".
        holder.tv_info.setText(String.format("%s题  总分%s  限时%s分钟", cp.totalCount, cp.totalScore, cp.answerTime));
        holder.tv_time.setText(String.format("开放时间: %s ~ %s", cp.effectiveBeginTime, cp.effectiveEndTime));
        // Sets the selected state on every bind, selected for passed rows, so a recycled holder
        // does not keep the previous row's state.
        holder.tv_state.setSelected(cp.pass);
        if (cp.pass) {
            holder.tv_state.setText("已闯关");
            holder.tv_best.setVisibility(View.VISIBLE);
            // With an empty or null bestCount only passTime shows; otherwise bestCount 8 is added
            // after two spaces, as "T  最佳答对8题" for passTime T.
            holder.tv_best.setText(TextUtils.isEmpty(cp.bestCount)
                    ? cp.passTime
                    : String.format("%s  最佳答对%s题", cp.passTime, cp.bestCount));
        } else {
            holder.tv_state.setText("未闯关");
            // GONE rather than INVISIBLE, so the line takes no space on unpassed rows and a
            // recycled holder's old text is hidden.
            holder.tv_best.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void refresh(List<CheckPointEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void add(List<CheckPointEntry> list) {
        // Appends into the same list object that refresh stored, so the list the caller passed to
        // refresh grows as well.
        this.list.addAll(list);
        notifyDataSetChanged();
    }
}
