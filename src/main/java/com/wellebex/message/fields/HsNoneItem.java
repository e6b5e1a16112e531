package com.wellebex.message.fields;

/** The value of a field the record does not hold. */
public final class HsNoneItem extends HsFieldItem {
    public static final HsNoneItem NONE = new HsNoneItem();

    /**
     * Private, so NONE is the only instance and == comparisons with it hold.
     */
    private HsNoneItem() {
    }
}
