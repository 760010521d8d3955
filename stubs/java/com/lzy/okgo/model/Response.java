// Stand-in for the OkGo library (com.lzy.okgo), written from the app's calls: the result handed to
// a callback (the converted body, or null after an error).
package com.lzy.okgo.model;

public class Response<T> {

    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
