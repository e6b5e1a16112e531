/*
 * Callback invoked with the new keyboard height as an int.
 */
package com.wellebex.gmubase.Interface;

public interface IKeyBoardHeightChanged {
	void onChanged(int height);
}
