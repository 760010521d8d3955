/*
 * Tree node of subjects with solved and unsolved counts, a check flag and child nodes of the same
 * type, so a subject can hold nested entries.
 */
package com.evtevik.feichangyunke.bean.me;

import java.util.List;

public class WrongTopic {
    private String notSolveCount;
    private String solveCount;
    private String subjectId;
    private String subjectName;
    /**
     * Check state belongs to each node alone; setting it on a parent leaves its children
     * unchanged.
     */
    private boolean check;
    /**
     * Null until setChildren runs, and a leaf may keep it null.
     */
    private List<WrongTopic> children;

    public void setNotSolveCount(String notSolveCount) {
        this.notSolveCount = notSolveCount;
    }

    public void setSolveCount(String solveCount) {
        this.solveCount = solveCount;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<WrongTopic> getChildren() {
        return children;
    }

    public void setChildren(List<WrongTopic> children) {
        this.children = children;
    }
}
