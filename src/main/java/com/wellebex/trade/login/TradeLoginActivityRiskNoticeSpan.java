/*
 * Clickable span for the risk-notice link. A click opens the risk terms dialog only when
 * riskTermUrl is non-null and non-empty. The text is drawn in the _4888e6 color, which replaces
 * the link color from ClickableSpan while keeping its other styling such as the underline.
 */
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

	TradeLoginActivityRiskNoticeSpan(TradeLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if ((this.activity.riskTermUrl != null) && (!"".equals(this.activity.riskTermUrl))) {
			this.activity.showRiskTermDialog(view);
		}
	}

	@Override
	public void updateDrawState(@NonNull TextPaint textPaint) {
		super.updateDrawState(textPaint);
		textPaint.setColor(this.activity.getResources().getColor(R.color._4888e6));
	}
}
