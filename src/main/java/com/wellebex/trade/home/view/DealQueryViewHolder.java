/*
 * Binds one trade record (DealModel) into a list row. bindViews caches the row's cells and the row
 * view itself; bind dereferences those fields, so bindViews must run first. bind resets colours,
 * resolves the display name, and toggles the hedging tag. It then writes direction, price, amount
 * and time, and finally colours the direction by side.
 */
package com.wellebex.trade.home.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;
import com.wellebex.trade.home.model.DealModel;
import com.wellebex.trade.home.model.TModel;

public class DealQueryViewHolder extends TViewHolder{
	
	/**
	 * Null until bindViews runs.
	 */
	TextView contractNameView, directionView, priceView, amountView, timeView, hedgingView;
	RelativeLayout nameLayout;
    View itemView;
	private DealModel model;
	
	@Override
	public void bindViews(View parent) {
		contractNameView = (TextView) parent.findViewById(R.id.tv1);
		directionView = (TextView) parent.findViewById(R.id.tv2);
		priceView = (TextView) parent.findViewById(R.id.tv3);
		amountView = (TextView) parent.findViewById(R.id.tv4);
		timeView = (TextView) parent.findViewById(R.id.tv5);
		hedgingView = (TextView) parent.findViewById(R.id.tv_hedging);
		nameLayout = (RelativeLayout)parent.findViewById(R.id.name_layout);
        itemView = parent;
	}

	/**
	 * Resets backgrounds and text colours on every bind, so the direction colour has to be set
	 * after this.
	 */
	private void applyTheme(View parent){
	    parent.setBackgroundColor(ColorUtils.getHeaderTextColorAlt());
	    parent.findViewById(R.id.listview_item).setBackgroundColor(ColorUtils.getHeaderTextColorAlt());
		parent.findViewById(R.id.selector).setBackgroundColor(ColorUtils.getHeaderTextColorAlt());
				
		nameLayout.setBackgroundColor(ColorUtils.getWhiteTextOnDark());
		contractNameView.setBackgroundColor(ColorUtils.getWhiteTextOnDark());
		directionView.setBackgroundColor(ColorUtils.getWhiteTextOnDark());
		priceView.setBackgroundColor(ColorUtils.getWhiteTextOnDark());
		amountView.setBackgroundColor(ColorUtils.getWhiteTextOnDark());
		timeView.setBackgroundColor(ColorUtils.getWhiteTextOnDark());
		
		contractNameView.setTextColor(ColorUtils.getDisabledColor());
		directionView.setTextColor(ColorUtils.getDisabledColor());
		priceView.setTextColor(ColorUtils.getDisabledColor());
		amountView.setTextColor(ColorUtils.getDisabledColor());
		timeView.setTextColor(ColorUtils.getDisabledColor());
		hedgingView.setTextColor(ColorUtils.getDisabledColor());
		hedgingView.setBackgroundResource(ColorUtils.getHoldItemDrawable());
	}

	@Override
	public void bind(TModel t) {
		applyTheme(itemView);
		this.model = (DealModel) t;

		// The value from getContractName is handled as a code: "&" keeps it raw, else name, then
		// alias, then the raw value.
		String contractCode = this.model.getContractName();
		
		String name = "";	
		//含有"&"时直接使用原值，否则查找合约名称
		if (null != contractCode && contractCode.contains("&")) {
			name = contractCode;
		} else{
			name = Tool.getContractName(contractCode);
			if (Tool.isEmpty(name)) {
				name = Tool.getContractAlias(contractCode);
			}
		}
		if (Tool.isEmpty(name)) {
			name = contractCode;
		}
		
		contractNameView.setText(name);
		
		// Only the exact string "1" shows the hedging tag.
		if ("1".equals(this.model.getHedgeType())){
			hedgingView.setVisibility(View.VISIBLE);
		}else{
			hedgingView.setVisibility(View.GONE);
		}
		
		directionView.setText(formatDirection(model,this.model.getFuturesDirection()));
		// passThrough returns the price unchanged; it is public and non-final, so a subclass can
		// override it.
		priceView.setText(passThrough(this.model.getContractName(), this.model.getDealPrice()));
		amountView.setText(this.model.getDealAmount());
		timeView.setText(formatTime(this.model.getEntrustTime()));
		
		// Runs last so the side colour replaces the disabled colour set by applyTheme.
		setDirectionColor(this.model.getEntrustBs(), directionView);
	}
	
	/**
	 * 设置买卖方向的颜色
	 * @param direction
	 * @param textView
	 */
	private void setDirectionColor(String direction, TextView textView) {
		// Values other than the two sides keep the disabled colour from applyTheme.
		if (!Tool.isEmpty(direction)) {
			//根据买卖方向改变界面显示颜色
			if (direction.equals("买入"))
				textView.setTextColor(ColorUtils.getWarnBgColor());
            if (direction.equals("卖出"))
                textView.setTextColor(ColorUtils.getInfoColor());
		}
	}
	
	/**
	 * Builds the side prefix plus action, e.g. "买入" with "平今仓" gives "买平" and "卖出" with "开仓" gives
	 * "卖开". Any other action leaves just "买" or "卖", and any other side gives "". The side and,
	 * for a known side, futuresDirection are dereferenced, so both are expected to be non-null.
	 */
	private String formatDirection(DealModel model,String futuresDirection){
		String temp = "";
		if(model.getEntrustBs().equals("买入")){
			temp = "买";
			//开仓
			 if(futuresDirection.equals("开仓")){
				 temp += "开";
			 }
			 //平仓平今仓
			 else if(futuresDirection.equals("平仓") || futuresDirection.equals("平今仓")){
				 temp += "平";
			 }
		}else if(model.getEntrustBs().equals("卖出")){
			temp = "卖";
			//开仓
			 if(futuresDirection.equals("开仓")){
				 temp += "开";
			 }
			 //平仓平今仓
			 else if(futuresDirection.equals("平仓") || futuresDirection.equals("平今仓")){
				 temp += "平";
			 }
		}
		return temp;
	}
	
	public String passThrough(String contractCode, String price){
		return price;
	}
	
	/**
	 * Empty input gives null. A value with ":" is returned as is. Digits are padded to six when
	 * five long, then a ":" is added after every pair and the trailing one dropped: "93005"
	 * becomes "093005", then "09:30:05:", then "09:30:05".
	 */
	private static String formatTime(String second){
		
        if(Tool.isEmpty(second)){
            return null;
        }
        else if(second.contains(":")){
            return second;
        }else{
            if(second.length() == 5){
                second = "0" + second;
            }
            second = second.replaceAll("(.{2})", "$1:");
        }
        return second.subSequence(0, second.length() - 1).toString();
    }

	/**
	 * Layout the list inflates for this holder.
	 */
	@Override
	public int getLayoutId() {
		return R.layout.deal_query_item;
	}
}
