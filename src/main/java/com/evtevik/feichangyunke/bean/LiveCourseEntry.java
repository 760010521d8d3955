/*
 * Carries a single string payload plus a shared CommEntry, with no behavior of its own.
 */
package com.evtevik.feichangyunke.bean;

public class LiveCourseEntry {
    public String data;
    public CommEntry commEntry;
}
