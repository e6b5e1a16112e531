package com.wellebex.quote.dialog;

import android.view.View;
import android.widget.TextView;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.quote.R;

/**
 * Period click handler: saves the button text as the default period, updates the label and chart,
 * then closes the dialog.
 */
class MyBottomDialog$3 implements View.OnClickListener {
    final MyBottomDialog owner;

    MyBottomDialog$3(MyBottomDialog myBottomDialog) {
        this.owner = myBottomDialog;
    }

    @Override
    public void onClick(View v) {
        TextView textView = (TextView) v;
        // The label is cleared before the null check, so with no bound chart view a click empties
        // the label and does nothing else, leaving the dialog open.
        this.owner.periodLabel.setText("");
        if (this.owner.klineView != null) {
            // "+" is never stored as the default, since it opens a page rather than choosing a
            // period.
            if (!textView.getText().toString().equals("+")) {
                HsConfiguration.getInstance().getRuntimeConfig().setValue("default_kline_date", textView.getText().toString());
            }
            // Matching uses the short button text set by refreshPeriodViews, so the labels there
            // and the cases here have to stay the same.
            switch (textView.getText().toString()) {
                case "1m":
                    this.owner.periodLabel.setText("1分钟");
                    this.owner.klineView.selectPeriod(R.string.Period1Minute);
                    this.owner.dialog.cancel();
                    return;
                case "3m":
                    this.owner.periodLabel.setText("3分钟");
                    this.owner.klineView.selectPeriod(R.string.Period3Minute);
                    this.owner.dialog.cancel();
                    return;
                case "5m":
                    this.owner.periodLabel.setText("5分钟");
                    this.owner.klineView.selectPeriod(R.string.Period5Minute);
                    this.owner.dialog.cancel();
                    return;
                case "10m":
                    this.owner.periodLabel.setText("10分钟");
                    this.owner.klineView.selectPeriod(R.string.Period10Minute);
                    this.owner.dialog.cancel();
                    return;
                case "15m":
                    this.owner.periodLabel.setText("15分钟");
                    this.owner.klineView.selectPeriod(R.string.Period15Minute);
                    this.owner.dialog.cancel();
                    return;
                case "30m":
                    this.owner.periodLabel.setText("30分钟");
                    this.owner.klineView.selectPeriod(R.string.Period30Minute);
                    this.owner.dialog.cancel();
                    return;
                case "1h":
                    this.owner.periodLabel.setText("1小时");
                    this.owner.klineView.selectPeriod(R.string.Period60Minute);
                    this.owner.dialog.cancel();
                    return;
                case "2h":
                    this.owner.periodLabel.setText("2小时");
                    this.owner.klineView.selectPeriod(R.string.Period120Minute);
                    this.owner.dialog.cancel();
                    return;
                case "3h":
                    this.owner.periodLabel.setText("3小时");
                    this.owner.klineView.selectPeriod(R.string.Period180Minute);
                    this.owner.dialog.cancel();
                    return;
                case "4h":
                    this.owner.periodLabel.setText("4小时");
                    this.owner.klineView.selectPeriod(R.string.Period240Minute);
                    this.owner.dialog.cancel();
                    return;
                // From the day period upward the label shows the long form such as "日线", while
                // minute and hour periods show times such as "1分钟".
                case "1日":
                    this.owner.periodLabel.setText("日线");
                    this.owner.klineView.selectPeriod(R.string.PeriodDay);
                    this.owner.dialog.cancel();
                    return;
                case "1周":
                    this.owner.periodLabel.setText("周线");
                    this.owner.klineView.selectPeriod(R.string.PeriodWeek);
                    this.owner.dialog.cancel();
                    return;
                case "1月":
                    this.owner.periodLabel.setText("月线");
                    this.owner.klineView.selectPeriod(R.string.PeriodMonth);
                    this.owner.dialog.cancel();
                    return;
                case "1季":
                    this.owner.periodLabel.setText("季线");
                    this.owner.klineView.selectPeriod(R.string.PeriodJidu);
                    this.owner.dialog.cancel();
                    return;
                case "1年":
                    this.owner.periodLabel.setText("年线");
                    this.owner.klineView.selectPeriod(R.string.PeriodYear);
                    this.owner.dialog.cancel();
                    return;
                // Opens another page through ForwardUtils with the fixed route "1-20-6" and closes
                // the sheet.
                case "+":
                    ForwardUtils.forward(this.owner.context, "1-20-6");
                    this.owner.dialog.cancel();
                    return;
                // Text that matches no case, such as empty text, leaves the dialog open, though
                // the default has already been saved.
                default:
                    return;
            }
        }
    }
}
