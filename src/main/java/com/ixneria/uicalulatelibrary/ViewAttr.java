/*
 * Records a view's size, margins, padding and text size, and writes them back through
 * ViewCalculateUtil. The layoutType code picks which parent layout's params class the margins are
 * read from, and which ViewCalculateUtil setter applyLayout uses. It is chosen by matching the
 * class names of the parent layouts inside the string form of the view's layout params. The usual
 * order is to build from a view, adjust values with the setters, then call applyLayout. The
 * single-view constructor is the only path that reads existing margins and text size. The
 * width/height constructor and setView leave them at their current values, zero on a new object.
 */
package com.ixneria.uicalulatelibrary;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ViewAttr {
    /**
     * 布局变量对象
     */
    private View view;

    /**
     * Taken straight from the layout params, so it can be a negative sentinel such as MATCH_PARENT
     * (-1) or WRAP_CONTENT (-2) rather than pixels.
     */
    private int height;
    private int width;
    private int marginTop;
    private int marginBottom;
    private int marginLeft;
    private int marginRight;
    private int paddingTop;
    private int paddingBottom;
    private int paddingLeft;
    private int paddingRight;
    /**
     * Holds pixels truncated to an int, since getTextSize returns pixels. applyLayout only writes
     * it when it is above 0, so 0 means "leave the text size alone".
     */
    private int textSize = 0;

    /**
     * 布局类型 <br>
     * 布局类型值对应代表布局:
     * <ul>
     * <li>0: LinearLayout(线性布局)</li>
     * <li>1: RelativeLayout(相对布局)</li>
     * <li>2: FrameLayout(帧布局)</li>
     * <li>3: ViewGroup</li>
     * <li>4: AbsListView</li>
     * </ul>
     */
    private String layoutType = "0";
    /**
     * The values are Strings, so the switch statements compare them with equals. Any other string
     * falls into default and is ignored.
     */
    private static final String TYPE_LINEAR = "0";
    private static final String TYPE_RELATIVE = "1";
    private static final String TYPE_FRAME = "2";
    private static final String TYPE_GROUP = "3";
    private static final String TYPE_LIST = "4";

    public ViewAttr() {
    }

    public ViewAttr(View view) {
        this.view = view;
        // Detection relies on toString() containing the params' class name, as Object.toString
        // does. For example "android.widget.LinearLayout$LayoutParams@1b2c" maps to "0". The tests
        // run in a fixed order, and the first match wins.
        String lpClassName = view.getLayoutParams().toString();

        // The text size is captured only in this constructor, so the other entry points leave
        // textSize at 0 unless something else sets it.
        if (view.getClass().getName().contains("TextView") || view instanceof TextView) {
            this.textSize = (int) ((TextView) view).getTextSize();
        }
        this.width = view.getLayoutParams().width;
        this.height = view.getLayoutParams().height;
        // If nothing matches, layoutType keeps its default "0". loadMargins then finds that the
        // params are not LinearLayout params and falls back to the ViewGroup case.
        if (lpClassName.contains("android.widget.FrameLayout")) {
            this.layoutType = TYPE_FRAME;
        } else if (lpClassName.contains("android.widget.LinearLayout")) {
            this.layoutType = TYPE_LINEAR;
        } else if (lpClassName.contains("android.widget.RelativeLayout")) {
            this.layoutType = TYPE_RELATIVE;
        } else if (lpClassName.contains("android.view.ViewGroup")) {
            this.layoutType = TYPE_GROUP;
        } else if (lpClassName.contains("android.widget.AbsListView")) {
            this.layoutType = TYPE_LIST;
        }

        // This must run after layoutType is set, because the cast it performs depends on that
        // code.
        loadMargins();

    }

    public ViewAttr(View view, int width, int height) {
        this.view = view;
        this.width = width;
        this.height = height;

        // This uses the same detection as the other constructor, but it reads no margins or text
        // size. Those stay 0, so applyLayout would write zero margins unless the setters are
        // called first.
        String lpClassName = view.getLayoutParams().toString();

        if (lpClassName.contains("android.widget.FrameLayout")) {
            this.layoutType = TYPE_FRAME;
        } else if (lpClassName.contains("android.widget.LinearLayout")) {
            this.layoutType = TYPE_LINEAR;
        } else if (lpClassName.contains("android.widget.RelativeLayout")) {
            this.layoutType = TYPE_RELATIVE;
        } else if (lpClassName.contains("android.view.ViewGroup")) {
            this.layoutType = TYPE_GROUP;
        } else if (lpClassName.contains("android.widget.AbsListView")) {
            this.layoutType = TYPE_LIST;
        }

    }

    /**
     * 从布局参数中读取外边距并填入到成员变量中
     */
    private void loadMargins() {
        // This copies the four margins from the params class named by layoutType. It may
        // permanently change layoutType from "0" to "3".
        switch (this.layoutType) {
            case TYPE_LINEAR:
                if (!(view.getLayoutParams() instanceof LinearLayout.LayoutParams)) {
                    // Params of another layout are read and applied as a plain ViewGroup's.
                    this.layoutType = TYPE_GROUP;
                    // The recursion always stops, because the "3" branch never recurses. The
                    // changed type also makes applyLayout use the plain ViewGroup setter later.
                    loadMargins();
                    break;
                }
                LinearLayout.LayoutParams linearLp = (LinearLayout.LayoutParams) view.getLayoutParams();
                this.marginLeft = linearLp.leftMargin;
                this.marginRight = linearLp.rightMargin;
                this.marginTop = linearLp.topMargin;
                this.marginBottom = linearLp.bottomMargin;
                break;
            case TYPE_RELATIVE:
                RelativeLayout.LayoutParams reLp = (RelativeLayout.LayoutParams) view.getLayoutParams();
                this.marginLeft = reLp.leftMargin;
                this.marginRight = reLp.rightMargin;
                this.marginTop = reLp.topMargin;
                this.marginBottom = reLp.bottomMargin;
                break;
            case TYPE_FRAME:
                FrameLayout.LayoutParams framLp = (FrameLayout.LayoutParams) view.getLayoutParams();
                this.marginLeft = framLp.leftMargin;
                this.marginRight = framLp.rightMargin;
                this.marginTop = framLp.topMargin;
                this.marginBottom = framLp.bottomMargin;
                break;
            case TYPE_GROUP:
                // Plain ViewGroup.LayoutParams carry no margins, so in that case the margin fields
                // keep whatever values they had.
                if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) break;
                ViewGroup.MarginLayoutParams vgLp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                this.marginLeft = vgLp.leftMargin;
                this.marginRight = vgLp.rightMargin;
                this.marginTop = vgLp.topMargin;
                this.marginBottom = vgLp.bottomMargin;
                break;
            case TYPE_LIST:
                // List item params have no margin fields, so nothing is copied into this object
                // for this type.
                AbsListView.LayoutParams absLp = (AbsListView.LayoutParams) view.getLayoutParams();
                break;
            default:
                break;
        }
    }

    /**
     * For "0" to "2" this writes size, margins, padding and a positive text size. For "3" it
     * writes only width, height, padding and text size, ignoring margins. Any other code,
     * including "4", changes nothing.
     */
    public void applyLayout() {
        switch (this.layoutType) {
            case TYPE_LINEAR:
                ViewCalculateUtil.setViewLinearLayoutParams(this.view, this.width, this.height, this.marginTop,
                        this.marginBottom, this.marginLeft, this.marginRight);
                ViewCalculateUtil.setViewPadding(this.view, this.paddingTop, this.paddingBottom,
                        this.paddingLeft, this.paddingRight);
                // The text size is written only for text views with a captured or set size above
                // 0. This guard is repeated in each branch.
                if (view.getClass().getName().contains("TextView") || view instanceof TextView) {
                    if (this.textSize > 0)
                        ViewCalculateUtil.setTextSize((TextView) this.view, this.textSize);
                }
                break;
            case TYPE_RELATIVE:
                ViewCalculateUtil.setViewRelativeLayoutParams(this.view, this.width, this.height, this.marginTop,
                        this.marginBottom, this.marginLeft, this.marginRight);
                ViewCalculateUtil.setViewPadding(this.view, this.paddingTop, this.paddingBottom,
                        this.paddingLeft, this.paddingRight);
                if (view.getClass().getName().contains("TextView") || view instanceof TextView) {
                    if (this.textSize > 0)
                        ViewCalculateUtil.setTextSize((TextView) this.view, this.textSize);
                }
                break;
            case TYPE_FRAME:
                ViewCalculateUtil.setViewFrameLayoutParams(this.view, this.width, this.height, this.marginTop,
                        this.marginBottom, this.marginLeft, this.marginRight);
                ViewCalculateUtil.setViewPadding(this.view, this.paddingTop, this.paddingBottom,
                        this.paddingLeft, this.paddingRight);
                if (view.getClass().getName().contains("TextView") || view instanceof TextView) {
                    if (this.textSize > 0)
                        ViewCalculateUtil.setTextSize((TextView) this.view, this.textSize);
                }
                break;
            case TYPE_GROUP:
                // This setter takes no margins, so values passed to setMargins have no effect
                // while the type is "3".
                ViewCalculateUtil.setViewLayoutParams(this.view, this.width, this.height);
                ViewCalculateUtil.setViewPadding(this.view, this.paddingTop, this.paddingBottom,
                        this.paddingLeft, this.paddingRight);
                if (view.getClass().getName().contains("TextView") || view instanceof TextView) {
                    if (this.textSize > 0)
                        ViewCalculateUtil.setTextSize((TextView) this.view, this.textSize);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The arguments arrive as left, right, top, bottom, but the ViewCalculateUtil calls in
     * applyLayout take top, bottom, left, right.
     */
    public void setMargins(int l, int r, int t, int b) {
        this.marginLeft = l;
        this.marginRight = r;
        this.marginTop = t;
        this.marginBottom = b;
    }

    /**
     * This uses the same left, right, top, bottom order as setMargins. applyLayout passes the
     * values on as top, bottom, left, right.
     */
    public void setPadding(int l, int r, int t, int b) {
        this.paddingLeft = l;
        this.paddingRight = r;
        this.paddingTop = t;
        this.paddingBottom = b;
    }

    public int getHeight() {
        return height;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getWidth() {
        return width;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getMarginBottom() {
        return marginBottom;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public View getView() {
        return view;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    /**
     * This skips detection entirely. Only "0" to "3" choose a branch in applyLayout, and anything
     * else makes it a no-op.
     */
    public void setLayoutType(String layoutType) {
        this.layoutType = layoutType;
    }

    /**
     * This reclassifies the view from its params but reads no margins or text size. It checks four
     * parent types, and any other params keep the earlier layoutType.
     */
    public void setView(View view) {
        this.view = view;
        String lpClassName = view.getLayoutParams().toString();

        if (lpClassName.contains("android.widget.FrameLayout")) {
            this.layoutType = TYPE_FRAME;
        } else if (lpClassName.contains("android.widget.LinearLayout")) {
            this.layoutType = TYPE_LINEAR;
        } else if (lpClassName.contains("android.widget.RelativeLayout")) {
            this.layoutType = TYPE_RELATIVE;
        } else if (lpClassName.contains("android.view.ViewGroup")) {
            this.layoutType = TYPE_GROUP;
        }
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
