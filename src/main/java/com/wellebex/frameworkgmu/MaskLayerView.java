package com.wellebex.frameworkgmu;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Dark layer laid over the content while the slide menu is open; it swallows touches so the
 * covered page cannot be used.
 */
public class MaskLayerView extends View {

    public MaskLayerView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Claiming every event, ACTION_DOWN included, keeps the whole gesture here, so nothing
        // under the layer receives it.
        return true;
    }
}
