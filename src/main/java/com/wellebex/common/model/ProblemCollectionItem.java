package com.wellebex.common.model;

/** One line of the phone info sent with a problem report: a label and its value. */
public class ProblemCollectionItem {
    private final String name;
    private final String value;

    public ProblemCollectionItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getText() {
        // Uses a full-width colon. A null value shows as empty text, but a null name prints as
        // "null".
        return name + "：" + (value == null ? "" : value);
    }
}
