/*
 * Lists scaling choices; HsImageStrategy starts with NONE.
 */
package com.wellebex.gmubase.bean.imageAdapter;

public enum  ScaleStrategy {
	CENTER_CROP,
	FIT_CENTER,
	NONE
}
