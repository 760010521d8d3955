/*
 * Pairs loc_img and net_img strings; the no-arg constructor leaves both null.
 */
package com.evtevik.feichangyunke.bean;

public class UploadImgEntry {
    public String loc_img;
    public String net_img;

    public UploadImgEntry() {
    }

    public UploadImgEntry(String loc_img, String net_img) {
        this.loc_img = loc_img;
        this.net_img = net_img;
    }
}
