/*
 * Converts an ARGB pixel array to one greyscale byte per pixel once, then serves rows, matrices
 * and crops from that array for ZXing decoding. A crop shares the same array and only shifts the
 * left/top offsets and the reported size, so getRow and getMatrix map coordinates back into the
 * full data width.
 */
package com.wellebex.scanninggmu;

import com.google.zxing.LuminanceSource;

/**
 * Luminance source built from an array of ARGB pixels.
 */
public final class RGBLuminanceSource extends LuminanceSource {

	/**
	 * Row-major greyscale values for the whole image, dataWidth bytes per row, shared by every
	 * crop.
	 */
	private final byte[] luminances;
	private final int dataWidth;
	private final int dataHeight;
	private final int left;
	private final int top;

	public RGBLuminanceSource(int width, int height, int[] pixels) {
		super(width, height);

		dataWidth = width;
		dataHeight = height;
		left = 0;
		top = 0;

		// Convert the entire image to a greyscale array up front.
		int size = width * height;
		luminances = new byte[size];

		for (int i = 0; i < size; i++) {
			int pixel = pixels[i];
			// Computes (R + 2G + B) / 4, since (pixel >> 7) & 0x1FE is green shifted left one bit;
			// white gives (255 + 510 + 255) / 4 = 255.
			int luminance = (((pixel >> 16) & 0xFF) + ((pixel >> 7) & 0x1FE) + (pixel & 0xFF)) / 4;
			luminances[i] = (byte) luminance;
		}
	}

	private RGBLuminanceSource(byte[] pixels, int dataWidth, int dataHeight,
			int left, int top, int width, int height) {
		super(width, height);

		// Rejects a crop whose right or bottom edge passes the full image size.
		if (left + width > dataWidth || top + height > dataHeight) {
			throw new IllegalArgumentException(
					"Crop rectangle does not fit within image data.");
		}

		this.luminances = pixels;
		this.dataWidth = dataWidth;
		this.dataHeight = dataHeight;
		this.left = left;
		this.top = top;
	}

	@Override
	public byte[] getRow(int y, byte[] row) {
		if (y < 0 || y >= getHeight()) {
			throw new IllegalArgumentException(
					"Requested row is outside the image: " + y);
		}
		int width = getWidth();
		if (row == null || row.length < width) {
			row = new byte[width];
		}
		// With top 10, left 5, dataWidth 100 and y 2, reading starts at 12 * 100 + 5 = 1205.
		int offset = (y + top) * dataWidth + left;
		System.arraycopy(luminances, offset, row, 0, width);
		return row;
	}

	@Override
	public byte[] getMatrix() {
		int width = getWidth();
		int height = getHeight();

		// If the caller asks for the entire underlying image, give them the
		// original data without copying.
		if (width == dataWidth && height == dataHeight) {
			return luminances;
		}

		int area = width * height;
		byte[] matrix = new byte[area];
		int offset = top * dataWidth + left;

		// Rows of a full-width crop are contiguous, so one copy covers them all.
		if (width == dataWidth) {
			System.arraycopy(luminances, offset, matrix, 0, area);
			return matrix;
		}

		// Otherwise copy one cropped row at a time.
		for (int y = 0; y < height; y++) {
			int outputOffset = y * width;
			System.arraycopy(luminances, offset, matrix, outputOffset, width);
			offset += dataWidth;
		}
		return matrix;
	}

	@Override
	public boolean isCropSupported() {
		return true;
	}

	@Override
	public LuminanceSource crop(int left, int top, int width, int height) {
		return new RGBLuminanceSource(luminances, dataWidth, dataHeight, this.left + left,
				this.top + top, width, height);
	}

}
