/*
 * Holds the request codes that PhotoManager uses to start activities for camera, gallery and QR
 * results and matches when they return, plus two permission codes and a version string.
 */
package com.beldavia.picture.manager;

public class CodeManager {
    public static final String BELDAVIA_SDK_VERSION = "20200801";
    public static final int REQUEST_CAMERA_CODE = 9990;
    public static final int REQUEST_LIB_CODE = 9991;
    public static final int REQUEST_QR_CODE = 9992;
    public static final int REQUEST_CAMERA_PER_CODE = 7770;
    public static final int REQUEST_STORAGE_PER_CODE = 7771;
}
