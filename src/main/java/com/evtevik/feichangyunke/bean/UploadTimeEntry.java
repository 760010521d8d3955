/*
 * Carries an id, an end date string and an int course type, with no behavior of its own.
 */
package com.evtevik.feichangyunke.bean;

public class UploadTimeEntry {
    public String id;
    public String endDate;
    public int courseType;
}
