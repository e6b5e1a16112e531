/*
 * Receives one notice each time a CenterControlDialog is dismissed.
 */
package com.wellebex.business.center.dialog.base;

public interface CenterControlDialogCallback {
    void onResult();
}
