/*
 * Builds the text of the MPAndroidChart marker shown for a highlighted entry. It reuses the
 * chart's x-axis formatter for the first line so that the marker and the axis show the same label.
 */
package com.evtevik.feichangyunke.ui.chart;

import android.content.Context;
import android.widget.TextView;

import com.evtevik.feichangyunke.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * The marker over a tapped point of the line chart: the point's x label and its score.
 */
public class LineChartMarkView extends MarkerView {

    private TextView tvContent;

    public LineChartMarkView(Context context) {
        super(context, R.layout.layout_line_chart_mark_view);
        tvContent = (TextView) findViewById(R.id.tv_mark_content);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        String label = "";
        // With no chart attached or no formatter, the label stays empty and only the score line is
        // shown.
        if (getChartView() != null) {
            ValueFormatter formatter = getChartView().getXAxis().getValueFormatter();
            if (formatter != null) {
                label = formatter.getFormattedValue(e.getX());
            }
        }
        float value = e.getY();
        // Whole numbers lose their decimal part: 85.0 shows as "85" and 85.5 stays "85.5".
        String score = value == Math.round(value) ? String.valueOf(Math.round(value)) : String.valueOf(value);
        tvContent.setText(label.length() > 0 ? label + "\n" + score + "分" : score + "分");
        // Runs after setText because the base class measures and lays out the marker view, which
        // must fit the new text.
        super.refreshContent(e, highlight);
    }
}
