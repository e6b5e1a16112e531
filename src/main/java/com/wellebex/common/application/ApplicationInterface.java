/*
 * Contract for a component that initializes itself from the Application.
 */
package com.wellebex.common.application;

import android.app.Application;

public interface ApplicationInterface {

    /**
     * 应用程序初始化
     * @param application
     */
    void init(Application application);
}
