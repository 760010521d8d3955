/*
 * Public-field record of one calendar assignment: date, week, title, teacher, subject, type,
 * finish flag, ids and start and end times as strings, nesting more in list.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class WorkCalendarEntry {
    public String date;
    public String examinationTitle;
    public String week;
    public String teacherName;
    public String examinationEndTime;
    public String examinationType;
    public String isFinish;
    public String ewId;
    public String examinationStartTime;
    public String examinationId;
    public String subjectName;
    public List<WorkCalendarEntry> list;
    public CommEntry commEntry;
}
