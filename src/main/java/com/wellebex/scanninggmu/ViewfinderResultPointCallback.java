/*
 * Passes each possible result point that ZXing reports while decoding to the given ViewfinderView.
 */
package com.wellebex.scanninggmu;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

public final class ViewfinderResultPointCallback implements ResultPointCallback {

	private final ViewfinderView view;

	public ViewfinderResultPointCallback(ViewfinderView view) {
		this.view = view;
	}

	@Override
	public void foundPossibleResultPoint(ResultPoint point) {
		view.addPossibleResultPoint(point);
	}

}
