package com.beldavia.app.sjkh.handle;

import android.app.Activity;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Passed by the caller as the "openAccountResponseHandler" extra: told the account-opening
 * result that the H5 page syncs (idNo, clientName, mobiletelephone, bankAccount, source,
 * timestamp on success).
 */
public interface IOpenAccountResponseHandler extends Serializable {
    /**
     * Serializable because it travels as an Intent extra. Everything it holds must be serializable
     * too.
     */
    void resultHandler(Activity activity, HashMap<String, Object> result);

    void faultHandler(Activity activity, HashMap<String, Object> result);
}
