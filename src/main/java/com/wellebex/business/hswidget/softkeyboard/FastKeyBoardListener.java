package com.wellebex.business.hswidget.softkeyboard;

import android.widget.EditText;

/**
 * Link between the soft keyboard and a fast (buy/sell) keyboard: the field the keys type into,
 * the price label in use, and key events. Every method has a default so an implementor overrides
 * only what it serves; getTargetEdit/getEditText and getLabel/getPriceType are the same value
 * under two names.
 */
public interface FastKeyBoardListener {

    /**
     * Overriding getEditText is enough, because getTargetEdit follows it. Overriding only
     * getTargetEdit leaves getEditText returning null.
     */
    default EditText getTargetEdit() {
        return getEditText();
    }

    default EditText getEditText() {
        return null;
    }

    default void setEditText(EditText editText) {
    }

    default void onEditTextTransfer(EditText editText) {
    }

    /**
     * Same pairing: getLabel follows getPriceType unless overridden, and both return null by
     * default.
     */
    default String getLabel() {
        return getPriceType();
    }

    default String getPriceType() {
        return null;
    }

    default void onError(int code, String message) {
    }

    default void onAdd(EditText editText) {
    }

    default void onSub(EditText editText) {
    }

    default void onNumber(EditText editText, String number) {
    }

    default void onDelete() {
    }

    /** 键盘向输入框输入了 value 之后回调 */
    default void onInput(EditText editText, String value) {
    }
}
