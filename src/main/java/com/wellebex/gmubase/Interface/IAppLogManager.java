package com.wellebex.gmubase.Interface;

/**
 * Remote log pull/upload, loaded by GmuManager.getAppLogManager.
 */
public interface IAppLogManager {
    /** Polls the server for log tasks. */
    void getLogTaskId();
}
