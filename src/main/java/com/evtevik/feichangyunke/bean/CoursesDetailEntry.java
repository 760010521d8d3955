/*
 * Plain data holder for one scheduled class session and its lesson details, with no behavior of
 * its own.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class CoursesDetailEntry {
    public String week;
    public String coursePlayId;
    public String courseId;
    public String classId;
    public String className;
    public String startTime;
    public String endTime;
    public String videoUrl;
    public String palybackUrl;
    public String teacherName;
    /**
     * Nests further entries of this same type, so one object can carry a list of class sessions.
     */
    public List<CoursesDetailEntry> classInfo;
    //课件
    public String courseTitle;
    public String courseDescription;
    public String subjectName;
    public String subjectId;
    public String kp_id;//知识点id
    public String knowledge_name;//知识点名字
    /**
     * The score and watch status are kept as strings, not numbers or booleans, so callers must
     * compare them as text.
     */
    public String isScore;
    public String watchStatus;
    public boolean isCollect;
    public CommEntry commEntry;
}
