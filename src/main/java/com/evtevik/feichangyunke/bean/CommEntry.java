/*
 * Serializable status block carrying an int code, a message and one extra string.
 */
package com.evtevik.feichangyunke.bean;

import java.io.Serializable;

public class CommEntry implements Serializable {
    public int code;
    public String msg;
    public String value1;
}
