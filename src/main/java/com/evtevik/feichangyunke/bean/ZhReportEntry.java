/*
 * Five string counts and five double rates whose prefixes match in pairs, such as fct_count with
 * fct_rate.
 */
package com.evtevik.feichangyunke.bean;

public class ZhReportEntry {
    public String fct_count;
    public String wkt_count;
    public String qest_count;
    public String exmt_count;
    public String ckpt_count;
    public double fct_rate;
    public double wkt_rate;
    public double qest_rate;
    public double exmt_rate;
    public double ckpt_rate;
    public CommEntry commEntry;
}
