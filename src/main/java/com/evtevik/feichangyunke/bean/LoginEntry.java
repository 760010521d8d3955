/*
 * Login reply with token, student id, name, ids and logo URL, nesting schools as the same type.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class LoginEntry {
    public String token;
    public String studentId;
    public List<LoginEntry> schools;
    public String name;
    public String ids;
    public String logoUrl;
    public CommEntry commEntry;
}
