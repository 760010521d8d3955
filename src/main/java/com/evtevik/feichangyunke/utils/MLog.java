/*
 * Logs errors under Configs.LOGTAG; ce does the same as e, and a null message is logged as "null".
 */
package com.evtevik.feichangyunke.utils;

import android.util.Log;

import com.evtevik.feichangyunke.Configs;

public class MLog {

    public static void e(String msg) {
        Log.e(Configs.LOGTAG, String.valueOf(msg));
    }

    public static void ce(String msg) {
        e(msg);
    }
}
