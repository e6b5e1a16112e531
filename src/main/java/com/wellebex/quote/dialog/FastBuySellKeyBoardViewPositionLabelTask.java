/*
 * Runnable that sets the close-position label from two flags, using the same four cases the trade
 * handler applies after a position reply. With both flags set it shows the locked label and hides
 * the price and divider. With one flag it shows that side's label with the price and divider
 * visible. With neither it shows the no-position label.
 */
package com.wellebex.quote.dialog;

class FastBuySellKeyBoardViewPositionLabelTask implements Runnable {

	final FastBuySellKeyBoardView keyBoardView;
	final boolean hasKongCang;
	final boolean hasKuoCang;

	FastBuySellKeyBoardViewPositionLabelTask(FastBuySellKeyBoardView view,boolean kongCang, boolean kuoCang) {
		super();
		this.keyBoardView = view;

		hasKongCang = kongCang;
		hasKuoCang = kuoCang;
	}

	public void run() {
		if(hasKongCang&&hasKuoCang){
			// 8 is View.GONE and 0 is View.VISIBLE.
			keyBoardView.pingCangPriceText.setVisibility(8);
			FastBuySellKeyBoardView.setPingDividerVisibleOf(this.keyBoardView, false);
			// Unlike the other branches, this one does not call hideCangLayout.
			keyBoardView.pingCangPriceView.setText("锁仓状态\n平");
		}else if(hasKongCang){
			keyBoardView.pingCangPriceView.setText("平空");
			keyBoardView.pingCangPriceText.setVisibility(0);
			FastBuySellKeyBoardView.setPingDividerVisibleOf(this.keyBoardView, true);
			keyBoardView.hideCangLayout();

		}else if(hasKuoCang){
			keyBoardView.pingCangPriceView.setText("平多");
			keyBoardView.pingCangPriceText.setVisibility(0);
			FastBuySellKeyBoardView.setPingDividerVisibleOf(this.keyBoardView, true);
			keyBoardView.hideCangLayout();
		}else {
			keyBoardView.pingCangPriceView.setText("无持仓");
			keyBoardView.pingCangPriceText.setVisibility(8);
			FastBuySellKeyBoardView.setPingDividerVisibleOf(this.keyBoardView, false);
			keyBoardView.hideCangLayout();
		}
	}

}
