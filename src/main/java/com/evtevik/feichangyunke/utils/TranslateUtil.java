package com.evtevik.feichangyunke.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evtevik.feichangyunke.inter.TranslateCallback;

import standin.translate.TranslateService;

/**
 * Translates text from one language code to another ("auto" detects the source) and hands the
 * result to the callback on the main thread.
 */
public class TranslateUtil {

    public void translate(Context context, String from, String to, String text, final TranslateCallback callback) {
        final String translation = new TranslateService().translate(from, to, text);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onTranslateDone(translation);
            }
        });
    }
}
