/*
 * Plain public fields describing a native plugin's ids, source, position, size and display
 * options.
 */
package com.wellebex.gmubase.Interface;

public abstract class NativePluginParams {
	public String parentId;
	public String id;
	public String src;
	public int x;
	public int y;
	public int width;
	public int height;
	public boolean disableControlBar;
	public int backgroundColor;
}
