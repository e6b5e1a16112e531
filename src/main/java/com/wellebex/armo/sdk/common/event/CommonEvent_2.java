/*
 * Holds a network event as an ordered set of numbered fields, each tagged with a one-letter type
 * code, and converts it to and from a flat byte format of key=value records ended by zero bytes.
 * The put methods keep the keys list and the typeCodes and values maps in step. The named getters
 * and setters are thin wrappers that read or write fixed field keys. serialize first fills field 8
 * from the cached content, the biz packet or the datasets, then packs extras and attributes into
 * binary fields 69 and 70, then writes string, array and binary fields in that order. parseBody
 * reverses this: it rebuilds extras and attributes and decompresses field 8 when field 43 is
 * present.
 */
package com.wellebex.armo.sdk.common.event;

import com.wellebex.armo.sdk.common.busi.CommonBizPacket;
import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.util.JSONUtil;
import com.wellebex.armo.sdk.common.util.ZlibTool;
import com.wellebex.armo.sdk.interfaces.business.IBizPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.t2sdk.common.share.dataset.CommonDatasets;
import com.wellebex.armo.t2sdk.common.share.event.pack.PackV2;
import com.wellebex.armo.t2sdk.common.share.util.ByteArrayStream;
import com.wellebex.armo.t2sdk.common.share.util.DataGetter;
import com.wellebex.armo.t2sdk.common.share.util.EventUtils;
import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDataset;
import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDatasets;
import com.wellebex.armo.t2sdk.interfaces.share.event.IEvent;
import com.wellebex.armo.t2sdk.interfaces.share.exception.DatasetRuntimeException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  接口网络事件实现类.<br>
 *  提供约定将网络事件转换为二进制字节串和转换为网络事件的功能。
 */
public abstract class CommonEvent_2 implements INetworkEvent, IEvent {

    public static String defaultEncoding = "GBK";

    /**
     * Charset used by toBytes, parse and the PackV2 packing and unpacking; setEncoding changes it.
     * parse decodes names and text with it, so bytes read back correctly only when both sides use
     * the same value.
     */
    public String encoding = "UTF-8";

    /**
     * Cached copy of binary field 8. getContent fills it lazily, setContent sets it together with
     * the field, and prepareResponse clears it.
     */
    protected byte[] content = null;

    /**
     * String pairs that travel inside binary field 69 as key=value\0 records; serialize packs them
     * and parseBody unpacks them back here.
     */
    protected Map<String, String> extras = new HashMap<String, String>();

    /**
     * Same scheme as extras, but carried in field 70; created lazily by setAttribute, parseBody or
     * serialize, so it may be null.
     */
    protected Map<String, String> attributes = null;

    /**
     * Kept only in memory: neither serialize nor parseBody reads or writes it.
     */
    protected String token = null;

    /**
     * 存储字段的值
     */
    protected Map<String, Object> values = new HashMap<String, Object>();

    /**
     * 存储字段的类型代码
     */
    protected Map<String, Character> typeCodes = new HashMap<String, Character>();

    /**
     * 存储字段的键名
     */
    protected List<String> keys = new ArrayList<String>();

    /**
     * When set, serialize takes the content bytes and non-zero routing numbers from it;
     * getBizPacket creates one from the content on first use.
     */
    private IBizPacket bizPacket = null;

    /**
     * 请求超时
     */
    private int timeout = 0;

    /**
     * Only stored and returned here; nothing in serialization reads it.
     */
    private boolean enabled = false;

    /**
     * 打包的对象
     */
    private IDatasets datasets = null;

    /**
     * 构造函数.
     */
    public CommonEvent_2() {
        //初始化数据
        String easNo = EventUtils.getInstance().getClientNo();
        // Seeds fields 11 and 13, so every event starts with these two keys at the front of the
        // field order. getEventId later parses field 11 as a number, so a non-numeric client
        // number makes it throw.
        this.putString("11", easNo);
        this.putInt("13", 8);
    }

    @Override
    public int getEventType() {
        return this.getInt("3");
    }

    @Override
    public byte[] getBinary(String key) {
        // Returns the stored array itself only for type R; any other type or a missing key gives
        // null rather than a conversion.
        Character typeCode = typeCodes.get(key);
        if (null != typeCode && typeCode == 'R') {
            byte[] retObject = (byte[]) values.get(key);
            return retObject;
        } else {
            return null;
        }
    }

    @Override
    public String getErrorInfo() {
        return this.getString("20");
    }

    @Override
    public int getInt(String key) {
        Character typeCode = typeCodes.get(key);
        if (null != typeCode && (typeCode == 'I' || typeCode == 'S')) {
            try {
                int ret = Integer.valueOf(values.get(key).toString()).intValue();
                return ret;
            } catch (Exception e) {
                throw new DatasetRuntimeException(e.getMessage(), e);
            }
        } else {
            return 0;
        }
    }

