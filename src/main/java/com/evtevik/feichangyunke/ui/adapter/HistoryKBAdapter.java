/*
 * Shows past scheduled lessons as RecyclerView cards, each with a day label and a start-to-end
 * time, course title, first class name, teacher, subject and an attendance state. refresh hands in
 * the data, add appends to it, and remove and clear shrink it; each call notifies the RecyclerView
 * so rows rebind. onBindViewHolder fills a ButterKnife-bound ViewHolder from one HistorySchedule
 * and wires four click targets, which report the row position to the OnClick set through
 * setOnItemClickListener.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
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

public class HistoryKBAdapter extends RecyclerView.Adapter<HistoryKBAdapter.ViewHolder> {
    private int mScreenWidth;
    /**
     * Null until refresh, which stores the caller's list itself rather than a copy.
     */
    private List<HistorySchedule> list;
    private Context context;
    private LayoutInflater inflater;
    private OnClick onItemClickListener;

    public HistoryKBAdapter(Context _context, int screenWidth) {
        this.context = _context;
        inflater = LayoutInflater.from(context);
        this.mScreenWidth = screenWidth;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<HistorySchedule> getList() {
        return list;
    }

    // 移除数据
    public void remove(int position) {
        if (position < 0) return;
        if (list == null || position == getList().size()) return;
        list.remove(position);
        notifyItemRemoved(position);
        // Later rows rebind because their click handlers captured old positions; with five items,
        // remove(2) leaves four and rebinds positions 2 and 3 (4 - 2 = 2).
        notifyItemRangeChanged(position, getList().size() - position);
    }

    // 删除所有数据
    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_study_kb_1, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HistorySchedule entry = list.get(position);
        // startTime is parsed as a number for DateUtils; when the label it returns is empty, the
        // weekday from dateToWeek is used instead.
        String data = DateUtils.convertTime(Long.valueOf(entry.getStartTime()));
        if (TextUtils.isEmpty(data)) {
            data = dateToWeek(entry.getStartTime());
        }
        // Start and end are seconds strings: the start shows month, day, hour and minute, and the
        // end shows only hour and minute.
        holder.tvTime.setText(data + "  " + getTime(entry.getStartTime(), "MM-dd HH:mm") + " -- " + getTime(entry.getEndTime(), "HH:mm"));
        holder.tvTitle.setText(entry.getCourseTitle());
        if (entry.getClassInfo() != null && entry.getClassInfo().size() > 0) {
            holder.tvClass.setText(entry.getClassInfo().get(0).className);
        } else {
            holder.tvClass.setText("");
        }
        holder.tvName.setText(entry.getTeacherName());
        holder.tvTag.setText(entry.subjectName);
        // Cleared first because only the leave state writes this text, and a recycled holder would
        // otherwise keep it.
        holder.tvTime2.setText("");
        // "-1" shows the on-leave marker and its text, "0" shows the leave-request button, and "1"
        // hides both; any other value leaves visibility and background as the last bind set them.
        switch (entry.getWatchStatus()) {
            case "-1":
                holder.tvYqj.setVisibility(View.VISIBLE);
                holder.tvQj.setVisibility(View.GONE);
                holder.vTag.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_e12d2d_50_kx));
                holder.tvTime2.setText("已请假");
                break;
            case "0":
                holder.tvYqj.setVisibility(View.GONE);
                holder.tvQj.setVisibility(View.VISIBLE);
                holder.vTag.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_2965e7_50_kx));
                break;
            case "1":
                holder.tvYqj.setVisibility(View.GONE);
                holder.tvQj.setVisibility(View.GONE);
                holder.vTag.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_069f0b_50_kx));
                break;
        }
        // The follow button appears only for status "1" with isScore "0".
        if (entry.getWatchStatus().equals("1") && entry.getIsScore().equals("0")) {
            holder.tvFallow.setVisibility(View.VISIBLE);
        } else {
            holder.tvFallow.setVisibility(View.GONE);
        }
        // Listeners are replaced on every bind and pass the position captured here to the matching
        // OnClick method.
        holder.tvQj.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onItemClickListener.onQingJia(position);
            }
        });
        holder.tvFallow.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onItemClickListener.onFollow(position);
            }
        });
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onItemClickListener.onClick(position);
            }
        });
        holder.tvReplay.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onItemClickListener.onReplay(position);
            }
        });
    }

    /**
     * Treats the string as seconds, multiplies by 1000 for milliseconds and formats with the given
     * pattern in the default time zone.
     */
    private String getTime(String time, String _formatter) {
        SimpleDateFormat format = new SimpleDateFormat(_formatter);
        return format.format(Long.valueOf(time) * 1000);
    }

    /**
     * A 10-digit string is read as seconds and any other length as milliseconds; if parsing fails,
     * the calendar keeps the current time, so today's weekday is returned.
     */
    String dateToWeek(String datetime) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        String[] weekDays = {"周日","周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance();
        try {
            BigDecimal longT = new BigDecimal(datetime);
            if(datetime.length()==10){
                cal.setTime(new Date(longT.longValue() * 1000));
            }else{
                cal.setTime(new Date(longT.longValue()));
            }
        } catch (Exception e) {
        }
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes weekDays
        // directly; Monday gives 2 - 1 = 1, "周一".
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return weekDays[w];
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void refresh(List<HistorySchedule> datas) {
        this.list = datas;
        notifyDataSetChanged();
    }

    public void add(List<HistorySchedule> datas) {
        // Appends to the list from refresh, which must already be set and allow additions.
        this.list.addAll(datas);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.v_tag)
        View vTag;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_class)
        TextView tvClass;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_fallow)
        TextView tvFallow;
        @BindView(R.id.tv_replay)
        TextView tvReplay;
        @BindView(R.id.tv_time2)
        TextView tvTime2;
        @BindView(R.id.tv_yqj)
        TextView tvYqj;
        @BindView(R.id.tv_qj)
        TextView tvQj;
        @BindView(R.id.tv_tag)
        TextView tvTag;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClick {
        void onClick(int position);

        void onReplay(int position);

        void onFollow(int position);

        void onQingJia(int position);
    }
}
