package com.wellebex.armo.t2sdk.interfaces.share.event;

import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDataset;
import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDatasets;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * A T2 event: numbered tags ("3" packet type, "4" subsystem, "5" function, "7" return code,
 * "8" body, "11" request id, "19"/"20" error no/info, "46" system no, "69" extras, "70"
 * attributes) with typed values, and its tag=value byte form.
 */
public interface IEvent extends IEventHead {

	public int getEventType();

	public void setEventType(int eventType);

	/** Turns a request into its response (packet type 2 becomes 3). */
	public void markAsResponse();

	public void setReturnCode(int returnCode);

	/**
	 * Fills tag 19 with errorNo and tag 20 with errorInfo.
	 */
	public void setErrorInfo(String errorNo, String errorInfo);

	public String getServiceId();

	public void setServiceId(String serviceId);

	public String getServiceAlias();

	public void setServiceAlias(String serviceAlias);

	public int getSafeType();

	public void setSafeType(int safeType);

	public int getSenderId();

	public void setSenderId(int senderId);

	public void setRequestType(int reqType);

	public void setSessionKey(String sessionKey);

	public String getToken();

	public void setToken(String token);

	/**
	 * Sets the body bytes, tag 8, which getContent returns.
	 */
	public void setContent(byte[] content);

	// ---- tags

	public boolean containsKey(String key);

	public void remove(String key);

	public int size();

	/**
	 * Tag name at index. Use it with size() to walk all tags.
	 */
	public String keyAt(int index);

	public char getTypeCode(String key);

	/**
	 * A value that can't be read in the asked type gives a DatasetRuntimeException, not a checked
	 * exception.
	 */
	public String getString(String key);

	public void putString(String key, String value);

	public int getInt(String key);

	public void putInt(String key, int value);

	/** Same as putInt, under the attribute name the network service uses. */
	public void setIntAttribute(String key, int value);

	public long getLong(String key);

	public void putLong(String key, long value);

	public byte[] getBinary(String key);

	public void putBinary(String key, byte[] binary);

	public String[] getStringArray(String key);

	public void putStringArray(String key, String[] strArray);

	public <T> T getObject(String key);

	public void putObject(String key, Object value);

	// ---- entries, extras, attributes

	public void addEntry(long functionId, String command);

	public String[] getEntries();

	public boolean hasEntries();

	public void setEntriesEnabled(boolean enabled);

	public void setRequestInfo(String serverGroupName, String handlerClass);

	public void setResponseInfo(String sourceId, String clientNo);

	/**
	 * Stored under tag 69.
	 */
	public void putExtra(String key, String value);

	/**
	 * Stored under tag 70 and read back by getAttribute.
	 */
	public void setAttribute(String key, String value);

	public String getAttribute(String key);

	public void setQuickFlag(boolean flag);

	public void setSendFunctionName(String sfn);

	public String getVtk();

	public void setVtk(String vtk);

	public String getStyle();

	public boolean isEnabled();

	public void setEnabled(boolean enabled);

	// ---- datasets and bytes

	public void addDataset(IDataset dataset);

	public IDatasets getDatasets();

	public void setDatasets(IDatasets datasets);

	public void setEncoding(String encoding);

	public int prepareResponse();

	/**
	 * Writes the tag=value byte form that parse and unpack read back.
	 */
	public byte[] toBytes() throws Exception;

	/** Same as toBytes. */
	public byte[] toByteArray() throws Exception;

	/**
	 * Reads the tag=value byte form starting at offset in b.
	 */
	public void parse(byte[] b, int offset) throws UnsupportedEncodingException;

	/** Reads the event from data, which holds no frame header. */
	public void unpack(byte[] data, int len) throws UnsupportedEncodingException;

	public JSONObject toJson() throws JSONException;
}
