/*
 * Displays course cards, each two thirds of the screen wide, from a list of JRKCEntry set through
 * refresh. Binding fills in the subject, teacher, first class name and title, then builds a time
 * label from the start and end timestamps with DateUtils. A tap on a card passes the position it
 * had when bound to the OnClick listener, if one is set.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.JRKCEntry;
import com.evtevik.feichangyunke.utils.DateUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

public class JrkcAdapter extends RecyclerView.Adapter<JrkcAdapter.ViewHolder>{
    private Context context;
    private List<JRKCEntry> list;
    private LayoutInflater inflater;
    private OnClick onItemClickListener;
    private int mScreenWidth;
    public JrkcAdapter(Context context, int mScreenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }


    public interface OnClick {
        void onClick(int pos);
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<JRKCEntry> getList() {
        return list;
    }


    /**
     * Negative positions and a position equal to the size are ignored. The rows after the removed
     * one are rebound so their click listeners capture the new positions.
     */
    public void remove(int position) {
        if(position<0){
            return;
        }
        if(list!=null && position != getList().size()){
            list.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, this.getList().size() - position);
        }
    }
    public void clear() {
        if(list!=null){
            list.clear();
            notifyDataSetChanged();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_subject)
        TextView tv_subject;
        @BindView(R.id.tv_subject2)
        TextView tv_subject2;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_teachername)
        TextView tv_teachername;
        @BindView(R.id.tv_nj)
        TextView tv_nj;
        @BindView(R.id.tv_tag)
        TextView tv_tag;
        @BindView(R.id.ll)
        LinearLayout ll;

        public ViewHolder(View vi) {
            super(vi);
            ButterKnife.bind(this, vi);
            // Each card takes two thirds of the screen width
            int width = mScreenWidth / 3 * 2;
            // Setting the params here fixes the card width once per holder, since the null-parent
            // inflation below drops the layout's own root params.
            ll.setLayoutParams(new LinearLayout.LayoutParams(width,ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
    @Override
    public JrkcAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = inflater.inflate(R.layout.item_jrkc, null);
        return new JrkcAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(JrkcAdapter.ViewHolder holder, int position) {
        JRKCEntry jr = list.get(position);
        holder.tv_subject.setText(jr.getSubjectName());
        holder.tv_subject2.setText(jr.getSubjectName());
        holder.tv_teachername.setText(jr.getTeacherName());
        // The grade text shows only the first class's name, and a null or empty class list hides
        // it.
        if(jr.getClassInfo()!=null){
            if(jr.getClassInfo().size()>0){
                holder.tv_nj.setText(jr.getClassInfo().get(0).getClassName());
                holder.tv_nj.setVisibility(View.VISIBLE);
            }else{
                holder.tv_nj.setVisibility(View.GONE);
            }
        }else{
            holder.tv_nj.setVisibility(View.GONE);
        }
        holder.tv_title.setText(jr.getCourseTitle());

        // convertTime and DateToWeek get the start time multiplied by 1000, while timeStampToTime
        // below gets the raw start and end values.
        String dayLabel = DateUtils.convertTime(jr.getStartTime() * 1000L);
        // When convertTime yields an empty or null label, the weekday label is used instead.
        if (TextUtils.isEmpty(dayLabel)){
            dayLabel = DateUtils.DateToWeek(jr.getStartTime() * 1000L);

        }
        // The day label and the start time are joined with no separator, followed by "~" and the
        // end time.
        holder.tv_time.setText(String.format("%s%s~%s",
                dayLabel,
                DateUtils.timeStampToTime(jr.getStartTime()),
                DateUtils.timeStampToTime(jr.getEndTime())));
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    public void refresh(List<JRKCEntry> list){
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Needs an earlier refresh with a non-null list, and grows that same caller-owned list.
     */
    public void add(List<JRKCEntry> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }
}
