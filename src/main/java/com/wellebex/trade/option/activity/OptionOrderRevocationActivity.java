/*
 * Shows the user's option exercise requests and lets them cancel one. onResume queries the apply
 * flow, and the handler wraps each function 1602 reply in a TradeQuery that both the adapter and
 * the click listener read through its dataset cursor. Tapping a row's cancel button opens a
 * confirm dialog, which then sends a FutsExerciseCancelApplyPacket built from that row. A function
 * 28031 reply starts a base-info query, whose 1503 reply is stored on the session, and the success
 * dialog's confirm button reloads the list. Every reply arrives through mHandler, so any nonzero
 * return code shows the error dialog instead.
 */
package com.wellebex.trade.option.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsExerciseCancelApplyPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Session;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;
import com.wellebex.trade.base.TradeAbstractActivity;

import java.util.List;

public class OptionOrderRevocationActivity extends TradeAbstractActivity {

	ScrollAdapter adapter;
	ListView listView;
	TradeQuery tradeQuery;

	/**
	 * Routes each network reply by its function id, and msg.obj must be an INetworkEvent. A reply
	 * with a nonzero return code only shows the error dialog, so the list and the session stay
	 * unchanged.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			INetworkEvent result = (INetworkEvent) msg.obj;
			int functionId = result.getFunctionId();
			byte[] bytes = result.getMessageBody();
			if (result.getReturnCode() != 0) {
				FutureTradeDialog.getInstance().createDialog(OptionOrderRevocationActivity.this, 0, result.getErrorInfo());
				FutureTradeDialog.getInstance().show();
			} else {
				if(functionId==1602){
					// 请求成功后得到委托列表数据
					tradeQuery = new TradeQuery(bytes);
					// The adapter is created on the first successful 1602 reply, so the list stays
					// empty until then. Later replies keep the same adapter, swap in the new
					// packet and redraw it.
					if (adapter == null) {
						adapter = new ScrollAdapter(OptionOrderRevocationActivity.this,tradeQuery,clickListener);
						listView.setAdapter(adapter);
					} else {
						adapter.setPacket(tradeQuery);
						adapter.notifyDataSetChanged();
					}

				}else if (functionId == 28031) {
					FutsExerciseCancelApplyPacket packet = new FutsExerciseCancelApplyPacket(bytes);
					String errorNo = packet.getErrorNo();
					String errorInfo = packet.getErrorInfo();
					// Counts as success when the error number is "0" or the error info is blank.
					// For example, errorNo "5" with empty errorInfo still takes this branch.
					if ("0".equals(errorNo) || Tool.isTrimEmpty(errorInfo)) {
						packet.getExerciseNo();
						//查仓位并显示成功窗口
						RequestAPI.queryBaseInfo(mHandler);
						FutureTradeDialog.getInstance().createDialog(OptionOrderRevocationActivity.this, 8, "撤销成功！");
						FutureTradeDialog.getInstance().show();
						// The listener is attached after createDialog. Tapping confirm closes the
						// dialog and re-queries the apply flow, so the cancelled request's new
						// status appears.
						FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								FutureTradeDialog.getInstance().dismiss();
								sendFutsApplyFlowQuery();
							}
						});
						FutureTradeDialog.getInstance().show();
					} else {
						FutureTradeDialog.getInstance().createDialog(OptionOrderRevocationActivity.this, 8, "撤销失败："+errorInfo);
						FutureTradeDialog.getInstance().show();
					}
				}else if(functionId == 1503){
					// The position data replaces the current session's primary query. This screen
					// never reads it back.
					TradeQuery positionQuery = new TradeQuery(result.getMessageBody());
					HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().setPrimaryQuery(positionQuery);
				}
			}
		}
	};

	/**
	 * 点击事件，显示合约代码和行权编号，待确认撤销
	 */
	MyClickListener clickListener = new MyClickListener() {
		// The position comes from the Integer tag that getView puts on the row's cancel button.
		@Override
		public void onItemClick(final int position, View v) {
			// Moves the shared cursor to the tapped row; the confirm action moves it back to the
			// same row before reading exercise_no and contract_code, since getView may move it
			// in between.
			tradeQuery.getDataset().moveTo(position);
			String msg = "确认撤销行权请求？\n合约代码:"+tradeQuery.getString("contract_code")+"\n行权编号:"+tradeQuery.getString("exercise_no");
			// The message is built with real line breaks. This replace only turns a literal
			// backslash-n inside the field values into a line break.
			msg = msg.replace("\\n", "\n");
			FutureTradeDialog.getInstance().createDialog(OptionOrderRevocationActivity.this, 18, msg);
			FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					tradeQuery.getDataset().moveTo(position);
					sendFutsExerciseCancelApplyPacket();
				}
			});
			FutureTradeDialog.getInstance().show();
		}

	};

	@Override
	protected void onWellebexInitPage() {
		super.onWellebexInitPage();
		// The list view must be found before the first 1602 reply arrives, because the handler
		// calls setAdapter on it.
		listView = (ListView) findViewById(R.id.option_list);
	}

	@Override
	protected void onSetContentView(Context context, ViewGroup mainLayout) {
		// The layout is inflated into getMainLayout(), not into the mainLayout argument.
		View.inflate(context, R.layout.revocation_option_order, getMainLayout());
	}

	//activity恢复时显示数据
	@Override
	protected void onResume() {
		super.onResume();
		// Querying again on every resume keeps the list current after the user returns to this
		// screen.
		sendFutsApplyFlowQuery();
	}

	public void sendFutsApplyFlowQuery() {
		RequestAPI.queryApplyFlow(mHandler);
	}

	//行权撤销
	public void sendFutsExerciseCancelApplyPacket() {
		FutsExerciseCancelApplyPacket packet = new FutsExerciseCancelApplyPacket();
		packet.setString("exercise_no", tradeQuery.getString("exercise_no"));
		packet.setString("contract_code", tradeQuery.getString("contract_code"));
		if ("1".equals(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getTradeServerType())) {
			// 交易服务器类型为1时，只有一个席位则填写席位号
			List<Session.SeatModel> cmbList = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getSeatModels(tradeQuery.getString("futu_exch_type"));
			// seat_no is filled only when the server type is "1" and the exchange type has exactly
			// one seat. With no seats or several seats, the field stays unset.
			if (cmbList != null && cmbList.size() == 1)
				packet.setString("seat_no", cmbList.get(0).getValue());
		}
		RequestAPI.sendPacketDefault(packet, mHandler);
	}

	/**
	 * 自定义点击事件，可以带position
	 */
	public static abstract class MyClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			onItemClick((Integer) v.getTag(), v);
		}
		public abstract void onItemClick(int position, View v);
	};

	/** 自定义 ScrollAdapter */
	class ScrollAdapter extends BaseAdapter {
		private TablePacket packet;
		private MyClickListener listener;

		public ScrollAdapter(Context context, TablePacket packet, MyClickListener listener) {
			this.packet = packet;
			this.listener = listener;
		}

		public void setPacket(TablePacket packet){
			this.packet = packet;
		}

		public int getCount() {
			return packet.getDataset().getRowCount();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			View v;
			// A new row view is inflated only when there is no view to recycle. The blue layout is
			// used when app_theme_style is "1".
			if (convertView == null) {
				holder = new ViewHolder();
				v = LayoutInflater.from(OptionOrderRevocationActivity.this).inflate(R.layout.future_option_sixinfo_list_item_button, null);
				if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style")))
					v = LayoutInflater.from(OptionOrderRevocationActivity.this).inflate(R.layout.future_option_sixinfo_list_item_button_blue, null);
				holder.contractCodeView = (TextView) v.findViewById(R.id.tv0);
				holder.applyAmountView = (TextView) v.findViewById(R.id.tv1);
				holder.rightsTypeView = (TextView) v.findViewById(R.id.tv2);
				holder.statusView = (TextView) v.findViewById(R.id.tv3);
				holder.cancelButton = (TextView) v.findViewById(R.id.cancelBtn);

				v.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
				v = convertView;
			}
			// The tag and listener are set again on every bind, because a recycled view still
			// carries its previous row's position.
			holder.cancelButton.setTag(position);
			holder.cancelButton.setOnClickListener(listener);
			// This moves the same cursor the click handlers use, which is why they move it back
			// before reading.
			packet.getDataset().moveTo(position);

			holder.contractCodeView.setText(packet.getString("contract_code"));
			HsLog.error("test", packet.getString("contract_code")+"ts--"+packet.getString("apply_amount"));
			holder.applyAmountView.setText(packet.getString("apply_amount"));
			String rightsTypeStr = "";
			// rights_type 0 and 1 get labels and other numbers show blank. Text that does not
			// parse as a number falls back to the exercise label. For example, "2" shows an empty
			// cell, while "x" shows 行权.
			try {
				int rightsType = Integer.parseInt(packet.getString("rights_type"));
				switch (rightsType) {
				case 0:
					rightsTypeStr = "放弃行权";
					break;
				case 1:
					rightsTypeStr = "行权";
					break;
				}
			} catch (NumberFormatException nfe) {
				rightsTypeStr = "行权";
			}
			holder.rightsTypeView.setText(rightsTypeStr);

			String entrustStatusStr = "";
			// Codes "0" to "11", "C" and "D" map to status labels. Any other code is shown as is,
			// so "E" displays "E".
			switch (packet.getString("entrust_status")) {
			case "0":
				entrustStatusStr = "未报";
				break;
			case "1":
				entrustStatusStr = "待报";
				break;
			case "2":
				entrustStatusStr = "已报";
				break;
			case "3":
				entrustStatusStr = "已报待撤";
				break;
			case "4":
				entrustStatusStr = "部成带撤";
				break;
			case "5":
				entrustStatusStr = "部撤";
				break;
			case "6":
				entrustStatusStr = "已撤";
				break;
			case "7":
				entrustStatusStr = "部成";
				break;
			case "8":
				entrustStatusStr = "已成";
				break;
			case "9":
				entrustStatusStr = "废单";
				break;
			case "10":
				entrustStatusStr = "撤单未成";
				break;
			case "11":
				entrustStatusStr = "申请资金授权中";
				break;
			case "C":
				entrustStatusStr = "正报";
				break;
			case "D":
				entrustStatusStr = "撤废";
				break;
			default:
				entrustStatusStr = packet.getString("entrust_status");
			}
			holder.statusView.setText(entrustStatusStr);
			return v;
		}
	};
	/**
	 * Holds the five views of one row layout. It is stored as the row view's tag so recycled rows
	 * skip findViewById.
	 */
	static class ViewHolder {
		TextView contractCodeView;
		TextView applyAmountView;
		TextView rightsTypeView;
		TextView statusView;
		TextView cancelButton;		//点击撤销
	}
}
