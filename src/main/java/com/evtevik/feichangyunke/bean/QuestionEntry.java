/*
 * Question record reused at two levels: each question's questionAnswer list holds option entries
 * with id, name and an isCheck boolean.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class QuestionEntry {
    public String examinationId;
    public String questionId;
    public List<QuestionEntry> questionAnswer;
    public String name;
    public String id;
    public String questionBody;
    public String questionType;
    public String score;
    public String questionScore;
    public boolean isCheck;
    public List<QuestionEntry> list;
    public CommEntry commEntry;
}
