package com.wellebex.gmubase.Interface;

import android.content.Context;

/**
 * Service urls of the app, read from service.gmu.
 */
public interface IHsServiceManager {
    /**
     * Returns the url configured for the service of this name.
     */
    String getUrl(String serviceName, Context context);
}
