package com.wellebex.webgmu;

import android.os.Bundle;
import android.webkit.GeolocationPermissions;

import com.wellebex.gmubase.utils.PermissionCallBack;

/**
 * Grants geolocation to the origin once the runtime permission is given.
 */
class WebGMUFragmentLightChromeClientClosure implements PermissionCallBack {


    final WebGMUFragment.LightChromeClient client;
    final GeolocationPermissions.Callback callback;
    final String origin;

    WebGMUFragmentLightChromeClientClosure(WebGMUFragment.LightChromeClient lightchromeclient, GeolocationPermissions.Callback callback1, String s) {
        super();
        client=lightchromeclient;
        callback=callback1;
        origin=s;
    }

    public void onSucessed(Bundle bundle) {
        callback.invoke(origin, true, true);
    }

    /**
     * On denial the callback is never invoked.
     */
    public void onFailed(Bundle bundle) {}
}
