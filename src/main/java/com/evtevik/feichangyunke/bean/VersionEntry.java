/*
 * Version string, URL, content text, a show flag and an int type.
 */
package com.evtevik.feichangyunke.bean;

public class VersionEntry {
    public String version;
    public String url;
    public String content;
    public boolean is_show;
    public int type;
    public CommEntry commEntry;
}
