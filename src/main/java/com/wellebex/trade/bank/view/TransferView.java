/*
 * A form for moving money between a bank and a fund account, with the direction fixed by mode.
 * initView starts a money-type query whose replies go to the caller's handler. setBanks builds the
 * deduplicated bank-name list and each bank's currency list, and until it runs every click is
 * ignored. Two drop-downs pick a bank and a currency through BottomDialog. The search button sends
 * a balance query and confirm sends a transfer packet, both through the same handler, using
 * password rules taken from the selected BankBody. setRemainder and setDesirableFund let the owner
 * show the returned balances.
 */
package com.wellebex.trade.bank.view;

import android.content.Context;
import android.os.Handler;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.futures.FutsBankFutuTransBillPacket;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.hswidget.BottomDialog;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.BankBody;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.HsLog;
import com.wellebex.trade.R;
import com.wellebex.trade.utils.TradeTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/***
 * 银行-股票资金转转账
 */
public class TransferView extends LinearLayout implements View.OnClickListener, SpinnerPopwindow.IOnItemSelectListener{

	private LinearLayout pushDownLayout1;
	private LinearLayout pushDownLayout2;
	private Button searchButton;
	TextView bankTypeView;
	TextView moneyTypeView;
	private EditText amountInput;
	private TextView desirableFundView;
	private EditText bankPasswordInput;
	private EditText fundPasswordInput;
	private Button confirmButton;

	/* 银行密码(银行账号)/资金密码(资产账号) 的布局 */
	private LinearLayout bankLayout, fundLayout;
	private LinearLayout spendableFundLayout, bankRemainderLayout;
	
	private int transferType = 0;// 1/2/3 (资金密码/银行密码/两者都需要)
	/**
	 * Indexes bankNames, not banks; selectedBank maps it to a record by name.
	 */
	int selectedBankIndex = 0;
	
	/**
	 * Raw bank records, which may include several with the same name and different money types.
	 */
	BankBody[] banks;
	ArrayList<String> bankNames;
	Map<String, ArrayList<String>> bankAccounts;	// 银行对应的币种
	
	// mode 0/1 : 银行-股票 /股票-银行
	int mode;
	private HsHandler handler;
	private TextView directionView;
	private TextView remainderAccountView;//银行余额
	
	public TransferView(Context context, int mode, HsHandler handler) {
		super(context);
		this.handler = handler;
		this.mode = mode;
		initView();
	}
	
	private void initView()
	{
		// Sent before the layout exists; the reply goes to the owner's handler, not to this view.
		RequestAPI.queryMoneyTypes((Handler) handler);
		LayoutInflater.from(getContext()).inflate(
				R.layout.bank_to_stock_view, this);
		pushDownLayout1 = (LinearLayout) findViewById(R.id.push_down1);
		pushDownLayout2 = (LinearLayout) findViewById(R.id.push_down2);
		confirmButton = (Button) findViewById(R.id.confirm);
		searchButton = (Button) findViewById(R.id.search);
		bankTypeView = (TextView) findViewById(R.id.bank_type);
		moneyTypeView = (TextView) findViewById(R.id.money_type);
		desirableFundView = (TextView) findViewById(R.id.desirable_fund);
		amountInput = (EditText) findViewById(R.id.amount);
		bankPasswordInput = (EditText) findViewById(R.id.bank_password);
		fundPasswordInput = (EditText) findViewById(R.id.fund_password);

		amountInput.setRawInputType(InputType.TYPE_CLASS_NUMBER);

		bankLayout = (LinearLayout) findViewById(R.id.bank_linearlayout);
		fundLayout = (LinearLayout) findViewById(R.id.fund_linearlayout);
		
		spendableFundLayout = (LinearLayout) findViewById(R.id.spendable_fund);
		bankRemainderLayout = (LinearLayout) findViewById(R.id.bank_remainder);
		directionView = (TextView) findViewById(R.id.direction);
		remainderAccountView = (TextView) findViewById(R.id.remainder_account);
		//根据转账方向显示对应信息
		switch(mode) {
		case 0:
			//存管转证券
			spendableFundLayout.setVisibility(View.GONE);
			break;
		case 1:
			//转证券转存管
			bankRemainderLayout.setVisibility(View.GONE);
			break;
		}
		directionView.setText("存管银行");
		
		pushDownLayout1.setOnClickListener(this);
		pushDownLayout2.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		
		bankNames = new ArrayList<String>();
		bankAccounts = new HashMap<String, ArrayList<String>>();
		
		// Initial records from the session; setBanks later replaces this array with its own copy.
		banks = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getBankBodies(1);
		if("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))){//蓝肤
			confirmButton.setBackgroundResource(R.drawable.submit_shape_blue);
		}
	}
	
