/*
 * Shows an announcement marquee. onCreate reads the "marquee" parameter into a channel key and
 * interval; getView inflates the flipper layout and keeps the flipper as the container;
 * receiveData collects each record's title, send date and serial number from announcement packets
 * of that channel and rebuilds the flipper's children on the UI thread. Tapping a child opens a
 * detail page for that record. getView must run before data arrives, because populateViews writes
 * into container.
 */
package com.wellebex.main.baseView.mainInfo.marquee;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.wellebex.armo.sdk.common.busi.info.InfoGetSerialNoPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.hswidget.DataInterface;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 跑马灯
 */
public class AnnouncementWidget extends DataInterface {

	private ViewGroup container;
	/**
	 * Stays null when no marquee config exists; receiveData then drops every non-empty packet,
	 * since equals with a null argument returns false.
	 */
	private String channelKey = null;
	private int intervalSeconds = 15;
	private InfoGetSerialNoPacket serialNoPacket;

	public AnnouncementWidget(Activity activity, Handler handler) {
		super(activity, handler);
	}

	@Override
	public void onCreate() {
		readMarqueeConfig();
	}

	private void readMarqueeConfig() {
		String text = HsConfiguration.getInstance().getParamConfig().getValue("marquee");
		if (text == null || text.length() == 0) {
			return;
		}
		// Format is an optional prefix and colon, the channel key, then an optional dash and
		// interval: "x:123-20" yields key "123" and interval 20, while "123" yields key "123" and
		// keeps 15, which is also the fallback passed to Tool.toInt.
		String[] pieces = text.split("-");
		int idx = pieces[0].indexOf(":");

		if (idx == -1) { //直接是channel id
			channelKey = pieces[0];
		} else {
			channelKey = pieces[0].substring(idx + 1);
		}

		if (pieces.length > 1) {
			intervalSeconds = Tool.toInt(pieces[1], intervalSeconds);
		}
		refreshMarquee();
	}

	private View.OnClickListener itemClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Object tag = v.getTag();
			if (tag instanceof Integer) {
				int idx = (Integer) tag;
				Intent intent = new Intent();
				intent.putExtra("title", titles.get(idx));
				intent.putExtra("sendDate", subtitles.get(idx));
				intent.putExtra("lSeriaNo", links.get(idx));
				ForwardUtils.forward(activity, "1-18-1-1", intent);
			}
		}
	};

	/**
	 * Parallel lists: index i of each holds the title, send date and serial number of the same
	 * record, and a marquee view's tag is that index.
	 */
	ArrayList<String> titles = new ArrayList<String>();
	ArrayList<String> subtitles = new ArrayList<String>();
	ArrayList<String> links = new ArrayList<String>();

	final void populateViews(List<String> titles) {
		container.removeAllViews();
		// Null or empty input leaves the flipper with no children.
		if (titles == null || titles.size() <= 0) {
			return;
		}
		for (int i = 0; i < titles.size(); i++) {
			TextView tv = new TextView(activity);
			tv.setId(i);
			tv.setText(titles.get(i));
			tv.setMaxLines(1);
			tv.setTextSize(16);
			tv.setGravity(Gravity.CENTER);
			tv.setTextColor(Color.argb(0xff, 0x33, 0x33, 0x33));
			tv.setTag(i);
			tv.setOnClickListener(itemClickListener);
			container.addView(tv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			container.setBackgroundResource(R.drawable.home_marqueeinfobox);
		}
	}

	@Override
	public void getView(ViewGroup container) {
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View sView = inflater.inflate(R.layout.home_announcement_flipper_layout, container);
		ViewGroup flipper = (ViewGroup) sView.findViewById(R.id.home_annu_container);
		// Alpha 0 makes the flipper background fully transparent.
		flipper.setBackgroundColor(Color.argb(0x00, 0xff, 0x00, 0x00));
		ImageButton saleDepartmentButton = (ImageButton) sView.findViewById(R.id.IB_sale_department);

		String saleDepartment = HsConfiguration.getInstance().getParamConfig()
				.getBooleanValue("sale_department_available") ? "true" : "false";
		// The sale department button is hidden unless sale_department_available is true.
		if (!"true".equals(saleDepartment)) {
			saleDepartmentButton.setVisibility(View.GONE);
		} else {
			saleDepartmentButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.putExtra("key_url", "https://portal.example/consignment/user.jsp");
					ForwardUtils.forward(activity, "1-5-13-11", intent);
				}
			});
		}

		this.container = flipper;
		// The cast requires home_annu_container to be a ViewFlipper; flipping starts now and
		// cycles whatever children populateViews adds later.
		ViewFlipper vf = (ViewFlipper) this.container;
		vf.startFlipping();
	}

	private void refreshMarquee() {
	}

	@Override
	public void receiveData(INetworkEvent messageObj) {
		int type = messageObj.getFunctionId();
		// 跑马灯公告数据
		if (type == 20526) {
			serialNoPacket = new InfoGetSerialNoPacket(messageObj.getMessageBody());
			// The first moveNext peeks at the first record: if its service number differs from
			// channelKey the whole packet is ignored; setPosition(-1) then rewinds so the loop
			// reads that record again.
			if (serialNoPacket.moveNext() && !serialNoPacket.getLServiceNo().equals(channelKey)) {
				return;
			}
			serialNoPacket.setPosition(-1);
			while (serialNoPacket.moveNext()) {
				titles.add(serialNoPacket.getVcTitle());
				subtitles.add(serialNoPacket.getLSendDate());
				links.add(serialNoPacket.getLSerialNo());
			}
			// Views may only be changed on the UI thread, so the rebuild is posted there with the
			// titles list.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					populateViews(titles);
				}
			});
		}
	}

	@Override
	public void onPause() {
		
	}

	@Override
	public void onResume() {
		
	}

}
