/*
 * Private-field record of one growth entry: week as both an int and a string, content, an int id
 * and type, a long update time, a list of URLs and share settings. It offers only setters, so
 * values go in one at a time and nothing in this class reads them back.
 */
package com.evtevik.feichangyunke.bean.me;

import java.util.List;

public class GrowthRecord {
    private int week;
    private String sweek;
    private String sgrContent;
    private int sgrId;
    private int sgrType;
    /**
     * A long holds values past the int limit of 2,147,483,647, which a millisecond timestamp would
     * need.
     */
    private long sgrUpdateTime;
    private List<String> urlList;
    private String shareCheck;
    private String shareUrl;
    private String shareIcon;
    private String shareTitle;

    public void setWeek(int week) {
        this.week = week;
    }

    public void setSweek(String sweek) {
        this.sweek = sweek;
    }

    public void setSgrContent(String sgrContent) {
        this.sgrContent = sgrContent;
    }

    public void setSgrId(int sgrId) {
        this.sgrId = sgrId;
    }

    public void setSgrType(int sgrType) {
        this.sgrType = sgrType;
    }

    public void setSgrUpdateTime(long sgrUpdateTime) {
        this.sgrUpdateTime = sgrUpdateTime;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }

    public void setShareCheck(String shareCheck) {
        this.shareCheck = shareCheck;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShareIcon(String shareIcon) {
        this.shareIcon = shareIcon;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }
}
