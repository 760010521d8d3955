/*
 * Public-field record of a recommended item: image, title, description, category and tag, int
 * counters for looks, collections, likes and comments, and liked, new, video and collected flags,
 * nesting more in list.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class RecommendsEntry {
    public String rImg;
    public String recommendId;
    public String recommendDescription;
    public String recommendTitle;
    public String category;
    public String tag;
    public int lookCount;
    public int collectionCount;
    public int fabulousCount;
    public int commentCount;
    public int isCheckCommentCount;
    public boolean isFabulous;
    public boolean isNew;
    public boolean isVideo;
    public boolean isCollection;
    public String stagename;
    public List<RecommendsEntry> list;
    public CommEntry commEntry;
}
