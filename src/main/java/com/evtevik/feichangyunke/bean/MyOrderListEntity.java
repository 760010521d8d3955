/*
 * Outer class holding only an empty nested MyOrderListInfo class.
 */
package com.evtevik.feichangyunke.bean;

public class MyOrderListEntity {

    public static class MyOrderListInfo {
    }
}
