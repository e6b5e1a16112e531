/*
 * Binds one order record (EntrustModel) into a list row. bindViews caches eight cells, the hedging
 * tag, the name container and the row view; bind dereferences them, so bindViews must run first.
 * bind resets colours, resolves the display name and hedging tag, and writes status, direction,
 * price, ordered, filled and withdrawn amounts and time. It then colours the direction by side.
 * getBsColor separately maps the side fields of a TradeQuery to a fixed ARGB colour for one
 * column.
 */
package com.wellebex.trade.home.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.business.hswidget.AutofitTextView;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;
import com.wellebex.trade.home.model.EntrustModel;
import com.wellebex.trade.home.model.TModel;

/**
 * 委托查询列表所用的ViewHolder
 */
public class EntrustQueryViewHolder extends TViewHolder {
	
	/**
	 * Filled from tv1 to tv8 in layout order.
	 */
	TextView contractNameView;
	TextView statusView;
	TextView directionView;
	TextView priceView;
	TextView amountView;
	TextView dealAmountView;
	TextView withdrawView;
	TextView timeView;
	TextView hedgingView;
	RelativeLayout nameLayout;
	private TradeQuery query;
	/**
	 * getBsColor only computes a side colour when asked for this column index; any other column
	 * gets the fallback.
	 */
	public int bsColumn = 0;
	public int defaultColumn = 1;
	protected double tolerance = 0.000001;
	View itemView; 
	private EntrustModel model;

