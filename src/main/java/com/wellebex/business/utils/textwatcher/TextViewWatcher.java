package com.wellebex.business.utils.textwatcher;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Base TextWatcher for number fields. integerLength and decimalLength cap the digits before and
 * after the decimal point; a negative value means no cap. formatInput applies the caps.
 */
public class TextViewWatcher implements TextWatcher {

    protected int integerLength;
    protected int decimalLength;

    public TextViewWatcher(int integerLength, int decimalLength) {
        this.integerLength = integerLength;
        this.decimalLength = decimalLength;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Empty here; this class never calls formatInput itself.
     */
    @Override
    public void afterTextChanged(Editable editable) {
    }

    /**
     * Cuts the integer part to integerLength digits and the part after the first '.' to
     * decimalLength digits (no '.' at all when decimalLength is 0).
     */
    public void formatInput(Editable editable) {
        if (editable == null) {
            return;
        }
        String text = editable.toString();
        int point = text.indexOf('.');
        String integerPart = point < 0 ? text : text.substring(0, point);
        // If called from afterTextChanged, each delete fires the watchers again; the second pass
        // finds nothing to cut, so it settles.
        if (integerLength >= 0 && integerPart.length() > integerLength) {
            // Example: cap 3, "12345.6" becomes "123.6".
            editable.delete(integerLength, integerPart.length());
            // The text has shifted, so the point's index is read again.
            text = editable.toString();
            point = text.indexOf('.');
        }
        if (point >= 0 && decimalLength >= 0) {
            // Example: cap 2, "1.2345" has the point at 1 and end 4, leaving "1.23"; cap 0 cuts
            // from the point itself.
            int end = decimalLength == 0 ? point : point + 1 + decimalLength;
            if (text.length() > end) {
                editable.delete(end, text.length());
            }
        }
    }
}
