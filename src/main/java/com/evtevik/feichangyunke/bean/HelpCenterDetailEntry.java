/*
 * One help article's id, title and body, with a status block.
 */
package com.evtevik.feichangyunke.bean;

public class HelpCenterDetailEntry {
    public String body;
    public String id;
    public String title;
    public CommEntry commEntry;
}
