/*
 * Chapter id and name with a last-stage flag, nesting chapters in list.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class PracticeZJEntry {
    public String tcName;
    public String isLastStage;
    public String tcId;
    public List<PracticeZJEntry> list;
    public CommEntry commEntry;
}
