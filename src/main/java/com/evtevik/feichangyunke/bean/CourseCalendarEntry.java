/*
 * Public-field record of one calendar course: date, title, teacher, subject, watch and score flags
 * as strings, start and end times, and a nested list.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class CourseCalendarEntry {
    public String date;
    public String courseTitle;
    public String teacherName;
    public String watchStatus;
    public String startTime;
    public String endTime;
    public String courseId;
    public String isScore;
    public String subjectName;
    public List<CourseCalendarEntry> list;
    public CommEntry commEntry;
}
