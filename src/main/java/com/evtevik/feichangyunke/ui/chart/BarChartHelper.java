/*
 * Sets up and fills a BarChart in one step. The Builder collects the chart, the IBarData items and
 * display options, and build() applies them all in the private constructor. Bar i sits at x = i
 * with height getValue() of item i, and the x-axis formatter maps each axis value back to that
 * item's label. The helper keeps no state after construction.
 */
package com.evtevik.feichangyunke.ui.chart;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a BarChart with one bar per IBarData (its label under the bar), set up through the Builder.
 */
public class BarChartHelper {

    private BarChartHelper(Builder builder) {
        // setBarChart must be called before build, because the chart is used without a null check.
        BarChart barChart = builder.barChart;
        // A null list draws an empty chart instead of failing.
        final List<IBarData> barData = builder.barData == null ? new ArrayList<IBarData>() : builder.barData;

        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < barData.size(); i++) {
            // x is the list index, so with three items the bars sit at 0, 1 and 2.
            entries.add(new BarEntry(i, barData.get(i).getValue()));
        }
        // The empty label gives this data set's legend entry no text.
        BarDataSet dataSet = new BarDataSet(entries, "");
        dataSet.setColor(builder.barColor);
        dataSet.setValueTextSize(builder.valueTextSize);
        BarData data = new BarData(dataSet);
        // Width is in x units. At the default 0.85, each bar fills 85% of the one-unit step
        // between neighbours.
        data.setBarWidth(builder.barWidth);

        barChart.getLegend().setEnabled(builder.legendEnable);
        barChart.getLegend().setTextSize(builder.legendTextSize);
        barChart.getDescription().setEnabled(builder.descriptionEnable);
        barChart.getAxisRight().setEnabled(builder.yAxisRightEnable);
        barChart.getAxisLeft().setDrawGridLines(builder.drawGridLines);
        barChart.getXAxis().setDrawGridLines(builder.drawGridLines);
        // The x-axis is off unless setXValueEnable(true) was called, so by default the labels
        // below are not drawn.
        barChart.getXAxis().setEnabled(builder.xValueEnable);
        // Sets how many labels the axis aims to show; the default is 6.
        barChart.getXAxis().setLabelCount(builder.displayCount);
        barChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Axis values can fall between bars, so rounding snaps them to the nearest index
                // (1.6 becomes 2). Values outside 0..size-1 get no label.
                int index = Math.round(value);
                if (index < 0 || index >= barData.size()) return "";
                String label = barData.get(index).getLabelName();
                // A null label shows as blank rather than as the text null.
                return label == null ? "" : label;
            }
        });
        barChart.setScaleEnabled(builder.scaleEnabled);
        barChart.setDoubleTapToZoomEnabled(builder.doubleTapToZoomEnabled);
        barChart.setPinchZoom(builder.pinchZoom);
        barChart.setData(data);
        // Zero or a negative value skips the animation. A positive value animates the bars rising
        // over that many milliseconds.
        if (builder.durationMillis > 0) {
            barChart.animateY(builder.durationMillis);
        }
    }

    public static class Builder {
        private Context context;
        private BarChart barChart;
        private List<IBarData> barData;
        /**
         * Defaults: legend, right axis, grid lines, scaling, double-tap zoom and description are
         * on; pinch zoom and x-axis labels are off.
         */
        private int displayCount = 6;
        private boolean legendEnable = true;
        private float legendTextSize = 10f;
        private float valueTextSize = 9f;
        private boolean yAxisRightEnable = true;
        private boolean drawGridLines = true;
        private boolean scaleEnabled = true;
        private boolean doubleTapToZoomEnabled = true;
        private boolean descriptionEnable = true;
        private boolean pinchZoom = false;
        private float barWidth = 0.85f;
        private int durationMillis = 0;
        private int barColor = Color.parseColor("#3ABEF1");
        private boolean xValueEnable = false;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setBarChart(BarChart barChart) {
            this.barChart = barChart;
            return this;
        }

        /**
         * Kept by reference. The axis formatter reads it again each time it labels, so later
         * changes to the list alter the labels but not the bars.
         */
        public Builder setBarData(List<IBarData> barData) {
            this.barData = barData;
            return this;
        }

        public Builder setDisplayCount(int displayCount) {
            this.displayCount = displayCount;
            return this;
        }

        public Builder setLegendEnable(boolean legendEnable) {
            this.legendEnable = legendEnable;
            return this;
        }

        public Builder setLegendTextSize(float legendTextSize) {
            this.legendTextSize = legendTextSize;
            return this;
        }

        public Builder setValueTextSize(float valueTextSize) {
            this.valueTextSize = valueTextSize;
            return this;
        }

        public Builder setyAxisRightEnable(boolean yAxisRightEnable) {
            this.yAxisRightEnable = yAxisRightEnable;
            return this;
        }

        public Builder setDrawGridLines(boolean drawGridLines) {
            this.drawGridLines = drawGridLines;
            return this;
        }

        public Builder setScaleEnabled(boolean scaleEnabled) {
            this.scaleEnabled = scaleEnabled;
            return this;
        }

        public Builder setDoubleTapToZoomEnabled(boolean doubleTapToZoomEnabled) {
            this.doubleTapToZoomEnabled = doubleTapToZoomEnabled;
            return this;
        }

        public Builder setDescriptionEnable(boolean descriptionEnable) {
            this.descriptionEnable = descriptionEnable;
            return this;
        }

        public Builder setPinchZoom(boolean pinchZoom) {
            this.pinchZoom = pinchZoom;
            return this;
        }

        public Builder setBarWidth(float barWidth) {
            this.barWidth = barWidth;
            return this;
        }

        public Builder setDurationMillis(int durationMillis) {
            this.durationMillis = durationMillis;
            return this;
        }

        public Builder setBarColor(int barColor) {
            this.barColor = barColor;
            return this;
        }

        public Builder setXValueEnable(boolean xValueEnable) {
            this.xValueEnable = xValueEnable;
            return this;
        }

        /**
         * Applies every setting at once. The returned object holds nothing, so changing the
         * builder afterwards does not affect the chart unless build is called again.
         */
        public BarChartHelper build() {
            return new BarChartHelper(this);
        }
    }
}
