/*
 * Drives the quote session's connection lifecycle from its events: connection attempts, failures
 * and lost network are logged and forwarded to the static H5DataCenter.stateListener when one is
 * set. After the session's template sync succeeds it starts a login, choosing user or auth-id
 * login by center.connectType, and passes itself to the login response object. A successful login
 * shows a status message, posts an EventBus action, refreshes auto push and reports connected.
 * Other events are ignored.
 */
package com.wellebex.common.network;

import com.wellebex.common.event.EventAction;
import com.wellebex.common.utils.UserLogUtils;
import com.wellebex.common.utils.autopush.AutoPushUtil;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.IOnSessionEvent;
import com.wellebex.message.net.SessionEvents;

import org.greenrobot.eventbus.EventBus;

/**
 * Reacts to quote session events: logs in after template sync and reports connection state.
 */
class H5DataCenterSessionEventListener implements IOnSessionEvent
{
	final H5DataCenter center;

	H5DataCenterSessionEventListener(H5DataCenter center)
	{
		this.center = center;
	}

	@Override
	public void onSessionEvent(SessionEvents events, String event, IH5Session session)
	{
		switch(events)
		{
			case CONNECETING:
				UserLogUtils.getInstance().logQuoteNetworkState("CONNECETING");
				// stateListener is static and may be unset, so each notification checks for null
				// first.
				if(H5DataCenter.stateListener != null)
					H5DataCenter.stateListener.onConnecting(0);
				break;
			case CONNECTED_FAIL:
				UserLogUtils.getInstance().logQuoteNetworkState("CONNECTED_FAIL");
				if(H5DataCenter.stateListener != null)
					H5DataCenter.stateListener.onDisconnected();
				break;
			case LOGIN_SUCCESS:
			{
				// Status text, EventBus post, push refresh and listener notification run each time
				// the session reports a successful login.
				center.notifyStatus("行情重新链接");
				UserLogUtils.getInstance().logQuoteNetworkState("LOGIN_SUCCESS");
				EventAction eventAction = new EventAction();
				eventAction.setAction("h5_quote_connect_statue");
				// Posting on the default EventBus lets any registered subscriber learn of the
				// connection without a reference to this listener.
				EventBus.getDefault().post(eventAction);
				AutoPushUtil.refreshPush();
				if(H5DataCenter.stateListener != null)
					H5DataCenter.stateListener.onConnected();
				break;
			}
			case TEMPLATE_SYNC_SUCCESS:
			{
				// 0: log in by user, 1: log in by auth id
				if (center.connectType == 0){
					// Login uses the static credentials held on H5DataCenter, so they must be set
					// before the template sync completes; the listener passes itself so the login
					// response can reach back.
					H5DataCenter.session.loginByUser(H5DataCenter.userId, H5DataCenter.userName, new H5DataCenterUserLoginResponse(this));
					break;
				}
				// A connectType other than 0 or 1 leaves the session synced but never logged in.
				if (center.connectType == 1){
					center.logMessage("正在以authid服务器=====>");
					H5DataCenter.session.loginByAuthId(H5DataCenter.authId, H5DataCenter.token, new H5DataCenterAuthIdLoginResponse(this));
				}
				break;
			}
			case NETWORK_UNAVAILABLE:
				UserLogUtils.getInstance().logQuoteNetworkState("NETWORK_UNAVAILABLE");
				if(H5DataCenter.stateListener != null)
					H5DataCenter.stateListener.onDisconnected();
				break;
			default :
				break;
		}
	}
}
