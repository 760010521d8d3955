/*
 * Value-and-label pair served to line-chart code through ILineChartData; like BarDataBean, both
 * fields are set only in the constructor.
 */
package com.evtevik.feichangyunke.bean;

import com.evtevik.feichangyunke.ui.chart.ILineChartData;

public class LineDataBean implements ILineChartData {

    private float value;
    private String labelName;

    public LineDataBean(float value, String labelName) {
        this.value = value;
        this.labelName = labelName;
    }

    @Override
    public float getValue() {
        return value;
    }

    @Override
    public String getLabelName() {
        return labelName;
    }
}