    @Override
    public long getLong(String key){
        // Same rules as getInt but parses into a long, so values stored by putLong read back in
        // full; 0 means either absent or zero.
        Character typeCode = typeCodes.get(key);
        if (null != typeCode && (typeCode == 'I' || typeCode == 'S')) {
            try {
                long ret = Long.valueOf(values.get(key).toString()).longValue();
                return ret;
            } catch (Exception e) {
                throw new DatasetRuntimeException(e.getMessage(), e);
            }
        } else {
            return 0;
        }
    }


    @Override
    public int getReturnCode() {
        return this.getInt("7");
    }

    @Override
    public String getServiceId() {
        return this.getString("72");
    }

    @Override
    public String getServiceAlias() {
        return this.getString("73");
    }

    @Override
    public String[] getStringArray(String key) {
        // Only type A is returned; any other type or an absent key gives null.
        Character typeCode = typeCodes.get(key);
        if (null != typeCode && typeCode == 'A') {
            try {
                String[] retObject = (String[]) values.get(key);
                return retObject;
            } catch (Exception e) {
                throw new DatasetRuntimeException(e.getMessage(), e);
            }
        } else {
            return null;
        }
    }

    @Override
    public String getString(String key) {
        // Any typed field is turned into text with toString, so an int field holding 8 reads as
        // "8"; a null value or a missing key gives null.
        Character typeCode = typeCodes.get(key);
        if (null != typeCode) {
            try {
                Object retObject = values.get(key);
                if (retObject == null) {
                    return null;
                }
                String ret = retObject.toString();
                return ret;
            } catch (Exception e) {
                throw new DatasetRuntimeException(e.getMessage(), e);
            }
        } else {
            return null;
        }
    }

    @Override
    public boolean containsKey(String key) {
        // Linear search of the ordered key list.
        return keys.indexOf(key) != -1;
	}

    @Override
    public void putBinary(String key, byte[] binary) {
        // Same pattern in every put method: a key held with another type is removed first, which
        // moves it to the end of keys and so changes its place in the serialized output. A key
        // with the same type keeps its position and only its value changes. This keeps keys,
        // typeCodes and values covering exactly the same key set.
        if (keys.indexOf(key) >= 0) {
            Character oldTypeCode = typeCodes.get(key);
            if (null != oldTypeCode && oldTypeCode != 'R') {
                remove(key);
            }
        }
        if (!keys.contains(key)) keys.add(key);
        typeCodes.put(key, 'R');
        values.put(key, binary);
    }

    @Override
    public void putInt(String key, int value) {
        if (this.keys.indexOf(key) >= 0) {
            Character oldTypeCode = typeCodes.get(key);
            if (null != oldTypeCode && oldTypeCode != 'I') {
                remove(key);
            }
        }
        if (!keys.contains(key)) keys.add(key);
        typeCodes.put(key, 'I');
        values.put(key, Integer.valueOf(value));
    }

    @Override
    public void putLong(String key, long value) {
        if (keys.indexOf(key) >= 0) {
            Character oldTypeCode = typeCodes.get(key);
            if (null != oldTypeCode && oldTypeCode != 'I') {
                remove(key);
            }
        }
        if (!keys.contains(key)) keys.add(key);
        // putInt and putLong share code I, so switching between them keeps the key's position but
        // changes the boxed class between Integer and Long.
        typeCodes.put(key, 'I');
        values.put(key, Long.valueOf(value));
    }

    @Override
    public void putStringArray(String key, String[] strArray) {
        if (keys.indexOf(key) >= 0) {
            Character oldTypeCode = typeCodes.get(key);
            if (null != oldTypeCode && oldTypeCode != 'A') {
                remove(key);
            }
        }
        if (!keys.contains(key)) keys.add(key);
        typeCodes.put(key, 'A');
        // A null array is stored and counted by size and containsKey, but writeArrayFields leaves
        // it out of the bytes.
        values.put(key, strArray);
    }

    @Override
    public void putString(String key, String value) {
        if (keys.indexOf(key) >= 0) { // 已经有这个字段了
            Character oldTypeCode = typeCodes.get(key);
            if (null != oldTypeCode && oldTypeCode != 'S') {
                remove(key);
            }
        }
        if (!keys.contains(key)) keys.add(key);
        typeCodes.put(key, 'S');
        values.put(key, value);
    }


    @Override
    public <T> T getObject(String key) {
        // Unchecked cast with no type-code check; a wrong T surfaces as ClassCastException where
        // the caller assigns the result.
        return (T) values.get(key);
    }

    @Override
    public void putObject(String key, Object value) {
        if (keys.indexOf(key) >= 0) {
            Character oldTypeCode = typeCodes.get(key);
            if (null != oldTypeCode && oldTypeCode != 'U') {
                remove(key);
            }
        }
        if (!keys.contains(key)) keys.add(key);
        // Type U is written by writeStringFields through String.valueOf, so only its text form
        // reaches the bytes.
        typeCodes.put(key, 'U');
        values.put(key, value);
    }

