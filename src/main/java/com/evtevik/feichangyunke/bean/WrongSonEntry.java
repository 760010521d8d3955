/*
 * Holds one wrong-question record, with its ids, creation time, catalog and knowledge-point names,
 * option type and source.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class WrongSonEntry {
    public int id;
    public int xqsaId;
    public int xopCid;
    public int xopTextbookId;
    public String createTime;
    public String catalogId;
    public String catalogName;
    public String kpointId;
    public String kpointName;
    public String optionType;
    public String source;

    /**
     * Nests more records of this same type, so one object can carry a whole list of them.
     */
    public List<WrongSonEntry> list;
    public CommEntry commEntry;

}
