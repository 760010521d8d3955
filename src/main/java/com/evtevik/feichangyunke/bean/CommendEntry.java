/*
 * Public-field record of one comment with its author's name, portrait and uid, nesting further
 * comments in list.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class CommendEntry {
    public String id;
    public String comment;
    public String crateTime;
    public String name;
    public String portrait;
    public String uid;
    public List<CommendEntry> list;
    public CommEntry commEntry;
}
