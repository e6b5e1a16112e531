/*
 * Shows a client's basic personal details. Each time the page resumes, it requests them over the
 * network for the bound account, using the primary account or else the backup. The handler then
 * copies fields from the reply packet into the text views. The views are bound in
 * onWellebexInitPage, and the handler writes to them, so they must be set before any reply
 * arrives.
 */
package com.wellebex.main.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.common.config.BindAccountconfig;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.BindAccountModel;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;

public class NewPersonalBaseInformationActivity extends AbstractBaseActivity {

	Bitmap bmp;

	TextView nameView;

	TextView sexView;

	TextView birthdayView;

	TextView idView;

	TextView dateView;

	TextView phoneView;

	TextView branchNoView;

	TextView addressView;

	TextView codeView;

	TextView emailView;

	TextView workView;

	/**
	 * 逻辑处理中的handle
	 */
	private Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			// Messages whose payload is null or is not a network event are dropped, and the views
			// keep their current text.
			if (msg.obj == null || !(msg.obj instanceof INetworkEvent)) {
				return;
			}
			INetworkEvent event = (INetworkEvent) msg.obj;
			// Wraps the reply body so each field can be read by its name.
			TablePacket tp = new TablePacket(event.getMessageBody());

			nameView.setText(tp.getString("full_name"));
			// A gender code of "0" is shown as male; any other value, including a missing one, is
			// shown as female.
			if ("0".equals(tp.getString("client_gender"))) {
				sexView.setText("男");
			}
			else {
				sexView.setText("女");
			}
			// 从身份证号中截取出生日期
			String value = tp.getString("id_no");
			// Reads the birth date from characters 7 to 14 of the ID number, so "19900115" becomes
			// "1990.01.15". A 15-digit ID carries a two-digit year in characters 7 to 12; a missing or
			// shorter value leaves the birthday empty.
			if (value == null) {
				value = "";
			}
			else if (value.length() == 15) {
				value = "19" + value.substring(6, 8) + "." + value.substring(8, 10) + "." + value.substring(10, 12);
			}
			else if (value.length() >= 14) {
				value = value.substring(6, 10) + "." + value.substring(10, 12) + "." + value.substring(12, 14);
			}
			else {
				value = "";
			}
			birthdayView.setText(value);
			// The ID field shows the full number as received, not the shortened birthday derived
			// above.
			idView.setText(tp.getString("id_no"));
			dateView.setText(tp.getString("id_enddate"));
			phoneView.setText(tp.getString("client_card"));
			branchNoView.setText(tp.getString("branch_no"));
			addressView.setText(tp.getString("id_address"));
			codeView.setText(tp.getString(""));
			emailView.setText(tp.getString(""));
			workView.setText(tp.getString("company_type"));

			// XXX 测试--开始
			HsLog.error("test---" + Tool.getMemoryInfo());
			bmp = Bitmap.createBitmap(1080, 10080, Bitmap.Config.ARGB_8888);
			HsLog.error("---" + bmp.getRowBytes() * bmp.getHeight() / 1024 / 1024);
			HsLog.error("test---" + Tool.getMemoryInfo());
			if (!bmp.isRecycled()) {
				bmp.recycle();
				bmp = null;
			}
			System.gc();
			// XXX 测试--结束
			HsLog.error("test---" + Tool.getMemoryInfo());
		};
	};

	@Override
	protected void onWellebexInitPage() {
		// The handler writes to all of these fields, so a reply that arrives before this binding
		// would find them null.
		nameView = (TextView) findViewById(R.id.user_info_name);
		sexView = (TextView) findViewById(R.id.user_info_sex);
		birthdayView = (TextView) findViewById(R.id.user_info_birthday);
		idView = (TextView) findViewById(R.id.user_info_id);
		dateView = (TextView) findViewById(R.id.user_info_date);
		phoneView = (TextView) findViewById(R.id.user_info_phone);
		branchNoView = (TextView) findViewById(R.id.user_info_branch_no);
		addressView = (TextView) findViewById(R.id.user_info_address);
		codeView = (TextView) findViewById(R.id.user_info_code);
		emailView = (TextView) findViewById(R.id.user_info_email);
		workView = (TextView) findViewById(R.id.user_info_work);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Requesting here rather than once at creation reloads the data every time the page comes
		// back to the foreground.
		requestClientBaseInfo();

	}

	/**
	 * 发送网络请求
	 */
	private void requestClientBaseInfo() {
		//获取绑定账户
		BindAccountModel model = BindAccountconfig.primaryAccount;
		// With neither a primary nor a backup account, no request is sent and the page keeps
		// whatever it already shows.
		if (model == null) {
			model = BindAccountconfig.backupAccount;
		}
		if (model == null) {
			return;
		}

		//上传参数
		TablePacket pac = new TablePacket(27, 840011);
		pac.setString("client_id", model.getClientId());
		pac.setString("assetmg_type", "0");
		pac.setString("client_status", "0");

		// The configured value is read as "operatorNo,password". A value without a comma leaves
		// split with one element, and split[1] then throws ArrayIndexOutOfBoundsException.
		String[] split = HsConfiguration.getInstance().getParamConfig().getValue("operator_no_password").split(",");
		String operatorNo = split[0];
		String operatorPassword = split[1];
		pac.setString("operator_no", operatorNo);
		pac.setString("op_password", operatorPassword);
		pac.setString("op_station", Tool.getOpStation());
		pac.setString("op_branch_no", "8888");
		pac.setString("branch_no", "8888");
		// The reply reaches the handler above, which accepts it only as a Message whose obj is an
		// INetworkEvent.
		MacsNetManager.sendTablePacket(pac, handler, false);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		HsLog.error("test---" + Tool.getMemoryInfo());
	}

	@Override
	protected void onSetContentView(Context context, ViewGroup group) {
		// The layout is inflated into getMainLayout(), not into the group parameter.
		View.inflate(context, R.layout.newpersonalinfor_base_information_layout, getMainLayout());

	}

	protected void onPause() {
		super.onPause();
	}

}
