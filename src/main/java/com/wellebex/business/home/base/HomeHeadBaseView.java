package com.wellebex.business.home.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 首页各模块顶部标题栏基类：构造时调用 init() 建立标题栏，子类在 initView() 中填充自己的布局。
 */
public abstract class HomeHeadBaseView extends LinearLayout {

    protected Context context;

    public HomeHeadBaseView(Context context) {
        this(context, null);
    }

    public HomeHeadBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeHeadBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // init runs before a subclass's field initialisers, so initView must not rely on subclass
        // fields.
        init();
    }

    /**
     * (重新)建立标题栏：清掉已有内容后由 initView() 重新填充，纵向排列使标题栏占满宽度。
     */
    protected void init() {
        // Clears the old children, so calling init again does not add a second bar.
        removeAllViews();
        setOrientation(VERTICAL);
        initView();
    }

    protected abstract void initView();
}
