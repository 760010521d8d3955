package com.evtevik.feichangyunke.bean;

/**
 * The whole reply envelope, read with Gson through a TypeToken: code, message and the payload in data.
 */
public class ResultEntry<T> {
    public int code;
    public String message;
    public T data;
}
