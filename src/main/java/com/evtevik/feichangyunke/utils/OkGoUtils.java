/*
 * Wraps OkGo HTTP calls in static helpers, and most of them add the token and ids headers read
 * from MyApplication's static fields at call time. Most helpers also wrap the caller's callback in
 * a StringCallback that logs the exchange through MLog, parses the body with JSonUtil.pramCommJson
 * and checks the resulting code. A code of 403 is treated as a failure: an EventCenter with code
 * 102 and the server's msg is posted on the default EventBus, and the caller's onError gets the
 * response. Other codes go to onSuccess, and transport errors go to onError. The request helpers
 * add an accessToken and then delegate to post, get or postByJson.
 */
package com.evtevik.feichangyunke.utils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.code.AesEncryptionUtil;
import com.evtevik.feichangyunke.eventbus.EventCenter;

import java.io.File;

import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class OkGoUtils {

    /**
     * Sends params as a form POST. A null header object is replaced with a new one; otherwise
     * token and ids are written into the caller's own HttpHeaders object.
     */
    public static void post(final String tag, final String url, final HttpParams params, HttpHeaders httpHeaders, final Callback<String> callback) {
        if (httpHeaders == null) {
            httpHeaders = new HttpHeaders();
        }
        // The empty-string concatenation turns IDS into its string form, whatever its type.
        httpHeaders.put("token", MyApplication.TOKEN);
        httpHeaders.put("ids", MyApplication.IDS + "");

        // This helper is the only one that logs the outgoing headers.
        MLog.ce(httpHeaders.toString());

        Callback<String> callbackreg = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // params is read again here when the response arrives, so it must be non-null for
                // the logging to work.
                String content = new Gson().toJson(params.urlParamsMap);
                MLog.e("requst  url=" + url + "   content" + content + "  \n" + response.body());
                CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                // The body's code is checked even when the HTTP call succeeded. For example, a
                // body with code 403 and msg "x" posts EventCenter(102, "x") and then calls
                // callback.onError with the same response; code 200 goes straight to
                // callback.onSuccess.
                if (commEntry.code == 403) {
                    EventBus.getDefault().post(new EventCenter<>(102,commEntry.msg));
                    callback.onError(response);
                } else {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // super.onError runs OkGo's default handling, and only then is the caller
                // notified.
                super.onError(response);
                callback.onError(response);
            }
        };

        // The tag is attached so that OkGo can cancel this request together with others that share
        // the same tag.
        OkGo.<String>post(url).params(params).headers(httpHeaders).tag(tag).execute(callbackreg);
    }

    /**
     * This is the GET form of post: params become query parameters, and the headers are not
     * logged.
     */
    public static void get(final String tag, final String url, final HttpParams params, HttpHeaders httpHeaders, final Callback<String> callback) {
        if (httpHeaders == null) {
            httpHeaders = new HttpHeaders();
        }
        httpHeaders.put("token", MyApplication.TOKEN);
        httpHeaders.put("ids", MyApplication.IDS + "");
        Callback<String> callbackreg = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String content = new Gson().toJson(params.urlParamsMap);
                MLog.e("requst  url=" + url + "   content" + content + "  \n" + response.body());
                CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                if (commEntry.code == 403) {
                    EventBus.getDefault().post(new EventCenter<>(102,commEntry.msg));
                    callback.onError(response);
                } else {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onError(response);
            }
        };
        OkGo.<String>get(url).params(params).tag(tag).headers(httpHeaders).execute(callbackreg);
    }

    /**
     * The isCheck flag gates the 403 rule. When it is false, a body with code 403 goes to
     * onSuccess and no event is posted; when it is true, this behaves like the other get.
     */
    public static void get(final String tag, final boolean isCheck, final String url, final HttpParams params, HttpHeaders httpHeaders, final Callback<String> callback) {
        if (httpHeaders == null) {
            httpHeaders = new HttpHeaders();
        }
        httpHeaders.put("token", MyApplication.TOKEN);
        httpHeaders.put("ids", MyApplication.IDS + "");
        Callback<String> callbackreg = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String content = new Gson().toJson(params.urlParamsMap);
                MLog.e("requst  url=" + url + "   content" + content + "  \n" + response.body());
                CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                if (isCheck && commEntry.code == 403) {
                    EventBus.getDefault().post(new EventCenter<>(102,commEntry.msg));
                    callback.onError(response);
                } else {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onError(response);
            }
        };
        OkGo.<String>get(url).params(params).tag(tag).headers(httpHeaders).execute(callbackreg);
    }

    /**
     * Sends params as a JSON body with a POST request. The log passes params.toString() through
     * Gson, so the logged content appears as a quoted, escaped JSON string.
     */
    public static void getByJson(final String tag, final String url, final JSONObject params, HttpHeaders httpHeaders, final Callback<String> callback) {
        if (httpHeaders == null) {
            httpHeaders = new HttpHeaders();
        }
        httpHeaders.put("token", MyApplication.TOKEN);
        httpHeaders.put("ids", MyApplication.IDS + "");
        Callback<String> callbackreg = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String content = new Gson().toJson(params.toString());
                MLog.e("requst  url=" + url + "   content" + content + "  \n" + response.body());
                CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                if (commEntry.code == 403) {
                    EventBus.getDefault().post(new EventCenter<>(102,commEntry.msg));
                    callback.onError(response);
                } else {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onError(response);
            }
        };
        OkGo.<String>post(url).upJson(params).tag(tag).headers(httpHeaders).execute(callbackreg);
    }

    /**
     * Sends the JSONObject as a JSON POST body and logs its toString form directly. The request is
     * built without a tag call.
     */
    public static void postByJson(final String tag, final String url, final JSONObject params, HttpHeaders httpHeaders, final Callback<String> callback) {
        if (httpHeaders == null) {
            httpHeaders = new HttpHeaders();
        }
        httpHeaders.put("token", MyApplication.TOKEN);
        httpHeaders.put("ids", MyApplication.IDS + "");
        StringCallback callbackreg = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                MLog.e("requst  url=" + url + "   content" + params.toString() + "  \n" + response.body());
                CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                if (commEntry.code == 403) {
                    EventBus.getDefault().post(new EventCenter<>(102, commEntry.msg));
                    callback.onError(response);
                } else {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onError(response);
            }
        };
        OkGo.<String>post(url).upJson(params).headers(httpHeaders).execute(callbackreg);
    }

    /**
     * Same as the JSONObject overload, but the body is an already-serialized string passed to
     * upJson.
     */
    public static void postByJson(final String tag, final String url, final String params, HttpHeaders httpHeaders, final Callback<String> callback) {
        if (httpHeaders == null) {
            httpHeaders = new HttpHeaders();
        }
        httpHeaders.put("token", MyApplication.TOKEN);
        httpHeaders.put("ids", MyApplication.IDS + "");
        StringCallback callbackreg = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                MLog.e("requst  url=" + url + "   content" + params.toString() + "  \n" + response.body());
                CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                if (commEntry.code == 403) {
                    EventBus.getDefault().post(new EventCenter<>(102,commEntry.msg));
                    callback.onError(response);
                } else {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onError(response);
            }
        };
        OkGo.<String>post(url).upJson(params).headers(httpHeaders).execute(callbackreg);
    }


    /**
     * A bare JSON POST with no added headers, no logging and no 403 check, because the caller's
     * callback is handed straight to OkGo.
     */
    public static void getByJson(final String url, final JSONObject params, final Callback<String> callback) {
        OkGo.<String>post(url).upJson(params).execute(callback);
    }


    /**
     * Puts accessToken into the caller's params, which are modified, and into a new header set.
     * post then adds token and ids, so the request carries all three headers. The URL is logged
     * here and again when the response arrives.
     */
    public static void request(final String tag, final String url, final HttpParams params, final Callback<String> callback) {
        params.put("accessToken", MyApplication.TOKEN);
        String content = new Gson().toJson(params.urlParamsMap);
        MLog.e("requst  url=" + url + "   content" + content);
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("accessToken", MyApplication.TOKEN);
        post(tag, url, params, httpHeaders, callback);
    }

    /**
     * Same steps as request, but sent through the five-argument get, so a 403 is always checked.
     */
    public static void requestByGet(final String tag, final String url, final HttpParams params, final Callback<String> callback) {
        params.put("accessToken", MyApplication.TOKEN);
        String content = new Gson().toJson(params.urlParamsMap);
        MLog.e("requst  url=" + url + "   content" + content);
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("accessToken", MyApplication.TOKEN);
        get(tag, url, params, httpHeaders, callback);
    }

    /**
     * Writes type "1" and accessToken into the caller's JSONObject, logs it and passes its text to
     * AesEncryptionUtil.getEnAesBase64. The result is sent as {"data": result} through postByJson,
     * which adds token and ids. A JSONException from the first puts is printed and the request
     * still goes ahead.
     */
    public static void request(final String tag, final String url, final JSONObject params, final Callback<String> callback) {
        try {
            params.put("type", "1");
            params.put("accessToken", MyApplication.TOKEN);
        } catch (JSONException e) {
            e.printStackTrace();
        }



        MLog.e("requst  url=" + url + "   content" + params.toString());

        String base64 = AesEncryptionUtil.getEnAesBase64(params.toString());

        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put("data", base64);
            // postByJson is called inside the try, so if building the wrapper object fails, no
            // request is sent at all.
            postByJson(tag, url, json, null, callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * 上传文件
     */
    public static void upFile(final String tag, final String url, final File file, HttpHeaders httpHeaders, final Callback<String> callback) {
        // Posts the file itself as the request body. Only the token header is added here, and the
        // log records the file's path in place of parameters.
        if (httpHeaders == null) {
            httpHeaders = new HttpHeaders();
        }
        httpHeaders.put("token", MyApplication.TOKEN);

        StringCallback callbackreg = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                MLog.e("requst  url=" + url + "   content" + file.getPath() + "  \n" + response.body());
                CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                if (commEntry.code == 403) {
                    EventBus.getDefault().post(new EventCenter<>(102,commEntry.msg));
                    callback.onError(response);
                } else {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onError(response);
            }
        };

        // The tag is attached here as in post, so the upload can be cancelled through OkGo by tag.
        OkGo.<String>post(url).upFile(file).headers(httpHeaders).tag(tag).execute(callbackreg);
    }

    /**
     * Sends the string as a raw body with the application/json media type via upString, with the
     * same headers, logging and 403 handling as postByJson.
     */
    public static void postByJson2(final String tag, final String url, final String params, HttpHeaders httpHeaders, final Callback<String> callback) {
        if (httpHeaders == null) {
            httpHeaders = new HttpHeaders();
        }
        httpHeaders.put("token", MyApplication.TOKEN);
        httpHeaders.put("ids", MyApplication.IDS + "");
        StringCallback callbackreg = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                MLog.e("requst  url=" + url + "   content" + params.toString() + "  \n" + response.body());
                CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                if (commEntry.code == 403) {
                    EventBus.getDefault().post(new EventCenter<>(102,commEntry.msg));
                    callback.onError(response);
                } else {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onError(response);
            }
        };
        OkGo.<String>post(url).upString(params, MediaType.parse("application/json")).headers(httpHeaders).execute(callbackreg);
    }


}
