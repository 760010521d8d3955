/*
 * Exam record reused at two levels: subjectInfo entries carry one subject's id, name and sacScore,
 * while the top level holds grade, stage, exam name, total and time.
 */
package com.evtevik.feichangyunke.bean.me;

import com.evtevik.feichangyunke.bean.CommEntry;

import java.util.List;

public class MyTest {
    public String gradeName;
    public String stage;
    public String examName;
    public String sumScore;
    public String examId;
    public String examOrigin;
    public String examTime;
    public List<MyTest> subjectInfo;
    public String sacScore;
    public String subjectId;
    public String subjectName;
    public List<MyTest> list;
    public CommEntry commEntry;
}
