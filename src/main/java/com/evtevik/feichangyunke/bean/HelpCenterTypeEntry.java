/*
 * Help category code and message, nesting further entries in list.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class HelpCenterTypeEntry {
    public String code;
    public String message;
    public List<HelpCenterTypeEntry> list;
    public CommEntry commEntry;
}
