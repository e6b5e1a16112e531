package com.wellebex.gmubase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A text tab of the main tab bar: title under an icon set as a compound drawable.
 */
public class TabBarButton extends Button {

    /**
     * Adds nothing to Button. The AttributeSet constructor allows inflation from XML.
     */
    public TabBarButton(Context context) {
        super(context);
    }

    public TabBarButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
