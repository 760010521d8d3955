/*
 * Holds one catalog node; its list field nests child nodes of the same type, forming a tree.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class CatalogsEntry {
    public int id;
    public String name;
    public int parentId;
    public boolean isLastStage;
    public List<CatalogsEntry> list;
    public CommEntry commEntry;
}
