/*
 * Shows a question's choices and reads the caller's selection back out as text. The check state
 * lives on each QuestionEntry. A tap reports its position through OnClick, the caller changes
 * isCheck, and the caller must then refresh or notify so the row redraws. getChoose and
 * getAllChoose read the same flags.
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
import com.evtevik.feichangyunke.bean.QuestionEntry;

import java.util.List;

/**
 * The choices of a question: each shows its letter (name) and is marked while isCheck is set.
 * A tap only reports the position; the caller changes isCheck.
 */
public class QuestionChoose2Adapter extends RecyclerView.Adapter<QuestionChoose2Adapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private int mScreenWidth;
    /**
     * This is the same list object the caller passes to refresh, so the flags the caller sets on
     * its entries are the ones the getters read.
     */
    private List<QuestionEntry> list;
    private OnClick onItemClickListener;

    public QuestionChoose2Adapter(Context context, int screenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = screenWidth;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<QuestionEntry> getList() {
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_question_choose, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        QuestionEntry entry = list.get(position);
        holder.tvName.setText(entry.name);
        // Set on every bind, so a recycled view never keeps another choice's mark.
        holder.tvName.setSelected(entry.isCheck);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // position is captured at bind time; each refresh rebinds every row, so it
                    // stays current after the list is swapped.
                    onItemClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void refresh(List<QuestionEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * The name of the first checked choice, or "" when none is checked.
     */
    public String getChoose() {
        // Suits one-answer questions: with A, B, C, D where B and D are checked, this returns "B".
        // A null list gives "".
        if (list != null) {
            for (QuestionEntry entry : list) {
                if (entry.isCheck) {
                    return entry.name;
                }
            }
        }
        return "";
    }

    /**
     * The names of all checked choices in list order, e.g. "AC"; "" when none is checked.
     */
    public String getAllChoose() {
        // With B and D checked this gives "BD"; the order follows the list, not the order of the
        // taps.
        StringBuilder builder = new StringBuilder();
        if (list != null) {
            for (QuestionEntry entry : list) {
                if (entry.isCheck) {
                    builder.append(entry.name);
                }
            }
        }
        return builder.toString();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnClick {
        void onClick(int position);
    }
}
