/*
 * Holds one timetable item, an id, cover, date-time text and name, behind plain getters and
 * setters.
 */
package com.evtevik.feichangyunke.bean;

public class TimeTableBean {
    /**
     * These fields have package-private access, so code outside this package reaches them only
     * through the accessors below.
     */
    String a_id;
    String a_cover;
    /**
     * The date-time is kept as raw text; no parsing or format check happens here.
     */
    String dateTime;
    String a_name;

    public String getA_id() {
        return a_id;
    }

    public void setA_id(String a_id) {
        this.a_id = a_id;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getA_cover() {
        return a_cover;
    }

    public void setA_cover(String a_cover) {
        this.a_cover = a_cover;
    }

    public String getA_name() {
        return a_name;
    }

    public void setA_name(String a_name) {
        this.a_name = a_name;
    }
}
