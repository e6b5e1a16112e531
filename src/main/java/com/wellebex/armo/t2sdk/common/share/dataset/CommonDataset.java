package com.wellebex.armo.t2sdk.common.share.dataset;

import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDataset;
import com.wellebex.armo.t2sdk.interfaces.share.exception.DatasetRuntimeException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The dataset a TablePacket carries: typed columns (see TablePacket.TYPE_*), rows of text values
 * and a cursor. Rows are 0-based and the cursor starts on row 0; appending a row moves the cursor
 * to it, so the setters write into the newest row. Values are kept as text; the typed getters
 * parse them; a binary ('R') column keeps each byte as one char (ISO-8859-1). Several names stand for one operation because the packet classes were written
 * against each of them.
 */
public class CommonDataset implements IDataset {

	private final List<String> columnNames = new ArrayList<String>();
	private final List<Character> columnTypes = new ArrayList<Character>();
	private final List<String[]> rows = new ArrayList<String[]>();
	private int cursor = 0;

	// ---- columns

	public int getColumnCount() {
		return columnNames.size();
	}

	@Override
	public String getColumnName(int column) {
		return columnNames.get(column - 1);
	}

	public char getColumnType(int column) {
		return columnTypes.get(column - 1);
	}

	/** 1-based index of the column, 0 if there is none. */
	public int findColumn(String name) {
		return columnNames.indexOf(name) + 1;
	}

	/** Adds a string column unless one of that name exists. */
	public void addColumn(String name) {
		addColumn(name, 'S');
	}

	public void addColumn(String name, char type) {
		if (name == null || columnNames.contains(name)) {
			return;
		}
		columnNames.add(name);
		columnTypes.add(type);
		for (int i = 0; i < rows.size(); i++) {
			String[] row = rows.get(i);
			String[] grown = new String[columnNames.size()];
			System.arraycopy(row, 0, grown, 0, row.length);
			rows.set(i, grown);
		}
	}

	public void insertColumn(String name) {
		addColumn(name);
	}

	public void insertString(String name) {
		addColumn(name);
	}

	public void addField(String name) {
		addColumn(name);
	}

	public void selectField(String name) {
		addColumn(name);
	}

	public void select(String name) {
		addColumn(name);
	}

	public boolean locateField(String name) {
		return columnNames.contains(name);
	}

	public boolean seekField(String name) {
		return columnNames.contains(name);
	}

	public void removeField(String name) {
		int index = columnNames.indexOf(name);
		if (index < 0) {
			return;
		}
		columnNames.remove(index);
		columnTypes.remove(index);
		for (int i = 0; i < rows.size(); i++) {
			String[] row = rows.get(i);
			String[] shrunk = new String[columnNames.size()];
			System.arraycopy(row, 0, shrunk, 0, index);
			System.arraycopy(row, index + 1, shrunk, index, row.length - index - 1);
			rows.set(i, shrunk);
		}
	}

	// ---- rows and cursor

	@Override
	public int getRowCount() {
		return rows.size();
	}

	public int getCount() {
		return rows.size();
	}

	public int count() {
		return rows.size();
	}

	public int getRecordCount() {
		return rows.size();
	}

	public int getSize() {
		return rows.size();
	}

	/** Appends an empty row and moves the cursor to it. */
	public void appendRow() {
		rows.add(new String[columnNames.size()]);
		cursor = rows.size() - 1;
	}

	public void addRow() {
		appendRow();
	}

	public void appendRecord() {
		appendRow();
	}

	/** Values of the cursor row, in column order. */
	public String[] getRowData() {
		if (!isValidRow(cursor)) {
			return null;
		}
		return rows.get(cursor).clone();
	}

	/** Appends a row with the given values, in column order, and moves the cursor to it. */
	public void appendRowData(String[] data) {
		String[] row = new String[columnNames.size()];
		if (data != null) {
			System.arraycopy(data, 0, row, 0, Math.min(data.length, row.length));
		}
		rows.add(row);
		cursor = rows.size() - 1;
	}

	/** Removes a row; later rows move up by one. The cursor is left where it was. */
	public void deleteRow(int row) {
		if (isValidRow(row)) {
			rows.remove(row);
		}
	}

	public int getCurrentRow() {
		return cursor;
	}

	@Override
	public int getRow() {
		return cursor;
	}

	public boolean isValidRow(int row) {
		return row >= 0 && row < rows.size();
	}

	public void locateRow(int row) {
		cursor = row;
	}

	@Override
	public void moveTo(int row) {
		cursor = row;
	}

	@Override
	public void beforeFirst() {
		cursor = -1;
	}

	@Override
	public boolean hasNext() {
		return cursor + 1 < rows.size();
	}

	@Override
	public void next() {
		cursor++;
	}

	// ---- reading

