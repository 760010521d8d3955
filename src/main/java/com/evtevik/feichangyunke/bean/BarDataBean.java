/*
 * Value-and-label pair served to chart code through IBarData; the constructor sets both fields and
 * nothing here changes them later.
 */
package com.evtevik.feichangyunke.bean;

import com.evtevik.feichangyunke.ui.chart.IBarData;

public class BarDataBean implements IBarData {

    private float value;
    private String labelName;

    public BarDataBean(float value, String labelName) {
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
