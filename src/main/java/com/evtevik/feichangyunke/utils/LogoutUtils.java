/*
 * Logs the user out locally right after sending the logout request, without waiting for its reply.
 * It clears the token, ids and period in MyApplication, and overwrites the saved token, ids,
 * school name and school URL with "".
 */
package com.evtevik.feichangyunke.utils;

import android.content.Context;

import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class LogoutUtils {
    private static LogoutUtils instance;

    private LogoutUtils() {
    }

    /**
     * Creates the single instance on first use; synchronized, so concurrent first calls get the
     * same one.
     */
    public static synchronized LogoutUtils getInstance() {
        if (instance == null) {
            instance = new LogoutUtils();
        }
        return instance;
    }

    /**
     * Tells the server (with the current token, answer ignored, no 403 check so an expired token
     * cannot raise another logout) and forgets the saved login.
     */
    public void logout(Context context) {
        OkGoUtils.get("loginOut", false, ApiConstants.URL_LOGIN_OUT, new HttpParams(), null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
            }
        });
        MyApplication.TOKEN = "";
        MyApplication.IDS = "";
        MyApplication.PERIODID = "";
        FileUtil.saveString(context, "token", "");
        FileUtil.saveString(context, "ids", "");
        FileUtil.saveString(context, "schoolname", "");
        FileUtil.saveString(context, "schoolurl", "");
    }
}
