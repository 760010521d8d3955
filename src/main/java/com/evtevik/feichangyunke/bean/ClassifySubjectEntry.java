/*
 * Plain data holder for a selectable subject item; its list field nests further items of the same
 * type, so one object can carry a whole level of choices.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class ClassifySubjectEntry {
    public int id;
    /**
     * The selection flag is a plain field, so nothing here keeps it consistent across the items of
     * a list.
     */
    public boolean isSelected;
    public String name;
    public String tcId;
    public String tcName;
    public String tiId;
    public String tiName;
    public String volume;
    public List<ClassifySubjectEntry> list;
    public CommEntry commEntry;
}
