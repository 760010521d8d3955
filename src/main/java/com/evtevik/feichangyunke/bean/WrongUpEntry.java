/*
 * Groups lists of catalog and knowledge-point strings with a solve value, as one request or filter
 * object.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class WrongUpEntry {
    public List<String> catalogs;
    public List<String> kpoints;
    public String solve;

}
