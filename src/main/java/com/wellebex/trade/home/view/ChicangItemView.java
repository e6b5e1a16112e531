/*
 * Renders one row of the holdings list from a TradeQuery record. initViews inflates the row layout
 * into this view and stores its six cells in the inherited textViews array, along with the hedging
 * tag and the name container. fillViews reads the record at the inherited row index and fills
 * contract name, direction, amounts and average price. It then recolours the row through
 * applyTheme and fills the last cell from state stored by setDisplayParams, so that call must come
 * before fillViews to take effect. setHedgeVisible toggles the hedging tag apart from fillViews.
 */
package com.wellebex.trade.home.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.business.hswidget.AutofitTextView;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.CodeMessage;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;
import com.wellebex.trade.query.view.SixTradeView;

/**
 * 持仓列表Item
 */
public class ChicangItemView extends SixTradeView {
	/** 表示字段值为0的常量 */
	public static final String VALUE_ZERO = "0";
	/** 表示字段值为1的常量 */
	public static final String VALUE_ONE = "1";
	/** 表示字段值为2的常量 */
	public static final String VALUE_TWO = "2";
	/** 表示字段值为3的常量 */
	public static final String VALUE_THREE = "3";
	/** 表示字段值为4的常量 */
	public static final String VALUE_FOUR = "4";
	/**
	 * Whole-number value shown in the last cell; its sign picks that cell's colour and text.
	 */
	private int position;
	/**
	 * While false, fillViews shows "0" in black in the last cell, whatever position holds.
	 */
	private boolean hasData = false;
	private RelativeLayout nameLayout;
	/**
	 * Compared with the inherited row; when equal and dualMode is on, this row is drawn
	 * highlighted.
	 */
	private int queryId;
	/** 套保标识 */
	private TextView hedgingView;
	
	boolean dualMode = false;
	public ChicangItemView(Context context) {
		super(context);
	}
	
	@Override
	protected void initViews(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing true attaches the inflated layout to this view, which is why the findViewById
		// calls below can run on this.
		inflater.inflate(R.layout.future_trade_chicang_item_layout, this, true);
		textViews[0] = (TextView) findViewById(R.id.tv0);//0--合约代码
		textViews[1] = (TextView) findViewById(R.id.tv1);//1--买卖方向
		textViews[2] = (TextView) findViewById(R.id.tv2);//2--持仓数量
		textViews[3] = (TextView) findViewById(R.id.tv3);//3--可平数量
		textViews[4] = (TextView) findViewById(R.id.tv4);//4--持仓均价
		// Unlike the other cells, this one is filled from the stored position, not from a query
		// field.
		textViews[5] = (TextView) findViewById(R.id.tv5);
		hedgingView = (TextView) findViewById(R.id.tv_hedging);
		nameLayout = (RelativeLayout)findViewById(R.id.name_layout);
	}

