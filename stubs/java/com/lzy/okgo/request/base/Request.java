// Stand-in for the OkGo library (com.lzy.okgo), written from the app's calls: the common part of
// a request (params, headers, tag) and its asynchronous run on okhttp3.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;

public abstract class Request<T, R extends Request> {

    protected String url;
    protected HttpParams params = new HttpParams();
    protected HttpHeaders headers = new HttpHeaders();
    protected Object tag;

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.putAll(params);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(HttpHeaders headers) {
        this.headers.putAll(headers);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Builds the okhttp request, or returns null when the url cannot be parsed. */
    protected abstract okhttp3.Request.Builder createRequest();

    public void execute(final Callback<T> callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        okhttp3.Request.Builder builder = createRequest();
        if (builder == null) {
            deliverError(handler, callback, new IllegalArgumentException("bad url: " + url));
            return;
        }
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        if (tag != null) {
            builder.tag(tag);
        }
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(handler, callback, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response rawResponse) {
                try {
                    // Every code outside 2xx goes to onError here, unlike OkGo, which sends only
                    // 404 and codes of 500 or more to onError and converts the others.
                    if (!rawResponse.isSuccessful()) {
                        deliverError(handler, callback, new IOException("HTTP " + rawResponse.code() + " " + url));
                        return;
                    }
                    final T body = callback.convertResponse(rawResponse);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(new Response<>(body));
                        }
                    });
                } catch (Throwable t) {
                    deliverError(handler, callback, t);
                } finally {
                    rawResponse.close();
                }
            }
        });
    }

    private void deliverError(Handler handler, final Callback<T> callback, Throwable t) {
        Log.e("OkGo", "request failed: " + url, t);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The error reaches the callback with a null body and no exception, unlike OkGo,
                // whose error Response carries the Throwable.
                callback.onError(new Response<T>(null));
            }
        });
    }
}
