/*
 * Single-method callback receiving a translation result as a string.
 */
package com.evtevik.feichangyunke.inter;

public interface TranslateCallback {
    void onTranslateDone(String translation);
}
