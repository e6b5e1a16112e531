/*
 * A full-screen RelativeLayout that stacks a strip the height of the system status bar above a
 * container. The container holds a transparent 47dp spacer, a vertical content LinearLayout placed
 * below the spacer, and a NavBarLayout header added last so it draws over them. setHeaderAlpha
 * fades the header background, shrinks the spacer, hides titles and swaps button backgrounds for
 * semi-transparent asset images. The original drawables are saved in fields on the way down and
 * put back when alpha returns to 255. When an AssistiveTouchListener is set, layout, attach,
 * detach, touch and scroll callbacks are passed to it.
 */
package com.wellebex.gmubase.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.wellebex.frameworkgmu.AssistiveTouchListener;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.ResUtil;
import com.wellebex.gmubase.utils.StatusBarUitl;

import java.io.IOException;
import java.io.InputStream;

/**
 * Children are created once in the constructor and exposed through getters; callers fill
 * getContent() and style getHeader() rather than adding children here directly.
 */
public class BaseLayout extends RelativeLayout {

    private final LinearLayout linearLayoutView;
    private final NavBarLayout header;
    /**
     * Null until setCustomHeader runs; while set, it sits in the container in place of header.
     */
    private View customheader;
    private final RelativeLayout coreAreaContainer;
    private final ImageView statusbar;
    private final ImageView fillEmptyPostionView;
    /**
     * Cached pixel height of the system status bar; 0 means not yet looked up or not found.
     */
    private int mStatusBarHeight = 0;
    /**
     * Written by setStausBarColor and setSystemBarTint but not read by the code here.
     */
    private boolean mEnableSystembarHint = true;
    private int stausBarColor;
    private Context context;
    private AssistiveTouchListener assistiveTouchListener;
    /**
     * Header background kept across setHeaderAlpha calls so a fully opaque call can restore it.
     */
    private ColorDrawable originalDrawable = null;
    public String buttonTextAlphaColor = null;//按钮文字透明颜色
    /**
     * Compared with <= on the 0 to 255 alpha scale, so alpha 30 or lower takes the
     * transparent-button path.
     */
    public static int CRITICALITYVALUE = 30;//透明度临界值
    /**
     * These five hold each button's background from before its first swap to an _alpha image; null
     * means nothing has been saved.
     */
    private Drawable backButtonOriginalDrawable = null;
    private Drawable leftButton1OriginalDrawable = null;
    private Drawable leftButton2OriginalDrawable = null;
    private Drawable rightButton2OriginalDrawable = null;
    private Drawable rightButton1OriginalDrawable = null;
    /**
     * Optional asset names, without the .png suffix, that override the default name plus "_alpha"
     * when a button icon is swapped.
     */
    public String backButtonReplaceDrawableFileName = null;
    public String leftButton1ReplaceDrawableFileName = null;
    public String leftButton2ReplaceDrawableFileName = null;
    public String rightButton2ReplaceDrawableFileName = null;
    public String rightButton1ReplaceDrawableFileName = null;

    /**
     * Add order matters: the status bar gets its id before the container's BELOW rule uses it, and
     * the spacer gets its id before the content's BELOW rule. The header is added last so it draws
     * above the spacer and content.
     */
    public BaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));

//        添加状态栏区域
        statusbar = new ImageView(context);
        statusbar.setId(ResUtil.generateId());
        // mStatusBarHeight is still 0 here, so this call performs the resource lookup and caches
        // the result.
        mStatusBarHeight = getStatusBarHeight();
        LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                mStatusBarHeight);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        statusbar.setLayoutParams(lp);
        addView(statusbar);
//      添加导航栏区域
        int height = (int) (47 * getResources().getDisplayMetrics().density);
        coreAreaContainer = new RelativeLayout(context);
        LayoutParams coreAreaContainerPm = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        coreAreaContainerPm.addRule(RelativeLayout.BELOW, statusbar.getId());
        coreAreaContainerPm.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        coreAreaContainer.setLayoutParams(coreAreaContainerPm);
        addView(coreAreaContainer);

