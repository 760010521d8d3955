/*
 * Lists exam entries, with each row showing formatted start and end times, question count, title,
 * subject and total points. The type string set through setType picks the row mode: "1" shows a
 * start button that reports onStart, while "2" hides that button and makes the whole row report
 * onClick. Both setType and setOnItemClickListener must be called before rows are bound or tapped,
 * because every bind reads type and the listener is called without a null check.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.FinishClassEntry;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FinishClassAdapter extends RecyclerView.Adapter<FinishClassAdapter.ViewHolder> {
    private List<FinishClassEntry> list;
    private Context context;
    private LayoutInflater inflater;
    private OnClick onItemClickListener;
    private int mScreenWidth;
    /**
     * Row mode, either "1" or "2". Any other value leaves the visibility of llCount and tv_start
     * as the layout or an earlier bind set it.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public FinishClassAdapter(Context context, int mScreenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    public void setOnItemClickListener(OnClick listener) {
        this.onItemClickListener = listener;
    }

    public interface OnClick {

        void onClick(int position);

        void onStart(int position);

    }

    public List<FinishClassEntry> getList() {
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

        @BindView(R.id.tv_stime)
        TextView tvStime;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.ll_count)
        LinearLayout llCount;
        @BindView(R.id.tv_etime)
        TextView tvEtime;
        @BindView(R.id.tv_t_count)
        TextView tvTCount;
        @BindView(R.id.tv_z_count)
        TextView tvZCount;
        @BindView(R.id.tv_start)
        TextView tv_start;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_finishclass, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        FinishClassEntry entry = this.list.get(position);
        // The start time shows as a date-time, two spaces, and a weekday name taken from the same
        // timestamp.
        holder.tvStime.setText(getTime(entry.examinationStartTime) + "  " + dateToWeek(entry.examinationStartTime));
        holder.tvCount.setText(entry.questionCount + "题");
        holder.tvName.setText(entry.examinationTitle);
        holder.tvTag.setText(entry.subjectName);
        holder.tvEtime.setText("截止时间:" + getTime(entry.examinationEndTime));
        holder.tvTCount.setText(entry.examinationTotalPoints);
        // The score reads as the entry's total points followed by a fixed "/100".
        holder.tvZCount.setText("/100");

        holder.tv_start.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The position is captured at bind time; after a remove, a shifted row reports the
                // right index once notifyItemRangeChanged has rebound it.
                onItemClickListener.onStart(position);
            }
        });


        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Only rows in mode "2" report a row tap; in mode "1" the start button is the only
                // action.
                if (type.equals("2"))
                    onItemClickListener.onClick(position);
            }
        });

        // llCount is hidden in both modes; only tv_start differs.
        switch (type) {
            case "1":
                holder.llCount.setVisibility(View.GONE);
                holder.tv_start.setVisibility(View.VISIBLE);
                break;
            case "2":
                holder.llCount.setVisibility(View.GONE);
                holder.tv_start.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Reads the string as milliseconds since the epoch, with no scaling for seconds, and formats
     * it as yyyy-MM-dd HH:mm in the default time zone. A non-numeric string throws
     * NumberFormatException before the try is reached; a failure inside the try returns an empty
     * string.
     */
    String getTime(String time) {
        BigDecimal lx = new BigDecimal(time);
        String dateStr = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            dateStr = sdf.format(new Date(lx.longValue()));
        } catch (Exception e) {

        }
        return dateStr;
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
            // A 10-digit value is read as seconds and multiplied by 1000; any other length is read
            // as milliseconds. If parsing fails, cal keeps the current time, so today's weekday is
            // returned.
            if (time.length() == 10)
                datet = new Date(lx.longValue() * 1000);
            else
                datet = new Date(lx.longValue());
            cal.setTime(datet);
        } catch (Exception e) {
        }
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one indexes weekDays
        // 0..6. E.g. Wednesday is 4, giving index 3, which is 周三.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1; // 指示一个星期中的某天。
        if (w < 0)
            w = 0;
        return weekDays[w];
    }

    @Override
    public int getItemCount() {
        return this.list == null ? 0 : this.list.size();
    }

    public void refresh(List<FinishClassEntry> loadAll) {
        this.list = loadAll;
        notifyDataSetChanged();
    }

    public void add(List<FinishClassEntry> loadAll) {
        // refresh must have stored a list that allows addAll before this is called; with a null
        // list it throws.
        this.list.addAll(loadAll);
        notifyDataSetChanged();
    }

}
