/*
 * Shows a draggable floating image button inside a BaseLayout that opens a configured action when
 * clicked. init reads the JSON config, then creates a ViewDragHelper and registers this object as
 * the layout's AssistiveTouchListener; the touch, scroll, layout and attach/detach callbacks
 * arrive through that listener. init must run before any touch callback, because dragHelper is
 * only created there. After waitingTime ms the button fades to alpha, and dragging brings it back
 * to full opacity. The position and an activation flag live in the "FloatingDraggedView"
 * preferences, and the static PositionObservable makes every registered instance re-read them
 * after any drag settles.
 */
package com.wellebex.frameworkgmu;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.widget.ViewDragHelper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.utils.ImageTool;
import com.wellebex.gmubase.widget.BaseLayout;

import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

public class AssistiveTouch implements AssistiveTouchListener, Observer {
    /**
     * Preference keys for the activation flag and for the last saved left/top of the button in
     * pixels.
     */
    public static final String KEY_ACTIVATE = "KEY_ACTIVATE";
    public static final String KEY_FLOATING_X = "KEY_FLOATING_X";
    public static final String KEY_FLOATING_Y = "KEY_FLOATING_Y";

    Context context;
    SharedPreferences sp;
    SharedPreferences.Editor editor;
    private Handler mainHandler;
    View floatingBtn;
    String src;
    private String action;
    /**
     * waitingTime is in milliseconds and alpha is the faded opacity. height and width are dp,
     * converted when the button is attached; xMargin is dp from config but holds pixels once
     * initConfig has run.
     */
    double waitingTime = 5000;
    double alpha = 0.5;
    private double height = 60;
    private double width = 60;
    double xMargin = 18;
    double yMargin = xMargin;
    /**
     * Created on the constructing thread's looper and used only to schedule and cancel the fade
     * runnable; mainHandler instead targets the context's main looper.
     */
    Handler handler = new Handler();

    ViewDragHelper dragHelper;
    BaseLayout floatingDraggedView;
    PositionObservable observable = PositionObservable.getInstance();

