/*
 * Grade id and name pair, with further grades nested in list.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class GradeEntry {
    public String gradeId;
    public String gradeName;
    public List<GradeEntry> list;
    public CommEntry commEntry;
}
