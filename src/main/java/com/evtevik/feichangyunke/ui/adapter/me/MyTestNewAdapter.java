/*
 * Shows exam results in a list whose position 0 is a header charting score history, as either a
 * bar chart or a line chart, and whose other positions each show one exam's summary with a nested
 * per-subject list. The header's data comes from setChart and its chart kind from the type field,
 * which the header's toggle flips between "1" and "2" before rebinding only position 0. Exam rows
 * read the list and listener fields of BaseRecyclerAdapter. A tap on a row goes to that listener
 * with its position, and a tap on a subject inside the nested list goes to the OnClildClick set
 * through setOnItemClickListener. getItemViewType and getLayout together pick the header layout
 * for position 0 and the exam layout everywhere else.
 */
package com.evtevik.feichangyunke.ui.adapter.me;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.BarDataBean;
import com.evtevik.feichangyunke.bean.ExaminationEntry;
import com.evtevik.feichangyunke.bean.ExaminationSumEntry;
import com.evtevik.feichangyunke.bean.LineDataBean;
import com.evtevik.feichangyunke.ui.base.BaseRecyclerAdapter;
import com.evtevik.feichangyunke.ui.base.BaseViewHolder;
import com.evtevik.feichangyunke.ui.chart.BarChartHelper;
import com.evtevik.feichangyunke.ui.chart.IBarData;
import com.evtevik.feichangyunke.ui.chart.ILineChartData;
import com.evtevik.feichangyunke.ui.chart.LineChartHelper;
import com.evtevik.feichangyunke.ui.chart.LineChartMarkView;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

public class MyTestNewAdapter extends BaseRecyclerAdapter<ExaminationEntry.Examination> {
    /**
     * Score history drawn by the header, one chart point per entry in list order; while it is null
     * the header's charts are not configured.
     */
    private List<ExaminationSumEntry> charts;
    private String periodName = "全部学段";
    private String subjectName = "全部学科";
    /**
     * Chart mode for the header: "1" draws the bar chart and "2" the line chart, and any other
     * value leaves both charts as they were.
     */
    private String type = "1";
    boolean isfirst = true;
    /**
     * Receives subject taps from the nested per-subject lists, separate from the row-level
     * listener in the base class.
     */
    private OnClildClick onItemClickListener;

    public MyTestNewAdapter(Context context) {
        super(context);
    }

    /**
     * Replaces the whole history and rebinds every row, which redraws the header chart.
     */
    public void setChart(List<ExaminationSumEntry> charts) {
        this.charts = charts;
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter, so the header keeps its current chart until position 0 is bound
     * again.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
        notifyDataSetChanged();
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {


        // Position 0 is always the header, matching the view type from getItemViewType and the
        // header layout chosen in getLayout.
        if (position == 0) {
            TextView tv_change = holder.getView(R.id.tv_change);
            final LineChart lineChart = holder.getView(R.id.chart_view);
            BarChart barChart = holder.getView(R.id.bar_view);

            // Flips the mode and rebinds only the header, so the switch below runs again. For
            // example, with type "1" a tap sets "2", hides the bar chart and shows the line chart.
            tv_change.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (type.equals("1")) {
                        type = "2";
                    } else {
                        type = "1";
                    }
                    notifyItemChanged(0);
                }
            });

