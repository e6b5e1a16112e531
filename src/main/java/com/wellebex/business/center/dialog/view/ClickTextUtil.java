/*
 * Makes the first occurrence of each keyword in a TextView's text clickable and tinted with one
 * color, reporting each click to a listener with that keyword's position in the keywords array.
 * The constructor only stores its inputs; nothing changes on screen until applyClickSpans is
 * called.
 */
package com.wellebex.business.center.dialog.view;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public class ClickTextUtil {

    private int linkColor;//关键字颜色
    private String[] keywords;//关键字
    private TextClickListener listener;
    private TextView textView;
    private String text;//文本
    /*
    文本点击监听器
     */
    public interface TextClickListener {
        void onTextClick(View view, int index);//每个关键字点击事件返回视图和对应关键字的索引号
    }

    public ClickTextUtil(TextView textView, String text, String[] keywords, int linkColor, TextClickListener listener) {
        this.textView = textView;
        this.text = text;
        this.keywords = keywords;
        this.linkColor = linkColor;
        this.listener = listener;
    }

    /*
    给关键字设置点击事件
     */
    public void applyClickSpans() {
        textView.setText(text);
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        //遍历关键字，给各自设置点击事件
        for (int i = 0; i < keywords.length; i++) {
            // Only the first occurrence is found, so for text "terms and terms" with keyword
            // "terms" the span covers 0 to 5 and the second match stays plain.
            int start = text.indexOf(keywords[i]); //获取关键字在文本中的起始位置
            // A keyword missing from the text gets no span, so its index is never reported.
            if (start < 0) {
                continue;
            }
            int end = start + keywords[i].length(); //获取结束位置
            style.setSpan(new TextClick(i), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//对不同对关键字分别加入点击监听
        }
        // Without LinkMovementMethod the TextView does not route touches to ClickableSpan, and
        // onClick would never fire.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(style);
    }

    /*
    为单个关键字添加点击事件
     */
    public class TextClick extends ClickableSpan {
        private int index;//关键字在keywords数组中的索引

        public TextClick(int index) {
            super();
            this.index = index;
        }

        @Override
        public void onClick(View view) {
            listener.onTextClick(view, index);//点击事件传递给监听器监听
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Super is not called, so only the color is applied and the default underline is not
            // drawn.
            ds.setColor(linkColor);
        }
    }
}
