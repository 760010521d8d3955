/*
 * Colours each choice of an answered question by comparing its letter with the two answer strings
 * given to setAnswer. Both are matched by substring, so an answer such as "AC" marks both A and C.
 * setAnswer does not redraw, so it should come before refresh or be followed by a notify call.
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
import com.evtevik.feichangyunke.bean.ResolveEntry;

import java.util.List;

/**
 * The choices of an analysed question (answer_name): a correct letter is green, a letter the
 * student chose that is not correct is red, the others plain.
 */
public class QuestionResolveChooseAdapter extends RecyclerView.Adapter<QuestionResolveChooseAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private int mScreenWidth;
    private List<ResolveEntry> list;
    /**
     * Both start as "", so contains works before setAnswer is called; until then no choice is
     * coloured.
     */
    private String myAnswer = "";
    private String correctAnswer = "";

    public QuestionResolveChooseAdapter(Context context, int screenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = screenWidth;
    }

    public void setAnswer(String myAnswer, String correctAnswer) {
        // A null answer becomes "" for the same reason.
        this.myAnswer = myAnswer == null ? "" : myAnswer;
        this.correctAnswer = correctAnswer == null ? "" : correctAnswer;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_question_resolve_choose, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String name = list.get(position).answer_name;
        holder.tvName.setText(name);
        // The correct check comes first, so a chosen letter that is also correct shows green.
        // Example: myAnswer "AB" and correctAnswer "AC" give A green, B red, C green and D plain.
        // An empty or null name stays plain, because "" is contained in every string.
        if (name != null && !name.isEmpty() && correctAnswer.contains(name)) {
            holder.tvName.setBackgroundResource(R.drawable.xwtk_right_bg);
            holder.tvName.setTextColor(context.getResources().getColor(R.color.xwtk_text_white));
        } else if (name != null && !name.isEmpty() && myAnswer.contains(name)) {
            holder.tvName.setBackgroundResource(R.drawable.xwtk_wrong_bg);
            holder.tvName.setTextColor(context.getResources().getColor(R.color.xwtk_text_white));
        } else {
            holder.tvName.setBackgroundResource(R.drawable.xwtk_option_off);
            // The text colour is set in every branch, so a recycled row never keeps white text on
            // the plain background.
            holder.tvName.setTextColor(context.getResources().getColor(R.color.xwtk_text));
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void refresh(List<ResolveEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
