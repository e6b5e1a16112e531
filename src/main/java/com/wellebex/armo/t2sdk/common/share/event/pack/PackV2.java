package com.wellebex.armo.t2sdk.common.share.event.pack;

import com.wellebex.armo.t2sdk.common.share.dataset.CommonDataset;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayStream;
import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDataset;
import com.wellebex.armo.t2sdk.interfaces.share.event.IPack;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Version-2 pack. Byte form (integers big-endian):
 * <pre>
 *   byte   0x02                       version
 *   int32  dataset count
 *   per dataset:
 *     int32  column count, then per column: type char (1 byte), name (string)
 *     int32  row count, then per row and column: value (string)
 *   string = int32 byte length (-1 for null) + bytes in the pack's encoding (ISO-8859-1, that is
 *            the raw bytes, for a binary 'R' column)
 * </pre>
 */
public class PackV2 implements IPack {

	public static final int VERSION = 2;

	private final String encoding;
	private final List<IDataset> datasets = new ArrayList<IDataset>();

	public PackV2(String encoding) {
		// null or "UTF8" becomes "UTF-8". Other names are used as given.
		this.encoding = encoding == null || "UTF8".equalsIgnoreCase(encoding) ? "UTF-8" : encoding;
	}

	@Override
	public void addDataset(IDataset dataset) {
		datasets.add(dataset);
	}

	@Override
	public int getDatasetCount() {
		return datasets.size();
	}

	@Override
	public IDataset getDataset(int index) {
		return datasets.get(index);
	}

	@Override
	public byte[] toBytes() {
		ByteArrayStream out = new ByteArrayStream(256);
		out.write(VERSION);
		writeInt(out, datasets.size());
		for (IDataset ds : datasets) {
			int columns = ds.getColumnCount();
			writeInt(out, columns);
			for (int c = 1; c <= columns; c++) {
				// Datasets other than CommonDataset write every column as 'S'.
				char type = ds instanceof CommonDataset ? ((CommonDataset) ds).getColumnType(c) : 'S';
				out.write(type);
				writeString(out, ds.getColumnName(c), encoding);
			}
			writeInt(out, ds.getRowCount());
			// Slot 0 is unused, so c stays 1-based as in the column loop.
			String[] encodings = new String[columns + 1];
			for (int c = 1; c <= columns; c++) {
				boolean raw = ds instanceof CommonDataset && ((CommonDataset) ds).getColumnType(c) == 'R';
				encodings[c] = raw ? "ISO-8859-1" : encoding;
			}
			// Walking the rows moves the dataset's own cursor, so it is saved here and restored
			// after.
			int saved = ds.getRow();
			ds.beforeFirst();
			while (ds.hasNext()) {
				ds.next();
				for (int c = 1; c <= columns; c++) {
					writeString(out, ds.getString(c), encodings[c]);
				}
			}
			ds.moveTo(saved);
		}
		return out.toByteArray();
	}

	@Override
	public boolean unpack(byte[] data) {
		// Five bytes is the minimum: version plus dataset count.
		if (data == null || data.length < 5 || data[0] != VERSION) {
			return false;
		}
		List<IDataset> read = new ArrayList<IDataset>();
		int[] pos = { 1 };
		try {
			int count = readInt(data, pos);
			for (int d = 0; d < count; d++) {
				CommonDataset ds = new CommonDataset();
				int columns = readInt(data, pos);
				String[] names = new String[columns];
				String[] encodings = new String[columns];
				for (int c = 0; c < columns; c++) {
					// The type is read as an unsigned byte.
					char type = (char) (data[pos[0]++] & 0xff);
					names[c] = readString(data, pos, encoding);
					encodings[c] = type == 'R' ? "ISO-8859-1" : encoding;
					ds.addColumn(names[c], type);
				}
				int rows = readInt(data, pos);
				for (int r = 0; r < rows; r++) {
					String[] values = new String[columns];
					for (int c = 0; c < columns; c++) {
						values[c] = readString(data, pos, encodings[c]);
					}
					ds.appendRowData(values);
				}
				// appendRowData left the cursor on the last row, so it goes back to row 0. With no
				// rows, reads return null.
				ds.moveTo(0);
				read.add(ds);
			}
		} catch (RuntimeException e) {
			return false;
		} catch (UnsupportedEncodingException e) {
			return false;
		}
		// Trailing bytes after the last dataset also reject the pack.
		if (pos[0] != data.length) {
			return false;
		}
		datasets.clear();
		datasets.addAll(read);
		return true;
	}

	private static void writeInt(ByteArrayStream out, int v) {
		// Most significant byte first: 258 is written as 00 00 01 02.
		out.write(v >>> 24);
		out.write(v >>> 16);
		out.write(v >>> 8);
		out.write(v);
	}

	private static void writeString(ByteArrayStream out, String s, String encoding) {
		if (s == null) {
			// Length -1 marks null, so null and "" (length 0) stay distinct.
			writeInt(out, -1);
			return;
		}
		try {
			byte[] b = s.getBytes(encoding);
			writeInt(out, b.length);
			out.write(b);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	private static int readInt(byte[] data, int[] pos) {
		int p = pos[0];
		if (p + 4 > data.length) {
			throw new IndexOutOfBoundsException();
		}
		pos[0] = p + 4;
		// & 0xff stops bytes of 0x80 and above from sign-extending.
		return ((data[p] & 0xff) << 24) | ((data[p + 1] & 0xff) << 16) | ((data[p + 2] & 0xff) << 8)
				| (data[p + 3] & 0xff);
	}

	private static String readString(byte[] data, int[] pos, String encoding) throws UnsupportedEncodingException {
		int len = readInt(data, pos);
		if (len < 0) {
			return null;
		}
		// A length past the remaining bytes is treated as corrupt.
		if (pos[0] + len > data.length) {
			throw new IndexOutOfBoundsException();
		}
		String s = new String(data, pos[0], len, encoding);
		pos[0] += len;
		return s;
	}
}
