/*
 * Continues a probe once its connection attempt ends. On success it records the address and the
 * current time under a new event id, sends a small one-row TablePacket built from 104 and 203, and
 * leaves the reply to a MeasureResultListener. On failure it reports the address as failed with
 * zero cost and disconnects.
 */
package com.wellebex.armo.sdk.common.util;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.common.event.EventFactory;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.net.NetworkManager;
import com.wellebex.armo.sdk.interfaces.net.NetworkStatusListener;

final class MeasureStatusListener implements NetworkStatusListener {
	final AddressMeasureThread measureThread;

	MeasureStatusListener(AddressMeasureThread measureThread) {
		this.measureThread = measureThread;
	}

	@Override
	public final void onStatusChanged(int status) {
		
	}

	@Override
	public final void onDisconnected(NetworkManager manager) {
		
	}

	@Override
	public final void onConnectResult(NetworkManager manager, boolean success) {
		if (success) {
			INetworkEvent event = EventFactory.createEvent();
			// the probes connect on their own threads: the shared maps are written under their lock
			synchronized (this.measureThread.addressByEventId) {
				// Both entries are stored before request is called, so a reply that arrives at
				// once still finds them.
				this.measureThread.addressByEventId.put(event.getEventId(),
						this.measureThread.address);
				this.measureThread.startTimeByEventId.put(event.getEventId(),
						Long.valueOf(System.currentTimeMillis()));
			}
			TablePacket packet = new TablePacket(104, 203);
			packet.getDataset().addColumn("test");
			packet.getDataset().appendRow();
			packet.getDataset().updateString(1, "test");
			event.setPacket(packet);
			DtkConfig.getInstance().setSessionId(null);
			this.measureThread.service.request(event,
					new MeasureResultListener(this));
		} else {
			// measure gives each new service only this probe's address, so the first entry of its
			// list is that address.
			this.measureThread.listener
					.onMeasured((NetworkAddr) manager.getAddressList().get(0), 0L,
							true);
			this.measureThread.service.disconnect();
		}
	}
}
