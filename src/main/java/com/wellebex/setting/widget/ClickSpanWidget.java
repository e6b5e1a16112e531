package com.wellebex.setting.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * 可点击的文字片段：用主题红色显示、不加下划线，点击由使用处实现
 */
public abstract class ClickSpanWidget extends ClickableSpan {
    private final Context context;

    public ClickSpanWidget(Context context) {
        this.context = context;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(context.getResources().getColor(com.wellebex.setting.R.color.red));
        ds.setUnderlineText(false);
    }
}
