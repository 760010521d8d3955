/*
 * Report that splits knowledge points into good_list and bad_list, each entry with a double
 * rightRate.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class SingleSubRptEntry {
    public List<SingleSubRptEntry> good_list;
    public List<SingleSubRptEntry> bad_list;
    public String kid;
    public String knowledgeName;
    public double rightRate;
    public CommEntry commEntry;
}
