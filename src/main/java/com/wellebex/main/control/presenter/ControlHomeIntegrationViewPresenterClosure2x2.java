package com.wellebex.main.control.presenter;

import com.wellebex.business.center.CenterControlData;

import java.util.ArrayList;

/**
 * Posted by the icon callback: shows the new icon list.
 */
class ControlHomeIntegrationViewPresenterClosure2x2 implements Runnable {

	final ControlHomeIntegrationViewPresenterIconCallback callback;
	final ArrayList<CenterControlData> list;

	ControlHomeIntegrationViewPresenterClosure2x2(ControlHomeIntegrationViewPresenterIconCallback callback, ArrayList<CenterControlData> list) {
		this.callback = callback;
		this.list = list;
	}

	@Override
	public void run() {
		// Same as the 2x1 runnable. It runs on the handler's thread, and the list is passed
		// straight to the view.
		callback.presenter.view.updateIcons(list);
	}
}
