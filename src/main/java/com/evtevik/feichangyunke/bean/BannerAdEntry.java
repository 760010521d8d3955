/*
 * Public-field record of an advertisement's cover, name, id, link and type fields, with a child
 * list of the same type and a CommEntry.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class BannerAdEntry {
    public String advertisementCover;
    public String advertisementName;
    public String advertisementId;
    public String advertisementUrl;
    public String skipTypeId;
    public String sonTypeName;
    public String sonType;
    public List<BannerAdEntry> list;
    public CommEntry commEntry;
}
