package com.wellebex.business.hswidget.softkeyboard;

/**
 * Follow-up of the switch to the system keyboard: puts the caret at the end of the target field.
 */
class MyStockSoftkeyboardCaretToEndRunnable implements Runnable {
    final MyStockSoftkeyboardShowSystemKeyboardTask outer;

    MyStockSoftkeyboardCaretToEndRunnable(MyStockSoftkeyboardShowSystemKeyboardTask outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        android.widget.TextView tv = outer.outer.keyboard.targetView;
        if (tv instanceof android.widget.EditText) {
            android.widget.EditText edit = (android.widget.EditText) tv;
            edit.requestFocus();
            edit.setSelection(edit.getText().length());
        }
    }
}
