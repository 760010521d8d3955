/*
 * Date and total-score string pair, set through setters and never read here.
 */
package com.evtevik.feichangyunke.bean.me;

public class MyTestChart {
    private String date;
    private String sumScore;

    public void setDate(String date) {
        this.date = date;
    }

    public void setSumScore(String sumScore) {
        this.sumScore = sumScore;
    }
}
