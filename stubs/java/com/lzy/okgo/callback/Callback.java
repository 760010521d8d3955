// Stand-in for the OkGo library (com.lzy.okgo), written from the app's calls: a request's
// callback. convertResponse runs on the network thread, the others on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {

    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);
}
