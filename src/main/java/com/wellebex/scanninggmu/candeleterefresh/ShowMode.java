/*
 * Two constants, LayDown and PullOut, naming ways of showing.
 */
package com.wellebex.scanninggmu.candeleterefresh;

public enum ShowMode {
	LayDown,
	PullOut;

}
