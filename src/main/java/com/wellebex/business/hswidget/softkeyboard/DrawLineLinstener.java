package com.wellebex.business.hswidget.softkeyboard;

/**
 * Draw-line panel hosting the keyboard: it calls back with each field it starts editing.
 */
public interface DrawLineLinstener {
    /**
     * Registers the keyboard's callback; the panel then reports each field it starts to edit.
     */
    void setOnEditListener(DrawLineInterface listener);
}
