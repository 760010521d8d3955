/*
 * Help article id and title, nesting further entries in list.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class HelpCenterInfoEntry {
    public String id;
    public String title;
    public List<HelpCenterInfoEntry> list;
    public CommEntry commEntry;
}
