/*
 * Abstract base whose saveLog does nothing unless a subclass overrides it.
 */
package com.wellebex.gmubase.Interface;

public abstract class IAppPreviewLogManager {
	public void saveLog(String componentId,String logLever, String pageIndex, String message){

	}
}
