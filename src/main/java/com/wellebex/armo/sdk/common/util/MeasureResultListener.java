/*
 * Handles the reply to a probe request. It finds the address and start time stored under the event
 * id, reports the elapsed time and an error flag to the measure listener, and then disconnects the
 * probe's service.
 */
package com.wellebex.armo.sdk.common.util;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.net.NetworkListener;

final class MeasureResultListener extends NetworkListener {
	final MeasureStatusListener statusListener;

	MeasureResultListener(MeasureStatusListener statusListener) {
		this.statusListener = statusListener;
	}

	@Override
	public final void onNetworkEvent(INetworkEvent event) {
		NetworkAddr address = null;
		boolean hasError = false;
		long costTime = 0L;

		// the probes answer on their own threads: the shared maps are read under their lock
		synchronized (this.statusListener.measureThread.addressByEventId) {
			// A reply whose id was never recorded is not reported, though the service is still
			// disconnected below.
			if (this.statusListener.measureThread.addressByEventId
					.indexOfKey(event.getEventId()) >= 0) {
				address = (NetworkAddr) this.statusListener.measureThread.addressByEventId
						.get(event.getEventId());

				DtkConfig.getInstance().setSessionId(null);
				// Elapsed time since the request was sent: a stored 1000 and a current 1250 give a
				// costTime of 250 ms.
				costTime = System.currentTimeMillis()
						- ((Long) this.statusListener.measureThread.startTimeByEventId
								.get(event.getEventId())).longValue();

				if (0 != event.getReturnCode()) {
					hasError = true;
				}

				// Only a zero return code fills the address's account from the reply's
				// remote_address field.
				if (!hasError) {
					TablePacket packet = new TablePacket(event.getMessageBody());
					address.setAccount(packet.getString("remote_address"));
				}

				this.statusListener.measureThread.listener.onMeasured(address,
						costTime, hasError);
			}
		}

		this.statusListener.measureThread.service.disconnect();
	}
}