    @Override
    public void remove(String key) {
        // No-op for an absent key; otherwise drops the key from all three structures together.
        int ret = keys.indexOf(key);
        if (ret >= 0) {
            keys.remove(ret);
            typeCodes.remove(key);
            values.remove(key);
        }
    }

    @Override
    public void setReturnCode(int returnCode) {
        this.putInt("7", returnCode);
    }

    @Override
    public int size() {
        return keys.size();
    }



    @Override
    public String keyAt(int index) {
        // Index follows insertion order, as changed by the type-switch moves in the put methods;
        // an out-of-range index throws from List.get.
        return keys.get(index);
    }


    @Override
    public char getTypeCode(String key) {
        Character typeCode = typeCodes.get(key);
        if (null != typeCode) {
            return typeCode.charValue();
        } else {
            // '\0' marks an absent key; every stored key has one of R, I, S, A or U.
            return '\0';
        }
    }

    @Override
    public void setErrorInfo(String errorNo, String errorInfo) {
        // A present return code of 0 is turned into -1, so an event carrying an error never
        // reports success; any other code, or no code, is left alone. Example: field 7 = 0, then
        // setErrorInfo("E1", "bad") leaves 7 = -1, 19 = "E1", 20 = "bad".
        boolean hasReturnCode = this.containsKey("7");
        if(hasReturnCode){
            Integer returnCode = (Integer)getObject("7");
            if(returnCode != null && returnCode == 0){
                this.putInt("7", -1);
            }
        }
        this.putString("19", errorNo);
        this.putString("20", errorInfo);
    }

    @Override
    public String getErrorNo() {
        char errorNoType = this.getTypeCode("19");
        if('I' == errorNoType){
            return "" + this.getInt("19");
        } else if('S' == errorNoType){
            String errNo = this.getString("19");
            if( errNo != null){
                return errNo;
            }
        }
        return "0";
    }

    @Override
    public void setEventType(int eventType) {
        this.putInt("3", eventType);
    }

    @Override
    public void setServiceAlias(String serviceAlias) {
        this.putString("73", serviceAlias);
    }

    @Override
    public void setServiceId(String serviceId) {
        this.putString("72", serviceId);
    }

    @Override
    public void addEntry(long functionId, String command) {
        // Ignored unless field 52 exists, so setEntriesEnabled(true) must come first. Each call
        // copies the array into one a slot longer and appends functionId, a zero char and command:
        // 1001 and "q" add the six-character entry "1001\0q".
        if (hasEntries()) {
            String[] entriesArray = (String[]) getStringArray("52");
            if (entriesArray == null) {
                entriesArray = new String[0];
            };
            if (entriesArray != null) {
                String strTemp = new StringBuffer(512).append(functionId).append('\0').append(command).toString();
                int oldLength = entriesArray.length;
                String[] newEntriesArray = new String[oldLength + 1];
                System.arraycopy(entriesArray, 0, newEntriesArray, 0, oldLength);
                newEntriesArray[oldLength] = strTemp;
                putStringArray("52", newEntriesArray);
            }
        }
    }

    @Override
    public String[] getEntries() {
        // Returns the stored array itself when enabled, and an empty array when field 52 is
        // absent.
        if (hasEntries()) {
            String[] retArray = getStringArray("52");
            return retArray;
        } else {
            return new String[0];
        }
    }

    @Override
    public boolean hasEntries() {
        return containsKey("52");
    }

    @Override
    public void setEntriesEnabled(boolean enabled) {
        // Only toggles presence: enabling keeps existing entries, and disabling drops them all.
        if ((!hasEntries()) && enabled) {
            putStringArray("52", new String[0]);
        } else if (hasEntries() && !enabled) {
            remove("52");
        }
    }

    @Override
    public int getEventId() {
        return this.getInt("11");
    }

    @Override
    public int getFunctionId() {
        return getInt("5");
    }

    @Override
    public byte[] getContent() {
        // The cache is checked before the field, so writing field 8 directly with putBinary after
        // a first call leaves this returning the earlier bytes until setContent or
        // prepareResponse.
        if (this.content == null) {
            this.content = getBinary("8");
        }
        return this.content;
    }

    @Override
    public int getSafeType() {
        return getInt("18");
    }

    @Override
    public int getSenderId() {
        return getInt("12");
    }

    @Override
    public int getSubSystemNo() {
        return getInt("4");
    }

    @Override
    public int getSystemNo() {
        return getInt("46");
    }

    @Override
    public void setFunctionId(int functionId) {
        this.putInt("5", functionId);
    }

    @Override
    public void setSafeType(int safeType) {
        this.putInt("18", safeType);
    }

