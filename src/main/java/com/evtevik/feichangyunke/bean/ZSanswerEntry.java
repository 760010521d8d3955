/*
 * Boolean answer with a message and a status block.
 */
package com.evtevik.feichangyunke.bean;

public class ZSanswerEntry {
    public boolean answer;
    public String msg;
    public CommEntry commEntry;
}
