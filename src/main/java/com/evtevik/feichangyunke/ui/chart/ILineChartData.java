package com.evtevik.feichangyunke.ui.chart;

/**
 * One point for LineChartHelper: its value and the label under it.
 */
public interface ILineChartData {

    float getValue();

    String getLabelName();
}
