package com.wellebex.quote.interfaces;

import com.wellebex.quote.view.NumberSpinner;

/**
 * Told when a NumberSpinner's value changes by its buttons.
 */
public interface NumberSpinnerValueChangeListener {

    void onValueChanged(NumberSpinner ns, int oldValue, int newValue);
}
