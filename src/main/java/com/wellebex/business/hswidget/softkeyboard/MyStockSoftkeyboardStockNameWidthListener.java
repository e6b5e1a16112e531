/*
 * Sizes a stock name TextView to one of three grid columns once layout has run, then detaches so
 * the width is set only once.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.ixneria.uicalulatelibrary.UIUtils;
import com.wellebex.common.utils.Tool;

class MyStockSoftkeyboardStockNameWidthListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final MyStockSoftkeyboard softkeyboard;
    final TextView textView;

    MyStockSoftkeyboardStockNameWidthListener(MyStockSoftkeyboard softkeyboard, TextView textView)
    {
        this.softkeyboard = softkeyboard;
        this.textView = textView;
    }

    @Override
    public void onGlobalLayout()
    {
        // Removing the listener first matters: setLayoutParams triggers another layout pass, which
        // would otherwise call this listener again.
        this.textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ViewGroup.LayoutParams layoutParams = this.textView.getLayoutParams();
        // Width is the screen width minus twice UIUtils.getInstance().scaleWidth(26), divided into three columns.
        layoutParams.width = ((Tool.getScreenWidth() - UIUtils.getInstance().scaleWidth(26) * 2) / 3);
        this.textView.setLayoutParams(layoutParams);
    }
}