//      添加填充空余视图(高度与导航栏相同)
        fillEmptyPostionView = new ImageView(context);
        fillEmptyPostionView.setId(ResUtil.generateId());
        // Alpha 0 hides the spacer but it still takes up its height in the layout.
        fillEmptyPostionView.setAlpha(0.0f);
        LayoutParams fillEmptyPostionViewLp = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        fillEmptyPostionViewLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        fillEmptyPostionView.setLayoutParams(fillEmptyPostionViewLp);
        coreAreaContainer.addView(fillEmptyPostionView);

//      添加主体视图
        linearLayoutView = new LinearLayout(context);
        LayoutParams linearLayoutViewPm = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        linearLayoutViewPm.addRule(RelativeLayout.BELOW, fillEmptyPostionView.getId());
        linearLayoutView.setLayoutParams(linearLayoutViewPm);
        linearLayoutView.setOrientation(LinearLayout.VERTICAL);
        coreAreaContainer.addView(linearLayoutView);
//        添加默认导航栏
        header = new NavBarLayout(context);
        coreAreaContainer.addView(header);

        // Being clickable makes this layout consume taps that land on none of its children.
        this.setClickable(true);
    }

    public final ImageView getStatusbarContent() {
        return statusbar;
    }

    public final NavBarLayout getHeader() {
        return header;
    }

    public final LinearLayout getContent() {
        return linearLayoutView;
    }

    public final ImageView getfillEmptyPostionView() {
        return fillEmptyPostionView;
    }

    public final View getCustomHeader() {
        return customheader;
    }

    public final RelativeLayout getContainer() {
        return coreAreaContainer;
    }

    /**
     * 设置自定义头部，沿用默认导航栏的LayoutParams
     */
    public final void setCustomHeader(View customheader) {
        this.setCustomHeader(customheader, null);
    }

    /**
     * 设置自定义头部，并设置自定义头部的LayoutParams
     */
    public final void setCustomHeader(View customheader, LayoutParams lp) {
        this.customheader = customheader;
        if (lp == null) {
            if (header != null) {
                final ViewGroup.LayoutParams layoutParams = header
                        .getLayoutParams();
                coreAreaContainer.removeView(header);
                coreAreaContainer
                        .addView(customheader, layoutParams);
            }
        } else {
            if (header != null) {
                customheader.setLayoutParams(lp);
                coreAreaContainer.removeView(header);
                coreAreaContainer.addView(customheader);
            }
        }
    }

    /**
     * 恢复默认导航栏
     */
    public void recoverDefaultHear() {
        if (header != null) {
            if (customheader != null) {
                coreAreaContainer.removeView(customheader);
                coreAreaContainer.addView(header);
                customheader = null;
            }
        }
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight() {
        if (mStatusBarHeight <= 0) {
            mStatusBarHeight = 0;
            int resourceId = getResources().getIdentifier(
                    "status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                mStatusBarHeight = getResources().getDimensionPixelSize(
                        resourceId);
            }
        }
        return mStatusBarHeight;
    }

    /**
     * 设置状态栏背景颜色
     */
    public void setStausBarColor(int stausBarColor) {
        this.stausBarColor = stausBarColor;
        if(statusbar != null) {
            statusbar.setBackgroundColor(stausBarColor);
            //有自定义的状态栏,则不需要消化掉StatusHint
            mEnableSystembarHint = false;
        }
    }

    /**
     * 设置状态栏文字颜色
     */
    public void setStausBarTextColor(int stausBarTextColor, Activity activity) {
        StatusBarUitl.setStatusTextColor(stausBarTextColor, activity);
    }

    public int getStausBarColor() {
        return this.stausBarColor;
    }

    /**
     * 恢复所有按钮改变透明度前的背景Drawable设置
     */
    public void recoveryAllButtonOriginalDrawable() {
        backButtonOriginalDrawable = null;
        leftButton1OriginalDrawable = null;
        leftButton2OriginalDrawable = null;
        rightButton2OriginalDrawable = null;
        rightButton1OriginalDrawable = null;
    }

    /**
     * 恢复所有按钮的背景图片的置换文件名称的设置
     */
    public void recoveryAllButtonReplaceDrawableFileNames() {
        backButtonReplaceDrawableFileName = null;
        leftButton1ReplaceDrawableFileName = null;
        leftButton2ReplaceDrawableFileName = null;
        rightButton2ReplaceDrawableFileName = null;
        rightButton1ReplaceDrawableFileName = null;
    }

    /**
     * 设置头部导航条的透明度，alpha合法范围0到255，若alpha不大于临界值，标题隐藏、按钮改为半透明背景;alpha值255表示不透明，fillEmptyPostionView恢复原高度;alpha值0表示全透明
     *
     * @param alpha      头部导航条透明度
     * @param colorValue 头部导航条背景颜色值(#ffffff格式)，若不设置此值传null
     * @param fillEmptyPostionViewScrollAble fillEmptyPostionView的高度是否随alpha变化
     */
    public void setHeaderAlpha(int alpha, String colorValue, boolean fillEmptyPostionViewScrollAble) {
        if (alpha < 0 || alpha > 255) {
            LogUtils.d("baselayout", "setHeaderAlpha,alpha参数不合法");
            alpha = 255;
        }
        float fillEmptyPostionViewHeight = 47 * getResources()
                .getDisplayMetrics().density;
        if (colorValue != null) {
            originalDrawable = new ColorDrawable(Color.parseColor(colorValue));
        } else if (originalDrawable == null) {
            // Requires the header background to be a ColorDrawable; it is read once and reused on
            // later calls that pass no colour.
            originalDrawable = (ColorDrawable) getHeader().getBackground();
        }

        // Restoring buttons must come before recoveryAllButtonOriginalDrawable, since the restore
        // reads the saved drawables that the clear then drops.
        if (alpha == 255) {
            //1.当alpha值为255时，所有标题和按钮要显示，导航栏要背景色和alpha值255，fillEmptyPostionView要恢复原位
            recoveryAllTitleVisibility();
            restoreAllButtonAlpha("backButton");
            restoreAllButtonAlpha("leftButton1");
            restoreAllButtonAlpha("leftButton2");
            restoreAllButtonAlpha("rightButton2");
            restoreAllButtonAlpha("rightButton1");
            // The saved drawable goes back on first, because low-alpha calls only changed the
            // alpha of whatever background the header had.
            getHeader().setBackgroundDrawable(originalDrawable);
            getHeader().getBackground().setAlpha(alpha);
            LayoutParams layoutParams = (LayoutParams) getfillEmptyPostionView()
                    .getLayoutParams();
            layoutParams.height = (int) fillEmptyPostionViewHeight;
            getfillEmptyPostionView()
                    .setLayoutParams(layoutParams);
            getfillEmptyPostionView().requestLayout();
            //2.当alpha值为255时，恢复所有按钮原始背景图片Drawable设置
            recoveryAllButtonOriginalDrawable();
        } else {
            // Titles and buttons are switched only at or below the threshold; above it, up to 254,
            // just the fade and spacer below apply.
            if (alpha <= CRITICALITYVALUE) {
                //1.当alpha值不大于临界值时，标题不可见，按钮要透明显示
                setAllTitleInVisible();
                changeAllButtonAlpha("backButton");
                changeAllButtonAlpha("leftButton1");
                changeAllButtonAlpha("leftButton2");
                changeAllButtonAlpha("rightButton2");
                changeAllButtonAlpha("rightButton1");
            }
            //1.设置导航栏背景alpha值
            getHeader().getBackground().setAlpha(alpha);

            //2.fillEmptyPostionView要滑动
            if (fillEmptyPostionViewScrollAble) {
                LayoutParams layoutParams = (LayoutParams) getfillEmptyPostionView()
                        .getLayoutParams();
                // Spacer height scales with alpha, e.g. at density 3.0 the full height is 141 px,
                // and alpha 128 gives 141 * 128 / 255 = 70.8, truncated to 70.
                layoutParams.height = (int) (fillEmptyPostionViewHeight
                        * alpha / 255.0f);
                // At alpha 0 the height is already 0; the clamp keeps the result from going below
                // zero.
                if (layoutParams.height <= 0) {
                    layoutParams.height = 0;
                }
                getfillEmptyPostionView()
                        .setLayoutParams(layoutParams);
                getfillEmptyPostionView().requestLayout();
            }
        }
    }

    /**
     * Same as the three-argument form with the spacer kept at its current height during fades.
     */
    public void setHeaderAlpha(int alpha, String colorValue) {
        setHeaderAlpha(alpha, colorValue, false);
    }

    /**
     * 恢复所有按钮的alpha不透明
     *
     * @param buttonName 当alpha为255时恢复所有按钮的不透明
     */
    private void restoreAllButtonAlpha(String buttonName) {
        Button curBtn = null;
        if ("backButton".equals(buttonName)) {
            curBtn = getHeader().getBackBtn();
        } else if ("leftButton1".equals(buttonName)) {
            curBtn = getHeader().getLeftBtn1();
        } else if ("leftButton2".equals(buttonName)) {
            curBtn = getHeader().getLeftBtn2();
        } else if ("rightButton2".equals(buttonName)) {
            curBtn = getHeader().getRightBtn2();
        } else if ("rightButton1".equals(buttonName)) {
            curBtn = getHeader().getRightBtn1();
        }
        // Hidden or gone buttons are left alone, matching changeAllButtonAlpha, which also skips
        // them.
        if (curBtn.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(curBtn.getText().toString())) {
                curBtn.setBackgroundColor(Color.TRANSPARENT);
            } else {
                if ("backButton".equals(buttonName)) {
                    if (backButtonOriginalDrawable != null) {
                        curBtn.setBackgroundDrawable(backButtonOriginalDrawable);
                    }
                } else if ("leftButton1".equals(buttonName)) {
                    if (leftButton1OriginalDrawable != null) {
                        curBtn.setBackgroundDrawable(leftButton1OriginalDrawable);
                    }
                } else if ("leftButton2".equals(buttonName)) {
                    if (leftButton2OriginalDrawable != null) {
                        curBtn.setBackgroundDrawable(leftButton2OriginalDrawable);
                    }
                } else if ("rightButton2".equals(buttonName)) {
                    if (rightButton2OriginalDrawable != null) {
                        curBtn.setBackgroundDrawable(rightButton2OriginalDrawable);
                    }
                } else if ("rightButton1".equals(buttonName)) {
                    if (rightButton1OriginalDrawable != null) {
                        curBtn.setBackgroundDrawable(rightButton1OriginalDrawable);
                    }
                }
            }
        }
    }

    /**
     * 按钮文字不为空时，设置按钮的半透明背景颜色；按钮文字为空时，按钮的背景图片换为半透明图片，默认在原图片名基础上加'_alpha'，也可通过对应的ReplaceDrawableFileName指定图片名称
     *
     * @param buttonName 根据按钮名称设置半透明
     */
    private void changeAllButtonAlpha(String buttonName) {
        Button curBtn = null;
        if ("backButton".equals(buttonName)) {
            curBtn = getHeader().getBackBtn();
        } else if ("leftButton1".equals(buttonName)) {
            curBtn = getHeader().getLeftBtn1();
        } else if ("leftButton2".equals(buttonName)) {
            curBtn = getHeader().getLeftBtn2();
        } else if ("rightButton2".equals(buttonName)) {
            curBtn = getHeader().getRightBtn2();
        } else if ("rightButton1".equals(buttonName)) {
            curBtn = getHeader().getRightBtn1();
        }
        if (curBtn.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(curBtn.getText().toString())) {
                // buttonTextAlphaColor must be a string Color.parseColor accepts; empty or null
                // falls back to gray.
                if (!TextUtils.isEmpty(buttonTextAlphaColor)) {
                    curBtn.setBackgroundColor(Color.parseColor(buttonTextAlphaColor));
                } else {
                    curBtn.setBackgroundColor(Color.GRAY);
                }
            } else {
                try {
                    InputStream is = null;
                    if ("backButton".equals(buttonName)) {
                        // Capturing only when null keeps repeated low-alpha calls from saving the
                        // already swapped _alpha image as the original.
                        if (backButtonOriginalDrawable == null) {
                            backButtonOriginalDrawable = curBtn.getBackground();
                        }
                        String newBtnImageFileName = null;
                        // A null override leaves the name null, and an empty one is caught by the
                        // isEmpty check below, so both fall back to the default name.
                        if (backButtonReplaceDrawableFileName != null) {
                            newBtnImageFileName = backButtonReplaceDrawableFileName;
                        }
                        if (TextUtils.isEmpty(newBtnImageFileName)) {
                            newBtnImageFileName = header.backButtonDrawableFileName + "_alpha";
                        }
                        is = context.getAssets().open(
                                String.format(
                                        GmuUtils.constructAssetName("gmu/gmu_icon") + "/%s" + ".png",
                                        newBtnImageFileName));
                    } else if ("leftButton1".equals(buttonName)) {
                        if (leftButton1OriginalDrawable == null) {
                            leftButton1OriginalDrawable = curBtn.getBackground();
                        }
                        String newBtnImageFileName = null;
                        if (leftButton1ReplaceDrawableFileName != null) {
                            newBtnImageFileName = leftButton1ReplaceDrawableFileName;
                        }
                        if (TextUtils.isEmpty(newBtnImageFileName)) {
                            newBtnImageFileName = header.leftButton1DrawableFileName + "_alpha";
                        }
                        is = context.getAssets().open(
                                String.format(
                                        GmuUtils.constructAssetName("gmu/gmu_icon") + "/%s" + ".png",
                                        newBtnImageFileName));
                    } else if ("leftButton2".equals(buttonName)) {
                        if (leftButton2OriginalDrawable == null) {
                            leftButton2OriginalDrawable = curBtn.getBackground();
                        }
                        String newBtnImageFileName = null;
                        if (leftButton2ReplaceDrawableFileName != null) {
                            newBtnImageFileName = leftButton2ReplaceDrawableFileName;
                        }
                        if (TextUtils.isEmpty(newBtnImageFileName)) {
                            newBtnImageFileName = header.leftButton2DrawableFileName + "_alpha";
                        }
                        is = context.getAssets().open(
                                String.format(
                                        GmuUtils.constructAssetName("gmu/gmu_icon") + "/%s" + ".png",
                                        newBtnImageFileName));
                    } else if ("rightButton2".equals(buttonName)) {
                        if (rightButton2OriginalDrawable == null) {
                            rightButton2OriginalDrawable = curBtn.getBackground();
                        }
                        String newBtnImageFileName = null;
                        if (rightButton2ReplaceDrawableFileName != null) {
                            newBtnImageFileName = rightButton2ReplaceDrawableFileName;
                        }
                        if (TextUtils.isEmpty(newBtnImageFileName)) {
                            newBtnImageFileName = header.rightButton2DrawableFileName + "_alpha";
                        }
                        is = context.getAssets().open(
                                String.format(
                                        GmuUtils.constructAssetName("gmu/gmu_icon") + "/%s" + ".png",
                                        newBtnImageFileName));
                    } else if ("rightButton1".equals(buttonName)) {
                        if (rightButton1OriginalDrawable == null) {
                            rightButton1OriginalDrawable = curBtn.getBackground();
                        }
                        String newBtnImageFileName = null;
                        if (rightButton1ReplaceDrawableFileName != null) {
                            newBtnImageFileName = rightButton1ReplaceDrawableFileName;
                        }
                        if (TextUtils.isEmpty(newBtnImageFileName)) {
                            newBtnImageFileName = header.rightButton1DrawableFileName + "_alpha";
                        }
                        is = context.getAssets().open(
                                String.format(
                                        GmuUtils.constructAssetName("gmu/gmu_icon") + "/%s" + ".png",
                                        newBtnImageFileName));
                    }
                    // If opening the asset fails, the IOException is printed and the button keeps
                    // its current background, while the original stays saved for the restore.
                    if (is != null) {
                        curBtn.setBackgroundDrawable(new BitmapDrawable(null,
                                BitmapFactory.decodeStream(is)));
                        is.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 隐藏所有标题
     */
    public void setAllTitleInVisible() {
        TitleViewLayout titleViewLayout = getHeader().getTitleView();
        if (titleViewLayout != null) {
            titleViewLayout.setVisibility(INVISIBLE);
        }
        View customTitleView = getHeader().getCustomTitleView();
        if (customTitleView != null) {
            customTitleView.setVisibility(INVISIBLE);
        }
    }

    /**
     * 恢复所有标题显示
     */
    public void recoveryAllTitleVisibility() {
        TitleViewLayout titleViewLayout = getHeader().getTitleView();
        if (titleViewLayout != null) {
            titleViewLayout.setVisibility(VISIBLE);
        }
        View customTitleView = getHeader().getCustomTitleView();
        if (customTitleView != null) {
            customTitleView.setVisibility(VISIBLE);
        }
    }

    /**
     * 隐藏Statusbar，呈现沉浸式效果
     */
    public void setImmersiveMode(boolean enable) {
        if(enable) {
            if (statusbar != null) {
                statusbar.setVisibility(View.GONE);
            }
        }else {
            if (statusbar != null) {
                statusbar.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * 设置是否显示状态栏区域
     */
    public void setSystemBarTint(boolean enable) {
        if(enable) {
            if (statusbar != null) {
                mEnableSystembarHint = true;
                statusbar.setVisibility(View.VISIBLE);
            }
        }else {
            if (statusbar != null) {
                mEnableSystembarHint = false;
                statusbar.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Scrolls the whole container, so header, spacer and content move together; fractions are
     * truncated toward zero.
     */
    public void scrollContentTo(float x, float y) {
        coreAreaContainer.scrollTo((int) x, (int) y);
    }

    /**
     * Setting null stops the forwarding below and restores the default RelativeLayout behaviour.
     */
    public void setAssistiveTouchListener(AssistiveTouchListener assistiveTouchListener) {
        this.assistiveTouchListener = assistiveTouchListener;
    }

    /**
     * Does nothing while no listener is set; the same holds for showDragBall.
     */
    public void hiddenDragBall() {
        if (assistiveTouchListener != null) {
            assistiveTouchListener.hiddenDragBall();
        }
    }

    public void showDragBall() {
        if (assistiveTouchListener != null) {
            assistiveTouchListener.showDragBall();
        }
    }


    /**
     * The listener is told after the children have been laid out by super.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (assistiveTouchListener != null) {
            assistiveTouchListener.onLayout(changed, left, top, right, bottom);
        }
    }

    /**
     * The listener runs after the framework attach work; detach below follows the same order.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (assistiveTouchListener != null) {
            assistiveTouchListener.onAttachedToWindow();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (assistiveTouchListener != null) {
            assistiveTouchListener.onDetachedFromWindow();
        }
    }

    /**
     * When a listener is set, its answer fully replaces RelativeLayout's own interception.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (assistiveTouchListener != null) {
            return assistiveTouchListener.onInterceptTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * With a listener set, RelativeLayout's own handling, including the clickable state set in the
     * constructor, is skipped.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (assistiveTouchListener != null) {
            return assistiveTouchListener.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * The listener's scroll computation runs instead of the default one, not in addition to it.
     */
    @Override
    public void computeScroll() {
        if (assistiveTouchListener != null) {
            assistiveTouchListener.computeScroll();
        } else {
            super.computeScroll();
        }
    }
}
