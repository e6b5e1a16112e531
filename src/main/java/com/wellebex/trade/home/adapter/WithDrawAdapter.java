/*
 * Backs a futures order list in which each row is a pending order read from a shared TradeQuery
 * cursor, and lets the user select a row, cancel it, or change its price. Every read first moves
 * that one cursor with setPosition, so any code that reads row fields must set the position itself
 * rather than trust an earlier call. A price change is a cancel followed by a new order: the
 * cancel's request id is stored in the models map with the new order data. sendModify is later
 * called with that key to send the replacement order. Selection state is a single index, with -1
 * meaning no row is selected.
 */
package com.wellebex.trade.home.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustCancelPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.hswidget.AutofitTextView;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.CodeMessage;
import com.wellebex.common.model.Session;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.common.utils.UserLogUtils;
import com.wellebex.trade.R;
import com.wellebex.trade.home.model.WithDrawModel;
import com.wellebex.trade.home.view.FutureWithdrawView;
import com.wellebex.trade.utils.TradeTools;
import com.wellebex.trade.view.FutureTradeDialog;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 用于期货三键下单界面中，挂单Tab中的适配器
 */
public class WithDrawAdapter extends BaseAdapter implements View.OnClickListener{

	/**
	 * Optional gate consulted before a row can be selected; when it is null every row can be
	 * selected.
	 */
	private FutureWithdrawView.WithDrawClickCallBack withDrawCallback;

	/**
	 * Index of the row whose action buttons are shown; -1 when none is selected, and reset to -1
	 * after each cancel is sent.
	 */
	int selectedPosition = -1;// 选中的位置
	/**
	 * Order number of the selected row, captured by cancelEntrust and used by the cancel button to
	 * decide whether to build the confirm dialog text.
	 */
	String entrustNo = "";

