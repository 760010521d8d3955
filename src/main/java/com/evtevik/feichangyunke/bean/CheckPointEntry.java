/*
 * Public-field record of a checkpoint quiz with timing, score totals and a pass flag; counts and
 * times are strings that callers must parse, and list nests more entries.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class CheckPointEntry {
    public String id;
    public String title;
    public String subjectId;
    public String subjectName;
    public String answerTime;
    public String totalScore;
    public String totalCount;
    public String effectiveBeginTime;
    public String effectiveEndTime;
    public boolean pass;
    public String passTime;
    public String bestCount;
    public List<CheckPointEntry> list;
    public CommEntry commEntry;
}
