package com.wellebex.common.model;

import java.util.HashMap;

/** One page entry of a *_page_config file: page id, target Activity, title and static extras. */
public class PageItem {
    private String id;
    /**
     * Nothing here checks that the class is an Activity.
     */
    private Class<?> targetClass;
    private String title;
    /**
     * Null until set, and kept as passed, not copied.
     */
    private HashMap<String, String> extras;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public Class<?> getTargetClass() { return targetClass; }
    public void setTargetClass(Class<?> targetClass) { this.targetClass = targetClass; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public HashMap<String, String> getExtras() { return extras; }
    public void setExtras(HashMap<String, String> extras) { this.extras = extras; }
}