    @Override
    public void setSenderId(int senderId) {
        this.putInt("12", senderId);
    }

    @Override
    public void setSubSystemNo(int subSystemNo) {
        this.putInt("4", subSystemNo);
    }

    @Override
    public void setSystemNo(int systemNo) {
        this.putInt("46", systemNo);
    }

    @Override
    public int prepareResponse() {
        // Turns a request into its response in place: type 2 becomes 3 and type 0 becomes 1. Any
        // other type returns 1 and changes nothing.
        int eventType = getInt("3");

        if (eventType == 2) {
            eventType = 3;
        } else if (eventType == 0) {
            eventType = 1;
        } else {
            return 1;
        }

        putInt("3", eventType);
        // swap return infos
        String[] functionIdArgs = this.getStringArray("70");
        this.putStringArray("71", functionIdArgs);
        this.remove("70");

        // Field 10 moves to field 9 only when it is present.
        if (this.containsKey("10")) {
            String[] entityArgs = this.getStringArray("10");
            this.putStringArray("9", entityArgs);
            this.remove("10");
        }

        // Dropping the cache makes the next getContent reread field 8.
        this.content = null;
        return 0;
    }

    @Override
    public String getToken() {
        return this.token;
    }

    @Override
    public void setContent(byte[] bs) {
        this.content = bs;
        // Because field 8 is now set, serialize's first branch no longer applies, and a biz packet
        // or datasets still replace these bytes.
        this.putBinary("8", bs);
    }

    @Override
    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public void setSessionKey(String sessionKey) {
        this.putString("6", sessionKey);
    }

    @Override
    public void setAttribute(String key, String value) {
        if (null == attributes) {
            attributes = new HashMap<String, String>();
        }
        // Goes into the map serialize packs as field 70.
        attributes.put(key, value);
    }

    @Override
    public String getAttribute(String key) {
        if (null == attributes) {
            return null;
        } else {
            return attributes.get(key);
        }
    }

    @Override
    public void setRequestInfo(String serverGroupName, String handlerClass) {
        // Stored in extras as "group-handler", e.g. "g1-H", so it travels inside field 69 rather
        // than as a field of its own.
        this.putExtra("2", serverGroupName + "-" + handlerClass);
    }

    @Override
    public void setResponseInfo(String sourceId, String clientNo) {
        this.putExtra("1", sourceId + "-" + clientNo);
    }

    @Override
    public void putExtra(String key, String value) {
        // An existing key is overwritten; the value reaches the bytes only through field 69 on the
        // next serialize.
        extras.put(key, value);
    }

