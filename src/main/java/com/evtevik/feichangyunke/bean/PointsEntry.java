/*
 * Holds one knowledge point; its list field nests child points of the same type.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class PointsEntry {
    public int kpointId;
    public String kpointName;
    public List<PointsEntry> list;
    public CommEntry commEntry;
}
