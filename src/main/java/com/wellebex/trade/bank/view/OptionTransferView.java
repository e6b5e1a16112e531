/*
 * A form that sends a transfer of a typed amount in one of two directions and shows how much can
 * be moved. The constructor's mode becomes direction, which chooses the labels, the balance query
 * sent by requestBalance, and the drawer_direction field of the 28978 request sent on confirm.
 * Replies arrive at the inner HsHandler. A 28978 result shows a toast with the serial number,
 * while 28979 and 1508 results update the transferable amount. The hosting context must be an
 * AbstractBaseActivity, whose progress dialog stays up until the 28978 result or error.
 */
package com.wellebex.trade.bank.view;

import android.content.Context;
import android.os.Message;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.trade.R;
import com.wellebex.trade.utils.TradeTools;

/***
 * 期货金额转入期权保证金
 */
public class OptionTransferView extends LinearLayout implements View.OnClickListener {

	private Button confirmButton;
	private EditText amountInput;
	/**
	 * Expected to be 1 or 2; any other value keeps the default labels and makes requestBalance
	 * send nothing.
	 */
	private int direction;
	TextView transferMoneyView;
	
	public OptionTransferView(Context context, int mode) {
		super(context);
		this.direction = mode;
		initView();
	}
	
	
	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.option_to_future_view, this);
		confirmButton = (Button) findViewById(R.id.confirm);
		amountInput = (EditText) findViewById(R.id.amount);
		transferMoneyView = (TextView) findViewById(R.id.trans_money);
		
		// The raw input type keeps a numeric keyboard; the amount is still checked on confirm.
		amountInput.setRawInputType(InputType.TYPE_CLASS_NUMBER);
		
		//转入方向时调整标签文字
		TextView tv = (TextView) findViewById(R.id.trans_money_label);
		TextView tv1 = (TextView) findViewById(R.id.amount_label);
		if(direction == 2) {
			tv.setText("期权可转");
			tv1.setText("转入金额");
		} 
		
		confirmButton.setOnClickListener(this);
		
	}
	
	
	/**
	 * 查询可转余额
	 */
	public void requestBalance() {
		if(direction == 1) {
			RequestAPI.queryFundByMoneyType(handler, "0");
		} else if(direction == 2) {
			RequestAPI.queryMoneyTypeAlt(handler, "0");
		}
	}
	
	
	
	
	public void clearInput() {
		if(amountInput != null) {
			amountInput.setText("");
		}
		// Clearing also refreshes the balance, so each reset shows an up-to-date transferable
		// amount.
		requestBalance();
	}
	
	
	
	@Override
	public void onClick(View v) {
		
		if(v.getId() == R.id.confirm) {
			String balanceStr = amountInput.getText().toString();
			
			try {
				// This only checks that the text parses; the original text, not the parsed number,
				// is sent. Empty text fails here and shows the dialog.
				Double.parseDouble(balanceStr);
			} catch(NumberFormatException e) {
				FutureTradeDialog.getInstance().createDialog(getContext(), 0,  "转账金额不正确");
				FutureTradeDialog.getInstance().show();
				return;
			}
			
			TradePacket packet = new TradePacket(28978);
			packet.setString("drawer_direction", String.valueOf(direction));
			packet.setString("occur_balance", balanceStr);
			
			// The input is cleared before any reply arrives; the progress dialog shown next closes
			// only on a 28978 result or error.
			amountInput.setText("");
			((AbstractBaseActivity)getContext()).showProgressDialog();
			RequestAPI.sendPacket(packet, handler);
		}
	}
	
	/**
	 * 网络消息监听
	 */
	HsHandler handler = new HsHandler() {
		
		@Override
		public void onResult(Message msg) {
			
			INetworkEvent event = (INetworkEvent) msg.obj;
			
			if(event.getFunctionId() == 28978) {
				TradeTools.showToast("转账成功,流水号:" + (new TradePacket(event.getMessageBody())).getString("serial_no"));
				// View.post queues the UI change on the main thread.
				post(new Runnable() {
					
					@Override
					public void run() {
						((AbstractBaseActivity)getContext()).dismissProgressDialog();
					}
				});
			} else if(event.getFunctionId() == 28979) {
				
				final String amount = (new TradePacket(event.getMessageBody())).getString("fetch_balance");
				
				post(new Runnable() {
					
					@Override
					public void run() {
						transferMoneyView.setText(amount);
					}
				});
			} else if(event.getFunctionId() == 1508) {
				// the fund query's reply is a trade query: its first record follows the two reserved rows
				final TradeQuery fund = new TradeQuery(event.getMessageBody());
				fund.setPosition(0);
				final String amount = fund.getString("fetch_balance");
				
				post(new Runnable() {
					
					@Override
					public void run() {
						transferMoneyView.setText(amount);
					}
				});
				
				
			}
			
		}
		
		@Override
		public void handleErrorEvent(INetworkEvent event) {
			
			// Only the transfer request opened a progress dialog, so only its error closes one;
			// balance query errors just show the message.
			if(event.getFunctionId() == 28978) {
				TradeTools.showToast(event.getErrorInfo());
				
				
				post(new Runnable() {
					
					@Override
					public void run() {
						((AbstractBaseActivity)getContext()).dismissProgressDialog();
					}
				});
			}
			
			else if(event.getFunctionId() == 28979) {
				TradeTools.showToast(event.getErrorInfo());
			}
			else if(event.getFunctionId() == 1508) {
				TradeTools.showToast(event.getErrorInfo());
			}
		}
		
		@Override
		public void onFinish() {	
			
		}
	};

}
