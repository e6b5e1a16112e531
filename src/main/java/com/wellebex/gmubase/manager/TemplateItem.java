package com.wellebex.gmubase.manager;

import android.os.Bundle;

/**
 * A template: its name, the Activity, Fragment or IGMUAction class that opens it, and the extras
 * it adds to the page's Bundle.
 */
public class TemplateItem {
    private final String name;
    private final String classname;
    /**
     * Each template owns one Bundle, and getBundle returns that same instance. Whatever a caller
     * adds becomes part of the template's extras for every later page.
     */
    private final Bundle bundle = new Bundle();

    public TemplateItem(String name, String classname) {
        this.name = name;
        this.classname = classname;
    }

    public String getName() {
        return name;
    }

    public String getClassname() {
        return classname;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
