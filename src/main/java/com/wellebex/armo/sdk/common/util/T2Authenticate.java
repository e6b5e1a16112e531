package com.wellebex.armo.sdk.common.util;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.common.event.EventFactory;
import com.wellebex.armo.sdk.common.net.NetworkService;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;

import java.util.Map;

/**
 * Sends the authentication request (function 32) that opens a TCP/SSL session. The network
 * service reads the answer: return code 0 and error no "0" accept it, and it may carry a mark id.
 */
public class T2Authenticate {

	public static final int FUNCTION_ID = 32;

	private final NetworkService service;

	public T2Authenticate(NetworkService service) {
		this.service = service;
	}

	/** @return the request id of the authentication request */
	public int sendAuthRequest() {
		TablePacket packet = new TablePacket(0, FUNCTION_ID);
		NetworkAddr addr = service.getCurrentAddr();
		// Without a current address the client fields are left out, and only the device, version,
		// session and environment fields are sent.
		if (addr != null) {
			packet.setString("client_id", addr.getClientId());
			packet.setString("client_version", addr.getClientVersion());
			packet.setString("password", addr.getPassword());
		}
		DtkConfig config = DtkConfig.getInstance();
		packet.setString("device_id", config.getDeviceId());
		packet.setString("version_name", config.getVersionName());
		packet.setString("version_code", config.getVersionCode());
		packet.setString("session_id", config.getSessionId());
		if (service.getEnvironment() != null) {
			// Environment entries are set after the fixed fields. A key equal to a fixed one is
			// set twice, with the environment value last.
			for (Map.Entry<String, String> entry : service.getEnvironment().getConfig().entrySet()) {
				packet.setString(entry.getKey(), entry.getValue());
			}
		}
		INetworkEvent event = EventFactory.createEvent();
		event.setPacket(packet);
		event.setFunctionId(FUNCTION_ID);
		service.postRequest(event);
		// This id lets the caller match the answer the service reads to this request.
		return event.getEventId();
	}
}
