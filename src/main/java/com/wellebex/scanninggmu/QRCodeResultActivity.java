package com.wellebex.scanninggmu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.gmubase.manager.GmuConfig;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.widget.PageBaseActivity;

import java.util.ArrayList;

public class QRCodeResultActivity extends PageBaseActivity {
	public static final String TAG = QRCodeResultActivity.class.getCanonicalName();
	private GmuConfig config;
	/**
	 * 扫描内容
	 */
	private TextView scanResultView;
	/**
	 * 分析扫描内容
	 */
	private TextView analyzeView;
	/**
	 * 打开链接
	 */
	private TextView openLinkView;
	/**
	 * 收藏扫描结果
	 */
	private Button addLinkButton;
	private TextView labelView;
	/**
	 * 当前扫描结果
	 */
	private String scanResult;
	/**
	 * Created anew on each analyze tap; the hide button dismisses whichever popup was built last.
	 */
	PopupWindow popupWindow;
	private AlertDialog confirmDialog;
	private TextView headerTextView;
	private TextView footerTextView;
	private TextView hintTextView;
	/**
	 * 输入收藏标签
	 */
	protected EditText mLabelInputEt;
	protected Dialog mPopupWindow;

	/**
	 * Shared by the open, add, save and cancel buttons, which handleClick tells apart by view id.
	 */
	protected View.OnClickListener mClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			if (v == null) {
				return;
			}
			handleClick(v);
		}
	};

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			mHandlerMessageDo(msg);
		}
	};

	protected void handleClick(View target) {
		int resId = target.getId();
		if (resId == R.id.qii_qr_code_open_link) {
			openLink();
		} else if (resId == R.id.qii_qr_code_add_link) {
			showInputDialog();
		} else if (resId == R.id.qii_qr_code_save) {
			String input = mLabelInputEt.getText().toString();
			if (TextUtils.isEmpty(scanResult)) {
				return;
			} else if (!TextUtils.isEmpty(input)) {
				// A typed label is stored with the result; otherwise the scanned text itself is
				// stored as the label.
				ScanningGMUActivity.DBHelper.getInstance(this).insertRecord(scanResult, 0, input);
			} else {
				ScanningGMUActivity.DBHelper.getInstance(this).insertRecord(scanResult, 0, scanResult);
			}
			// The save dialog stays open after saving; only cancel closes it.
			GmuUtils.showToast(getApplication(), "收藏成功！");
		} else if (resId == R.id.qii_qr_code_cancel) {
			mPopupWindow.dismiss();
			// Reloading after the dialog closes looks up the stored label again, which updates the
			// label text and disables the add button once a label exists.
			loadScanResult();
		}

	}

	/**
	 * 展示分析界面
	 */
	final void showAnalyzePopup() {
		View contentView = View.inflate(this, R.layout.scananalyze_result, null);
		String value = this.scanResult;
		int i = value.indexOf(":");
		int j = indexOfSlash(value, 2);
		int k = indexOfSlash(value, 3);
		String scanCodeProvider = "";
		String scanPath = "";
		if (k != -1) {
			// In that example this gives the provider "a.com" and the path "/x?y=1".
			scanCodeProvider = value.substring(j + 1, k);
			scanPath = value.substring(k, this.scanResult.length());
		} else {
			// If there is no third slash, the provider ends at the first "?" or at the end of the
			// text.
			k = value.indexOf("?");
			if (k != -1) {
				scanCodeProvider = value.substring(j + 1, k);
			} else {
				scanCodeProvider = value.substring(j + 1, this.scanResult.length());
			}
		}
		TextView systemReturn = (TextView) contentView.findViewById(R.id.codeProvider);
		TextView path = (TextView) contentView.findViewById(R.id.path);
		TextView analyzeHideButton = (TextView) contentView.findViewById(R.id.analyzeHideButton);
		LinearLayout extraContainer = (LinearLayout) contentView.findViewById(R.id.extraContainer);
		ScrollView extraContainerScrollView = (ScrollView) contentView.findViewById(R.id.extraContainerScrollView);
		ImageView extraContainerScrollViewtopLine = (ImageView) contentView.findViewById(R.id.extraContainerScrollViewtopLine);
		LinearLayout extraInfoLayout = (LinearLayout) contentView.findViewById(R.id.extraInfoLayout);
		systemReturn.setText(scanCodeProvider);
		path.setText(scanPath);
		value = this.scanResult;
		ArrayList<String> keys = new ArrayList<String>();
		ArrayList<String> values = new ArrayList<String>();
		String[] extracts;
		// Only the text after the first "?" is read as parameters. For "y=1&z", the keys are y and
		// z, and their values are "1" and "".
		if (value.contains("?")) {
			j = value.indexOf("?");
			value = value.substring(j + 1, value.length());
			if (value.contains("&")) {
				extracts = value.split("&");
				for (String ex : extracts) {
					String[] extcs = ex.split("=");
					keys.add(extcs[0]);
					values.add(extcs.length > 1 ? extcs[1] : "");
				}
			} else {
				String[] extcs = value.split("=");
				keys.add(extcs[0]);
				values.add(extcs.length > 1 ? extcs[1] : "");
			}
			// Each key and value pair becomes one inflated row in the popup's extra container.
			for (int l = 0; l < keys.size(); l++) {
				View item = View.inflate(this, R.layout.scanninggmu_result_item, null);
				TextView key = (TextView) item.findViewById(R.id.key);
				TextView vlue = (TextView) item.findViewById(R.id.value);
				key.setText(keys.get(l));
				vlue.setText(values.get(l));
				extraContainer.addView(item);
			}
		}
		analyzeHideButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// The popup spans the full display width and is 336 dip high, and it is anchored to the
		// bottom of the screen.
		int height = GmuUtils.dip2px(this, 336);
		popupWindow = new PopupWindow(
				contentView, getWindowManager().getDefaultDisplay().getWidth(), height);
		popupWindow.setFocusable(true);
		popupWindow.setAnimationStyle(R.style.popupAnimation);
		popupWindow.setOutsideTouchable(true);
		// A background drawable is set so that the outside-touch setting can close the popup.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.showAtLocation(analyzeView, Gravity.BOTTOM, 0, 0);

	}

	private void openLink() {
		String url = this.scanResult;
		// The scanned text is encoded and appended to the web page address.
		GmuManager.getInstance().openGmu(this, "gmu://web?startPage=" + Uri.encode(url));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onSetContentView(Context context, ViewGroup containerView) {
		View.inflate(context, R.layout.qr_code_result_activity, mLayout.getContent());
	}

	@Override
	public void onInitPage() {
		getHeader().setTitle("扫描结果");
		initViews();
		loadScanResult();
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		scanResultView = (TextView) findViewById(R.id.ScanBarCodeShowTV02);
		analyzeView = (TextView) findViewById(R.id.analyzeCode);
		openLinkView = (TextView) findViewById(R.id.qii_qr_code_open_link);
		openLinkView.setOnClickListener(mClickListener);
		addLinkButton = (Button) findViewById(R.id.qii_qr_code_add_link);
		addLinkButton.setOnClickListener(mClickListener);
		labelView = (TextView) findViewById(R.id.qii_qr_code_label);
		analyzeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showAnalyzePopup();
			}
		});
	}

	/**
	 * 加载扫描结果
	 */
	private void loadScanResult() {
		try {
			// Any exception here is only printed, and scanResult keeps its earlier value.
			scanResult = getIntent().getStringExtra("scan_bar_code_result");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (!TextUtils.isEmpty(scanResult)) {
			scanResultView.setText(this.scanResult);
			String url = this.scanResult;
			if (url.startsWith("http://") || url.startsWith("https://")) {
				openLinkView.setVisibility(View.VISIBLE);
				analyzeView.setVisibility(View.VISIBLE);
			} else {
				openLinkView.setVisibility(View.GONE);
				analyzeView.setVisibility(View.GONE);
			}
			String label = ScanningGMUActivity.DBHelper.getInstance(this).queryLabel(scanResult, 0);
			// The add button is disabled as soon as a label is stored for this result.
			addLinkButton.setEnabled(TextUtils.isEmpty(label) ? true : false);
			labelView.setText(label);
			url = this.scanResult;
		}
	}

	private int indexOfSlash(String input, int times) {
		int k = 0;
		for (int l = 0; l < input.length(); l++) {
			if ('/' == input.toCharArray()[l]) {
				k++;
			}
			if (k == times)//表示已经满足次数
				return l;
		}
		return -1;
	}

	/**
	 * Handler的消息处理方法
	 *
	 * @param msg
	 */
	protected void mHandlerMessageDo(Message msg) {
		// Codes 258 to 261 show msg.obj as a toast, so the sender must put a String in it. Code
		// 262 reloads the scan result.
		switch (msg.what) {
			case 258:
			case 259:
			case 260:
			case 261:
				GmuUtils.showToast(getApplication(), (String) msg.obj);
				break;
			case 262:
				loadScanResult();
				break;
			default:
				break;
		}
	}

	/**
	 * 点击事件回调方法
	 */
	protected void mOnClickListenerDo(View view) {
		int id = view.getId();
	}

	/**
	 * 显示输入dialog
	 */
	protected void showInputDialog() {
		// The dialog is built only once and reused afterwards, so the input field is cleared only
		// when it is first created.
		if (mPopupWindow == null) {
			View popupwindow = View.inflate(this, R.layout.scanninggmu_qr_code_confirm_dlg, null);
			((View) popupwindow.findViewById(R.id.qii_qr_code_save)).setOnClickListener(mClickListener);
			((View) popupwindow.findViewById(R.id.qii_qr_code_cancel)).setOnClickListener(mClickListener);
			mLabelInputEt = (EditText) popupwindow.findViewById(R.id.qii_qr_code_input);
			mLabelInputEt.setText("");
			mPopupWindow = new Dialog(this);
			mPopupWindow.setTitle("收藏扫描结果");
			mPopupWindow.setCanceledOnTouchOutside(false);
			mPopupWindow.setContentView(popupwindow);
			mPopupWindow.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {

				}
			});

		}
		mPopupWindow.show();
		// The label field gets focus each time the dialog is shown.
		mLabelInputEt.requestFocus();

	}

	/**
	 * A plain holder for one database row. id, value and label are all read as strings, and
	 * loadRecords leaves a field null when its column is empty.
	 */
	public static class ScanCodeCollect {
		public String id;
		public String value;
		public String label;
	}
}