	/**
	 * Makes both the bank and fund password rows visible and requests a redraw.
	 */
	private void showFundRows(int mode) {
		bankLayout.setVisibility(View.VISIBLE);
		fundLayout.setVisibility(View.VISIBLE);
		this.postInvalidate();
	}
	
	public void clearInputs() {
		if(amountInput != null) {
			amountInput.setText("");
		}
		if(bankPasswordInput != null) {
			bankPasswordInput.setText("");
		}
		if(fundPasswordInput != null) {
			fundPasswordInput.setText("");
		}
	}
	
	@Override
	public void onClick(View v) {

		// Both collections are filled only by setBanks, so before it runs every button, including
		// search and confirm, does nothing.
		if (bankNames == null || bankNames.size() == 0) {
			return;
		}
		
		if (bankAccounts == null || bankAccounts.size() == 0) {
			return;
		}
		
		final BottomDialog dialog = new BottomDialog(getContext(),false);
		int id = v.getId();
		if (id == R.id.push_down1) {
			dialog.setItems(bankNames);
			dialog.setDialogCallback(new BottomDialog.Dialogcallback() {
				
				@Override
				public void dialogdo(int position) {
					bankTypeView.setText(bankNames.get(position));
					// Picking a bank resets the currency to that bank's first one, so push_down2
					// always offers a list that matches the bank.
					moneyTypeView.setText((CharSequence) TradeTools.currencyNames(bankAccounts.get(bankNames.get(position))).get(0));
					selectedBankIndex = position;
					
					if(mode == 0) {
						showFundRows(banks[position].getInPasswordType());
					} else {
						showFundRows(banks[position].getOutPasswordType());
					}
				}
			});
			dialog.show();
		} else if (id == R.id.push_down2) {
			// The currency list comes from the bank last picked with push_down1, or from the first
			// bank by default.
			dialog.setItems(TradeTools.currencyNames(bankAccounts.get(bankNames.get(selectedBankIndex))));
			dialog.setDialogCallback(new BottomDialog.Dialogcallback() {
				
				@Override
				public void dialogdo(int position) {
					moneyTypeView.setText((CharSequence) TradeTools.currencyNames(bankAccounts.get(bankNames.get(selectedBankIndex))).get(position));		
				}
			});
			dialog.show();
		}else if(id == R.id.search){
			/**查询银行余额*/
			HsLog.debug("search", "点击查询余额按钮");
			String bankPwd = bankPasswordInput.getText().toString();
			String fundPwd = fundPasswordInput.getText().toString();
			// Maps the shown currency name to its code: 人民币 gives 0, 美元 gives 1, 港币 gives 2; any
			// other text leaves the code empty.
			String currencyCode = "";
			if (bankAccounts.size() > 0) {
				if("人民币".equals(moneyTypeView.getText())){
					currencyCode = "0";
				}else if("美元".equals(moneyTypeView.getText())){
					currencyCode = "1";
				}else if("港币".equals(moneyTypeView.getText())){
					currencyCode = "2";
				}
			}
			
			// selectedBankIndex indexes the deduplicated bankNames; the bank's first record is
			// looked up by name.
			BankBody bb = selectedBank();
			String bankNo = bb.getBankNo();
			String bankAccount = bb.getBankAccount();
			String fundAccount = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getFundAccount();
			int inquireBalance = bb.getQueryPasswordType();
			
			// Unlike confirm, the balance query always needs both passwords, whatever the bank's
			// password types are.
			if(bankPwd == null || "".equals(bankPwd)){
				showError("请输入银行密码！");
				return;
			}
			if(fundPwd == null || "".equals(fundPwd)){
				showError("请输入资金密码！");
				return;
			}
			
			// Balance queries are allowed only when this config value is exactly the string true.
			if (!(HsConfiguration.getInstance().getParamConfig().getConfig("is_enable_entrust_inquiry_balance").equals("true"))) {
				showError("查询余额失败");
				return;
			}
			((AbstractBaseActivity)getContext()).showProgressDialog();
			RequestAPI.queryBankAccountBalance(bankNo, bankPwd, fundPwd, currencyCode, 2, handler, inquireBalance, bankAccount, fundAccount);
		}else if (id == R.id.confirm) {
			String bankPwd = bankPasswordInput.getText().toString();
			String fundPwd = fundPasswordInput.getText().toString();
			
			String currencyCode = "";
			if (bankAccounts.size() > 0) {
				if("人民币".equals(moneyTypeView.getText())){
					currencyCode = "0";
				}else if("美元".equals(moneyTypeView.getText())){
					currencyCode = "1";
				}else if("港币".equals(moneyTypeView.getText())){
					currencyCode = "2";
				}
			}
			
			BankBody bb = selectedBank();
			
			String bankNo = bb.getBankNo();
			String fundAccount = bb.getFundAccount();
			
			
			// transferType is recomputed on every confirm from the selected bank's password type
			// for the current direction.
			if(mode == 0) {
				transferType = bb.getInPasswordType();
			} else {
				transferType = bb.getOutPasswordType();
			}
			// Type 2 requires the bank password, type 1 the fund password and type 3 both; any
			// other type skips these checks.
			if (transferType == 2) {
				if ("".equals(bankTypeView.getText())
						&& bankTypeView.getText() == null) {
					TradeTools.showToast("银行不能为空！");
					return;
				}
				if ("".equals(moneyTypeView.getText())
						&& moneyTypeView.getText() == null) {
					TradeTools.showToast("币种不能为空！");
					return;
				}
				if ("".equals(amountInput.getText()) && amountInput.getText() == null) {
					TradeTools.showToast("转账金额不能为空！");
					return;
				}
				if ("".equals(bankPwd)) {
					TradeTools.showToast("银行密码不能为空！");
					return;
				}
			} else if (transferType == 1) {
				if ("".equals(bankTypeView.getText())
						&& bankTypeView.getText() == null) {
					TradeTools.showToast("银行不能为空！");
					return;
				}
				if ("".equals(moneyTypeView.getText())
						&& moneyTypeView.getText() == null) {
					TradeTools.showToast("币种不能为空！");
					return;
				}
				if ("".equals(amountInput.getText()) && amountInput.getText() == null) {
					TradeTools.showToast("转账金额不能为空！");
					return;
				}
				if ("".equals(fundPwd)) {
					TradeTools.showToast("资金密码不能为空！");
					return;
				}
			} else if (transferType == 3) {
				if ("".equals(bankTypeView.getText())
						&& bankTypeView.getText() == null) {
					TradeTools.showToast("银行不能为空！");
					return;
				}
				if ("".equals(moneyTypeView.getText())
						&& moneyTypeView.getText() == null) {
					TradeTools.showToast("币种不能为空！");
					return;
				}
				if ("".equals(amountInput.getText()) && amountInput.getText() == null) {
					TradeTools.showToast("转账金额不能为空！");
					return;
				}
				if ("".equals(fundPwd)) {
					TradeTools.showToast("资金密码不能为空！");
					return;
				}
				if ("".equals(bankPwd)) {
					TradeTools.showToast("银行密码不能为空！");
					return;
				}
			}
			
			// Empty or non-numeric amounts fail to parse and stop here with a dialog; the text
			// itself is what gets sent.
			String balanceStr = amountInput.getText().toString();
			
			try {
				Double.parseDouble(balanceStr);
			} catch(NumberFormatException e) {
				FutureTradeDialog.getInstance().createDialog(getContext(), 0, "转账金额不正确");
				FutureTradeDialog.getInstance().show();
				return;
			}
			
			FutsBankFutuTransBillPacket packet = new FutsBankFutuTransBillPacket();
			
			
			// The packet carries only the passwords the type asks for, so a type 1 bank never
			// sends the bank password.
			if(mode == 0) {
				if(bb.getInPasswordType() == 2) {
					packet.setBankPassword(bankPwd);
				} else if(bb.getInPasswordType() == 1) {
					packet.setFundPassword(fundPwd);
				} else if(bb.getInPasswordType() == 3) {
					packet.setBankPassword(bankPwd);
					packet.setFundPassword(fundPwd);
				}
			} else {
				if(bb.getOutPasswordType() == 2) {
					packet.setBankPassword(bankPwd);
				} else if(bb.getOutPasswordType() == 1) {
					packet.setFundPassword(fundPwd);
				} else if(bb.getOutPasswordType() == 3) {
					packet.setBankPassword(bankPwd);
					packet.setFundPassword(fundPwd);
				}
			}
			
			packet.setMoneyType(currencyCode);
			packet.setBankNo(bankNo);
			packet.setOccurBalance(balanceStr);
			packet.setString("bank_account", bb.getBankAccount());
			
			// A bank record without its own fund account falls back to the session's fund account.
			if(fundAccount == null || "".equals(fundAccount)) {
				packet.setFundAccount(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getFundAccount());
			} else {
				packet.setFundAccount(fundAccount);
			}
			
			// Mode 0 maps to direction 1, and any other mode to direction 2.
			packet.setTransferDirection(mode == 0 ? "1" : "2");
			
			// The amount is cleared before sending, so a failed transfer has to be entered again.
			amountInput.setText("");
			((AbstractBaseActivity)getContext()).showProgressDialog();
			RequestAPI.sendBankFutuTransBill(packet, handler);
		}
	}
	
	
	private void showError(String error) {
		FutureTradeDialog.getInstance().createDialog(getContext(), 0,  error);
		FutureTradeDialog.getInstance().show();
	}
	
