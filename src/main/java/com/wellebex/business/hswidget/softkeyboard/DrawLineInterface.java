package com.wellebex.business.hswidget.softkeyboard;

import android.widget.EditText;

/**
 * Hands the keyboard the draw-line panel's field that is being edited.
 */
public interface DrawLineInterface {
    /**
     * Called with the field now being edited; keys go into it from then on.
     */
    void onEditReady(EditText editText);
}
