/*
 * Shows a bottom popup for placing a futures order at a price taken from the intraday chart view.
 * The user picks buy, sell, close (平) or reverse (反), enters a volume on a custom soft keyboard,
 * and confirms. Button clicks write the shared fields entrustBs, futuresDirection and bullOrBear,
 * and selectTab keeps button selection, sub-layout visibility and the chart's tradeDirection in
 * step with them. Opening the window or tapping the volume box calls refreshPrice, whose
 * price-query reply sets the chart's upper and lower price values. Confirming builds a parameter
 * map from the chart's priceText and the entered volume and hands it to DrawLineTradeUtils.
 */
package com.wellebex.quote.dialog;

import com.wellebex.business.utils.textwatcher.TextViewWatcher;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustPriceQuery;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.business.hswidget.softkeyboard.FastKeyBoardListener;
import com.wellebex.business.hswidget.softkeyboard.MySoftKeyBoard;
import com.wellebex.business.inter.StockDetialDrawLineTradeListener;
import com.wellebex.business.utils.DrawLineTradeUtils;
import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.TradeInfoConfig;
import com.wellebex.common.model.CodeMessage;
import com.wellebex.common.model.Session;
import com.wellebex.common.model.Stock;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.UserLogUtils;
import com.wellebex.quote.R;
import com.wellebex.quote.activity.MyStockDetail53Activity;
import com.wellebex.quote.trend.FenshiView;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A non-focusable PopupWindow that is also the click listener for all nine trade buttons. The
 * constructor builds the whole view and registers it with the chart, so the FenshiView passed in
 * must already exist.
 */
public class HuaXianBottomLayout extends PopupWindow implements View.OnClickListener {
	private LinearLayout popLayout;
	/**
	 * 平仓布局
	 */
	public LinearLayout pingLayout;
	/**
	 * 反手布局
	 */
	public LinearLayout fanLayout;
	/**
	 * 手输键盘
	 */
	public MySoftKeyBoard softKeyBoard;
	/**
	 * 手输键盘的接口
	 */
	FastKeyBoardListener keyBoardListener;
	private MyStockDetail53Activity stockDetailActivity;
	/**
	 * 买按钮
	 */
	private Button buyButton;
	/**
	 * 卖按钮
	 */
	private Button sellButton;
	/**
	 * 平按钮
	 */
	Button pingButton;
	/**
	 * 反按钮
	 */
	private Button fanButton;
	/**
	 * 确认按钮
	 */
	private Button okButton;

	/**
	 *  平多按钮
	 */
	private Button pingDuoButton;
	/**
	 * 平空按钮
	 */
	private Button pingKongButton;
	/**
	 * 反多按钮
	 */
	private Button fanDuoButton;
	/**
	 * 反空按钮
	 */
	private Button fanKongButton;
	/**
	 * 手数
	 */
	EditText volumeEdit;
	/**
	 * 选择框动画
	 */
	private static final int animInputMethod = android.R.style.Animation_InputMethod;
	public static final int animDialog = android.R.style.Animation_Dialog;
	/**
	 * 当前股票
	 */
	Stock stock;
	/**
	 * Passed unchanged as the last argument of every setOrderOptions call; no method here changes
	 * it from 0.
	 */
	int pendingQuantity = 0;
	/**
	 * 当前view
	 */
	View contentView;
	/**
	 * Picks the dialog animation only when the release string begins with "1.", e.g. "1.6"; any
	 * other release, such as "9", gets the input-method animation.
	 */
	private int animationStyle = Build.VERSION.RELEASE.startsWith("1.")?animDialog:animInputMethod;
	/**
	 * 当前activity
	 */
	Activity activity;
	/**
	 * fenshiview视图
	 */
	FenshiView fenshiView;
	/**
	 * 委托价格
	 */
	private String orderPrice = "";
	/**
	 * 数据保留几位小数
	 */
	private int decimalDigits = 2;
	/**
	 * 委托类型
	 */
	private String orderLabel = "";
	/**
	 * 委托方向 1 买，2 卖
	 */
	int entrustBs = 1;
	/**
	 * 期货方向 1 开仓， 2 平仓
	 */
	int futuresDirection = 1;
	/**
	 * 多空标识 1 做空，2 做多
	 */
	private int bullOrBear = 0;
	/**
	 * 有效期标志
	 */
	private int expiryDays = 1;
	/**
	 * Set through setPrice and copied into orderLabel at the start of every onClick, so the 平 and
	 * 反 tabs match it against labels such as 无持仓, 锁仓平, 平多 and 平空.
	 */
	private String price = "";
	/**
	 * Filled by updateStockInfo with the part of the stock type code before the first dot, e.g.
	 * "A.B" gives "A".
	 */
	private String stockType = "";
	/**
	 * Empty until updateStockInfo runs; refreshPrice sends no query while it stays empty.
	 */
	private String exchangeCode = "";
	/**
	 * 价格方式
	 */
	private int priceType = 4;