	/**
	 * Shared row cursor; getView, onClick and the dialogs all move its position, so its current
	 * position is never stable across calls.
	 */
	TradeQuery query;
	/**
	 * Used both to receive network replies and to post delayed work on the UI thread (keyboard
	 * popup, delayed modify), so it must be set before any dialog or cancel is used.
	 */
	HsHandler handler;
	private LayoutInflater inflater;
	Context context;
	/**
	 * Pending work keyed by the request id (as a string) returned when a cancel or modify is sent;
	 * entries carry the data for a follow-up order or a placeholder with priceValid false.
	 */
	ConcurrentHashMap<String,WithDrawModel> models;
	public WithDrawAdapter(Context context, TradeQuery query) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.query = query;
		models=new ConcurrentHashMap<String,WithDrawModel>();
	}

	/**
	 * An adapter without a query shows an empty list instead of failing.
	 */
	@Override
	public int getCount() {
		if (query == null)
			return 0;
		return query.getRecordCount();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Rows are recycled: the holder is reused, but the item tag is rewritten on every call because
	 * the same view may now show a different position.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(
					R.layout.future_trade_witndraw_item_layout, null);
			holder.contractText = (TextView) convertView.findViewById(R.id.tv0);// 合约
			holder.nameLayout = (RelativeLayout)convertView.findViewById(R.id.name_layout);
			holder.itemLayout = (LinearLayout) convertView
					.findViewById(R.id.withdraw_item);// 点击区域
			holder.directionText = (TextView) convertView.findViewById(R.id.tv1);// 合约方向
			holder.priceText = (TextView) convertView.findViewById(R.id.tv2);// 委托价格
			holder.amountText = (TextView) convertView.findViewById(R.id.tv3);// 手数
			holder.dealText = (TextView) convertView.findViewById(R.id.tv4);// 成交
			holder.bottomLayout = (RelativeLayout) convertView
					.findViewById(R.id.bottom_layout);// 改价撤单
			holder.changePriceButton = (Button) convertView
					.findViewById(R.id.change_price);
			holder.revokeButton = (Button) convertView.findViewById(R.id.revoke);
			// The click handler reads this tag to learn which row was tapped.
			holder.itemLayout.setTag(position);
			//套保
			holder.hedgingText = (TextView) convertView.findViewById(R.id.tv_hedging);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			holder.itemLayout.setTag(position);
		}
		// Colors are reapplied on every bind so a recycled row never keeps the theme or selection
		// colors of its previous position.
		convertView.findViewById(R.id.withdraw_item).setBackgroundColor(ColorUtils.getHeaderTextColorAlt());
		convertView.findViewById(R.id.selector).setBackgroundColor(ColorUtils.getHeaderTextColorAlt());
		// A boolean from the param config controls whether the change-price button exists at all;
		// the cancel button is always present.
		boolean isChangePrice = HsConfiguration.getInstance().getParamConfig().getBoolean("is_show_change_entrust_price");
		if(isChangePrice){
			holder.changePriceButton.setVisibility(View.VISIBLE);
		}else{
			holder.changePriceButton.setVisibility(View.GONE);
		}
		// Data is bound before styling because applyItemStyle reads entrust_bs from the query at
		// the position bindItem just set.
		bindItem(holder,position);
		applyItemStyle(query,holder,position);
		return convertView;
	}

	/**
	 * 绑定数据到视图
	 * 
	 * @param holder
	 * @param position
	 */
	private void bindItem(ViewHolder holder, int position) {
		// Positions beyond the record count leave the row unbound and its buttons without
		// listeners.
		if (position < query.getRecordCount()) {
			query.setPosition(position);
			String contractCode = query.getString("contract_code");
			String contractName = null;
			 // Combination spread codes contain "&" and are shown as-is; other codes are mapped to
			 // a main code, then a display code, and finally fall back to the raw code if both are
			 // blank.
			 if (contractCode != null && contractCode.contains("&")) {// 组合套利标
				 contractName = contractCode;
			 } else {
				 contractName = Tool.getMainCode(contractCode);// 处理成合约名称
				 if (Tool.isBlank(contractName)) {
					 contractName = Tool.getDisplayCode(contractCode);
				 }
			 }
			 if (Tool.isBlank(contractName)) {
			 contractName = contractCode;
			 }
			if (holder.contractText instanceof AutofitTextView) {
				((AutofitTextView) holder.contractText).setMinTextSize(Tool.getTextSize(12.0F));
			}
			
			holder.contractText.setText(contractName);// contract_code
			//以下是设置合约方向，买卖+开平
			String entrustBs = query.getString("entrust_bs");// entrust_bs
			String futuresDir = query.getString("futures_direction");// futures_direction
			String hedgeType = query.getString("hedge_type");
			holder.directionText.setText(getDirectionText(entrustBs, futuresDir));
			String entrustPrice = query.getString("futu_entrust_price");// futu_entrust_price
			Tool.getCodeMessage(contractCode);
			 // hedge_type "1" marks a hedging order and shows the hedging badge; any other value
			 // hides it.
			 if("1".equals(hedgeType)){
				 holder.hedgingText.setVisibility(View.VISIBLE);
			 }else{
			 	holder.hedgingText.setVisibility(View.GONE);
			 }
			holder.priceText.setText(entrustPrice);// futu_entrust_price
			
			holder.amountText.setText(query.getString("entrust_amount"));// entrust_amount
			
			// 成交手数
			String entrustAmount = query.getString("entrust_amount");
			String businessAmount = query.getString("business_amount");
			
			// Fill column is derived from both entrust and business amounts with zero decimals.
			holder.dealText.setText(Tool.formatAmount(entrustAmount, businessAmount, 0));
			// All three targets share this adapter as listener; onClick tells them apart by view
			// id.
			holder.changePriceButton.setOnClickListener(this);
			holder.revokeButton.setOnClickListener(this);// 注册点击事件
			holder.itemLayout.setOnClickListener(this);
		}
	}

	private void applyItemStyle(TradeQuery query,ViewHolder holder,int position) {
		// Only the selected row gets the highlighted background and the visible bottom bar holding
		// change-price and cancel buttons.
		if (position == selectedPosition) {
			// 改变背景
			if ("1".equals(HsConfiguration.getInstance().getParamConfig().getString("app_theme_style"))) {
				holder.contractText.setBackgroundColor(ColorUtils.getYellowColor());
				holder.directionText.setBackgroundColor(ColorUtils.getYellowColor());
				holder.priceText.setBackgroundColor(ColorUtils.getYellowColor());
				holder.amountText.setBackgroundColor(ColorUtils.getYellowColor());
				holder.dealText.setBackgroundColor(ColorUtils.getYellowColor());
				holder.nameLayout.setBackgroundColor(ColorUtils.getYellowColor());
			}else{
				holder.contractText.setBackgroundColor(ColorUtils.getRedTextColor());
				holder.directionText.setBackgroundColor(ColorUtils.getRedTextColor());
				holder.priceText.setBackgroundColor(ColorUtils.getRedTextColor());
				holder.amountText.setBackgroundColor(ColorUtils.getRedTextColor());
				holder.dealText.setBackgroundColor(ColorUtils.getRedTextColor());
				holder.nameLayout.setBackgroundColor(ColorUtils.getRedTextColor());
			}
			holder.contractText.setTextColor(ColorUtils.getPrimaryTextColor());
			holder.bottomLayout.setVisibility(View.VISIBLE);
		} else {
			holder.contractText.setBackgroundColor(ColorUtils.getWhiteTextOnDark());
			holder.directionText.setBackgroundColor(ColorUtils.getWhiteTextOnDark());
			holder.priceText.setBackgroundColor(ColorUtils.getWhiteTextOnDark());
			holder.amountText.setBackgroundColor(ColorUtils.getWhiteTextOnDark());
			holder.dealText.setBackgroundColor(ColorUtils.getWhiteTextOnDark());
			holder.nameLayout.setBackgroundColor(ColorUtils.getWhiteTextOnDark());
			holder.bottomLayout.setVisibility(View.GONE);
		}
		holder.revokeButton.setBackgroundResource(ColorUtils.getMoreIconWhite());
		holder.changePriceButton.setBackgroundResource(ColorUtils.getRedEditBackgroundDrawable());
		holder.contractText.setTextColor(ColorUtils.getPrimaryTextColor());
		holder.directionText.setTextColor(ColorUtils.getPrimaryTextColor());
		// In the day theme the selected row keeps the primary text color on its direction text; in
		// all other cases direction is colored by buy or sell.
		if(!ColorUtils.isDayTheme() || selectedPosition != position){
			applyDirectionColor(query,holder.directionText);
		}
		holder.hedgingText.setTextColor(ColorUtils.getPrimaryTextColor());
		holder.hedgingText.setBackgroundResource(ColorUtils.getHoldItemDrawable());
		holder.priceText.setTextColor(ColorUtils.getPrimaryTextColor());
		holder.amountText.setTextColor(ColorUtils.getPrimaryTextColor());
		holder.dealText.setTextColor(ColorUtils.getPrimaryTextColor());
	}
	
	/*** 将买卖的文字转换为简称 */
	private String getDirectionText(String entrustBs,
			String futuresDir) {
		// Builds a short label from the full buy/sell and open/close texts, e.g. "买入" with "开仓"
		// gives "买开", "卖出" with "平今仓" gives "卖平", and "买入" with any other direction gives just
		// "买"; unknown buy/sell text gives an empty string.
		String direction = "";
		if (entrustBs.equals("买入")) {// 买入
			direction = "买";
			if (futuresDir.equals("开仓")) {// 开仓
				direction = "买" + "开";
			} else if (futuresDir.equals("平仓")
					|| futuresDir.equals("平今仓")) {// 平仓
				direction = "买" + "平";// 平
			}
		} else if (entrustBs.equals("卖出")) {// 卖出
			direction = "卖";// 卖
			if (futuresDir.equals("开仓")) {// 开仓
				direction = "卖" + "开";
			} else if (futuresDir.equals("平仓")
					|| futuresDir.equals("平今仓")) {// 平仓
				direction = "卖" + "平";
			}
		}
		return direction;
	}

	@Override
	public void onClick(View v) {
		// Three actions share this handler: change-price opens the price dialog, cancel sends or
		// confirms a cancel, and a row tap toggles selection.
		int id = v.getId();
		if (id == R.id.change_price) {// 改价
			UserLogUtils.getInstance().recordClickSecondary("改价");
			showChangePriceDialog();
		} else if (id == R.id.revoke) {// 撤单
			UserLogUtils.getInstance().recordClickSecondary("撤单");
			// A plain cancel stores a model with priceValid false, so its reply is not treated as
			// the first step of a price change.
			final WithDrawModel model=new WithDrawModel();
			model.setPriceValid(false);
			// When confirmation is off, cancelEntrust has already sent the cancel; otherwise a
			// yes/no dialog is shown.
			if(!cancelEntrust(selectedPosition,model)){
				if(entrustNo !=null && entrustNo.trim().length() > 0){
					FutureTradeDialog.getInstance().createDialog(context, 18, "是否撤单?");
					FutureTradeDialog.getInstance().show();
				}
				FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						FutureTradeDialog.getInstance().hide();
						// The cursor is moved back to the selected row because rows rendered while
						// the dialog was open may have moved it.
						query.setPosition(selectedPosition);
						sendCancel(model);
					}
				});
				FutureTradeDialog.getInstance().show();
			}
		} else if (id == R.id.withdraw_item) {// 点击事件
			int position = (Integer) v.getTag();
			query.setPosition(position);
			// The callback receives the row's hedge type; when it returns false the row cannot be
			// selected here and a warning is shown instead.
			if(withDrawCallback!=null&&!withDrawCallback.onWithdrawClick(query.getString("hedge_type"))){
				Tool.showWarning("请在三键下单界面交易保值单");
				return;
			}
			
			// Tapping the selected row again clears the selection; tapping another row moves it
			// there.
			if (getSelectedPosition() == position) {
				setSelectedPosition(-1);
				notifyDataSetChanged();
			} else {
				setSelectedPosition(position);
				notifyDataSetChanged();
			}
		}
	
	}
	
	/**
	 * 设置handler
	 * @param handler
	 */
	public void setHandler(HsHandler handler) {
		this.handler = handler;
	}
	
	public void setWithDrawClickCallBack(FutureWithdrawView.WithDrawClickCallBack callback){
		this.withDrawCallback=callback;
	}

	/**
	 * 无需确认时直接发送撤单，返回true；需要确认时返回false
	 */
	private boolean cancelEntrust(int currentViewIndex,WithDrawModel model) {
		// Returns true when the cancel was sent immediately, false when the caller must obtain
		// confirmation; it also leaves the cursor on the given row and records its order number.
		query.setPosition(currentViewIndex);
		entrustNo = query.getString("entrust_no");
		
		Boolean tradeConfirm = false;
		Object tradeConfirmObj = HsConfiguration.getInstance()
				.getRuntimeConfig().getString("trade_confirm");
		if (tradeConfirmObj != null) {
			// Boolean.valueOf is true only for the text "true" (any case), so a missing or other
			// value means no confirmation.
			tradeConfirm = Boolean.valueOf((String)tradeConfirmObj);
		}
		
		if(!tradeConfirm){
			sendCancel(model);
			return true;
		}
		return false;
	}
	/**
	 * 发送撤单
	 */
	private void sendCancel(WithDrawModel model) {

		// Reads from the cursor at its current position, so callers must set the position to the
		// target row first.
		String entrustNo = query.getString("entrust_no");
		if (entrustNo == null || entrustNo.trim().length() <= 0) {
			TradeTools.showToast("数据错误！缺少委托号");
			return;
		}

		entrustNo = query.getString("entrust_no");
		
		String futuExchType = query.getString("futu_exch_type");// 交易标志

		String seatNo = query.getString("seat_no");
		
		String entrustSeatNo = query.getString("entrust_seat_no");

		if (entrustNo == null || entrustNo.trim().length() <= 0) {
			TradeTools.showToast("委托编号为空！");
			return;
		}

		FutsEntrustCancelPacket packet = new FutsEntrustCancelPacket();
		packet.setEntrustNo(entrustNo);
		packet.setFutuExchType(futuExchType);
		packet.setSeatNo(seatNo);
		packet.setString("entrust_seat_no", entrustSeatNo);
		
		// A progress dialog is shown only when the top activity is an AbstractBaseActivity.
		if (HsActivityManager.getInstance().getTopActivity() instanceof 	AbstractBaseActivity) {
			((AbstractBaseActivity) HsActivityManager.getInstance().getTopActivity()).showProgressDialog("");
		}
		
		query.isValidPosition(selectedPosition);
		// Selection is cleared before sending so the list redraws without the action bar.
		selectedPosition = -1;
		notifyDataSetChanged();
		 int requsetId=RequestAPI.sendEntrustCancel(packet, handler);
		 if(model!=null){
			 // The model is kept under the request id so the reply to this cancel can be matched
			 // to it, e.g. by sendModify with that id.
			 models.put(requsetId+"", model);//加入撤单队列
		 }
	}
	/**
	 * 弹出改价输入框
	 */
	private void showChangePriceDialog() {
		
		// Prefills a dialog from the selected row, and on confirm cancels the old order while
		// queuing a new order at the entered price.
		query.setPosition(selectedPosition);
		final AlertDialog dialog = new AlertDialog.Builder(context).create();
		View view = View.inflate(context, R.layout.change_price_layout, null);
		dialog.setView(view, 0, 0, 0, 0);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		Window window = dialog.getWindow();
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
				| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		WindowManager.LayoutParams params = window.getAttributes();
		window.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dialog_bg));
		params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		// With TOP gravity this places the dialog 300 pixels below the top of the window.
		params.y = 300;
		
		String contractCode = Tool.getDisplayCode(query.getString("contract_code"));// contract_code
		String entrustAmount = query.getString("entrust_amount");
		String businessAmount = query.getString("business_amount");
		
		TextView handNumText = (TextView) view.findViewById(R.id.hand_num_tv);
		TextView directionTextView = (TextView) view.findViewById(R.id.direction_tv);
		final EditText priceEdit = (EditText) view.findViewById(R.id.price_et);
		TextView cancelText = (TextView) view.findViewById(R.id.cancel_tv);
		TextView changeText = (TextView) view.findViewById(R.id.change_tv);

		
		final String handNum = Tool.formatAmount(entrustAmount,businessAmount,0);
    	  
    	String strContent = contractCode + "，"+ handNum + "手";
		handNumText.setText(strContent);
		//买卖方向
		String entrustBs = query.getString("entrust_bs");// entrust_bs
		String futuresDir = query.getString("futures_direction");// futures_direction
		String entrustPrice = query.getString("futu_entrust_price");// futu_entrust_price
		
		// Precision comes from the contract's price step; without contract info the step text is
		// empty and the entered price is formatted with whatever precision that yields.
		CodeMessage codeMessage = Tool.getCodeMessage(query.getString("contract_code"));
		String price = "";
		if(codeMessage != null) {
			price = Tool.formatNumber(codeMessage.getPriceStep() + "");
		}
		int precision=Tool.getPricePrecision(price);
		if(!Tool.isBlank(entrustPrice)){
			 entrustPrice=Tool.formatDecimal(Double.parseDouble(entrustPrice), precision);
		}
		priceEdit.setText(entrustPrice);// futu_entrust_price
		// Places the cursor at the end of the prefilled price.
		priceEdit.setSelection(entrustPrice.length());
		
		// 买卖方向
		directionTextView.setText(getDirectionText(entrustBs, futuresDir));
		applyDirectionBackground(entrustBs,directionTextView);
		
		// A zero total or blank amount on confirm means there is nothing to re-enter, so no cancel
		// is sent.
		final double totalValue = Tool.parseAmount(entrustAmount,businessAmount);
		cancelText.setOnClickListener((View v)-> {
			dialog.dismiss();
		});
		changeText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				final String priceStr = priceEdit.getText().toString();
				InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE); 
				if(Tool.needsSoftInput()) {
				imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
				}
				if(Tool.isBlank(handNum) || totalValue == 0)
				{
					return;
				}
				// Captures the old order's fields before the cancel clears the selection, so the
				// replacement order copies contract, direction, amount and flags.
				query.setPosition(selectedPosition);
				final WithDrawModel model=new WithDrawModel();
				// 4 合 约代码 1 必填
				model.setContractCode(query.getString("contract_code"));
				// 6 开平标志 1 必填
				model.setFuturesDirection(getOffsetCode(query.getString("futures_direction")));
				model.setEntrustAmount(handNum);

				// 8 买卖标志 1 必填
				model.setEntrustBs(getEntrustBsCode(query.getString("entrust_bs")));
				model.setEntrustPrice(priceEdit.getText().toString());
				model.setTimeCondition(query.getString("time_condition"));
				model.setEntrustProp(query.getString("entrust_prop"));
				// 合约交易所代码 1 选填
				model.setExchType(query.getString("futu_exch_type"));
				// 8 席位号 8 选填
				model.setSeatNo(query.getString("seat_no"));
				model.setHedgeType(query.getString("hedge_type"));
				String riskLevel = null;
				if(HsConfiguration.getInstance().getTradeInfoConfig() != null) {
					Session session = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
					if(session != null) {
						// Risk level depends on the exchange type and hedge type of this row and
						// stays null without a trade session.
						riskLevel = session.resolveRiskLevel(query.getString("futu_exch_type"), query.getString("hedge_type"));
					}
				}
				model.setRiskLevel(riskLevel);
				
				
				// priceValid marks whether the replacement should be sent: blank or zero prices
				// are false, numeric nonzero prices are true, and non-numeric text leaves the
				// model's default.
				if(Tool.isBlank(priceStr)){
					model.setPriceValid(false);
				}
				else if(Tool.isNumeric(priceStr)){
					if (Double.parseDouble(priceStr)==0) {
						model.setPriceValid(false);
					}else{
						model.setPriceValid(true);
					}
				}
				// The price dialog itself acts as confirmation: when cancelEntrust did not send
				// because confirmation is required, the cancel is sent here directly, so it goes
				// out once either way.
				if(!cancelEntrust(selectedPosition,model)){
					sendCancel(model);
				}
			}
		});
		if(dialog!=null&&!dialog.isShowing()&&context!=null){
			dialog.show();
		}
		//稍后自动弹出
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				priceEdit.selectAll();
				
				InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE); 
				if(Tool.needsSoftInput()) {
				imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
				}
			}
		}, 100L);

	}
	
	/**
	 * Holds the row's child views so recycled rows skip repeated view lookups.
	 */
	private class ViewHolder {

		private RelativeLayout nameLayout;
		private TextView contractText;// 合约
		private TextView directionText;// 方向
		private TextView priceText;// 报价
		private TextView amountText;// 手数
		private TextView dealText;// 成交手数
		private RelativeLayout bottomLayout;
		private LinearLayout itemLayout;//点击区域
		private Button changePriceButton;// 改价按钮
		private Button revokeButton;// 撤单按钮
		private TextView hedgingText;//套保标识
	}
	
	/**
	 * Buy orders get the warning color and sell orders the info color; if the text contains both
	 * characters, sell wins because it is applied second.
	 */
	private void applyDirectionColor(TradeQuery query,TextView directionTextView) {
		if(query!=null){
			String entrustBs = query.getString("entrust_bs");// entrust_bs
			if(!Tool.isBlank(entrustBs)) {
				if(entrustBs.contains("买")) {
					directionTextView.setTextColor(ColorUtils.getWarnBgColor());
				}
				if(entrustBs.contains("卖")) {
					directionTextView.setTextColor(ColorUtils.getInfoColor());
				}
			}
		}
	
	}
	
	/**
	 * Same buy/sell test as applyDirectionColor, but sets a red or green background for the
	 * dialog's direction label.
	 */
	private void applyDirectionBackground(String entrustBs,TextView directionTextView) {
		if(!Tool.isBlank(entrustBs)) {
			if(entrustBs.contains("买")) {
				directionTextView.setBackgroundResource(R.drawable.trade_edittext_red_bg);
			}
			if(entrustBs.contains("卖")) {
				directionTextView.setBackgroundResource(R.drawable.trade_edittext_green_bg);
			}
		}
	}
	
	/**
	 * 设置当前选中的pos
	 * @param currentSelectedPosition
	 */
	public void setSelectedPosition(int currentSelectedPosition) {
		this.selectedPosition = currentSelectedPosition;
	}

	public int getSelectedPosition() {
		return this.selectedPosition;
	}
	
	/**
	 * A new query with a different record count clears the selection, since the selected index may
	 * now point at another order; if either query is null the selection is kept.
	 */
	public void setQuery(TradeQuery tempQuery) {
		if (query != null && tempQuery != null) {
			// 确保有数据，避免空集与空集直接修改当前选中位
			if (tempQuery.getRecordCount() != query.getRecordCount()) {
				this.selectedPosition = -1;
			}
		}
		this.query = tempQuery;
	}
	
	/**
	 * 获取买卖方向代码
	 * @return
	 */
	final String getEntrustBsCode(String entrustBsDesc) {
		// Any text containing "买" maps to "1", all other non-blank text to "2", and null or blank
		// falls back to "1".
		if (entrustBsDesc != null && entrustBsDesc.trim().length() > 0) {
			if (entrustBsDesc.contains("买")) {
				return "1";
			} else {
				return "2";
			}
		}
		return "1";
	}
	
	/**
	 * 获取开平方向代码
	 * @param offsetDesc
	 * @return
	 */
	final String getOffsetCode(String offsetDesc) {
		// "开仓" gives "1", "平仓" gives "2", and "平今仓" or "平今" gives "4" because "平今仓" does not
		// contain "平仓" as one run; anything else, including blank, gives "1".
		if (offsetDesc != null && offsetDesc.trim().length() > 0) {
			if (offsetDesc.contains("开仓")) {
				return "1";
			} else if (offsetDesc.contains("平仓")) {
				return "2";
			} else if(offsetDesc.contains("平今仓") || offsetDesc.contains("平今")){
				return "4";
			} else {
				return "1";
			}
		}
		return "1";
	}
	
	
	
	/**
	 * 发送改价并加入到队列里
	 * @param key
	 */
	public void sendModify(String key) {
		
		// The entry is removed before use, so a key triggers at most one replacement order.
		final WithDrawModel model = models.get(key);
		models.remove(key);
		if (model == null) {
			return;
		}
		String priceStr=model.getEntrustPrice();
		if(TextUtils.isEmpty(priceStr)){//检查新价格为空
			TradeTools.showToastRes(R.string.priceisnull);
			return;
		}
		if(TextUtils.isEmpty(priceStr)){//检查新价格为空
			TradeTools.showToastRes(R.string.priceisnull);
			return;
		}
		// Negative or unparsable prices are rejected with a message and nothing is sent.
		try{//检查新价格是否小于零
			if (Double.parseDouble(priceStr)<0) {
				TradeTools.showToast("委托价格输入错误！");
				return;
			}
		}catch(NumberFormatException e){
			e.printStackTrace();
				TradeTools.showToastRes(R.string.priceiserror);
			return;
		}
		if(Tool.isInvalidPrice(priceStr)){
			TradeTools.showToastRes(R.string.priceiserror);
			return;
		}
		//装包
		final FutsEntrustConfirmPacket packet = new FutsEntrustConfirmPacket();
		packet.setString("opposite_flag", "0");
		packet.setContractCode(model.getContractCode());
		packet.setString("time_condition", model.getTimeCondition());
		packet.setString("entrust_prop", model.getEntrustProp());
		packet.setEntrustBs(model.getEntrustBs());
		packet.setFuturesDirection(model.getFuturesDirection());
		packet.setHedgeType(model.getHedgeType());
		packet.setEntrustAmount(model.getEntrustAmount());
		packet.setFutuEntrustPrice(priceStr);
		// The risk level resolved in the dialog is sent in the account field and the seat number
		// in the mobile code field of the packet.
		packet.setFuturesAccount(model.getRiskLevel());
		packet.setMobileCode(model.getSeatNo());
		//发改价
		int delayTime=0;
		// A missing or unreadable delay setting leaves the delay at 0 and the order is sent at
		// once.
		try{
			delayTime=HsConfiguration.getInstance().getParamConfig().getInt("gaijia_delay_time");
		}catch(Exception e){
			
		}
		// The new request id is stored with a priceValid false placeholder, so a later isPending
		// check on that id returns false.
		if(delayTime==0){
			int requestId=RequestAPI.sendEntrustConfirm(packet, handler);
			final WithDrawModel model1=new WithDrawModel();
			model1.setPriceValid(false);
			models.put(requestId+"", model1);
		}else{
			Runnable runnable=new Runnable() {
				
				@Override
				public void run() {
					int requestId=RequestAPI.sendEntrustConfirm(packet, handler);
					final WithDrawModel model1=new WithDrawModel();
					model1.setPriceValid(false);
					models.put(requestId+"", model1);
				}
			};
			// With a nonzero delay the order is posted on the handler to be sent that many
			// milliseconds later.
			handler.postDelayed(runnable, delayTime);
		}
	}
	
	/**
	 * The argument is used directly as a key into the request-id map; the result is false when no
	 * entry exists and otherwise that entry's priceValid flag, true only for a change-price cancel
	 * that still has a valid new price.
	 */
	public boolean isPending(String entrustNo){
		WithDrawModel model=models.get(entrustNo);
		if(model==null)return false;
		return model.isPriceValid();
	}
	
	
	
}