    /**
     * Walks records from offset; each tag name is the bytes between the previous zero byte and an
     * '='. Tag 1 announces a binary field whose value is a byte length, and the next record holds
     * that many raw bytes. Tag 2 announces a string array whose value is an element count, and the
     * next record holds that many zero-terminated strings. Any other tag is a plain string field.
     * Returns false on null input or on a length that would run past the buffer.
     */
    protected boolean parseBody(byte[] bufIn, int offset, String encoding) throws UnsupportedEncodingException {
        if (bufIn == null) {
            return false;
        }

        int i = offset;
        int j = 0;

        while (i < bufIn.length) {
            j = indexOfEquals(bufIn, i);
            String tagName = readString(bufIn, j, encoding);
            if ("1".equals(tagName)) {
                // For "1=12\0" with '=' at j, stringLength gives 3, extractBytes drops the
                // terminator and yields "12", and i moves to j + 4, the start of the data record.
                // A non-numeric length throws NumberFormatException out of this method.
                int bufLen = stringLength(bufIn, j);
                byte[] tag1_len = extractBytes(bufIn, j, bufLen);
                int recvOff = Integer.parseInt(new String(tag1_len));
                i = j + bufLen + 1;

                j = indexOfEquals(bufIn, i);
                // The data copy starts at j + 1, so all recvOff bytes must fit between there and
                // the end of the buffer.
                if (j < 0 || recvOff < 0 || recvOff > bufIn.length - j - 1) {
                    return false;
                }
                tagName = readString(bufIn, j, encoding);

                byte[] rawBuffer = new byte[recvOff];
                System.arraycopy(bufIn, j + 1, rawBuffer, 0, recvOff);
                putBinary(tagName, rawBuffer);
                // Skips past the raw bytes and the zero byte that follows them.
                i = j + recvOff + 1 + 1;
                continue;
            }

            else if ("2".equals(tagName)) {
                int bufLen = stringLength(bufIn, j);
                byte[] tag1_len = extractBytes(bufIn, j, bufLen);
                int recvOff = Integer.parseInt(new String(tag1_len));
                i = j + bufLen + 1;

                j = indexOfEquals(bufIn, i);
                if (j < 0 || recvOff < 0 || recvOff > bufIn.length - j) {
                    return false;
                }
                tagName = readString(bufIn, j, encoding);

                // Collects all elements with their terminators as one block, so a zero byte in one
                // element cannot end the array early.
                byte[] rawBuffer = readSegments(bufIn, j, recvOff);
                if (rawBuffer == null) {
                    return false;
                }
                String attribute = new String(rawBuffer, encoding);
                // For elements a, b and an empty third one the block is a\0b\0\0. split drops
                // trailing empty strings and gives two items, so the array is padded to three and
                // the last slot is left null. Empty elements in the middle come back as empty
                // strings.
                String[] attributes = attribute.split("\0");
                // 如果有空的属性,默认补位
                if (attributes.length != recvOff) {
                    String[] fixAttributes = new String[recvOff];
                    for (int k = 0; k < attributes.length && k < recvOff; k++) {
                        fixAttributes[k] = attributes[k];
                    }
                    attributes = fixAttributes;
                }
                this.putStringArray(tagName, attributes);
                // rawBuffer.length already includes every terminator, so j + length + 1 is the
                // first byte after the last element.
                i = j + rawBuffer.length + 1;
                continue;
            }

            else {
                // A plain "key=value\0" record; stringLength and extractBytes also cope with an
                // empty value and with a last record that has no terminator.
                int bufLen = stringLength(bufIn, j);
                byte[] tagData = extractBytes(bufIn, j, bufLen);
                this.putString(tagName, new String(tagData, encoding));
                i = j + bufLen + 1;
                continue;
            }
        }

        // Field 69 is rebuilt into extras. For "qt=true\0" the '=' is at 2, stringLength from 3
        // gives 4, the value is "true" and the offset moves to 8. Names and values here use the
        // platform default charset, not the encoding argument, and existing extras with other keys
        // are kept.
        int offset69 = 0;
        byte[] buf69 = getBinary("69");
        if (buf69 != null) {
            while (true) {
                int idx = indexOfEquals(buf69, offset69);
                if (idx == -1) {
                    break;
                }
                String key = new String(buf69, offset69, idx - offset69);
                int strLength = stringLength(buf69, idx + 1);
                String value = new String(buf69, idx + 1, strLength);
                offset69 = idx + 1 + strLength + 1;
                this.extras.put(key, value);
            }
        }

        int offset70 = 0;
        byte[] buf70 = getBinary("70");
        if (buf70 != null) {
            // Decoded the same way as field 69, but into attributes.
            if (this.attributes == null) {
                this.attributes = new HashMap<String, String>();
            }
            while (true) {
                int idx = indexOfEquals(buf70, offset70);
                if (idx == -1) {
                    break;
                }
                String key = new String(buf70, offset70, idx - offset70);
                int strLength = stringLength(buf70, idx + 1);
                String value = new String(buf70, idx + 1, strLength);
                offset70 = idx + 1 + strLength + 1;
                this.attributes.put(key, value);
            }
        }
        //zip额外参数43
        String zipable = this.getString("43");
        // The presence of field 43, whatever its value, triggers zlib decompression of field 8. If
        // ZlibTool throws, the compressed bytes stay in place and parsing still reports success.
        if(null != zipable){
            byte[] zipBytes = this.getBinary("8");
            if(null != zipBytes){
                try {
                    byte[] unzipBytes = ZlibTool.decompress(zipBytes);
                    this.putBinary("8", unzipBytes);
                } catch (Exception e) {
                }
            }
        }
        return true;
    }

    private static int indexOfEquals(byte[] data, int offset) {
        for (int i = offset; i < data.length; i++) {
            if (data[i] == '=') {
                return i;
            }
        }
        // -1 means no further '=' from offset to the end.
        return -1;
    }

    // 从 offset 的下一个字节开始查找 '\0'，返回其位置与 offset 之差
    private static int stringLength(byte[] content, int offset) {
        // Example: for "k=ab\0" with offset at '=', the count is 3, one more than the value
        // length. At the buffer end with no terminator it counts up to the end.
        int i = offset + 1;
        while ((i < content.length) && (content[i] != '\0')) {
            i++;
        }
        return i - offset;
    }

    private static byte[] extractBytes(byte[] buf, int start, int len) {
        // Turns stringLength's count into the value: when position start + len is a terminator or
        // lies past the end, it takes the len - 1 bytes after start. For "k=ab" at the very end
        // with '=' at start, len is 3 and the result is "ab".
        if (start + len >= buf.length || buf[start + len] == '\0') {
            byte[] returnBuf = new byte[len - 1];
            System.arraycopy(buf, start + 1, returnBuf, 0, len - 1);
            return returnBuf;
        } else {
            byte[] returnBuf = new byte[len];
            System.arraycopy(buf, start + 1, returnBuf, 0, len);
            return returnBuf;
        }
    }

