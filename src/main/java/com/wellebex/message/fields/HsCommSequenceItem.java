package com.wellebex.message.fields;

import com.wellebex.message.HsCommRecord;

import java.util.ArrayList;
import java.util.List;

/** A field value that is a list of records (e.g. the stocks of a request, the rows of a reply). */
public class HsCommSequenceItem extends HsFieldItem {
    private final List<HsCommRecord> records = new ArrayList<HsCommRecord>();

    /** Appends a new empty record and returns it for filling. */
    public HsCommRecord addRecord() {
        // Added before it is filled, so the record is in the list even if it is left empty.
        HsCommRecord record = new HsCommRecord();
        records.add(record);
        return record;
    }

    public void addRecord(HsCommRecord record) {
        records.add(record);
    }

    /**
     * The factory writes this count ahead of the records.
     */
    public int getCount() {
        return records.size();
    }

    public HsCommRecord getRecord(int index) {
        return records.get(index);
    }

    public List<HsCommRecord> getRecords() {
        // The live list. Changes to it change what encode writes.
        return records;
    }
}
