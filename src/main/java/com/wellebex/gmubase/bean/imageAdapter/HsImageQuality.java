/*
 * Lists quality levels; HsImageStrategy's quality field starts null, not DEFAULT.
 */
package com.wellebex.gmubase.bean.imageAdapter;

public  enum HsImageQuality {
    LOW,
    DEFAULT,
    HIGH
}
