/*
 * Edits the keyboard's targetView text on every key press, so that field holds the number being
 * typed. Digit, zero, point, sign and delete keys change the text one character at a time. The
 * five label keys copy their own text in. The plus and reduce keys step the value by the
 * keyboard's topValue, with a decimal count picked from its sortType. The listener keeps no state
 * of its own: each click reads the current text and writes a new one, and a parse failure shows a
 * format-error toast and leaves the text unchanged.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.view.View;
import android.widget.TextView;

import com.wellebex.business.R;
import com.wellebex.common.utils.Tool;

import java.text.DecimalFormat;

class MyStockSoftkeyboardNumberClickListener implements View.OnClickListener
{
    /**
     * Keyboard whose targetView, sortType and topValue every branch reads; the listener only ever
     * writes back to targetView.
     */
    final MyStockSoftkeyboard softkeyboard;

    MyStockSoftkeyboardNumberClickListener(MyStockSoftkeyboard softkeyboard)
    {
        this.softkeyboard = softkeyboard;
    }

    @Override
    public void onClick(View view)
    {
        try
        {
            // Keys are told apart only by view id; an id that matches no branch falls through and
            // changes nothing.
            int i = view.getId();
            if ((i == R.id.paidui_text) || (i == R.id.chao_text) || (i == R.id.shijia_text) || (i == R.id.duishou_text) || (i == R.id.zuixin_text))
            {
                // Label keys replace whatever was typed with the key's own text rather than
                // appending it.
                String str = ((TextView)view).getText().toString();
                this.softkeyboard.targetView.setText(str);
                return;
            }
            if ((i == R.id.num1) || (i == R.id.num2) || (i == R.id.num3) || (i == R.id.num4) || (i == R.id.num5) || (i == R.id.num6) || (i == R.id.num7) || (i == R.id.num8) || (i == R.id.num9))
            {
                String str = ((TextView)view).getText().toString();
                String text = this.softkeyboard.targetView.getText().toString();
                // An empty field or a lone "0" is replaced, so pressing 5 on "0" gives "5", not
                // "05"; otherwise the digit is appended, e.g. "12" becomes "125" and "0." becomes
                // "0.5".
                if (Tool.isEmpty(text))
                {
                    this.softkeyboard.targetView.setText(str);
                    return;
                }
                if ("0".equals(text))
                {
                    this.softkeyboard.targetView.setText(str);
                    return;
                }
                this.softkeyboard.targetView.setText(text + str);
                return;
            }
            if (i == R.id.num0)
            {
                String text = this.softkeyboard.targetView.getText().toString();
                // Zero on an empty field or on "0" leaves a single "0", so no run of leading zeros
                // can form.
                if (Tool.isEmpty(text))
                {
                    this.softkeyboard.targetView.setText("0");
                    return;
                }
                if ("0".equals(text))
                {
                    this.softkeyboard.targetView.setText("0");
                    return;
                }
                this.softkeyboard.targetView.setText(text + "0");
                return;
            }
            if (i == R.id.point)
            {
                String text = this.softkeyboard.targetView.getText().toString();
                // A point on an empty field becomes "0.", and a second point is ignored, so the
                // text holds at most one.
                if (Tool.isEmpty(text))
                {
                    this.softkeyboard.targetView.setText("0.");
                    return;
                }
                if (text.contains("."))
                {
                    return;
                }
                this.softkeyboard.targetView.setText(text + ".");
                return;
            }
            if (i == R.id.negative_positive)
            {
                String text = this.softkeyboard.targetView.getText().toString();
                // Empty text has no sign to flip; otherwise the text is parsed only to learn its
                // sign, and Float.parseFloat also accepts a trailing point such as "12.".
                if (Tool.isEmpty(text))
                {
                    return;
                }
                float value;
                if (text.lastIndexOf(".") == text.length())
                {
                    value = Float.parseFloat(text.replace(".", ""));
                }
                else
                {
                    value = Float.parseFloat(text);
                }
                // Zero gets no sign; a positive value gains a leading "-" and a negative one loses
                // its "-", e.g. "3.5" to "-3.5" and back.
                if (value == 0.0F)
                {
                    return;
                }
                if (value > 0.0F)
                {
                    this.softkeyboard.targetView.setText("-" + text);
                    return;
                }
                this.softkeyboard.targetView.setText(text.replace("-", ""));
                return;
            }
            DecimalFormat decimalFormat;
            // Decimal places follow sortType: 3 gives three places, 0 gives none, 1 gives one, and
            // any other value gives two.
            if (i == R.id.plus)
            {
                if (this.softkeyboard.sortType == 3)
                {
                    decimalFormat = new DecimalFormat("#0.000");
                }
                else if (this.softkeyboard.sortType == 0)
                {
                    decimalFormat = new DecimalFormat("#0");
                }
                else if (this.softkeyboard.sortType == 1)
                {
                    decimalFormat = new DecimalFormat("#0.0");
                }
                else
                {
                    decimalFormat = new DecimalFormat("#0.00");
                }
                String text = this.softkeyboard.targetView.getText().toString();
                // An empty field starts at one step, topValue itself; otherwise a zero topValue
                // leaves the text alone, which also keeps the division below from dividing by
                // zero.
                if (Tool.isEmpty(text))
                {
                    this.softkeyboard.targetView.setText(decimalFormat.format(this.softkeyboard.topValue));
                    return;
                }
                if (this.softkeyboard.topValue == 0.0F)
                {
                    return;
                }
                float value;
                if (text.lastIndexOf(".") == text.length())
                {
                    value = Float.parseFloat(text.replace(".", ""));
                }
                else
                {
                    value = Float.parseFloat(text);
                }
                if (value == 0.0F)
                {
                    this.softkeyboard.targetView.setText(decimalFormat.format(this.softkeyboard.topValue));
                    return;
                }
                if (value > 0.0F)
                {
                    // The value becomes a whole step count by formatting value / topValue with no
                    // decimals, and then moves one step up; e.g. topValue 0.5 and text "2" give
                    // count 4 and "2.50" under the two-place format.
                    i = Integer.parseInt(Tool.formatDecimal(0, value / this.softkeyboard.topValue + ""));
                    this.softkeyboard.targetView.setText(decimalFormat.format(this.softkeyboard.topValue * (i + 1)));
                    return;
                }
                // Negative values step the same way: topValue 0.5 and "-2" give count -4 and
                // "-1.50".
                i = Integer.parseInt(Tool.formatDecimal(0, value / this.softkeyboard.topValue + ""));
                this.softkeyboard.targetView.setText(decimalFormat.format(this.softkeyboard.topValue * (i + 1)));
                return;
            }
            if (i == R.id.reduce)
            {
                if (this.softkeyboard.sortType == 3)
                {
                    decimalFormat = new DecimalFormat("#0.000");
                }
                else if (this.softkeyboard.sortType == 0)
                {
                    decimalFormat = new DecimalFormat("#0");
                }
                else if (this.softkeyboard.sortType == 1)
                {
                    decimalFormat = new DecimalFormat("#0.0");
                }
                else
                {
                    decimalFormat = new DecimalFormat("#0.00");
                }
                String text = this.softkeyboard.targetView.getText().toString();
                // Stepping down from an empty or zero field lands on minus one step, e.g. "-0.50"
                // for topValue 0.5 under the two-place format.
                if (Tool.isEmpty(text))
                {
                    this.softkeyboard.targetView.setText("-" + decimalFormat.format(this.softkeyboard.topValue));
                    return;
                }
                if (this.softkeyboard.topValue == 0.0F)
                {
                    return;
                }
                float value;
                if (text.lastIndexOf(".") == text.length())
                {
                    value = Float.parseFloat(text.replace(".", ""));
                }
                else
                {
                    value = Float.parseFloat(text);
                }
                if (value == 0.0F)
                {
                    this.softkeyboard.targetView.setText("-" + decimalFormat.format(this.softkeyboard.topValue));
                    return;
                }
                if (value > 0.0F)
                {
                    // Same step count as for plus, but one step down: topValue 0.5 and "2" give
                    // count 4 and "1.50".
                    i = Integer.parseInt(Tool.formatDecimal(0, value / this.softkeyboard.topValue + ""));
                    this.softkeyboard.targetView.setText(decimalFormat.format(this.softkeyboard.topValue * (i - 1)));
                    return;
                }
                // For "-2" the count is -4, giving "-2.50".
                i = Integer.parseInt(Tool.formatDecimal(0, value / this.softkeyboard.topValue + ""));
                this.softkeyboard.targetView.setText(decimalFormat.format(this.softkeyboard.topValue * (i - 1)));
                return;
            }
            if (i == R.id.delete)
            {
                String text = this.softkeyboard.targetView.getText().toString();
                // Delete drops the last character; empty text has nothing to drop.
                if (Tool.isEmpty(text)) {
                    return;
                }
                this.softkeyboard.targetView.setText(text.substring(0, text.length() - 1));
            }
        }
        catch (NumberFormatException e)
        {
            // Reached when Float.parseFloat or Integer.parseInt rejects the text or the step
            // count; the field keeps its previous text.
            Tool.showToast("格式错误！");
        }
    }
}
