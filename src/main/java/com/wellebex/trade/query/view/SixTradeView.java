/*
 * List item that shows up to six field values from a TradeQuery row, spread over secondLinear and
 * thirdLinear, which are hidden or shown by count. setData stores the packet and row, fills the
 * text views through fillViews, then calls the bindQuery hook that subclasses override. getColor
 * turns either a profit field or a buy/sell field into a red, green or black ARGB colour.
 */
package com.wellebex.trade.query.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;

/**
 * 六条信息的列表项视图
 * 
 */
public class SixTradeView extends DataSetTableView {

	/**
	 * Filled from tv0 to tv5; index 1 also gets special text-size handling.
	 */
	protected TextView[] textViews;

	public static final int VIEW_COUNT = 6;

	protected LinearLayout secondLinear;
	protected LinearLayout thirdLinear;

	private float defaultSecondTextSize;

	public SixTradeView(Context context) {
		super(context);
        textViews = new TextView[VIEW_COUNT];
		initViews(context);
	}

	protected void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		inflater.inflate(R.layout.trade_sixinfo_list_item, this, true);
		secondLinear = (LinearLayout) findViewById(R.id.sixinfo_secondlinear);
		thirdLinear = (LinearLayout) findViewById(R.id.sixinfo_thirdlinear);
		textViews[0] = (TextView) findViewById(R.id.tv0);
		textViews[1] = (TextView) findViewById(R.id.tv1);
		// getTextSize returns pixels, which is why fillViews restores this value with
		// COMPLEX_UNIT_PX.
		defaultSecondTextSize = textViews[1].getTextSize();
		textViews[2] = (TextView) findViewById(R.id.tv2);
		textViews[3] = (TextView) findViewById(R.id.tv3);
		textViews[4] = (TextView) findViewById(R.id.tv4);
		textViews[5] = (TextView) findViewById(R.id.tv5);

	}

	@Override
	public void setData(final TablePacket t, final int row) {
		super.setData(t, row);

		// The cast requires every packet passed to this view to be a TradeQuery.
		final TradeQuery query = (TradeQuery) t;
		this.fillViews(query, textViews);

		this.bindQuery(query);

	}

	/**
	 * 填充视图值
	 * 
	 * @param query
	 * @param textViews
	 */
    public void fillViews(final TradeQuery query, final TextView[] textViews) {

		// Each entry is passed to getFieldAt and getColumn2At for one text view, in order, up to
		// six.
		int rows[] = query.getColumn1RowIndexes();
		// 已填充的控件数
		int i = 0;
        int index = 0;
        while (index < textViews.length && index < rows.length) {
			// 过滤首尾空格
			final String value = Tool.nullToEmpty(query.getFieldAt(rows[index])).trim();

			if (value != null) {
				textViews[index].setText(value.trim());
                i++;
			}

            // Views are reused across rows, so the second view is either set to 16sp or reset to
            // its original size; the reset happens when the column-2 text is null or ends with
            // "码".
            if (index == 1) {
				final String unite = query.getColumn2At(rows[index]);
				if (unite != null && !unite.endsWith("码"))
                    textViews[index].setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
				else
					textViews[index].setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultSecondTextSize);
			}

            index++;
		}
		// Clears views past the last filled one, so a reused row does not keep text from an
		// earlier row.
		for (int k = index; k < textViews.length; k++) {
			textViews[k].setText("");
		}

        // Example: 3 filled values give i = 3, so secondLinear is visible and thirdLinear is
        // INVISIBLE (it still takes space); 2 or fewer hide both with GONE.
        if (i <= 2) {
            secondLinear.setVisibility(View.GONE);
            thirdLinear.setVisibility(View.GONE);
        } else if (i <= 4) {
            secondLinear.setVisibility(View.VISIBLE);
            thirdLinear.setVisibility(View.INVISIBLE);
        } else {
            secondLinear.setVisibility(View.VISIBLE);
            thirdLinear.setVisibility(View.VISIBLE);
        }

	}

	public static final int TYPE_BS = 0;
	public static final int TYPE_PROFIT = 1;

	protected static final double EPSILON = 0.000001D;

	/**
	 * Starts as black; subclasses replace it in bindQuery.
	 */
	protected int textColor = Color.BLACK;// -16777216;

	/*
	 * 获取组件显示的文字颜色 默认为>0红字，=0 黑字，<0绿字
	 * 
	 * @param query
	 *            查询分组数据
	 * @param type
	 *            0表示买卖显示，1表示盈亏显示，
	 * @return
	 */
	public int getColor(final TradeQuery query, final int type) {

		// The profit value is taken from income_balance; if that is empty, hold_profit_float is
		// used when it is present and the app type is "future", and hold_profit otherwise.
		if (type == TYPE_PROFIT) {
			String income_balance_str = query.getString("income_balance");
			if (income_balance_str.length() == 0) {
				// 收益
				if (query.getString("hold_profit_float") != null
						&& !"".equals(query.getString("hold_profit_float"))
						&& HsConfiguration.getInstance().getRequirementConfig().getAppType().equals("future"))
					income_balance_str = query.getString("hold_profit_float");
				else
					income_balance_str = query.getString("hold_profit");
			}
			if (income_balance_str.length() != 0) {
				double value;
				try {
					value = Double.parseDouble(income_balance_str);
				} catch (NumberFormatException ex) {
					// Text that cannot be parsed is coloured by its sign alone: a leading "-"
					// gives green, anything else red.
					if (income_balance_str.startsWith("-"))
						return -14700251;// 绿
					else
						return -583913;// 红
				}

				// Values within ±EPSILON count as zero, e.g. 0.0000005 gives black.
				if (value > EPSILON) {
                    return -583913;
				} else if (value < -EPSILON) {
                    return -14700251;
				} else {
					return -16777216;
				}
			}
		} else if (type == TYPE_BS) {
			// Uses entrust_bs, or bs_name if that is blank. "1" or text containing "买" gives red,
			// and "2" or text containing "卖" gives green.
			String bs = query.getString("entrust_bs");
			if (Tool.isBlank(bs))
				bs = query.getString("bs_name");
			if (!Tool.isEmpty((CharSequence) bs)) {
				if ("1".equals(bs) || bs.contains("买"))
                    return -583913;
				else if ("2".equals(bs) || bs.contains("卖"))
                    return -14700251;
				else
					return -16777216;
			} else {
				// Only reached when both earlier fields are empty; here only the exact texts "买入"
				// and "卖出" are coloured.
				bs = query.getString("entrust_bs_name");
				if (!Tool.isEmpty((CharSequence) bs)) {
					if ("买入".equals(bs))
						return -583913;
					else if ("卖出".equals(bs))
						return -14700251;
					else
						return -16777216;
				} else {
					return -16777216;
				}
			}

		}

		// Other type values, and a profit row whose fields are all empty, end up as black.
		return -16777216;
	}

	/**
	 * Empty hook called at the end of setData, after the views are filled.
	 */
	protected void bindQuery(final TradeQuery query) {

	}
}
