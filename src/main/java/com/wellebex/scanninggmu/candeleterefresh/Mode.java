/*
 * Two constants, Single and Multiple, for choosing a mode.
 */
package com.wellebex.scanninggmu.candeleterefresh;

public enum Mode {
	Single,
	Multiple;

}
