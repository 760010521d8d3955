/*
 * Carries one boolean flag and a message string, with no behavior of its own.
 */
package com.evtevik.feichangyunke.bean;

public class GraduateBean {
    public boolean data;
    public String message;
}