    public AssistiveTouch(Context context, BaseLayout floatingDraggedView) {
        this.context = context;
        mainHandler = new Handler(context.getMainLooper());
        floatingBtn = new ImageView(context);
        floatingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenuDialog();
            }
        });

        this.floatingDraggedView = floatingDraggedView;
        // Joins the process-wide observer list so other instances' settled drags reposition this
        // button; onDetachedFromWindow leaves it again.
        observable.addObserver(AssistiveTouch.this);
        sp = context.getSharedPreferences("FloatingDraggedView", Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    public void init(JSONObject config) {
        initConfig(config);
        createDragBall();
    }

    /**
     * Out-of-range values fall back to defaults rather than failing: for example waitingTime 0
     * becomes 5000, alpha 1.5 becomes 0.5, margin -3 becomes 18, while margin 0 is kept.
     */
    private void initConfig(JSONObject config) {
        this.config = config;
        if (this.config != null) {
            src = this.config.optString("src");
            action = this.config.optString("action");
            waitingTime = this.config.optDouble("waitingTime", 5000) > 0 ? this.config.optDouble("waitingTime", 5000) : 5000;
            alpha = this.config.optDouble("alpha", 0.5);
            alpha = alpha < 0 || alpha > 1 ? 0.5 : alpha;
            height = this.config.optDouble("height", 60) > 0 ? this.config.optDouble("height", 60) : 60;
            width = this.config.optDouble("width", 60) > 0 ? this.config.optDouble("width", 60) : 60;
            xMargin = this.config.optDouble("margin", 18) >= 0 ? this.config.optDouble("margin", 18) : 18;
        } else {
            src = null;
            action = null;
            waitingTime = 5000;
            alpha = 0.5;
            height = 60;
            width = 60;
            xMargin = 18;
        }
        // yMargin always copies xMargin, so the top and bottom snap gaps equal the side gap.
        xMargin = GmuUtils.dip2px(context, (float) xMargin);
        yMargin = xMargin;

        // Without a src there is no image, so the button is hidden and cannot be clicked or seen.
        if (!TextUtils.isEmpty(src)) {
            // For a context whose class is named GMUActivity the image is loaded 1000 ms later on
            // the main thread; otherwise it is loaded right away. A null bitmap hides the button
            // in both cases.
            if (context.getClass().getSimpleName().equals("GMUActivity")) {
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = getBallBg(src);
                        if (bitmap != null) {
                            ((ImageView) floatingBtn).setImageBitmap(bitmap);
                        } else {
                            floatingBtn.setVisibility(View.GONE);
                        }
                    }
                }, 1000);
            } else {
                Bitmap bitmap = getBallBg(src);
                if (bitmap != null) {
                    ((ImageView) floatingBtn).setImageBitmap(bitmap);
                } else {
                    floatingBtn.setVisibility(View.GONE);
                }
            }
        } else {
            floatingBtn.setVisibility(View.GONE);
        }
    }

    final Bitmap getBallBg(String src) {
        Bitmap bitmap = null;
        if (src.startsWith("base64://")) {
            final String base64Source = src.substring("base64://".length());
            bitmap = ImageTool.base64ToBitmap(base64Source);
        } else {
            bitmap = ImageTool.getImageFromGmuIconFolder(context, src);
        }
        return bitmap;
    }

    /**
     * Runs when a drag starts: full opacity, the pending fade is cancelled, and the flag is
     * persisted. The fade is rescheduled only once the drag settles.
     */
    public void activateBall() {
        if (floatingBtn == null) {
            return;
        }
        floatingBtn.setAlpha(1.0f);
        handler.removeCallbacks(runnable);
        if (editor == null) {
            return;
        }
        editor.putBoolean(KEY_ACTIVATE, true);
        editor.commit();
    }

    public void showMenuDialog() {
        // With no action configured a click does nothing.
        if (TextUtils.isEmpty(action)) {
            return;
        }
        GmuManager.getInstance().openGmu(context, action, null, null);
    }


    /**
     * Shared fade task; every scheduling path removes or reposts this same instance, so at most
     * one fade is pending per handler post sequence.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            floatingBtn.setAlpha((float)alpha);
        }
    };

    /**
     * Places the button at its saved pixel position, or at a default if none was ever saved, then
     * sets opacity from the activation flag.
     */
    public void restorePosition() {
        if (sp == null || floatingBtn == null) {
            return;
        }
        float x = sp.getFloat(KEY_FLOATING_X, -1);
        float y = sp.getFloat(KEY_FLOATING_Y, -1);
        // Both -1 means nothing saved yet: right edge minus margin, two thirds down. Example:
        // layout 1080x1800, button 120 wide, margin 36 px gives x = 1080-120-36 = 924, y =
        // 1800*2/3 = 1200 (integer division).
        if (x == -1 && y == -1) {
            x = floatingDraggedView.getMeasuredWidth() - floatingBtn.getMeasuredWidth() - (float)xMargin;
            y = floatingDraggedView.getMeasuredHeight() * 2 / 3;
        }
        // Laying out directly overrides the RelativeLayout rule, so the saved position wins on
        // every layout pass.
        floatingBtn.layout((int)x, (int)y, (int)x + floatingBtn.getMeasuredWidth(), (int)y + floatingBtn.getMeasuredHeight());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (floatingBtn == null) {
                    return;
                }
                // An activated button shows fully and fades after waitingTime; otherwise it is
                // faded at once with no timer left.
                if (sp.getBoolean(KEY_ACTIVATE, false)) {
                    floatingBtn.setAlpha(1.0f);
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, (long)waitingTime);
                } else {
                    floatingBtn.setAlpha((float)alpha);
                    handler.removeCallbacks(runnable);
                }
            }
        });
    }

    /**
     * getX/getY include any translation. Called on every drag position change, so the commit runs
     * synchronously many times per drag.
     */
    void savePosition() {
        if (editor == null || floatingBtn == null) {
            return;
        }
        float x = floatingBtn.getX();
        float y = floatingBtn.getY();
        editor.putFloat(KEY_FLOATING_X, x);
        editor.putFloat(KEY_FLOATING_Y, y);
        editor.commit();
    }

    @Override
    public void update(Observable o, Object arg) {
        restorePosition();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        restorePosition();
    }

    @Override
    public void onDetachedFromWindow() {
        savePosition();
        observable.deleteObserver(this);
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onAttachedToWindow() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                GmuUtils.dip2px(context, (float)width), GmuUtils.dip2px(context, (float)height));
        layoutParams.addRule(RelativeLayout.BELOW, floatingDraggedView.getStatusbarContent().getId());

        floatingBtn.setLayoutParams(layoutParams);
        if (floatingBtn.getParent() != null) {
            ((ViewGroup) floatingBtn.getParent()).removeView(floatingBtn);
        }
        floatingDraggedView.addView(floatingBtn, -1, layoutParams);
        handler.postDelayed(runnable, (long)waitingTime);
        // Attaching inside a context whose class, or whose direct superclass, is named GMUActivity
        // marks the button as activated.
        if (context.getClass().getSimpleName().equals("GMUActivity") || context.getClass().getSuperclass().getSimpleName().equals("GMUActivity")) {
            if (editor != null) {
                editor.putBoolean(KEY_ACTIVATE, true);
                editor.commit();
            }
        }
    }

    JSONObject config;
    private void createDragBall() {
        // Sensitivity 1.0 keeps ViewDragHelper's default touch slop.
        dragHelper = ViewDragHelper.create(floatingDraggedView, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only the floating button can be captured; other children of the layout are never
                // dragged.
                return child == floatingBtn;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // Keeps top within 0 to layout height minus button height; e.g. height 1800,
                // button 120, a requested top of 2000 becomes 1680.
                if (top > floatingDraggedView.getHeight() - child.getMeasuredHeight()) {
                    top = floatingDraggedView.getHeight() - child.getMeasuredHeight();
                } else if(top < 0) {
                    top = 0;
                }
                return top;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                if (left > floatingDraggedView.getWidth() - child.getMeasuredWidth()) {
                    left = floatingDraggedView.getWidth() - child.getMeasuredWidth();
                } else if(left < 0) {
                    left = 0;
                }
                return left;
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return floatingDraggedView.getMeasuredHeight() - child.getMeasuredHeight();
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return floatingDraggedView.getMeasuredWidth() - child.getMeasuredWidth();
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                super.onViewPositionChanged(changedView, left, top, dx, dy);
                // Also fires during the settle animation, so the final snapped position is what
                // ends up saved.
                savePosition();
            }

            @Override
            public void onViewDragStateChanged(int state) {
                super.onViewDragStateChanged(state);
                // SETTLING follows a release: the fade is scheduled and all instances are told to
                // reposition. DRAGGING wakes the button.
                if (state == ViewDragHelper.STATE_SETTLING) {
                    handler.postDelayed(runnable, (long)waitingTime);
                    observable.update();
                } else if (state == ViewDragHelper.STATE_DRAGGING) {
                    activateBall();
                }
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // Snaps to the nearest edge. The centre picks the half, then the distance to the
                // nearer side edge is compared with the distance to the nearer top/bottom edge;
                // the smaller one is set to the margin and the other coordinate is kept. Example:
                // layout 1080x1800, button 120x120, margin 36, released at (100, 300): left half,
                // top half, 100 < 300, so x becomes 36 and y stays 300.
                if (releasedChild == floatingBtn) {
                    float x = floatingBtn.getX();
                    float y = floatingBtn.getY();
                    if (x < floatingDraggedView.getMeasuredWidth() / 2.0f - releasedChild.getMeasuredWidth() / 2.0f) {
                        if (y < floatingDraggedView.getMeasuredHeight() / 2.0f - releasedChild.getMeasuredHeight() / 2.0f) {
                            if (x < y) {
                                x = (float)xMargin;
                            } else {
                                y = (float)yMargin;
                            }
                        } else {
                            if (x < floatingDraggedView.getMeasuredHeight() - releasedChild.getMeasuredHeight() - y) {
                                x = (float)xMargin;
                            } else {
                                y = floatingDraggedView.getMeasuredHeight() - releasedChild.getMeasuredHeight() - (float)yMargin;
                            }
                        }
                    } else {
                        float distanceToRight = floatingDraggedView.getMeasuredWidth() - releasedChild.getMeasuredWidth() - x;
                        if (y < floatingDraggedView.getMeasuredHeight() / 2.0f - releasedChild.getMeasuredHeight() / 2.0f) {
                            if (distanceToRight < y) {
                                x = floatingDraggedView.getMeasuredWidth() - releasedChild.getMeasuredWidth() - (float)xMargin;
                            } else {
                                y = (float)yMargin;
                            }
                        } else {
                            if (distanceToRight < floatingDraggedView.getMeasuredHeight() - releasedChild.getMeasuredHeight() - y) {
                                x = floatingDraggedView.getMeasuredWidth() - releasedChild.getMeasuredWidth() - (float) xMargin;
                            } else {
                                y = floatingDraggedView.getMeasuredHeight() - releasedChild.getMeasuredHeight() - (float)yMargin;
                            }
                        }
                    }
                    // Only starts the animation; invalidate leads to computeScroll, which drives
                    // it frame by frame.
                    dragHelper.smoothSlideViewTo(releasedChild, (int)x, (int)y);
                    floatingDraggedView.invalidate();
                }
            }
        });
        floatingDraggedView.setAssistiveTouchListener(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always returns true so the layout keeps delivering the rest of the gesture to the
        // helper.
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        // Keeps invalidating while the settle animation still has frames to run.
        if(dragHelper.continueSettling(true)) {
            floatingDraggedView.invalidate();
        }
    }

    @Override
    public void hiddenDragBall() {
        if (floatingBtn != null) {
            floatingBtn.setVisibility(View.GONE);
            floatingDraggedView.setAssistiveTouchListener(null);
        }
    }

    @Override
    public void showDragBall() {
        if (floatingBtn != null) {
            floatingBtn.setVisibility(View.VISIBLE);
            floatingDraggedView.setAssistiveTouchListener(this);
        }
    }

    /**
     * Lazily created singleton shared by every AssistiveTouch. update calls setChanged first
     * because Observable.notifyObservers does nothing unless the changed flag is set.
     */
    static class PositionObservable extends Observable {
        public static PositionObservable sInstance;
        public static PositionObservable getInstance() {
            if(sInstance == null) {
                sInstance = new PositionObservable();
            }
            return sInstance;
        }

        public void update() {
            setChanged();
            notifyObservers();
        }
    }
}
