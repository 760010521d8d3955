package com.evtevik.feichangyunke.ui.chart;

/**
 * One bar for BarChartHelper: its value and the label under it.
 */
public interface IBarData {

    float getValue();

    String getLabelName();
}