	/**
	 * Called on every fillViews, so each row's backgrounds are reset each time: a row that stops
	 * matching queryId drops back to the plain background.
	 */
	private void applyTheme(){
		findViewById(R.id.chicang_item).setBackgroundColor(ColorUtils.getHeaderTextColor());
		findViewById(R.id.selector).setBackgroundColor(ColorUtils.getIconTintColor());
		
		//dualMode开启且为指定行时使用高亮背景，颜色随主题风格变化
		if (dualMode && queryId == row) {
			// Only the exact value "1" picks the yellow highlight; any other value, null included,
			// picks the red one.
			String appThemeValue = HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style");
			if("1".equals(appThemeValue)){
				((TextView) findViewById(R.id.tv0)).setBackgroundColor(ColorUtils.getYellowColor());
				((TextView) findViewById(R.id.tv1)).setBackgroundColor(ColorUtils.getYellowColor());
				((TextView) findViewById(R.id.tv2)).setBackgroundColor(ColorUtils.getYellowColor());
				((TextView) findViewById(R.id.tv3)).setBackgroundColor(ColorUtils.getYellowColor());
				((TextView) findViewById(R.id.tv4)).setBackgroundColor(ColorUtils.getYellowColor());
				((TextView) findViewById(R.id.tv5)).setBackgroundColor(ColorUtils.getYellowColor());
				nameLayout.setBackgroundColor(ColorUtils.getYellowColor());
			}else{
				((TextView) findViewById(R.id.tv0)).setBackgroundColor(ColorUtils.getRedTextColor());
				((TextView) findViewById(R.id.tv1)).setBackgroundColor(ColorUtils.getRedTextColor());
				((TextView) findViewById(R.id.tv2)).setBackgroundColor(ColorUtils.getRedTextColor());
				((TextView) findViewById(R.id.tv3)).setBackgroundColor(ColorUtils.getRedTextColor());
				((TextView) findViewById(R.id.tv4)).setBackgroundColor(ColorUtils.getRedTextColor());
				((TextView) findViewById(R.id.tv5)).setBackgroundColor(ColorUtils.getRedTextColor());
				nameLayout.setBackgroundColor(ColorUtils.getRedTextColor());
			}
		}else {
			((TextView) findViewById(R.id.tv0)).setBackgroundColor(ColorUtils.getWhiteTextOnDark());
			((TextView) findViewById(R.id.tv1)).setBackgroundColor(ColorUtils.getWhiteTextOnDark());
			((TextView) findViewById(R.id.tv2)).setBackgroundColor(ColorUtils.getWhiteTextOnDark());
			((TextView) findViewById(R.id.tv3)).setBackgroundColor(ColorUtils.getWhiteTextOnDark());
			((TextView) findViewById(R.id.tv4)).setBackgroundColor(ColorUtils.getWhiteTextOnDark());
			((TextView) findViewById(R.id.tv5)).setBackgroundColor(ColorUtils.getWhiteTextOnDark());
			nameLayout.setBackgroundColor(ColorUtils.getWhiteTextOnDark());
		}
		((TextView) findViewById(R.id.tv0)).setTextColor(ColorUtils.getDisabledColor());
		((TextView) findViewById(R.id.tv1)).setTextColor(ColorUtils.getDisabledColor());
		((TextView) findViewById(R.id.tv2)).setTextColor(ColorUtils.getDisabledColor());
		((TextView) findViewById(R.id.tv3)).setTextColor(ColorUtils.getDisabledColor());
		((TextView) findViewById(R.id.tv4)).setTextColor(ColorUtils.getDisabledColor());
		((TextView) findViewById(R.id.tv5)).setTextColor(ColorUtils.getDisabledColor());
		hedgingView.setTextColor(ColorUtils.getDisabledColor());
		
		hedgingView.setBackgroundResource(ColorUtils.getHoldItemDrawable());
	}

