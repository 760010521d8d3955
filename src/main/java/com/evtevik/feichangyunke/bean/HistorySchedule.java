/*
 * Public-field record of a past course schedule row, with one type for two levels: each entry's
 * classInfo list holds entries that use classId and className. Getters cover only a subset of
 * fields, so the rest are read directly.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class HistorySchedule {
    public String courseTitle;
    public String week;
    public String isScore;
    public String teacherName;
    public String watchStatus;
    public String startTime;
    public String endTime;
    public String courseId;
    public String subjectName;
    public List<HistorySchedule> classInfo;
    public String classId;
    public String className;
    public List<HistorySchedule> list;
    public CommEntry commEntry;

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getIsScore() {
        return isScore;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getWatchStatus() {
        return watchStatus;
    }

    /**
     * Start and end times come back as the raw strings received; nothing here parses them.
     */
    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<HistorySchedule> getClassInfo() {
        return classInfo;
    }
}
