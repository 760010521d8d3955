/*
 * Plain data holder for a subject with a finished count; the list field nests more subjects of the
 * same type.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class FamousSubjectEntry {
    public String subjectName;
    public String finishCount;
    public String subjectId;
    public int xopCid;
    public List<FamousSubjectEntry> list;
    public CommEntry commEntry;
}
