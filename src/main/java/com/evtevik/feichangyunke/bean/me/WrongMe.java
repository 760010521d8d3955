/*
 * Holds per-subject counts of solved and unsolved questions with a check flag, and nests child
 * subjects in children.
 */
package com.evtevik.feichangyunke.bean.me;

import java.util.List;

public class WrongMe {

    public String subjectName;
    public int solveCount;
    public int unsolveCount;
    public boolean isCheck;
    public List<WrongMe> children;
    public int xopCid;
}
