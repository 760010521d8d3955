/*
 * Outer class holding only an empty nested DataInfo class.
 */
package com.evtevik.feichangyunke.bean;

public class UnLearnWordListEntity {

    public static class DataInfo {
    }
}