	/**
	 * Holds the last MIN or HALF quick-fill value; if parsing fails it keeps its previous value.
	 */
	private String tempText;
	private String pendingCode;
	/**
	 * Refreshed from the keyboard's list on each onInput callback.
	 */
	private List<String> stringList;
	/**
	 * One-element array set in the constructor and passed to every setOrderOptions call.
	 */
	String[] codeArray;

	/**
	 * Stores the activity and chart before initView, which needs both to inflate the layout and to
	 * register this popup with the chart.
	 */
	public HuaXianBottomLayout(Activity activity, FenshiView fenshiView) {
		this.activity = activity;
		this.fenshiView = fenshiView;
		codeArray = new String[]{""};
		initView();

	}
	/**
	 * Inflates and skins the layout, sets the window to take no focus but accept touches, wires
	 * every button to onClick, binds the volume box to the custom keyboard, and finally registers
	 * the box and this popup with the chart.
	 */
	protected void initView() {
		contentView = LayoutInflater.from(activity).inflate(R.layout.quote_huaxianxiadan_layout, null);
		SkinManager.getInstance().applySkin(contentView);
		setWindowLayoutMode(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new BitmapDrawable());
		setAnimationStyle(animationStyle);
		this.setHeight(200);
		this.setWidth(300);
		this.setContentView(contentView);
		// The window takes no focus; volume entry goes through the MySoftKeyBoard bound below.
		this.setFocusable(false);
		this.setTouchable(true);
		setOutsideTouchable(false);
		popLayout = (LinearLayout) contentView
				.findViewById(R.id.huaxian_poplayout);

		pingLayout = (LinearLayout) contentView.findViewById(R.id.hx_ping_layout);
		fanLayout = (LinearLayout) contentView.findViewById(R.id.hx_fan_layout);

		buyButton = (Button) contentView.findViewById(R.id.hx_buy);
		buyButton.setOnClickListener(this);
		sellButton = (Button) contentView.findViewById(R.id.hx_sell);
		sellButton.setOnClickListener(this);
		pingButton = (Button) contentView.findViewById(R.id.hx_ping);
		pingButton.setOnClickListener(this);
		fanButton = (Button) contentView.findViewById(R.id.hx_fan);
		fanButton.setOnClickListener(this);
		okButton = (Button) contentView.findViewById(R.id.hx_ok);
		okButton.setOnClickListener(this);
		pingDuoButton = (Button) contentView.findViewById(R.id.hx_pingduo);
		pingDuoButton.setOnClickListener(this);
		pingKongButton = (Button) contentView.findViewById(R.id.hx_pingkong);
		pingKongButton.setOnClickListener(this);
		fanDuoButton = (Button) contentView.findViewById(R.id.fanduo);
		fanDuoButton.setOnClickListener(this);
		fanKongButton = (Button) contentView.findViewById(R.id.hx_fankong);
		fanKongButton.setOnClickListener(this);

		//设置默认为买
		buyButton.setSelected(true);
		volumeEdit = (EditText) contentView.findViewById(R.id.hx_shoushu);
		softKeyBoard = new MySoftKeyBoard(activity, 4);
		softKeyBoard.setKeyboardType(4);
		//动态设置输入框颜色
		volumeEdit.setTextColor(ColorUtils.getTableTextColor());
		volumeEdit.setBackgroundColor(ColorUtils.getBackgroundColor());
		volumeEdit.setHintTextColor(ColorUtils.getTableTextColor());

		volumeEdit.setTag("pire");
		softKeyBoard.bindTargetEdit(volumeEdit);
		// When the keyboard opens, the inner layout gets a bottom margin equal to the keyboard
		// height so the content sits above it; closing sets the margin back to 0.
		softKeyBoard.setStatusListener(new MySoftKeyBoard.KeyBoardStatus() {

			@Override
			public void setOpened(boolean isOpen) {
				if (isOpen) {
					setBottomMargin(softKeyBoard.keyboardHeight);
				} else {
					setBottomMargin(0);
				}

			}

			@Override
			public View getAnchorView() {

				return contentView;
			}
		});
		// Every callback except onError redraws the chart after the key press.
		softKeyBoard.setFastKeyBoardListener(new FastKeyBoardListener() {
			@Override
			public void onError(int code, String message) {

			}

			@Override
			public void onAdd(EditText editText) {
				fenshiView.invalidateView();
			}

			@Override
			public void onSub(EditText editText) {
				fenshiView.invalidateView();
			}

			//支持快捷输入数字
			@SuppressLint("SetTextI18n")
			@Override
			public void onNumber(EditText editText, String key) {
				fenshiView.invalidateView();

				// MIN fills one tenth of the chart's max volume, truncated by the int cast: a max
				// of 25 gives 2.5, written as 2.
				if ("MIN".equals(key) && volumeEdit != null) {
					try {
						tempText = String.valueOf((int) (Float.valueOf((TextUtils.isEmpty(String.valueOf(fenshiView.getMaxVolume())) ? "0" : String.valueOf(fenshiView.getMaxVolume()).toString())) / 10));
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}

					if (!Tool.isEmpty(tempText)) {
						volumeEdit.setText(tempText);
					}

					volumeEdit.setSelection(volumeEdit.getText().toString().length());

				} else if ("MAX".equals(key) && volumeEdit != null) {
					// MAX clears and then fills both the key's target field and volumeEdit with
					// the chart's max volume, moving the cursor to the end.
					editText.setText("");
					editText.setText(String.valueOf(fenshiView.getMaxVolume()));
					volumeEdit.setText(null);
					volumeEdit.setText(String.valueOf(fenshiView.getMaxVolume()));
					volumeEdit.setSelection(volumeEdit.getText().toString().length());

				} else if ("HALF".equals(key) && volumeEdit != null) {
					// HALF writes half the max volume truncated, e.g. 25 gives 12; on a parse
					// failure the earlier tempText is written instead.
					editText.setText("");
					try {
						tempText = String.valueOf((int) (Float.valueOf((TextUtils.isEmpty(String.valueOf(fenshiView.getMaxVolume())) ? "0" : String.valueOf(fenshiView.getMaxVolume()).toString())) / 2));

					} catch (NumberFormatException e) {
						e.printStackTrace();
					}

					volumeEdit.setText(tempText);
					volumeEdit.setSelection(volumeEdit.getText().toString().length());
				}

			}

			@Override
			public void onInput(EditText et, String val) {
				fenshiView.invalidateView();
				stringList = softKeyBoard.getList();

			}
		});
		volumeEdit.addTextChangedListener(new TextViewWatcher(10, -1) {
			@SuppressLint("SetTextI18n")
			@Override
			public void afterTextChanged(Editable s) {
				// Keeps the text only while its integer value is at most the chart's volumeLimit;
				// otherwise the last character is dropped. With a limit of 50, typing "508"
				// becomes "50", and that setText runs this watcher again and passes.
				if (s.length() >= 1) {
					if (Integer.valueOf(s.toString()) <= Integer.valueOf(fenshiView.volumeLimit) || s.toString().trim().isEmpty()) {
						super.afterTextChanged(s);
					} else {
						// 超出上限时去掉最后输入的字符
						volumeEdit.setText(s.subSequence(0, s.length() - 1));
					}
				}
			}
		});
		// A tap rebinds the keyboard, refreshes stock info, requeries the price when opening a
		// position (direction 1), and applies marginOffset if the keyboard is hidden.
		volumeEdit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				softKeyBoard.bindTargetEdit(volumeEdit);
				if (stock != null)
					updateStockInfo(stock);
				if (futuresDirection == 1)// 开仓
					refreshPrice();

				if (!softKeyBoard.isKeyboardShowing())
					setBottomMargin(marginOffset);
			}
		});
		// Starts with no bottom margin, then hands the volume box and this popup to the chart.
		setBottomMargin(0);
		fenshiView.setInputText(volumeEdit);
		fenshiView.setBottomLayout(this);
	}


	/**
	 * Bottom margin applied on a volume tap while the keyboard is hidden; no method in this class
	 * assigns it, so from here it stays 0.
	 */
	int marginOffset;
	/**
	 * 设置页面实例
	 *
	 * @param activity
	 */
	public void setStockDetailActivity(MyStockDetail53Activity activity) {
		// Must be set before OK is pressed, because the confirm path calls registerGestor on it
		// without a null check.
		this.stockDetailActivity = activity;
	}
	/**
	 * Set true when toggleShow opens the window and false when it closes it; closeWindow does not
	 * touch it.
	 */
	public boolean visibleFlag = true;
	/**
	 * Handles the what 1 message from setTradeState: resets the close label to 平, fills the volume
	 * with the chart's max volume and reselects the tab that matches the new direction fields.
	 */
	public Handler refreshHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			if (msg.what == 1) {
				if (pingButton != null) {
					pingButton.setText("平");
				}
				if (volumeEdit != null && !Tool.isEmpty(String.valueOf(fenshiView.getMaxVolume()))) {
					volumeEdit.setText(String.valueOf(fenshiView.getMaxVolume()));
				}
				// Buy-open selects tab 1, sell-open tab 2, any close (direction 2) tab 3; other
				// pairs, such as entrustBs 0 with direction 1, leave the tabs unchanged.
				if (entrustBs == 1 && futuresDirection == 1) {
					selectTab(1);
				} else if (entrustBs == 2 && futuresDirection == 1) {
					selectTab(2);
				} else if (futuresDirection == 2) {
					selectTab(3);
				}
			}
		}

	};

	/**
	 * 构建业务请求消息token
	 */
	private String buildSessionKey() {
		// Joins device id, session id, current time and user id with semicolons, in that order.
		String sessionid = DtkConfig.getInstance().getSessionId();
		String timeNow = Tool.getCurrentTime();
		return Tool.getDeviceId() + ";" + sessionid + ";" + timeNow + ";"
				+ HsConfiguration.getInstance().getRuntimeConfig().getUserId();
	}


	/**
	 * 设置委托类型
	 *
	 * @param entrustBs
	 * @param futuresDirection
	 */
	public void setTradeState(int entrustBs, int futuresDirection) {
		// Fields are set and orderLabel computed first; the tab refresh is posted to
		// refreshHandler, so the UI changes in a later message, not inside this call.
		this.entrustBs = entrustBs;
		this.futuresDirection = futuresDirection;
		computeOrderLabel(this.entrustBs, this.futuresDirection);
		Message message = new Message();
		message.what = 1;
		refreshHandler.sendMessage(message);
	}

	/**
	 * 根据委托方向和期货方向，计算并获得委托类型
	 */
	public void computeOrderLabel(int entrustBs, int futuresDirection) {
		// Maps the four buy/sell and open/close pairs to labels, e.g. sell (2) with close (2)
		// gives 平多; any other pair leaves orderLabel unchanged.
		if (entrustBs == 1 && futuresDirection == 1) {
			orderLabel = "买开";
		} else if (entrustBs == 2 && futuresDirection == 1) {
			orderLabel = "卖开";
		} else if (entrustBs == 2 && futuresDirection == 2) {
			orderLabel = "平多";
		} else if (entrustBs == 1 && futuresDirection == 2) {
			orderLabel = "平空";
		}
	}

	/**
	 * 设置当前股票
	 *
	 * @param stock
	 */
	public void setStock(Stock stock) {
		this.stock = stock;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	private String getPrice() {
		return price;
	}

	/**
	 * 传递交易快速下单listener
	 */
	public void registerTradeListener(StockDetialDrawLineTradeListener listener) {
		// The listener is held by DrawLineTradeUtils, not by this popup.
		DrawLineTradeUtils.setListener(listener);
	}

	@Override
	public void onClick(View v) {
		// Each click first copies the price string into orderLabel; the 平 branch and selectTab
		// cases 3 and 4 then test that value.
		orderLabel = getPrice();
		int id = v.getId();
		if (id == R.id.hx_buy) {
			// 平仓布局设为不可见
			selectTab(1);
			fenshiView.invalidateView();
			pingButton.setText("平");
			bullOrBear = 0;
			refreshPrice();
		} else if (id == R.id.hx_sell) {
			selectTab(2);
			fenshiView.invalidateView();
			pingButton.setText("平");
			bullOrBear = 0;
			refreshPrice();
		} else if (id == R.id.hx_ping) {
			//判断当前合约是否持仓
			if (orderLabel.equals("无持仓")) {
				// When the label is 无持仓 a toast is shown and no state changes.
				Tool.showToast("您无此合约持仓");
				return;
			}
			// Pressing 平 while its label is still plain 平 sets entrustBs to 0, which submitOrder
			// treats as the lock-position case.
			if (pingButton.getText().toString().equals("平")) {
				entrustBs = 0;
			}
			selectTab(3);
			fenshiView.invalidateView();
			bullOrBear = 0;
		} else if (id == R.id.hx_fan) {
			selectTab(4);
			entrustBs = 2;
			fenshiView.invalidateView();
			bullOrBear = 0;
		} else if (id == R.id.hx_pingduo) {// 。。。平多
			// Close sub-buttons set the final direction directly and hide their sub-layout: 平多
			// sells (2) to close, 平空 buys (1) to close, both with bullOrBear 0.
			fenshiView.tradeDirection = "平多";
			pingButton.setText("平多");
			entrustBs = 2;
			bullOrBear = 0;
			futuresDirection = 2;// 平仓
			pingLayout.setVisibility(View.INVISIBLE);
			fenshiView.invalidateView();
			softKeyBoard.setOrderOptions("ping", codeArray, 0, 0, 0, pendingQuantity);

		} else if (id == R.id.hx_pingkong) {// 。。。平空
			fenshiView.tradeDirection = "平空";
			entrustBs = 1;
			pingButton.setText("平空");
			bullOrBear = 0;
			futuresDirection = 2;// 平仓
			pingLayout.setVisibility(View.INVISIBLE);
			fenshiView.invalidateView();
			softKeyBoard.setOrderOptions("ping", codeArray, 0, 0, 0, pendingQuantity);

		} else if (id == R.id.hx_fankong) {// 。。。反空
			// Reverse choices also close (direction 2) but carry bullOrBear: 反空 is 1 with sell, 反多
			// is 2 with buy; submitOrder adds it to the map only when non-zero.
			fenshiView.tradeDirection = "反空";
			fanButton.setText("反空");
			bullOrBear = 1;// 做空
			entrustBs = 2;
			futuresDirection = 2;// 平仓
			fanLayout.setVisibility(View.INVISIBLE);
			fenshiView.invalidateView();
			softKeyBoard.setOrderOptions("ping", codeArray, 0, 0, 0, pendingQuantity);

		} else if (id == R.id.fanduo) {// 。。。反多
			fanButton.setText("反多");
			fenshiView.tradeDirection = "反多";
			bullOrBear = 2;// 做多
			futuresDirection = 2;// 平仓
			entrustBs = 1;
			fanLayout.setVisibility(View.INVISIBLE);
			fenshiView.invalidateView();
			softKeyBoard.setOrderOptions("ping", codeArray, 0, 0, 0, pendingQuantity);

		} else if (id == R.id.hx_ok) {
			// Confirm order: log, reset keyboard, dismiss, turn mock mode off, submit. An
			// exception from submitOrder is printed and the remaining steps still run,
			// re-registering gestures on the activity and leaving the chart not dragging and
			// pinned.
			UserLogUtils.getInstance().recordClickSecondary("画线下单确认");
			MobclickAgentUtils.trackEvent(activity, "quote_crossed");
			softKeyBoard.reset();
			closeWindow();
			HsConfiguration.getInstance().setMockMode(false);
			try {
				// 确认委托
				submitOrder(orderPrice);
			} catch (Exception e) {
				e.printStackTrace();
			}
			stockDetailActivity.registerGestor();
			fenshiView.setDragging(false);
			fenshiView.setPinned(true);
		}
	}

	/**
	 * 提交委托
	 *
	 * @param price 触发价格
	 */
	public void submitOrder(String price) {
		Map<String, String> map = new HashMap<>();
		// price_mode1 is 2 when the chart price is at or below the real-time value and 1 when
		// above, e.g. real-time 100.0 with 99.5 gives 2; an unparsable priceText reads as 0.0 and
		// so gives 2 for any non-negative real-time value.
		map.put("price_mode1", comparePriceMode(fenshiView.getRealtimeValue(), Tool.parseDouble(fenshiView.priceText, 0.0)) + "");
		map.put("price1", fenshiView.priceText);
		map.put("price_type", priceType + "");
		map.put("fixed_price", fenshiView.priceText);
		map.put("expiry_days", expiryDays + "");
		// An empty volume box sends an amount of 1.
		if (Tool.isEmpty(volumeEdit.getText().toString())){
			map.put("amount", "1");
		}else {
			map.put("amount", volumeEdit.getText().toString());
		}
		map.put("futures_direction", futuresDirection + "");
		// With entrustBs 0 only resetHandler gets a message and nothing is saved; any other value
		// adds entrust_bs and, when set, the &bull_or_bear key before saving through
		// DrawLineTradeUtils.
		if (entrustBs == 0) {// 锁仓类型无entrust_bs
			resetHandler.sendEmptyMessage(1);
		} else {
			map.put("entrust_bs", entrustBs + "");
			if (bullOrBear != 0) {
				map.put("&bull_or_bear", bullOrBear + "");
			}
			DrawLineTradeUtils.saveLineationCondition(map);
		}
	}

	/**
	 * 重置
	 */
	@SuppressLint("HandlerLeak")
	private Handler resetHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
			}
		};
	};

	/**
	 * 调整弹出窗位置
	 *
	 * @param options
	 */
	public void setBottomMargin(int options) {
		// Casts to LinearLayout.LayoutParams, so popLayout must sit in a LinearLayout; only the
		// bottom margin is meaningful, the other three are set to 0.
		LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) popLayout
				.getLayoutParams();
		params.setMargins(0, 0, 0, options);
		popLayout.setLayoutParams(params);
	}

	/**
	 * 显示/关闭
	 */
	public void toggleShow() {
		// Opening shows the popup at bottom centre, puts the chart into dragging mode unpinned and
		// requeries the price; closing stops dragging, unpins, clears the margin and resets the
		// keyboard before dismissing.
		if (!isShowing()) {
			showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			fenshiView.setDragging(true);
			fenshiView.setPinned(false);
			fenshiView.invalidateView();
			visibleFlag = true;
			refreshPrice();
		} else {
			visibleFlag = false;
			fenshiView.setDragging(false);
			fenshiView.setPinned(false);
			fenshiView.invalidateView();
			setBottomMargin(0);
			softKeyBoard.reset();
			dismiss();
		}
	}

	/**
	 * 关闭
	 */
	public void closeWindow() {
		// Unlike toggleShow this only dismisses: chart state, keyboard, margin and visibleFlag are
		// left as they are.
		dismiss();
	}

	/**
	 * 切换选中的委托类型
	 *
	 * @param tab
	 */
	public void selectTab(int tab) {
		// Clears all four main buttons first so at most one ends up selected.
		resetSelection();
		switch (tab) {

			case 1:// 买
				buyButton.setSelected(true);
				pingLayout.setVisibility(View.INVISIBLE);
				fanLayout.setVisibility(View.INVISIBLE);
				fenshiView.tradeDirection = "买";
				entrustBs = 1;
				futuresDirection = 1;// 开仓
				break;
			case 2:// 卖
				sellButton.setSelected(true);
				pingLayout.setVisibility(View.INVISIBLE);
				fanLayout.setVisibility(View.INVISIBLE);
				fenshiView.tradeDirection = "卖";
				futuresDirection = 1;// 开仓
				entrustBs = 2;
				break;
			case 3:// 平
				fanLayout.setVisibility(View.INVISIBLE);
				pingButton.setSelected(true);
				// For 平, the outcome depends on orderLabel: 锁仓平 shows the sub-layout to pick 平多 or
				// 平空, 平多 and 平空 set the direction directly, and any other label leaves the
				// direction fields unchanged.
				if (orderLabel.equals("锁仓平")) {
					pingLayout.setVisibility(View.VISIBLE);
				} else if (orderLabel.equals("平多")) {// 平多
					fenshiView.tradeDirection = "平多";
					pingButton.setText("平多");
					entrustBs = 2;
					futuresDirection = 2;// 平仓
					softKeyBoard.setOrderOptions("ping", codeArray, 0, 0, 0, pendingQuantity);

				} else if (orderLabel.equals("平空")) {// 平空
					fenshiView.tradeDirection = "平空";
					pingButton.setText("平空");
					entrustBs = 1;
					futuresDirection = 2;// 平仓
					softKeyBoard.setOrderOptions("ping", codeArray, 0, 0, 0, pendingQuantity);

				}
				break;
			case 4:// 反
				fanButton.setSelected(true);
				pingLayout.setVisibility(View.INVISIBLE);

				// In the 反 tab, "平多" maps to 反空 with bullOrBear 1 and entrustBs 2, while "平空" maps
				// to 反多 with bullOrBear 2 and entrustBs 1.
				if ("锁仓平".equals(orderLabel)) {
					fanLayout.setVisibility(View.VISIBLE);

				} else if ("平多".equals(orderLabel)) { // 反空
					fenshiView.tradeDirection = "反空";
					fanButton.setText("反空");
					bullOrBear = 1;// 做空
					entrustBs = 2;
					futuresDirection = 2;// 平仓
					softKeyBoard.setOrderOptions("ping", codeArray, 0, 0, 0, pendingQuantity);

				} else if ("平空".equals(orderLabel)) {// 反多
					fenshiView.tradeDirection = "反多";
					fanButton.setText("反多");
					bullOrBear = 2;// 做多
					entrustBs = 1;
					futuresDirection = 2;// 平仓
					softKeyBoard.setOrderOptions("ping", codeArray, 0, 0, 0, pendingQuantity);
				}
				break;
		}
	}

	/**
	 * 刷新实时价格
	 */
	final void refreshPrice() {
		// updateStockInfo runs first because the query needs exchangeCode; while exchangeCode is
		// empty no request is sent.
		if (stock != null)
			updateStockInfo(stock);
		FutsEntrustPriceQuery pirceQuery = new FutsEntrustPriceQuery();
		if (exchangeCode != null && !exchangeCode.equals("") && exchangeCode.length() > 0) {
			pirceQuery.setExchangeType(exchangeCode);
			Session session = null;
			String fundAccount = null;
			TradeInfoConfig tradeInfoConfig = HsConfiguration.getInstance().getTradeInfoConfig();
			if (tradeInfoConfig != null) {
				session = HsConfiguration.getInstance().getTradeInfoConfig()
						.getCurrentSession();
				if (session != null) {
					// The fund account comes from the current session for this exchange; with no
					// trade config or session it is sent as null.
					fundAccount = session.resolveRiskLevel(exchangeCode, null);

				}
			}
			pirceQuery.setFundAccount(fundAccount);
			CodeMessage ci = Tool.getCodeMessage(stock.getCode());
			if (ci != null) {
				pirceQuery.setContractCode(ci.getProdCode());
			} else {
				// Without a code lookup entry, the contract code is the stock code lower-cased for
				// F3, F2 and F5 and upper-cased for every other exchange.
				if (!"F3".equals(exchangeCode) && !"F2".equals(exchangeCode)
						&& !"F5".equals(exchangeCode)) {
					pirceQuery.setContractCode(stock.getCode().toUpperCase());

				} else {
					pirceQuery.setContractCode(stock.getCode().toLowerCase());
				}
			}
			// The query always uses buy, open and hedge type 1 with the latest price, whatever tab
			// is selected; the reply arrives at queryHandler.
			pirceQuery.setEntrustBs("1");
			pirceQuery.setFuturesDirection("1");
			pirceQuery.setHedgeType("1");
			pirceQuery.setEntrustPrice(stock.getNewPriceStr() + "");
			RequestAPI.sendEntrustPriceQuery(queryHandler, pirceQuery);
		}

	}

	/**
	 * On a what 1 reply, only the first record is used: its max_price1 goes to the chart through
	 * setPriceValue, its min_price1 becomes lowerLimitPrice, and the chart redraws.
	 */
	@SuppressLint("HandlerLeak")
	public Handler queryHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				List<FutsEntrustPriceQuery.TbSubRecordFutsHQ> substack = ((FutsEntrustPriceQuery) msg.obj)
						.getTbSubRecordFutsHQArr();
				int arrSize = substack.size();
				if (null != substack && arrSize > 0) {
					FutsEntrustPriceQuery.TbSubRecordFutsHQ substock = substack.get(0);
					if (null != substock) {

						String text = substock.getMax_price1();
						fenshiView.setPriceValue(text);

						fenshiView.lowerLimitPrice = substock.getMin_price1();
						fenshiView.invalidateView();
					}
				}

			}
		};
	};

	/**
	 * 更新所选股票的交易所及类型信息
	 *
	 * @param stock
	 */
	private void updateStockInfo(Stock stock) {
		// When the code has no lookup entry, the previous exchangeCode is passed through
		// convertExchangeType again.
		CodeMessage ci = Tool.getCodeMessage(Tool.normalizeCode(stock.getCode()));
		if (ci != null) {
			exchangeCode = ci.getMarketType();
		}
		exchangeCode = Tool.convertExchangeType(exchangeCode);
		stockType = stock.getmCodeInfoNew().getStockTypeCode();
		stockType = stockType.split("[.]")[0];
	}

	/**
	 * 内部方法重置选择
	 */
	private void resetSelection() {
		buyButton.setSelected(false);
		sellButton.setSelected(false);
		pingButton.setSelected(false);
		fanButton.setSelected(false);
	}

	/**
	 * 比较委托价格与当前价
	 *
	 * @param nowPrice
	 * @param pendingPrice
	 */
	private int comparePriceMode(double nowPrice, double pendingPrice) {

		// Equal prices also give 2, e.g. both 10.0.
		return pendingPrice <= nowPrice ? 2 : 1;
	}

	public void onStatusChanged(String msg) {
	}

	public void onErrorReceived(String msg) {
	}
}
