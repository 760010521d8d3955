/*
 * Exam record reused at two levels: the top holds title, totals, averages, score line and class,
 * and subjectInfo entries hold each subject's score and average.
 */
package com.evtevik.feichangyunke.bean.me;

import com.evtevik.feichangyunke.bean.CommEntry;

import java.util.List;

public class MyTestNew {
    public String title;
    public String totalScore;
    public String etime;
    public String totalAverageScore;
    public String scoreLine;
    public String className;
    public List<MyTestNew> subjectInfo;
    public String score;
    public String averageScore;
    public String subjectName;
    public List<MyTestNew> list;
    public CommEntry commEntry;
}
