/*
 * Public-field record of one wrong-answer question with its title, chapter and knowledge names,
 * write time, solved flag and ids, nesting more in list.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class MistakesQuestionsEntry {
    public String tcName;
    public String writeTime;
    public String questionId;
    public String isSolve;
    public String questionTitle;
    public String tkName;
    public String ewaId;
    public String ewId;
    public List<MistakesQuestionsEntry> list;
    public CommEntry commEntry;
}