    private static String readString(byte[] bufIn, int offset, String encoding) {
        // Walks back from the '=' to the nearest zero byte, or to the buffer start, and decodes
        // the bytes between as the name.
        int startIndex = offset - 1;
        while (startIndex >= 0) {
            if (bufIn[startIndex] == '\0') {
                break;
            }
            startIndex--;
        }

        if (startIndex != 0) {
            startIndex++;
            byte[] nameByteArray = new byte[offset - startIndex];
            System.arraycopy(bufIn, startIndex, nameByteArray, 0, nameByteArray.length);
            try {
                return new String(nameByteArray, encoding);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return new String(nameByteArray);
            }
        } else {
            byte[] nameByteArray = new byte[offset];
            System.arraycopy(bufIn, 0, nameByteArray, 0, nameByteArray.length);
            try {
                return new String(nameByteArray, encoding);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return new String(nameByteArray);
            }
        }
    }

    /**
     * Adds up count stringLength steps from the '=' at offset, each covering one element and its
     * terminator; a\0b\0\0 with count 3 gives 2 + 2 + 1 = 5. Returns null as soon as the total
     * would run past the buffer, which parseBody treats as a failed parse.
     */
    private static byte[] readSegments(byte[] bufIn, int offset, int count) {
        int curOffset = offset;
        int len = 0;
        for (int i = 0; i < count; i++) {
            len += stringLength(bufIn, curOffset);
            curOffset = offset + len;
            if (len > bufIn.length - offset - 1) {
                return null;
            }
        }
        byte[] rawBuffer = new byte[len];
        System.arraycopy(bufIn, offset + 1, rawBuffer, 0, len);
        return rawBuffer;
    }

    public byte[] serialize(String encoding) throws Exception {
        byte[] contentBytes = null;
        // Field 8 takes its bytes from the first source that applies: the cached content while
        // field 8 is unset, else the biz packet, else the datasets. When field 8 is already set, a
        // biz packet or datasets still replace it.
        if (this.getBinary("8") == null && this.content != null) {
            this.putBinary("8", this.content);
        } else if (this.bizPacket != null) {
            contentBytes = this.bizPacket.getBytes();
            if (contentBytes != null) {
                this.putBinary("8", contentBytes);
                // Non-zero numbers from the packet overwrite fields 5, 4 and 46; a zero leaves
                // whatever the event already holds.
                if (this.bizPacket.getFunctionId() != 0) {
                    this.putInt("5", bizPacket.getFunctionId());
                }
                if (this.bizPacket.getSubSystemNo() != 0) {
                    this.putInt("4", bizPacket.getSubSystemNo());
                }
                if (this.bizPacket.getSystemNo() != 0) {
                    this.putInt("46", bizPacket.getSystemNo());
                }
                if(this.bizPacket.getAttributes() != null){
                    Map<String,String> attr = this.bizPacket.getAttributes();
                    if(attr!= null && attr.size() != 0){
                        // A non-empty packet attribute map replaces the event's attributes
                        // entirely rather than merging with them.
                        if(attributes != null){
                            attributes.clear();
                        } else {
                            attributes = new HashMap<String, String>();
                        }
                        for (Entry<String, String> item:attr.entrySet()) {
                            String k = item.getKey();
                            String v = item.getValue();
                            this.attributes.put(k, v);
                        }
                    }
                }
            }
        } else if(this.datasets != null){
            // Datasets are packed with the event's encoding field, not the argument passed to
            // serialize.
            PackV2 pack = new PackV2(this.encoding);
            for(int i = 0 ;i < this.datasets.getDatasetCount(); i++){
                IDataset tDataset = this.datasets.getDataset(i);
                pack.addDataset(tDataset);
            }
            contentBytes = pack.toBytes();
            this.putBinary("8", contentBytes);
        }

        // Rebuilt on every call, so extras changed after an earlier serialize are picked up. An
        // empty or null map leaves any earlier field 69 or 70 untouched.
        byte[] buf69 = encodeMap(extras, encoding);
        if (buf69 != null) {
            this.putBinary("69", buf69);
        }

        byte[] buf70 = encodeMap(attributes, encoding);
        if (buf70 != null) {
            this.putBinary("70", buf70);
        }

        ByteArrayStream buffer = new ByteArrayStream(200);

        // Plain fields come first; then each array and each binary field is written as a header
        // record directly followed by its data record, which is the pairing parseBody expects.
        writeStringFields(buffer, encoding);
        writeArrayFields(buffer, encoding);
        writeBinaryFields(buffer, encoding);

        return buffer.toByteArray();
    }

