/*
 * Mutable id and name pair with getters and setters; the no-arg constructor leaves both null for
 * filling later, and the other constructor sets both at once.
 */
package com.evtevik.feichangyunke.bean.me;

public class TextDialogEntry {
    private String id;
    private String name;

    public TextDialogEntry() {
    }

    public TextDialogEntry(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
