package com.wellebex.armo.t2sdk.interfaces.share.dataset;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A table of named, typed columns and rows with a row cursor. Rows are counted from 0 and
 * columns from 1; beforeFirst puts the cursor before row 0, so hasNext/next walk all rows.
 */
public interface IDataset {

	public int getRowCount();

	public int getColumnCount();

	/** @param column 1-based column index */
	public String getColumnName(int column);

	/** Row index of the cursor, -1 before the first row. */
	public int getRow();

	/**
	 * Leaves the cursor at -1. Call next() or moveTo() before reading a value.
	 */
	public void beforeFirst();

	public boolean hasNext();

	public void next();

	public void moveTo(int row);

	/** @param column 1-based column index */
	public String getString(int column);

	public String getString(String columnName);

	public JSONObject toJson() throws JSONException;
}
