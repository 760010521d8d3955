/*
 * Photo URL with an int position, nesting more entries in list.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class FaceImgEntry {
    public String photoUrl;
    public int facePosition;
    public List<FaceImgEntry> list;
    public CommEntry commEntry;
}
