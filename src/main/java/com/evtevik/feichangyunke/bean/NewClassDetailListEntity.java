/*
 * Wraps data, whose getword field is an ArrayList of the empty nested UnLearnWordInfo type.
 */
package com.evtevik.feichangyunke.bean;

import java.util.ArrayList;

public class NewClassDetailListEntity {
    public NewClassDetailListInfo data;

    public static class NewClassDetailListInfo {
        public ArrayList<UnLearnWordInfo> getword;

        public static class UnLearnWordInfo {
        }
    }
}
