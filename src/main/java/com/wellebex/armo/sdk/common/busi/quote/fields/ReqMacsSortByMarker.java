package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.IQuoteRequest;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayTool;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of the sort-by-marker request (5021). Layout (little-endian): short sortField,
 * short sortOrder, byte fieldIndex, byte direction, int startIndex, long markerMask,
 * short markerCount, markerCount x short marker, then any raw request bytes.
 */
public class ReqMacsSortByMarker implements IQuoteRequest {

	private short sortField;
	private short sortOrder;
	private byte fieldIndex;
	private byte direction;
	private int startIndex;
	private long markerMask;
	private List<Short> markers = new ArrayList<Short>();
	private byte[] requestBytes;

	public void setMarkers(List<Short> markers) {
		// null becomes an empty list; a given list is kept as is, so adding to it afterwards
		// changes both the length and the bytes written.
		this.markers = markers == null ? new ArrayList<Short>() : markers;
	}

	public void setSortField(short sortField) {
		this.sortField = sortField;
	}

	public void setSortOrder(short sortOrder) {
		this.sortOrder = sortOrder;
	}

	public void setFieldIndex(byte fieldIndex) {
		this.fieldIndex = fieldIndex;
	}

	public void setSortDirection(byte direction) {
		this.direction = direction;
	}

	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}

	public void setMarkerMask(long markerMask) {
		this.markerMask = markerMask;
	}

	public void setRequestBytes(byte[] requestBytes) {
		this.requestBytes = requestBytes;
	}

	@Override
	public int getLength() {
		// 20 fixed bytes: 2 + 2 + 1 + 1 + 4 + 8 + 2; each marker adds 2, then the raw bytes, so 3
		// markers with no raw bytes give 26.
		return 20 + 2 * markers.size() + (requestBytes == null ? 0 : requestBytes.length);
	}

	@Override
	public byte[] toByteArray() {
		byte[] data = new byte[getLength()];
		System.arraycopy(ByteArrayTool.shortToByteArray(sortField), 0, data, 0, 2);
		System.arraycopy(ByteArrayTool.shortToByteArray(sortOrder), 0, data, 2, 2);
		data[4] = fieldIndex;
		data[5] = direction;
		// startIndex sits at offset 6, straight after the two single bytes, with no padding.
		System.arraycopy(ByteArrayTool.intToByteArray(startIndex), 0, data, 6, 4);
		System.arraycopy(ByteArrayTool.longToByteArray(markerMask), 0, data, 10, 8);
		// The marker count is the list size, written as two bytes at offset 18 just before the
		// markers.
		System.arraycopy(ByteArrayTool.shortToByteArray(markers.size()), 0, data, 18, 2);
		int pos = 20;
		// Markers must not be null, as unboxing a null element throws.
		for (Short marker : markers) {
			System.arraycopy(ByteArrayTool.shortToByteArray(marker), 0, data, pos, 2);
			pos += 2;
		}
		if (requestBytes != null) {
			System.arraycopy(requestBytes, 0, data, pos, requestBytes.length);
		}
		return data;
	}

	@Override
	public void check() throws Exception {
		// Only a negative start index is rejected; every other field is sent as set.
		if (startIndex < 0) {
			throw new Exception("negative start index");
		}
	}
}
