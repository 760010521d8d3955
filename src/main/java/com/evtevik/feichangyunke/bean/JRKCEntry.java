/*
 * Read-only course record that Gson fills through its private fields, with a ClassInfo list naming
 * the classes taking the course.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

/**
 * One of today's courses, read with Gson (the field names are the JSON keys); the times are epoch seconds.
 */
public class JRKCEntry {
    private String courseId;
    private String courseTitle;
    private String subjectName;
    private String teacherName;
    /**
     * These are primitive longs, so a missing key leaves 0. Multiply by 1000 for millisecond APIs;
     * an endTime minus startTime of 2700 means 45 minutes.
     */
    private long startTime;
    private long endTime;
    /**
     * Null when the reply omits it, since Gson leaves absent fields at their defaults.
     */
    private List<ClassInfo> classInfo;

    public String getCourseId() {
        return courseId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public List<ClassInfo> getClassInfo() {
        return classInfo;
    }

    public static class ClassInfo {
        private String className;

        public String getClassName() {
            return className;
        }
    }
}
