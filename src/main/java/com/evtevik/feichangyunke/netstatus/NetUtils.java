/*
 * Holds an enum of three network states: WIFI, MOBILE and NONE.
 */
package com.evtevik.feichangyunke.netstatus;

public class NetUtils {
    public enum NetType {
        WIFI, MOBILE, NONE
    }
}
