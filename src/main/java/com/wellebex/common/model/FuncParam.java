package com.wellebex.common.model;

import java.util.HashMap;

/** One parameter (column) of a function definition: name, value and display attributes. */
public class FuncParam {
    /**
     * This class only stores values and offers no getters. Each field is at its type's default
     * until its setter runs.
     */
    private boolean enabled;
    private String name;
    private String value;
    private String[] pclick;
    private int st;
    private String cp;
    private boolean tag;
    private HashMap<String, String> tagValueMap;
    private String diejia;
    private int cl;
    private int color;
    private int nf;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setPclick(String[] pclick) {
        // The array is kept as passed, not copied, so later changes by the caller show through.
        this.pclick = pclick;
    }

    public void setSt(int st) {
        this.st = st;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    public void setTag(boolean tag) {
        this.tag = tag;
    }

    public void setTagValueMap(HashMap<String, String> tagValueMap) {
        // The map is kept as passed, not copied. A null map stays null.
        this.tagValueMap = tagValueMap;
    }

    public void setDiejia(String diejia) {
        this.diejia = diejia;
    }

    public void setCl(int cl) {
        this.cl = cl;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setNf(int nf) {
        this.nf = nf;
    }
}
