/*
 * One type used at three levels of an answer report. The top level carries counts, scores,
 * percentage and share fields, answerStatus entries carry per-question qId, score and correctness,
 * and knowledgeList entries carry per-knowledge counts and percentage.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class ReportEntry {
    public String questionCount;
    public String avgScore;
    public String correctCount;
    public String sumScore;
    public String totalPoints;
    public String percentage;
    public List<ReportEntry> answerStatus;
    public int score;
    public String isCheck;
    public String qId;
    public String isCorrect;
    public List<ReportEntry> knowledgeList;
    public String tkId;
    public String knowledgeCount;
    public String knowledgePercentage;
    public String tkName;
    public String correctKnowledgeCount;
    public String shareTitle;
    public String shareIcon;
    public String shareUrl;
    public CommEntry commEntry;
}
