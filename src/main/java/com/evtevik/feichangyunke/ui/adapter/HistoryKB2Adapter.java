/*
 * Shows past schedule entries, with each row giving a day label, a start–end time range, the
 * course title, the first class name, the teacher and the subject. Start and end times arrive as
 * strings of epoch seconds. The day label comes from DateUtils.convertTime and falls back to a
 * weekday name from dateToWeek when that returns empty. Row taps go to OnClick.onClick with the
 * bound position, so the listener must be set before any tap, because it is called without a null
 * check.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.HistorySchedule;
import com.evtevik.feichangyunke.utils.DateUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HistoryKB2Adapter extends RecyclerView.Adapter<HistoryKB2Adapter.ViewHolder> {
    private List<HistorySchedule> list;
    private Context context;
    private LayoutInflater inflater;
    private OnClick onItemClickListener;
    private int mScreenWidth;

    public HistoryKB2Adapter(Context context, int mScreenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    public void setOnItemClickListener(OnClick listener) {
        this.onItemClickListener = listener;
    }

    public interface OnClick {

        void onClick(int position);

        void onFollow(int position);

        void onReplay(int position);

        void onQingJia(int position);

    }

    public List<HistorySchedule> getList() {
        return this.list;
    }

    public void remove(int i) {
        if (i < 0) {
            return;
        }
        if (this.list != null && i != getList().size()) {
            this.list.remove(i);
            notifyItemRemoved(i);
            notifyItemRangeChanged(i, getList().size() - i);
        }
    }

    public void clear() {
        if (this.list != null) {
            this.list.clear();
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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_history_kb2, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        HistorySchedule entry = this.list.get(position);

        String timeFormat="";

        // The start time is parsed as a long for convertTime, so a non-numeric or null start time
        // throws here. An empty result selects the weekday fallback.
        if (!TextUtils.isEmpty(timeFormat = DateUtils.convertTime(Long.valueOf(entry.getStartTime()))))
            timeFormat = timeFormat;
        else {
            timeFormat = dateToWeek(entry.getStartTime());
        }

        // The line reads: label, two spaces, start as MM-dd HH:mm, " -- ", then end as HH:mm. Both
        // getTime calls treat their values as seconds.
        holder.tv_time.setText(timeFormat + "  " + getTime(entry.getStartTime(), "MM-dd HH:mm")
                + " -- " + getTime(entry.getEndTime(), "HH:mm"));
        holder.tv_title.setText(entry.getCourseTitle());
        // Only the first class name is shown; a null or empty class list clears the text, so a
        // recycled row does not keep an old name.
        if(entry.getClassInfo()!=null && entry.getClassInfo().size()>0){
            holder.tv_nj.setText(entry.getClassInfo().get(0).className);
        }
        else{
            holder.tv_nj.setText("");
        }
        holder.tv_teachername.setText(entry.getTeacherName());
        // The same subject name goes into both subject views.
        holder.tv_subject.setText(entry.subjectName);
        holder.tv_subject2.setText(entry.subjectName);

        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Passes the position captured at bind time; after a remove, later rows report new
                // indexes only once notifyItemRangeChanged rebinds them.
                onItemClickListener.onClick(position);
            }
        });
    }

    /**
     * Returns an empty string for null or empty input. Otherwise the string must parse as a long
     * number of seconds; the value times 1000 is passed to format, which treats a Number as
     * milliseconds, and uses the default time zone.
     */
    private String getTime(String time, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        String dateStr = "";
        if (TextUtils.isEmpty(time))
            return dateStr;
        return format.format(Long.valueOf(Long.valueOf(time) * 1000));
    }

    /**
     * 星期显示
     */
    String dateToWeek(String time) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance(); // 获得一个日历
        BigDecimal lx;
        Date datet = null;
        try {
            lx = new BigDecimal(time);
            // A 10-digit value counts as seconds and is multiplied by 1000; any other length
            // counts as milliseconds. If parsing throws, cal keeps the current time.
            if (time.length() == 10)
                datet = new Date(lx.longValue() * 1000);
            else
                datet = new Date(lx.longValue());
            cal.setTime(datet);
        } catch (Exception e) {
        }
        // Maps DAY_OF_WEEK 1..7 (Sunday..Saturday) to index 0..6; e.g. Saturday is 7, giving index
        // 6, which is 周六.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1; // 指示一个星期中的某天。
        if (w < 0)
            w = 0;
        return weekDays[w];
    }

    @Override
    public int getItemCount() {
        return this.list == null ? 0 : this.list.size();
    }

    public void refresh(List<HistorySchedule> loadAll) {
        this.list = loadAll;
        notifyDataSetChanged();
    }

    public void add(List<HistorySchedule> loadAll) {
        // Needs a list stored earlier by refresh; a null list makes this throw.
        this.list.addAll(loadAll);
        notifyDataSetChanged();
    }
}