	@Override
	public void bindViews(View parent) {
		
		nameLayout = (RelativeLayout)parent.findViewById(R.id.name_layout);
		contractNameView = (TextView) parent.findViewById(R.id.tv1);
		statusView = (TextView) parent.findViewById(R.id.tv2);
		directionView = (TextView) parent.findViewById(R.id.tv3);
		priceView = (TextView) parent.findViewById(R.id.tv4);
		amountView = (TextView) parent.findViewById(R.id.tv5);
		dealAmountView = (TextView) parent.findViewById(R.id.tv6);
		withdrawView = (TextView) parent.findViewById(R.id.tv7);
		timeView = (TextView) parent.findViewById(R.id.tv8);
		hedgingView = (TextView) parent.findViewById(R.id.tv_hedging);
		itemView = parent;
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
			if (direction.equals("买入")) {
				textView.setTextColor(ColorUtils.getWarnBgColor());
			}
            if (direction.equals("卖出")) {
                textView.setTextColor(ColorUtils.getInfoColor());
            }
		}
	}
	
	/**
	 * Resets backgrounds and text colours on every bind, so the direction colour is set after
	 * this.
	 */
	private void applyTheme(View parent){
		parent.findViewById(R.id.listview_item).setBackgroundColor(ColorUtils.getHeaderTextColorAlt());
	    parent.findViewById(R.id.selector).setBackgroundColor(ColorUtils.getHeaderTextColorAlt());
		parent.setBackgroundColor(ColorUtils.getHeaderTextColorAlt());
		
		contractNameView.setBackgroundColor(ColorUtils.getWhiteTextOnDark());
		statusView.setBackgroundColor(ColorUtils.getWhiteTextOnDark());
		directionView.setBackgroundColor(ColorUtils.getWhiteTextOnDark());
		priceView.setBackgroundColor(ColorUtils.getWhiteTextOnDark());
		amountView.setBackgroundColor(ColorUtils.getWhiteTextOnDark());
		dealAmountView.setBackgroundColor(ColorUtils.getWhiteTextOnDark());
		withdrawView.setBackgroundColor(ColorUtils.getWhiteTextOnDark());
		timeView.setBackgroundColor(ColorUtils.getWhiteTextOnDark());
		nameLayout.setBackgroundColor(ColorUtils.getWhiteTextOnDark());
		
		contractNameView.setTextColor(ColorUtils.getDisabledColor());
		statusView.setTextColor(ColorUtils.getDisabledColor());
		directionView.setTextColor(ColorUtils.getDisabledColor());
		priceView.setTextColor(ColorUtils.getDisabledColor());
		amountView.setTextColor(ColorUtils.getDisabledColor());
		dealAmountView.setTextColor(ColorUtils.getDisabledColor());
		withdrawView.setTextColor(ColorUtils.getDisabledColor());
		timeView.setTextColor(ColorUtils.getDisabledColor());
		hedgingView.setTextColor(ColorUtils.getDisabledColor());
		hedgingView.setBackgroundResource(ColorUtils.getHoldItemDrawable());
	}

	@Override
	public void bind(TModel t) {
		applyTheme(itemView);
		this.model = (EntrustModel) t;

		// The value is handled as a code: "&" keeps it raw, else name, then alias, then the raw
		// value.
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
		// Only the exact string "1" shows the hedging tag.
		if ("1".equals(this.model.getHedge_type())){
			hedgingView.setVisibility(View.VISIBLE);
		}else{
			hedgingView.setVisibility(View.GONE);
		}
		
		
		// Minimum text size applies only when the cell is an AutofitTextView.
		if (contractNameView instanceof AutofitTextView) {
			((AutofitTextView)contractNameView).setMinTextSize(Tool.dpToPx(12.0F));
		}
		contractNameView.setText(name);
		statusView.setText(this.model.getStatus());
		directionView.setText(formatDirection(model,this.model.getFuturesDirection()));
		// passThrough returns the price unchanged; a subclass can override it.
		priceView.setText(passThrough(this.model.getContractName(), this.model.getEntrustPrice()));
		amountView.setText(this.model.getEntrustAmount());
		dealAmountView.setText(this.model.getDealAmount());
		withdrawView.setText(this.model.getWithdrawAmount());
		timeView.setText(formatTime(this.model.getEntrustTime()));
		
		// Runs last so the side colour replaces the disabled colour.
		setDirectionColor(this.model.getEntrustBs(), directionView);
	}
	
	/**
	 * Same mapping as in the deal row: "买入" with "开仓" gives "买开", and an unknown side gives "".
	 * The side, and futuresDirection for a known side, are expected to be non-null.
	 */
	private String formatDirection(EntrustModel model,String futuresDirection){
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
	
	public void setQuery(TradeQuery query) {
		this.query = query;
		
	}
	
	/**
	 * For the side column, entrust_bs is read, falling back to bs_name when empty. If non-blank,
	 * "1" or a value containing "买" returns the first colour, tested before "2" or "卖". A blank
	 * value instead tries an exact match on entrust_bs_name. A non-blank value matching neither
	 * side skips that fallback and returns 0xFF000000.
	 */
	public int getBsColor(TradeQuery query, int column){
		if(column == bsColumn){
			String strValue = query.getString("entrust_bs");//买卖标志
			
			if(Tool.isEmpty(strValue)){
				strValue = query.getString("bs_name");
			}
			if(!Tool.isBlank((CharSequence) strValue)){
				if("1".equals(strValue) || strValue.contains("买")){
					return 0xFFF71717;
				}
				if("2".equals(strValue) || strValue.contains("卖")){
					return 0xFF1FB125;
				}
			}
			else {
				String bsName = query.getString("entrust_bs_name");
				if(!Tool.isBlank((CharSequence) bsName)){
					if("买入".equals(bsName)){
						return 0xFFF71717;
					}
					if("卖出".equals(bsName)){
						return 0xFF1FB125;
					}
				}
			}
		}
		return 0xFF000000;
	}
	/**
	 * Input that is null or shorter than five characters gives "00:00:00", unlike the deal row.
	 * "93005" becomes "09:30:05", and "10:15:00" is returned as is.
	 */
	private static String formatTime(String second){
		
        if((second == null) || (second.length()<5)){
            return "00:00:00";
        } else if(second.contains(":")){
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
		return R.layout.entrust_query_item;
	}

	/**
	 * Returns the price unchanged.
	 */
	public String passThrough(String contractCode, String price) {
		return price;
	}
}
