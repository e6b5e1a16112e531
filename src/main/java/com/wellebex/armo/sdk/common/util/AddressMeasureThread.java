/*
 * Runs one address probe on its own thread. It holds a fresh service, the target address, the two
 * maps shared by every probe of one measure call, and the result listener. run registers a
 * MeasureStatusListener, adds the address and connects; the probe then carries on in that
 * listener's callbacks.
 */
package com.wellebex.armo.sdk.common.util;

import android.util.SparseArray;

import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.common.net.NetworkService;
import com.wellebex.armo.sdk.interfaces.exception.NetworkException;
import com.wellebex.armo.sdk.interfaces.net.NetworkMeasureListener;

final class AddressMeasureThread extends Thread {

	final NetworkService service;
	final NetworkAddr address;
	final SparseArray addressByEventId;
	final SparseArray startTimeByEventId;
	final NetworkMeasureListener listener;

	AddressMeasureThread(NetworkService service, NetworkAddr address,
			SparseArray addressByEventId, SparseArray startTimeByEventId,
			NetworkMeasureListener listener) {
		this.service = service;
		this.address = address;
		this.addressByEventId = addressByEventId;
		this.startTimeByEventId = startTimeByEventId;
		this.listener = listener;
	}

	@Override
	public final void run() {

		// attached before connect, so a connect result that comes at once reaches it
		service.setStatusListener(new MeasureStatusListener(this));
		service.addAddress(address);
		try {
			service.connect(1);
		} catch (NetworkException e1) {
			// A connect that throws is only printed; nothing here reports that address to the
			// listener.
			e1.printStackTrace();
		}
	}
}
