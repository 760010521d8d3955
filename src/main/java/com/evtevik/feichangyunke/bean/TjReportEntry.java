/*
 * Statistics with an int count, two double rates and a best-result string.
 */
package com.evtevik.feichangyunke.bean;

public class TjReportEntry {
    public int count;
    public double rate;
    public double beatRate;
    public String bestAchievement;
    public CommEntry commEntry;
}
