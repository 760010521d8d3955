/*
 * Bundles a list of knowledge points with a list of catalog nodes in one reply object.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class PointsCatlogsEntry {
    public List<PointsEntry> kpoints;
    public List<CatalogsEntry> catalogs;
    public CommEntry commEntry;
}
