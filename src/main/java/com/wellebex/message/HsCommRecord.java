package com.wellebex.message;

import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.fields.HsFieldItem;
import com.wellebex.message.fields.HsNoneItem;
import com.wellebex.message.fields.HsValueItem;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A record of an H5 message: field values keyed by field id, in the order they were set.
 * Reading a field the record does not hold gives 0, null or HsNoneItem.NONE.
 */
public class HsCommRecord {
    /**
     * LinkedHashMap keeps insertion order. Setting an id again replaces its value but keeps its
     * first position.
     */
    private final Map<Integer, HsFieldItem> items = new LinkedHashMap<Integer, HsFieldItem>();

    public HsFieldItem getItem(int fieldId) {
        HsFieldItem item = items.get(fieldId);
        // Never null, so callers can compare with HsNoneItem.NONE.
        return item == null ? HsNoneItem.NONE : item;
    }

    public Map<Integer, HsFieldItem> getItems() {
        return items;
    }

    public void setItem(int fieldId, HsFieldItem item) {
        items.put(fieldId, item);
    }

    public void set(int fieldId, int value) {
        items.put(fieldId, new HsValueItem(value));
    }

    public void set(int fieldId, long value) {
        items.put(fieldId, new HsValueItem(value));
    }

    public void set(int fieldId, byte[] value) {
        items.put(fieldId, new HsValueItem(value));
    }

    public void set(int fieldId, String value) {
        // A null string is stored as empty bytes and reads back as "".
        items.put(fieldId, new HsValueItem(value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8)));
    }

    /** The sequence of the field, created empty when the record has none yet. */
    public HsCommSequenceItem getSequence(int fieldId) {
        // A scalar already stored under this id is replaced by the new empty sequence.
        HsFieldItem item = items.get(fieldId);
        if (item instanceof HsCommSequenceItem) {
            return (HsCommSequenceItem) item;
        }
        HsCommSequenceItem sequence = new HsCommSequenceItem();
        items.put(fieldId, sequence);
        return sequence;
    }

    public long getLong(int fieldId) {
        HsFieldItem item = items.get(fieldId);
        // Gives 0 both for a missing field and for a sequence.
        return item instanceof HsValueItem ? ((HsValueItem) item).getLong() : 0;
    }

    public int getInt(int fieldId) {
        // The narrowing cast keeps only the low 32 bits of the long.
        return (int) getLong(fieldId);
    }

    public String getString(int fieldId) {
        HsFieldItem item = items.get(fieldId);
        // null for a missing field or a sequence.
        return item instanceof HsValueItem ? ((HsValueItem) item).getString() : null;
    }

    public byte[] getBytes(int fieldId) {
        HsFieldItem item = items.get(fieldId);
        return item instanceof HsValueItem ? ((HsValueItem) item).getBytes() : null;
    }
}
