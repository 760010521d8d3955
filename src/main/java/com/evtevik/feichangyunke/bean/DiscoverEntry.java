/*
 * Serializable record of an item's name, image and theme fields, with a normal and a checked image
 * per tab; serializing it also writes the nested list and CommEntry, both of Serializable element
 * types.
 */
package com.evtevik.feichangyunke.bean;

import java.io.Serializable;
import java.util.List;

public class DiscoverEntry implements Serializable {
    public String code;
    public String imgSrc;
    public String name;
    public String skinColour;
    public String flashColour;
    public String flashImg;
    public String flashStatus;
    public String homePageImg;
    public String checkedHomePageImg;
    public String discoverImg;
    public String checkedDiscoverImg;
    public String studyImg;
    public String checkedStudyImg;
    public String myImg;
    public String checkedMyImg;
    public String isNewCount;
    public boolean isBright;
    public List<DiscoverEntry> list;
    public CommEntry commEntry;
}
