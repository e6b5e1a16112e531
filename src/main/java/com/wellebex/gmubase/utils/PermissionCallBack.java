package com.wellebex.gmubase.utils;

import android.os.Bundle;

/**
 * Result of a PermissionsHelper.checkPermission request; the bundle carries the request details
 * after a system prompt and may be null otherwise.
 */
public interface PermissionCallBack {
    /**
     * Implementations must accept a null bundle on either path.
     */
    void onSucessed(Bundle bundle);

    void onFailed(Bundle bundle);
}
