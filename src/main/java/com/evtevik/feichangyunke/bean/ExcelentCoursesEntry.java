/*
 * Public-field record of one course video: cover, title, description, teacher, subject and
 * knowledge point, int counters for looks, collections, likes and comments, and the viewer's
 * liked, collected and new flags.
 */
package com.evtevik.feichangyunke.bean;

public class ExcelentCoursesEntry {
    public String ecCover;
    public String ecUpdateTime;
    public String teacherName;
    public String ecId;
    public String ecVideoUrl;
    public String ecTitle;
    public String ecDescription;
    public String subjectName;
    public int lookCount;
    public int collectionCount;
    public int fabulousCount;
    public int commentCount;
    public boolean isFabulous;
    public boolean isCollection;
    public boolean isNew;
    public String kpId;
    public String knowledgeName;
    public CommEntry commEntry;
}