	@Override
	public void fillViews(TradeQuery tradeQuery, TextView[] views) {
		// Comes before the getString reads below so that they apply to this item's row.
		tradeQuery.setPosition(row);
		
		String contractCode = tradeQuery.getString("contract_code");
		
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
		// Last fallback, so the raw code is shown when both lookups come back empty.
		if (Tool.isEmpty(name)) {
			name = contractCode;
		}
		
		if (textViews[0] instanceof AutofitTextView) {
			((AutofitTextView)textViews[0]).setMinTextSize(Tool.dpToPx(12.0F));
		}
		textViews[0].setText(name);
		
		// Read now but applied only after applyTheme, which would otherwise overwrite its colour.
		String direction = tradeQuery.getString("entrust_bs");//买卖标志
		textViews[2].setText(tradeQuery.getString("real_amount"));
		
		String availableAmount = tradeQuery.getString("enable_amount");
		textViews[3].setText(availableAmount);
		
		String price = tradeQuery.getString("av_position_price");//持仓均价
		if (!Tool.isEmpty(contractCode)) {
			Tool.normalizeCode(contractCode);
		}
		
		// A null result here leads to the 2-decimal format below.
		CodeMessage codeTable = Tool.getCodeMessage(contractCode);
		
		// Empty price gives "". With no code table, or a tick size of at least 0.01 (for example
		// 0.2), it gets 2 decimals. A smaller tick such as 0.001 gets 3 decimals.
		if (Tool.isEmpty(price)) {
			price = "";
		}
		else if (codeTable == null || codeTable.getTickSize() >= 0.01) {
			price = Tool.formatDecimal(Double.parseDouble(price), 2);
		}
		else {
			price = Tool.formatDecimal(Double.parseDouble(price), 3);
		}
		textViews[4].setText(price);
		
		// Must run before setDirectionText and the last-cell colouring below, since it resets
		// every cell to the disabled text colour.
		applyTheme();
		setDirectionText(direction, textViews[1]);//买卖方向
		
		if (textViews[5] instanceof AutofitTextView) {
			((AutofitTextView)textViews[5]).setMinTextSize(Tool.dpToPx(12.0F));
		}
		//无数据状态下显示为0
		if (!hasData) {
			textViews[5].setTextColor(Color.BLACK);
			textViews[5].setText(VALUE_ZERO);
		}
		
		else {
			//高亮行且非日间主题时使用默认文字颜色
			if (dualMode && queryId == row && !ColorUtils.isDayTheme()) {
				textViews[5].setTextColor(ColorUtils.getDisabledColor());
			}
			//否则按正负显示颜色
			else if (position > 0) {
				textViews[5].setTextColor(ColorUtils.getWarnBgColor());
			}else if (position == 0) {
				textViews[5].setTextColor(ColorUtils.getDisabledColor());
			}
			else  {
				textViews[5].setTextColor(ColorUtils.getInfoColor());
			}
			// The int is formatted with no decimals, e.g. -3 gives "-3"; zero takes the literal
			// constant instead.
			if (position > 0) {
				textViews[5].setText(Tool.formatDecimal(position, 0));
			}
			//为0显示"0"
			else if (position == 0) {
				textViews[5].setText(VALUE_ZERO);
			}
			else {
				textViews[5].setText(Tool.formatDecimal(position, 0));
			}
		}
	}
	
	/**
	 * "买入" shows "多" and "卖出" shows "空". The colour falls back to the disabled one for a
	 * highlighted row outside the day theme. For any other or empty value the text view is left
	 * untouched.
	 */
	private void setDirectionText(String direction, TextView textView) {
		if (!Tool.isEmpty(direction)) {
            //根据买卖方向改变界面显示颜色
			if (direction.equals("买入")) {
				textView.setText("多");
				if (dualMode && !ColorUtils.isDayTheme() && queryId == row) {
					textView.setTextColor(ColorUtils.getDisabledColor());
				}else {
					textView.setTextColor(ColorUtils.getWarnBgColor());
				}
            }
            if (direction.equals("卖出")) {
                textView.setText("空");
                if (dualMode && !ColorUtils.isDayTheme() && queryId == row) {
                    textView.setTextColor(ColorUtils.getDisabledColor());
                }else {
                    textView.setTextColor(ColorUtils.getInfoColor());
                }
            }
		}
	}
	
	/**
	 * The cast truncates toward zero: 2.9 is stored as 2, and -0.5 as 0, which then shows as "0"
	 * in the disabled colour.
	 */
	public void setDisplayParams(boolean hasData, double position, boolean dualMode, int queryId) {
		this.hasData = hasData;
		this.position= (int)position;
		this.dualMode = dualMode;
		this.queryId = queryId;
	}
	
	/**
	 * 是否显示套保
	 * @param value
	 */
	public void setHedgeVisible(String value) {
		// Only the exact string "1" shows the tag; null or any other value hides it and frees its
		// space (GONE).
		if ("1".equals(value)) {
			hedgingView.setVisibility(View.VISIBLE);
		} else {
			hedgingView.setVisibility(View.GONE);
		}
	}
	
}
