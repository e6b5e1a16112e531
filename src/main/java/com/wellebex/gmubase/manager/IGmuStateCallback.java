package com.wellebex.gmubase.manager;

/**
 * Result of GmuManager.init for the app: loadDataFinished on success, appError with the failure
 * code unless filterFailureCode takes that code.
 */
public interface IGmuStateCallback extends GmuManager.InitFinishback {

    int CODE_INIT_FAILED = -1;

    void loadDataFinished();

    boolean filterFailureCode(int code);

    void appError(int code);

    @Override
    default void initResult(boolean success) {
        if (success) {
            loadDataFinished();
        } else if (!filterFailureCode(CODE_INIT_FAILED)) {
            appError(CODE_INIT_FAILED);
        }
    }
}
