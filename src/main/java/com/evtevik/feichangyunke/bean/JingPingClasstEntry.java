/*
 * Public-field record of one featured course video: cover, title, teacher, subject and grade
 * labels, int counters for looks, collections, likes and comments (including two look counters and
 * a checked-comment count), and liked and new flags, nesting more entries in list.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class JingPingClasstEntry {
    public String ecCover;
    public String ecUpdateTime;
    public String teacherName;
    public String ecId;
    public String ecVideoUrl;
    public String ecTitle;
    public String ecDescription;
    public String subjectName;
    public String knowledgeName;
    public int ecLookCount;
    public int lookCount;
    public int collectionCount;
    public int fabulousCount;
    public int commentCount;
    public int isCheckCommentCount;
    public boolean isFabulous;
    public boolean isNew;
    public String stagename;
    public String gName;
    public String subjectAlias;
    public List<JingPingClasstEntry> list;
    public CommEntry commEntry;
}