	private BankBody selectedBank() {
		// Returns the first record whose name matches the selected name, falling back to the same
		// position in banks. Example: records A/0, A/1, B/0 give the names [A, B]; index 1 picks B
		// and returns the third record, whereas banks[1] would be A.
		String name = String.valueOf(bankNames.get(selectedBankIndex));
		for (BankBody b : banks) {
			if (name.equals(String.valueOf(b.getBankName()))) {
				return b;
			}
		}
		return banks[selectedBankIndex];
	}
	
	
	
	public void setBanks(BankBody[] banks) {
		// The copy is stored, but names and currencies are read from the argument. Earlier entries
		// in bankNames and bankAccounts remain, since neither is cleared.
		this.banks = banks.clone();
		int count = banks.length;
		
		for(int i = 0; i < count; i++) {
			if(! bankNames.contains(banks[i].getBankName())) {
				bankNames.add(banks[i].getBankName());
			}
			
			ArrayList<String> accounts;
			// Each name maps to its distinct money types in first-seen order: records A/0, A/1,
			// A/0 give A the list [0, 1].
			if(bankAccounts.get(banks[i].getBankName()) == null) {
				accounts = new ArrayList<String>();
				accounts.add(banks[i].getMoneyType());
			} else {
				accounts = bankAccounts.get(banks[i].getBankName());
				if(! accounts.contains(banks[i].getMoneyType())) {
					accounts.add(banks[i].getMoneyType());
				}
			}
			
			bankAccounts.put(banks[i].getBankName(), accounts);
		}
		
		// The first bank and its first currency become the default selection.
		if(bankNames.size() > 0) {
			bankTypeView.setText(bankNames.get(0));
			moneyTypeView.setText((CharSequence) TradeTools.currencyNames(bankAccounts.get(bankNames.get(0))).get(0));
		}
		if(mode == 0) {
			showFundRows(banks[selectedBankIndex].getInPasswordType());
		}else {
			showFundRows(banks[selectedBankIndex].getOutPasswordType());
		}
		
	}
	

	@Override
	public void onItemSelect(int position, View v, int viewId) {
		//根据viewId判断选中的下拉框
		if (viewId == R.id.push_down1) {
			// The bank position is stored in transferType, and the push_down2 branch reads it back
			// as the bank index; confirm later recomputes transferType.
			transferType = position;
			//更换银行选项
			bankTypeView.setText(bankNames.get(position));
			moneyTypeView.setText((CharSequence) TradeTools.currencyNames(bankAccounts.get(bankNames.get(position))).get(0));
		}else if (viewId == R.id.push_down2) {
			//更换币种选项
			moneyTypeView.setText((CharSequence) TradeTools.currencyNames(bankAccounts.get(this.bankNames.get(transferType))).get(position));
		}
	}

	public void setRemainder(String balance) {
		// Shows the text exactly as the owner passes it, with no formatting.
		remainderAccountView.setText(balance);
		
	}

	public void setDesirableFund(String balance) {
		desirableFundView.setText(balance);
		
	}
}