            // With no history set, neither chart is configured and neither visibility is changed.
            if (charts != null) {
                //初始化BarChart图表
                switch (type) {
                    // Bar mode builds one bar per history entry, with the sum score as its value
                    // and the update time as its label, so three entries give three bars.
                    case "1":
                        barChart.setVisibility(View.VISIBLE);
                        lineChart.setVisibility(View.GONE);
                        List<IBarData> list_bar = new ArrayList<IBarData>();
                        for (int i = 0; i < charts.size(); i++) {
                            ExaminationSumEntry examinationSumEntry = charts.get(i);
                            // floatValue is called on the sum score directly, so an entry with a
                            // null sum score throws here.
                            list_bar.add(new BarDataBean(examinationSumEntry.getSumScore().floatValue(),
                                    examinationSumEntry.getUpdateTime()));
                        }
                        // build() configures the chart and renders it, and a new builder runs on
                        // every bind of the header.
                        new BarChartHelper.Builder()
                                .setContext(context)
                                .setBarChart(barChart)
                                .setBarData(list_bar)
                                .setDisplayCount(3) //标签显示几行
                                .setLegendEnable(false) //不显示标签
                                .setLegendTextSize(10)
                                .setValueTextSize(13)
                                .setyAxisRightEnable(false)//不显示右边y轴，默认显示
                                .setDrawGridLines(false)
                                .setScaleEnabled(true)
                                .setDoubleTapToZoomEnabled(false)
                                .setDescriptionEnable(false) //不显示Description标签
                                .setPinchZoom(false)
                                .setBarWidth(0.6f)
                                .setDurationMillis(2000)
                                .setBarColor(Color.parseColor("#3ABEF1"))
                                .setXValueEnable(true)
                                .build();
                        break;
                    // Line mode turns the same history into line points with the same value and
                    // label as the bar mode.
                    case "2":
                        barChart.setVisibility(View.GONE);
                        lineChart.setVisibility(View.VISIBLE);
                        List<ILineChartData> list_line = new ArrayList<ILineChartData>();
                        for (int i = 0; i < charts.size(); i++) {
                            ExaminationSumEntry examinationSumEntry = charts.get(i);
                            list_line.add(new LineDataBean(examinationSumEntry.getSumScore().floatValue(), examinationSumEntry.getUpdateTime()));
                        }
                        // A new helper is created on each bind, and its legend fields are set
                        // before showSingleLineChart so that the drawing uses them.
                        LineChartHelper lineChartHepler = new LineChartHelper(lineChart);
                        lineChartHepler.isLegend = true;
                        lineChartHepler.legendSize = 9f;
                        LineChartMarkView mv = new LineChartMarkView(context);
                        mv.setChartView(lineChart); // For bounds control
                        lineChart.setMarker(mv); // Set the marker to the chart
                        // Draws one line from the points with an empty label and the same colour
                        // as the bars.
                        lineChartHepler.showSingleLineChart(list_line, "", Color.parseColor("#3ABEF1"), 5);
                        break;
                }
            }

        } else {
            // Exam rows read the list with the raw adapter position, so list index and adapter
            // position are the same number.
            final ExaminationEntry.Examination examination = list.get(position);

            TextView tv_title = holder.getView(R.id.tv_title);//考试标题
            TextView tv_time = holder.getView(R.id.tv_time);//更新时间
            TextView tv_score = holder.getView(R.id.tv_score);//考试总分
            TextView tv_class = holder.getView(R.id.tv_class);//班级
            TextView tv_all_score = holder.getView(R.id.tv_all_score);//班级平均分
            TextView tv_avg_score = holder.getView(R.id.tv_avg_score);//年级平均分
            final RecyclerView recyclerView = holder.getView(R.id.recyclerView);//科目列表
            // A fresh child adapter is made on every bind, so a recycled row never keeps another
            // exam's subject list.
            final MyTestChildNewAdapter myTestListAdapter = new MyTestChildNewAdapter(context);
            tv_title.setText(examination.getExamName());
            tv_score.setText("总分:" + examination.getSumScore() + "分");
            tv_time.setText("更新时间:" + examination.getUpdateTime());
            tv_class.setText(examination.getClassName());
            tv_all_score.setText(String.format("班平均%s分", examination.getClassAvg()));
            tv_avg_score.setText(String.format("年级均%s分", examination.getGradeAvg()));
            recyclerView.setAdapter(myTestListAdapter);
            // Fills the nested list with this exam's per-subject scores.
            myTestListAdapter.refreshData(examination.getSelectSocoreBySubjectVo());
            // The row tap reports the nested RecyclerView rather than the row view, together with
            // the position captured at bind time.
            holder.itemView.setOnClickListener(new OnMultiClickListener() {

                @Override
                public void onMultiClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(recyclerView, position);
                    }
                }
            });
            // Subject taps are forwarded unchanged without a null check, so setOnItemClickListener
            // must be called before any subject can be tapped.
            myTestListAdapter.setOnItemClickListener(new MyTestChildNewAdapter.OnClick() {
                @Override
                public void onClick(String examId, String subjectName) {
                    onItemClickListener.onClick(examId, subjectName);
                }

            });

        }
    }

    public void setOnItemClickListener(OnClildClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * View type 1 maps to the header layout, and every other type maps to the exam row layout.
     */
    @Override
    public int getLayout(int viewType) {
        // viewType 1 is the chart header
        int layoutId = R.layout.adapter_my_test_new;
        if (viewType == 1) {
            layoutId = R.layout.layout_my_test_head_new;
        }
        return layoutId;
    }

    @Override
    public int getItemViewType(int position) {
        // the first position holds the chart header
        if (position == 0) return 1;
        // Every position after the first uses the exam row type.
        return 2;
    }

    /**
     * Callback for a subject tap, carrying the exam id and subject name supplied by the child
     * adapter.
     */
    public interface OnClildClick {

        void onClick(String examId, String subjectName);

    }
}
