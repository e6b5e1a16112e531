/*
 * Lists disk caching choices; HsImageStrategy starts with AUTOMATIC.
 */
package com.wellebex.gmubase.bean.imageAdapter;

public enum DiskCacheStrategy {
    ALL,
    AUTOMATIC,
    DATA,
    NONE,
    RESOURCE
}
