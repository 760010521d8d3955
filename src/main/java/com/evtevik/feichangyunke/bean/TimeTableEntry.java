/*
 * Holds three lists of TimeTableBean items for the week, history and day views, exposed through
 * plain getters and setters.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class TimeTableEntry {

    /**
     * All three lists start as null, not empty, so callers must null-check before iterating a list
     * that no setter has filled.
     */
    private List<TimeTableBean> weekTimetableList;
    private List<TimeTableBean> historyTimetableList;
    private List<TimeTableBean> dayTimetableList;

    /**
     * Hands back the stored list itself with no copy, so adding or removing items through it
     * changes this object's contents.
     */
    public List<TimeTableBean> getWeekTimetableList() {
        return weekTimetableList;
    }

    /**
     * Stores the given reference as is, so a later change to the caller's list shows up here too.
     */
    public void setWeekTimetableList(List<TimeTableBean> weekTimetableList) {
        this.weekTimetableList = weekTimetableList;
    }

    public List<TimeTableBean> getHistoryTimetableList() {
        return historyTimetableList;
    }

    public void setHistoryTimetableList(List<TimeTableBean> historyTimetableList) {
        this.historyTimetableList = historyTimetableList;
    }

    public List<TimeTableBean> getDayTimetableList() {
        return dayTimetableList;
    }

    public void setDayTimetableList(List<TimeTableBean> dayTimetableList) {
        this.dayTimetableList = dayTimetableList;
    }
}
