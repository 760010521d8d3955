/*
 * Holds one public string constant, LOGTAG, shared across the app.
 */
package com.evtevik.feichangyunke;

public class Configs {
    public static final String LOGTAG = "feichangyunke";
}
