/*
 * Knowledge point id, name and type, nesting child points in list.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class KnowledgeEntry {
    public String tkId;
    public String tkName;
    public String type;
    public List<KnowledgeEntry> list;
    public CommEntry commEntry;
}
