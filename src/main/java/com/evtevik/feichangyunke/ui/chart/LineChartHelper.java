/*
 * Turns a list of ILineChartData into one MPAndroidChart line. Each item's list position becomes
 * its x value and its value becomes y, and an x-axis formatter maps x back to that item's label.
 * The legend settings come from the two public fields, which are read when showSingleLineChart
 * runs, so set them before calling it.
 */
package com.evtevik.feichangyunke.ui.chart;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a LineChart with one line through the ILineChartData points (their labels under them).
 */
public class LineChartHelper {

    private LineChart lineChart;
    /**
     * Read only inside showSingleLineChart, so changing it afterwards has no effect until the next
     * call.
     */
    public boolean isLegend = false;
    public float legendSize = 10f;

    public LineChartHelper(LineChart lineChart) {
        this.lineChart = lineChart;
    }

    /**
     * name: the line's legend label; color: the line's colour; labelCount: the most x labels shown.
     */
    public void showSingleLineChart(final List<ILineChartData> list, String name, int color, int labelCount) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // x is the list index, so the points are evenly spaced from 0 to size-1 whatever their
            // labels.
            entries.add(new Entry(i, list.get(i).getValue()));
        }
        LineDataSet dataSet = new LineDataSet(entries, name);
        dataSet.setColor(color);

        lineChart.getLegend().setEnabled(isLegend);
        lineChart.getLegend().setTextSize(legendSize);
        lineChart.getDescription().setEnabled(false);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.getXAxis().setLabelCount(labelCount);
        lineChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Axis values can fall between points, and rounding picks the nearest item. For
                // example, 2.4 gives index 2, while 3 with three items is out of range and gets an
                // empty label.
                int index = Math.round(value);
                if (index < 0 || index >= list.size()) return "";
                String label = list.get(index).getLabelName();
                return label == null ? "" : label;
            }
        });
        lineChart.setData(new LineData(dataSet));
    }
}
