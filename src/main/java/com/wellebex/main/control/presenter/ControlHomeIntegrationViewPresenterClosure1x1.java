package com.wellebex.main.control.presenter;

import java.util.HashMap;

/**
 * Posted to the presenter's handler, so updateViews runs on the handler's thread.
 */
class ControlHomeIntegrationViewPresenterClosure1x1 implements Runnable {

	final  ControlHomeIntegrationViewPresenterClosure closure;
	final  HashMap map;

	ControlHomeIntegrationViewPresenterClosure1x1(ControlHomeIntegrationViewPresenterClosure closure, HashMap map)
	{
		super();
		this.closure = closure;
		this.map = map;
	}

	@Override
	public void run()
	{
		// Passes the activity map together with accept(null), which is always false in this class.
		closure.presenter.view.updateViews(map, closure.presenter.accept(null));
	}
}
