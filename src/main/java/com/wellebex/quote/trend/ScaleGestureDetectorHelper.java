package com.wellebex.quote.trend;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Turns a finished two-finger pinch on the time-sharing chart into one step: spreading the
 * fingers (zoom in, fewer days) calls onScaleStart, pinching in (zoom out, more days) calls
 * onScaleEnd.
 * Feed it the screen's touch events through onTouchEvent.
 */
public class ScaleGestureDetectorHelper {

    public interface ScaleCallback {
        void onScaleStart();

        void onScaleEnd();
    }

    private final ScaleGestureDetector detector;
    private float scale = 1f;

    public ScaleGestureDetectorHelper(Context context, final ScaleCallback callback) {
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector d) {
                // The product restarts with each gesture, so earlier pinches do not carry over.
                scale = 1f;
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // The total scale is the product of the per-event factors. For example, 1.1 then
                // 1.2 gives 1.32.
                scale *= d.getScaleFactor();
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector d) {
                // The callback fires once per gesture, at its end. A net scale of exactly 1 calls
                // neither method.
                if (scale > 1f) {
                    callback.onScaleStart();
                } else if (scale < 1f) {
                    callback.onScaleEnd();
                }
            }
        });
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Every touch event of the gesture must pass through here, or the detector never sees both
        // pointers.
        return detector.onTouchEvent(event);
    }
}
