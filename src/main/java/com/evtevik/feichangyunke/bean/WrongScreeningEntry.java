/*
 * Id and name filter option, nesting further options in list.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class WrongScreeningEntry {
    public String id;
    public String name;
    public List<WrongScreeningEntry> list;
    public CommEntry commEntry;
}
