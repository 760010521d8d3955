/*
 * Public-field record of an offline assignment with title, times, subject, type, finish flag and a
 * rank and content pair, plus urlList of UploadImgEntry loc_img and net_img pairs.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class OfflineWorkEntry {
    public String week;
    public String examinationTitle;
    public String scr_rank;
    public String isFinish;
    public String examinationStartTime;
    public String examinationId;
    public String content;
    public String examinationEndTime;
    public String examinationType;
    public String scrId;
    public String scr_content;
    public String subjectName;
    public List<UploadImgEntry> urlList;
    public CommEntry commEntry;
}
