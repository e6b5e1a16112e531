package com.wellebex.message.fields;

/**
 * One field value of a message record: a scalar (HsValueItem), a sequence of records
 * (HsCommSequenceItem), or none (HsNoneItem.NONE).
 */
public abstract class HsFieldItem {
}
