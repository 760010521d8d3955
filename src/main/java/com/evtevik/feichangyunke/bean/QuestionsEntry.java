/*
 * Plain data holder for one question, covering its stem, options, correct and student answers,
 * result and explanation, with a list field nesting more questions.
 */
package com.evtevik.feichangyunke.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so any object placed in list or commEntry must be serializable too, or
 * Java serialization of the question fails with NotSerializableException.
 */
public class QuestionsEntry implements Serializable {
    public int taskId;
    public int qsaId;
    public String stem;
    public String answer;
    public String answers;
    public String id;
    public String options;
    public String optionType;
    public String studentAnswers;
    public String isCorrect;
    public String explanation;
    public String kpoints;
    /**
     * A plain mutable flag with no logic attached here, so callers are the ones who set and clear
     * it.
     */
    public boolean isCheck;
    public List<QuestionsEntry> list;
    public CommEntry commEntry;

}
