/*
 * Runs frame-by-frame open and close animations of a slide menu on a message handler. Each message
 * turns the step counter into an interpolated ratio, moves the content layout, the slide layout
 * and the dark mask, then reposts itself until the counter passes the activity's ANIM_DURATION.
 * The last frame snaps everything to its end state. Both animations share one step counter, which
 * goes back to zero when either one finishes. All geometry and starting values (screen width,
 * WIDTH_SCALE, transX, deltaX, lastAlpha) are read from the GMUActivity given at construction, so
 * they must be set before the first message is sent.
 */
package com.wellebex.frameworkgmu;

import android.os.Handler;
import android.os.Message;

import com.wellebex.gmubase.manager.GmuKeys;

class GMUActivityAnimationHandler extends Handler {
    final GMUActivity activity;
    /**
     * Progress of the running animation, in the same units as ANIM_DURATION, raised by TRANS_STEP
     * each frame. Open and close use the same counter, so starting one while the other runs
     * carries on from the current step.
     */
    int curretStep = 0;

    GMUActivityAnimationHandler(GMUActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        float currentX;
        if (msg != null && msg.what == GmuKeys.KEY_OPEN_SLIDEMENU) {
            // opening animation of the slide menu
            removeMessages(GmuKeys.KEY_OPEN_SLIDEMENU);
            // The pending message of this kind was removed first, so a duplicate send cannot start
            // a second frame chain at double speed.
            if (this.curretStep <= this.activity.ANIM_DURATION) {
                // The ratio is the interpolated fraction curretStep / ANIM_DURATION, so step 0
                // gives the interpolation of 0 and the step equal to ANIM_DURATION gives the
                // interpolation of 1.
                float ratio = this.activity.mInterpolator.getInterpolation(((float) this.curretStep) * 1.0f / ((float) this.activity.ANIM_DURATION));
                // Goes from -transX at ratio 0 to WIDTH_SCALE * width at ratio 1; with transX
                // -100, width 1000 and scale 0.8 it goes from 100 to 800, and at ratio 0.5 it is
                // 100 + 700 * 0.5 = 450, so the content scrolls to -450.
                currentX = (-this.activity.transX) + ((this.activity.WIDTH_SCALE * ((float) this.activity.mScreenWidth)) - (-this.activity.transX)) * ratio;
                this.activity.getBaseLayout().scrollContentTo(-currentX, 0.0f);
                if (this.activity.mSlideLayout != null) {
                    // The offset is multiplied by (ratio - 1), so it shrinks to 0 as the menu
                    // opens; the content term is divided by STEP_SCALE, so the menu moves at a
                    // different rate from the content.
                    this.activity.mSlideLayout.scrollTo((int) (((-(1.0f - this.activity.WIDTH_SCALE) * ((float) this.activity.mScreenWidth)) + ((-this.activity.transX) / this.activity.STEP_SCALE)) * (ratio - 1.0f)), 0);
                }
                if (this.activity.mDarkMask != null) {
                    // Alpha goes linearly from lastAlpha to 0.5.
                    this.activity.mDarkMask.setAlpha(this.activity.lastAlpha + ((0.5f - this.activity.lastAlpha) * ratio));
                }
                this.curretStep += this.activity.TRANS_STEP;
                // The delay lines the next frame up with a FRAM_STEP boundary of the wall clock;
                // with FRAM_STEP 16 and time % 16 = 5, the next frame comes in 11 ms.
                sendEmptyMessageDelayed(GmuKeys.KEY_OPEN_SLIDEMENU, this.activity.FRAM_STEP - (System.currentTimeMillis() % this.activity.FRAM_STEP));
            } else {
                // Steps of TRANS_STEP may jump past ANIM_DURATION, so the final frame sets exact
                // end positions instead of the last interpolated ones.
                this.activity.getBaseLayout().scrollContentTo(-(this.activity.mScreenWidth * this.activity.WIDTH_SCALE), 0.0f);
                if (this.activity.mSlideLayout != null) {
                    this.activity.mSlideLayout.scrollTo(0, 0);
                }
                if (this.activity.mDarkMask != null) {
                    this.activity.mDarkMask.setAlpha(0.5f);
                }
                this.curretStep = 0;
            }
        } else if (msg != null && msg.what == GmuKeys.KEY_CLOSE_SLIDEMENU) {
            // closing animation of the slide menu
            removeMessages(GmuKeys.KEY_CLOSE_SLIDEMENU);
            if (this.curretStep <= this.activity.ANIM_DURATION) {
                float ratio = this.activity.mInterpolator.getInterpolation(((float) this.curretStep) * 1.0f / ((float) this.activity.ANIM_DURATION));
                // The sign of deltaX picks the path: when it is positive the content moves from
                // -deltaX back to 0; otherwise it moves from the fully open offset plus deltaX
                // back to 0.
                if (this.activity.deltaX > 0.0f) {
                    // At ratio 0 this is -deltaX and at ratio 1 it is 0; with deltaX 200 and ratio
                    // 0.25 the content scrolls to -150.
                    currentX = (ratio - 1.0f) * this.activity.deltaX;
                    this.activity.getBaseLayout().scrollContentTo(currentX, 0.0f);
                    if (this.activity.mSlideLayout != null) {
                        this.activity.mSlideLayout.scrollTo((int) (((1.0f - this.activity.WIDTH_SCALE) * ((float) this.activity.mScreenWidth)) + (currentX / this.activity.STEP_SCALE)), 0);
                    }
                    if (this.activity.mDarkMask != null) {
                        this.activity.mDarkMask.setAlpha(this.activity.lastAlpha - (this.activity.lastAlpha * ratio));
                    }
                } else {
                    // With width 1000, scale 0.8 and deltaX -200 this starts at 600 and falls to
                    // 0, so the content scrolls from -600 to 0.
                    currentX = (1.0f - ratio) * ((this.activity.WIDTH_SCALE * ((float) this.activity.mScreenWidth)) + this.activity.deltaX);
                    this.activity.getBaseLayout().scrollContentTo(-currentX, 0.0f);
                    if (this.activity.mSlideLayout != null) {
                        this.activity.mSlideLayout.scrollTo((int) (((1.0f - this.activity.WIDTH_SCALE) * ((float) this.activity.mScreenWidth)) - (currentX / this.activity.STEP_SCALE)), 0);
                    }
                    if (this.activity.mDarkMask != null) {
                        this.activity.mDarkMask.setAlpha(this.activity.lastAlpha - (this.activity.lastAlpha * ratio));
                    }
                }
                this.curretStep += this.activity.TRANS_STEP;
                sendEmptyMessageDelayed(GmuKeys.KEY_CLOSE_SLIDEMENU, this.activity.FRAM_STEP - (System.currentTimeMillis() % this.activity.FRAM_STEP));
                // Returning here skips the final-state block below until the counter passes
                // ANIM_DURATION.
                return;
            }
            // Fully closed: the content goes back to 0 and the slide layout is parked at (1 -
            // WIDTH_SCALE) * width, the offset its frames were heading toward.
            this.activity.getBaseLayout().scrollContentTo(0.0f, 0.0f);
            if (this.activity.mSlideLayout != null) {
                this.activity.mSlideLayout.scrollTo((int) (((float) this.activity.mScreenWidth) * (1.0f - this.activity.WIDTH_SCALE)), 0);
            }
            // The mask is removed only while mDisableTouchShowing is set, and the flag is cleared
            // so a later close does not remove it again.
            if (this.activity.mDisableTouchShowing && this.activity.mDarkMask != null) {
                this.activity.mDarkMask.setAlpha(0.0f);
                this.activity.getBaseLayout().getContainer().removeView(this.activity.mDarkMask);
                this.activity.mDisableTouchShowing = false;
            }
            // Touch goes back to the content and the header and is taken from the slide layout,
            // but only if the content was untouchable.
            if (!this.activity.mLayout.getContentTouchAble()) {
                this.activity.mLayout.setContentTouchAble(true);
                if (this.activity.getHeader() != null) {
                    this.activity.getHeader().setContentTouchAble(true);
                }
                if (this.activity.mSlideLayout != null) {
                    this.activity.mSlideLayout.setContentTouchAble(false);
                }
            }
            this.curretStep = 0;
        }
    }
}
