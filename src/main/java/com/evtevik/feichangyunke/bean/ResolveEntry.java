/*
 * Serializable record of a question with its body, analysis, correct and given answers, knowledge
 * point and solve state. questionAnswer reuses the type for options through answer_name and
 * answer_id, and list nests more questions.
 */
package com.evtevik.feichangyunke.bean;

import java.io.Serializable;
import java.util.List;

public class ResolveEntry implements Serializable {
    public int count;
    public String questionId;
    public List<ResolveEntry> questionAnswer;
    public String answer_name;
    public String answer_id;
    public String questionBody;
    public String myAnswer;
    public String questionAnalysis;
    public String correctAnswer;
    public String writeTime;
    public String tkId;
    public String tkName;
    public String questionType;
    public String isSolve;
    public String questionOrigin;
    public String joinStatus;
    public List<ResolveEntry> list;
    public CommEntry commEntry;
}
