/*
 * Stores two kinds of data in the app's private storage. String and boolean values go in one
 * SharedPreferences file, and whole Serializable objects are each written with Java serialization
 * to files/<key>.ser. Failures to read or write objects are logged through MLog and never thrown;
 * a failed read returns null instead.
 */
package com.evtevik.feichangyunke.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Small saved settings (SharedPreferences) and saved objects (one file per key).
 */
public class FileUtil {
    private static final String PREFS_NAME = "feichangyunke";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // A missing key reads as "" here and as false in getBoolean, so an unset value looks the
        // same as a saved empty one.
        return prefs(context).getString(key, "");
    }

    public static void saveString(Context context, String key, String value) {
        // apply() updates memory at once and writes to disk in the background.
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void saveSerializable(Context context, String key, Serializable value) {
        // Overwrites any earlier object saved under the same key.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(serialFile(context, key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            MLog.e("saveSerializable " + key + ": " + e);
        }
    }

    /**
     * The object saved under key, or null when there is none.
     */
    public static Object readSerialLizable(Context context, String key) {
        File file = serialFile(context, key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            MLog.e("readSerialLizable " + key + ": " + e);
            return null;
        }
    }

    private static File serialFile(Context context, String key) {
        return new File(context.getFilesDir(), key + ".ser");
    }
}
