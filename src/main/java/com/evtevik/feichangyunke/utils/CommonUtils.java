/*
 * Two small helpers: an empty check on strings that accepts null, done through TextUtils, and the
 * app's own versionCode read from the PackageManager.
 */
package com.evtevik.feichangyunke.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class CommonUtils {

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * The app's versionCode as text ("" if it cannot be read).
     */
    public static String getAppVersionCode(Context context) {
        try {
            // Flags 0 asks for no extra package details.
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
