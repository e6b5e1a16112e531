package com.wellebex.trade.login;

import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.wellebex.trade.R;

/**
 * 风险提示链接
 */

class TradeLoginActivityRiskNoticeSpan extends ClickableSpan {
	final TradeLoginActivity activity;

	TradeLoginActivityRiskNoticeSpan(TradeLoginActivity paramTradeLoginActivity) {
		this.activity = paramTradeLoginActivity;
	}

	/**
	 * Risk-notice link opens the dialog only when there is non-empty text to show.
	 */
	@Override
	public void onClick(View paramView) {
		if ((this.activity.riskTermUrl != null) && (!"".equals(this.activity.riskTermUrl))) {
			this.activity.showRiskTermDialog(paramView);
		}
	}

	@Override
	public void updateDrawState(@NonNull TextPaint paramTextPaint) {
		super.updateDrawState(paramTextPaint);
		// Draws the link in the project's link colour instead of the default span colour.
		paramTextPaint.setColor(this.activity.getResources().getColor(R.color._4888e6));
	}
}
