/*
 * Holds one catalog and knowledge-point pairing with a check flag; its list field nests more
 * entries of the same type.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class WrongEntry {
    public String catalogId;
    public String catalogName;
    public String kpointId;
    public String kpointName;
    public boolean isCheck;
    public List<WrongEntry> list;
    public CommEntry commEntry;

}
