package com.evtevik.feichangyunke.bean;

/**
 * One point of the exam chart, read with Gson (the field names are the JSON keys).
 */
public class ExaminationSumEntry {
    private Double sumScore;
    private String updateTime;

    public Double getSumScore() {
        return sumScore;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
