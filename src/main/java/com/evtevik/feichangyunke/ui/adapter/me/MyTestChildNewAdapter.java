/*
 * Shows one row per subject of an examination, labelled with the subject's name and score followed
 * by 分, and hands the subject's exam id and name to a listener when a row is tapped. It builds on
 * BaseRecyclerAdapter, reading the entries from the inherited list, and getLayout supplies one row
 * layout.
 */
package com.evtevik.feichangyunke.ui.adapter.me;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.ExaminationEntry;
import com.evtevik.feichangyunke.ui.base.BaseRecyclerAdapter;
import com.evtevik.feichangyunke.ui.base.BaseViewHolder;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

public class MyTestChildNewAdapter extends BaseRecyclerAdapter<ExaminationEntry.Examination.Subject> {

    private OnClick onItemClickListener;

    public MyTestChildNewAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the superclass's view type unchanged, so every row uses the single layout from
        // getLayout.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ExaminationEntry.Examination.Subject subject = list.get(position);
        TextView tvScore = holder.getView(R.id.tv_score);
        TextView tvName = holder.getView(R.id.tv_name);
        // Plain string concatenation; for example, name "A" with score 90 gives "A90分".
        tvName.setText(subject.getSubjectName()+subject.getSubjectScore()+"分");
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // subject is captured at bind time, so a tap reports the bound subject itself
                // rather than a position. The listener must be set before the first tap.
                onItemClickListener.onClick(subject.getXkwExaminationId(),subject.getSubjectName());
            }
        });
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getLayout(int viewType) {
        return R.layout.adapter_my_test_child_new;
    }

    public interface OnClick {
        void onClick(String examId,String subjectName);
    }
}
