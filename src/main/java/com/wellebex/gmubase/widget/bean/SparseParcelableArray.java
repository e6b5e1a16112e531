package com.wellebex.gmubase.widget.bean;

import android.os.Parcelable;
import android.util.SparseArray;

/**
 * Red-point markers of a navigation bar menu, by item position, as kept in a view tag and passed
 * to the menu dialog in its Bundle.
 */
public class SparseParcelableArray extends SparseArray<Parcelable> {
}
