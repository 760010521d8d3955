/*
 * Public-field record of a student's study profile: name, number, school, grade, class, join time
 * and teacher contact, plus three levelled name fields, all strings.
 */
package com.evtevik.feichangyunke.bean;

public class LearnInfoEntry {
    public String slStudyPeriod;
    public String secondBoName;
    public String gradeName;
    public String thirdBoName;
    public String slStudentNo;
    public String teacherName;
    public String slSchoolName;
    public String teacherPhone;
    public String studentXuekewang;
    public String slJoinTime;
    public String className;
    public String firstBoName;
    public String studentName;
    public CommEntry commEntry;
}