    private static byte[] encodeMap(Map<String, String> map, String encoding) throws UnsupportedEncodingException {
        // A null or empty map yields null, so no field is written. Each entry becomes key=value\0,
        // and the buffer size is the byte total plus two per entry: {qt=true} gives 6 + 2 = 8
        // bytes.
        if (map == null || map.size() == 0) {
            return null;
        }

        Object[] arb = new Object[map.size() * 2];
        // encoding string
        int extraLenInt = 0, k = 0;

        for (Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            if (key == null) {
                k += 2;
                continue;
            }
            byte[] bt = key.getBytes(encoding);
            arb[k++] = bt;
            extraLenInt += bt.length;
            String value = entry.getValue();
            if (value == null) {
                k++;
                continue;
            }
            bt = value.getBytes(encoding);
            extraLenInt += bt.length;
            arb[k++] = bt;
        }
        k = 0;
        int pos = 0;
        byte[] buf69 = new byte[extraLenInt + map.size() * 2];

        // Second pass copies the collected byte arrays in the same entry order, adding '=' and the
        // terminator.
        for (int i = 0; i < map.size(); i++) {
            byte bt[] = (byte[]) arb[k++];
            System.arraycopy(bt, 0, buf69, pos, bt.length);
            pos += bt.length;
            buf69[pos++] = '=';
            bt = (byte[]) arb[k++];
            System.arraycopy(bt, 0, buf69, pos, bt.length);
            pos += bt.length;
            buf69[pos++] = '\0';
        }
        return buf69;
    }

    protected void writeStringFields(ByteArrayStream buffer, String encoding) throws UnsupportedEncodingException,
            IOException {
        // Writes I, S and U fields as key=text\0 in key order. Keys 101 through 198, and keys for
        // which DataGetter.parseInt(key, -1) gives a negative number, are skipped, so such fields
        // live only in memory.
        int length = this.keys.size();
        for (int i = 0; i < length; i++) {
            String key = this.keys.get(i);
            Character typeCode = typeCodes.get(key);
            // check specail values
            if (typeCode == 'A' || typeCode == 'R') {
                continue;
            }
            int atomId = DataGetter.parseInt(key, -1);
            if (atomId > 100 && atomId < 199) {
                continue;
            }
            if (atomId < 0) { // 非原子不处理
                continue;
            }
            // String.valueOf turns a null value into the text "null", so the field is still
            // written.
            String value = String.valueOf(this.values.get(key));
            buffer.write(key.getBytes(encoding));
            buffer.write('=');
            if (value != null) {
                buffer.write(value.getBytes(encoding));
            }
            buffer.write('\0');
        }
    }

    protected void writeArrayFields(ByteArrayStream buffer, String encoding) throws Exception {
        int length = this.keys.size();
        for (int i = 0; i < length; i++) {
            String key = this.keys.get(i);
            // Same key filters as writeStringFields, so a skipped key is skipped in all three
            // passes.
            int atomID = DataGetter.parseInt(key, -1);
            if (atomID > 100 && atomID < 199) {
                continue;
            }
            if (atomID < 0) { // 非原子不处理
                continue;
            }
            char typeCode = typeCodes.get(key);
            if (typeCode != 'A') {
                continue;
            }
            String[] strArray = (String[]) this.values.get(key);
            if (strArray == null) {
                continue;
            }
            // Header "2=count\0", then key= and each element with a terminator. Null and empty
            // elements both become a bare terminator, so after parsing they come back as empty
            // strings or, at the tail, null.
            buffer.write("2".getBytes());
            buffer.write('=');
            String strLen = String.valueOf(strArray.length);
            buffer.write(strLen.getBytes());
            buffer.write('\0');

            buffer.write(key.getBytes(encoding));
            buffer.write('=');
            for (int j = 0; j < strArray.length; j++) {
                if (strArray[j] != null && !"".equals(strArray[j])) {
                    buffer.write(strArray[j].getBytes(encoding));
                }
                buffer.write('\0');
            }
        }
    }

    protected void writeBinaryFields(ByteArrayStream buffer, String encoding) throws Exception {
        int length = this.keys.size();
        for (int i = 0; i < length; i++) {
            String key = this.keys.get(i);

            int atomID = DataGetter.parseInt(key, -1);
            if (atomID > 100 && atomID < 199) {
                continue;
            }
            if (atomID < 0) { // 非原子不处理
                continue;
            }

            char typeCode = typeCodes.get(key);
            if (typeCode != 'R') {
                continue;
            }
            byte[] value = (byte[]) this.values.get(key);
            // Header "1=length\0" gives the length in bytes, then key= and the raw bytes with one
            // trailing zero byte.
            buffer.write("1".getBytes());
            buffer.write('=');
            buffer.write(String.valueOf(value.length).getBytes());
            buffer.write('\0');

            buffer.write(key.getBytes(encoding));
            buffer.write('=');
            buffer.write(value);
            buffer.write('\0');
        }

    }

    @Override
    public byte[] toBytes() throws Exception {
        // Uses the event's own encoding field.
        return this.serialize(this.encoding);
    }

