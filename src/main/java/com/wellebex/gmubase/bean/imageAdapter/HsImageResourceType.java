/*
 * Lists result kinds for an image load; HsImageStrategy defaults to DRAWABLE.
 */
package com.wellebex.gmubase.bean.imageAdapter;

public enum HsImageResourceType{
    DRAWABLE,
    GIF,
    BITMAP,
    FILE
}
