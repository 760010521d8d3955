/*
 * Public-field record of an exam paper, with examinationQuestions reusing this type for nested
 * groups that carry type, typeName, count and score.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class ExaminationDetailEntry {
    public String eid;
    public String title;
    public String subjectName;
    public String answerTime;
    public String totalScore;
    public String totalCount;
    public List<ExaminationDetailEntry> examinationQuestions;
    public String type;
    public String typeName;
    public String count;
    public String score;
    public CommEntry commEntry;
}