    @Override
    public void parse(byte[] b, int offset) throws UnsupportedEncodingException {
        // Discards parseBody's boolean result, and fields read before a failure stay in the event.
        this.parseBody(b, offset, this.encoding);
    }

    @Override
    public IBizPacket getBizPacket() {
        // Created once from the current content and then cached, so later content changes do not
        // reach it and serialize keeps preferring it.
        if (this.bizPacket == null) {
            bizPacket = new CommonBizPacket(this.getContent());
        }
        return bizPacket;
    }

    @Override
    public void setBizPacket(IBizPacket packet) {
        this.bizPacket = packet;
    }

    @Override
    public void setRequestType(int reqType) {
        this.putInt("13", reqType);
    }

    @Override
    public int getTimeout() {
        return this.timeout;
    }

    @Override
    public void setTimeout(int timeout) {
        // Non-positive values are ignored, so the timeout stays 0 until a positive value is set.
        if(timeout > 0){
            this.timeout = timeout;
        }
    }

    @Override
    public void setQuickFlag(boolean flag) {
        // Stored as extras entry qt=true and removed when false; it reaches the bytes only through
        // field 69 on the next serialize.
        if(flag){
            this.extras.put("qt", "true");
        }else{
            this.extras.remove("qt");
        }
    }

    @Override
    public void setSendFunctionName(String sfn) {
        // A null name is ignored and leaves any earlier name in place.
        if(null == sfn){
            return ;
        }
        this.extras.put("sfn",sfn);
    }

    @Override
    public void addDataset(IDataset dataset) {
        // serialize packs these only when neither the cached-content branch nor a biz packet
        // applies.
        if(null == datasets){
            datasets = new CommonDatasets();
        }
        datasets.addDataset(dataset);
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject o = new JSONObject();
        o.put("EventType", getEventType());
        o.put("ErrorInfo",JSONUtil.toJsonValue(getErrorInfo()));
        o.put("ReturnCode", getReturnCode());

        o.put("ServiceId", JSONUtil.toJsonValue(this.getServiceId()));
        o.put("ServiceAlias", JSONUtil.toJsonValue(this.getServiceAlias()));
        o.put("ErrorNo", JSONUtil.toJsonValue(this.getErrorNo()));
        o.put("EventId", this.getEventId());
        o.put("FunctionId", this.getFunctionId());
        o.put("SafeType", this.getSafeType());
        o.put("SenderId", this.getSenderId());
        o.put("SubSystemNo", this.getSubSystemNo());
        o.put("SystemNo", this.getSystemNo());
        // Any failure while reading the content as a TablePacket is swallowed and leaves Dataset
        // null in the JSON.
        byte[] content = this.getContent();
        JSONObject dsJson = null;
        if(null != content){
            try {
                TablePacket p = new TablePacket(content);
                IDataset ds = p.getDataset();
                if(null != ds){
                    dsJson = ds.toJson();
                }
            } catch (Exception e) {
            }
        }
        o.put("Dataset", JSONUtil.toJsonValue(dsJson));
        return o;
    }

    @Override
    public String getMarkId() {
        // Filled from field 69 by parseBody; null when absent.
        return this.extras.get("markid");
    }

    @Override
    public String getVtk() {
        return this.extras.get("vtk");
    }

    @Override
    public void setVtk(String vtk) {
        this.extras.put("vtk", vtk);
    }

    @Override
    public void setDatasets(IDatasets datasets) {
        this.datasets = datasets;
    }

    @Override
    public IDatasets getDatasets() {
        // Returns the same list object each time, so addDataset and setDatasets affect what this
        // returns.
        if(null == datasets){
            datasets = new CommonDatasets();
        }
        byte[] content = this.getBinary("8");
        if(null == content){
            return datasets;
        }
        PackV2 pack = new PackV2(this.encoding);
        boolean flag = pack.unpack(content);
        // On a successful unpack the list is cleared and refilled from field 8, which replaces
        // datasets added through addDataset; if unpacking fails they stay.
        if(flag){
            datasets.clear();
            int pag = pack.getDatasetCount();
            for(int i = 0 ;i < pag; i++){
                IDataset tDataSet = pack.getDataset(i);
                datasets.addDataset(tDataSet);
            }
        }
        return datasets;
    }

    @Override
    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public void setExtraInfo(String extraInfo) {
        if(null != extraInfo){
            // prepareResponse also writes field 71, as an array, and whichever write comes later
            // sets the type.
            this.putString("71", extraInfo);
        }
    }

	public void setTagValue(String tagValue) {
		if(null != tagValue){
			// Shares field 84 with setTags; the later call wins and moves the key to the end of
			// the field order.
			this.putString("84", tagValue);
        }
	}
	
	public void setTags(String [] tags) {
		if(null != tags){
			this.putStringArray("84", tags);
        }
	}

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public  String getStyle(){
        // Filled from field 69 by parseBody; null when absent.
        return this.extras.get("style");
    }
}
