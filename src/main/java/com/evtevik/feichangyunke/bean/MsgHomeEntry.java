/*
 * Message record reused at two levels: firstCourses holds a single nested entry and list holds
 * many, alongside count, type, title and content fields.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class MsgHomeEntry {
    public String courseMsgCount;
    public String msgType;
    public MsgHomeEntry firstCourses;
    public String msgContent;
    public String msgTitle;
    public String msgId;
    public String updateTime;
    public String typeName;
    public List<MsgHomeEntry> list;
    public CommEntry commEntry;
}
