/*
 * Public-field record of one assigned examination with title, subject, question count, points and
 * start and end times, all as strings, plus a nested list.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class FinishClassEntry {
    public String questionCount;
    public String examinationTitle;
    public String ewId;
    public String week;
    public String examinationEndTime;
    public String examinationTotalPoints;
    public String examinationStartTime;
    public String examinationId;
    public String subjectName;
    public List<FinishClassEntry> list;
    public CommEntry commEntry;
}