	private String cell(int columnIndex) {
		if (columnIndex < 0 || !isValidRow(cursor)) {
			return null;
		}
		String[] row = rows.get(cursor);
		return columnIndex < row.length ? row[columnIndex] : null;
	}

	/** Value of the named column in the cursor row; null when there is no such column or row. */
	@Override
	public String getString(String name) {
		return cell(columnNames.indexOf(name));
	}

	@Override
	public String getString(int column) {
		return cell(column - 1);
	}

	public String get(String name) {
		return getString(name);
	}

	public String getValue(String name) {
		return getString(name);
	}

	/**
	 * Value at a row and a column, both counted from 1 here (row 1 is the dataset's first row),
	 * leaving the cursor where it is.
	 */
	public String getCellString(int row, int column) {
		if (!isValidRow(row - 1) || column < 1 || column > rows.get(row - 1).length) {
			return null;
		}
		return rows.get(row - 1)[column - 1];
	}

	/** Value of the 1-based column in the cursor row. */
	public String getStringAt(int column) {
		return getString(column);
	}

	/**
	 * Bytes of the named column in the cursor row: the raw bytes of a binary ('R') column, the
	 * UTF-8 text of any other.
	 */
	public byte[] getBytes(String name) {
		String value = getString(name);
		if (value == null) {
			return null;
		}
		char type = columnTypes.get(columnNames.indexOf(name));
		return value.getBytes(type == 'R' ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
	}

	public int getInt(String name) {
		return (int) getLong(name);
	}

	public long getLong(String name) {
		String value = getString(name);
		if (value == null || value.trim().length() == 0) {
			return 0;
		}
		try {
			return Long.parseLong(value.trim());
		} catch (NumberFormatException e) {
			try {
				return (long) Double.parseDouble(value.trim());
			} catch (NumberFormatException e2) {
				throw new DatasetRuntimeException("not a number: " + name + "=" + value, e2);
			}
		}
	}

	public double getDouble(String name) {
		String value = getString(name);
		if (value == null || value.trim().length() == 0) {
			return 0;
		}
		try {
			return Double.parseDouble(value.trim());
		} catch (NumberFormatException e) {
			throw new DatasetRuntimeException("not a number: " + name + "=" + value, e);
		}
	}

	// ---- writing

	/**
	 * Sets the named column in the cursor row, adding the column if needed and a row if there is
	 * none.
	 */
	public void updateString(String name, String value) {
		if (name == null) {
			return;
		}
		addColumn(name);
		if (rows.isEmpty()) {
			appendRow();
		}
		if (!isValidRow(cursor)) {
			return;
		}
		rows.get(cursor)[columnNames.indexOf(name)] = value;
	}

	/** Sets the 1-based column of the cursor row, adding a row if there is none. */
	public void updateString(int column, String value) {
		if (column < 1 || column > columnNames.size()) {
			return;
		}
		updateString(columnNames.get(column - 1), value);
	}

	public void setString(String name, String value) {
		updateString(name, value);
	}

	public void putString(String name, String value) {
		updateString(name, value);
	}

	public void insertString(String name, String value) {
		updateString(name, value);
	}

	public void put(String name, String value) {
		updateString(name, value);
	}

	public void putValue(String name, Object value) {
		updateString(name, value == null ? null : String.valueOf(value));
	}

	public void setValue(String name, Object value) {
		putValue(name, value);
	}

	public void updateValue(String name, Object value) {
		putValue(name, value);
	}

	public void updateInt(String name, int value) {
		updateLong(name, value);
	}

	public void setInt(String name, int value) {
		updateLong(name, value);
	}

	public void putInt(String name, int value) {
		updateLong(name, value);
	}

	public void insertInt(String name, int value) {
		updateLong(name, value);
	}

	public void updateLong(String name, long value) {
		if (!columnNames.contains(name)) {
			addColumn(name, 'I');
		}
		updateString(name, String.valueOf(value));
	}

	/** getRowCount */
	public int size() {
		return getRowCount();
	}

	/** appendRow */
	public void newRecord() {
		appendRow();
	}

	/** removeField */
	public void remove(String name) {
		removeField(name);
	}

	// ---- JSON

	/** {"columns":[names], "types":"SI..", "rows":[[values]]} */
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject o = new JSONObject();
		JSONArray names = new JSONArray();
		StringBuilder types = new StringBuilder();
		for (int i = 0; i < columnNames.size(); i++) {
			names.put(columnNames.get(i));
			types.append(columnTypes.get(i).charValue());
		}
		o.put("columns", names);
		o.put("types", types.toString());
		JSONArray data = new JSONArray();
		for (String[] row : rows) {
			JSONArray r = new JSONArray();
			for (String v : row) {
				r.put(v == null ? JSONObject.NULL : v);
			}
			data.put(r);
		}
		o.put("rows", data);
		return o;
	}
}
