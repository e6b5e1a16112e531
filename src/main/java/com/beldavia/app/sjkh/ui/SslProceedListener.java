/*
 * Dialog click listener that, for any button, dismisses the dialog and then lets the held
 * SslErrorHandler go on loading the page despite its certificate error.
 */
package com.beldavia.app.sjkh.ui;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class SslProceedListener implements DialogInterface.OnClickListener {
    final SjkhWebViewClient owner;
    final SslErrorHandler sslHandler;
    
    SslProceedListener(SjkhWebViewClient owner, SslErrorHandler sslHandler) {
        this.owner = owner;
        this.sslHandler = sslHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        sslHandler.proceed();
    }
}
