/*
 * Pairs a text value with a float rate behind plain getters and setters, used as one statistic in
 * HomeStatisticsBean.
 */
package com.evtevik.feichangyunke.bean;

public class HomeStatisticsEntry {
    /**
     * Kept as a String, so a count or completeness value arrives as text and any number parsing is
     * left to the caller.
     */
    private String countOrCompleteness;
    /**
     * Defaults to 0.0f until setRate runs, so an unset rate reads the same as a real zero.
     */
    private float rate;

    public String getCountOrCompleteness() {
        return countOrCompleteness;
    }

    public void setCountOrCompleteness(String countOrCompleteness) {
        this.countOrCompleteness = countOrCompleteness;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }
}
