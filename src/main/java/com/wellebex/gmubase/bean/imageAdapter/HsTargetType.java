/*
 * Int codes for the target kind stored in HsImageStrategy's targetType; 0 matches that field's
 * default.
 */
package com.wellebex.gmubase.bean.imageAdapter;

public class HsTargetType {
	public static final int Default = 0;
	public static final int DrawableImageViewTarget = 1;
	public static final int SimpleTarget = 2;
	public static final int ViewTarget = 3;
	public static final int OnlyDownlod = 4;
}
