/*
 * Hosts two function grids on one screen: a NinecaseWidgetBase in the base_function container and
 * a NinecaseWidgetAdded in the added_function container. Both widgets share mHandler and are kept
 * in dataInterfaces, which passes onCreate, onResume, onPause and each network event to them in
 * the order they were added. Tile clicks from either grid take the tile's Bundle tag and send it
 * to the parent as message 5.
 */
package com.wellebex.main.oil;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.hswidget.DataInterface;
import com.wellebex.business.hswidget.NineCaseGridView;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;

import java.util.ArrayList;
import java.util.List;

public class YuanYouActivity extends AbstractBaseActivity {

	private LinearLayout baseContainer;
	private LinearLayout addedContainer;

	private ViewGroup gridHost;
	private List<ViewGroup> pageItems = null; // 全局页面列表
	int pageCount = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Filled in onWellebexInitPage; until then, the handler and the lifecycle loops find no
	 * widgets to call.
	 */
	ArrayList<DataInterface> dataInterfaces = new ArrayList<DataInterface>();

	@Override
	protected void onWellebexInitPage() {
		baseContainer = (LinearLayout) findViewById(R.id.base_function);
		addedContainer = (LinearLayout) findViewById(R.id.added_function);
		NinecaseWidgetBase ninecaseWidgetBase = new NinecaseWidgetBase(this, mHandler);
		NinecaseWidgetAdded ninecaseWidgetAdded = new NinecaseWidgetAdded(this, mHandler);
		// Each widget builds its pages here, before any data or lifecycle call reaches it.
		ninecaseWidgetBase.getView(baseContainer);
		ninecaseWidgetAdded.getView(addedContainer);
		// Both listeners send message 5 with the clicked tile's Bundle, holding the jumpId and
		// title_name set by createFunctionItem.
		ninecaseWidgetBase.setClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle bundle = (Bundle) v.getTag();
				sendMesgToParent(5, bundle);
			}
		});
		ninecaseWidgetAdded.setClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Bundle bundle = (Bundle) v.getTag();
				sendMesgToParent(5, bundle);
			}
		});
		dataInterfaces.add(ninecaseWidgetBase);
		dataInterfaces.add(ninecaseWidgetAdded);
		// onCreate reaches the widgets only after their views are built and their click listeners
		// set.
		for (DataInterface dataInterface : dataInterfaces) {
			dataInterface.onCreate();
		}
	}

	@Override
	protected void onSetContentView(Context context, ViewGroup container) {
		// Inflates activity_yuan_you into getMainLayout() rather than into the container argument.
		View.inflate(context, R.layout.activity_yuan_you, getMainLayout());

	}

	/**
	 * A Handler built with no arguments binds to the looper of the thread that constructs the
	 * activity, so handleMessage runs on that thread.
	 */
	public Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Every network event goes to every widget, base first; any other message only closes
			// the progress dialog, and an exception from doing so is swallowed.
			if (msg.obj instanceof INetworkEvent) {
				INetworkEvent iNetworkEvent = (INetworkEvent) msg.obj;
				for (DataInterface dataInterface : dataInterfaces) {
					dataInterface.receiveData(iNetworkEvent);
				}
			} else {
				try {
					dismissProgressDialog();
				} catch (Exception e) {
				}
			}
		}

	};

	@Override
	protected void onResume() {
		super.onResume();
		// LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content draw behind the status bar, and
		// LIGHT_STATUS_BAR asks for dark status-bar icons; the flags are reapplied on every
		// resume.
		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		for (DataInterface dataInterface : dataInterfaces) {
			dataInterface.onResume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		for (DataInterface dataInterface : dataInterfaces) {
			dataInterface.onPause();
		}
	}

	/**
	 * Parses id:name entries the same way as the widgets, but index is the raw entry position i,
	 * so skipped entries still advance it. Tiles go into a local list, and gridHost must be set
	 * before the lookup.
	 */
	private void buildFunctionItems(String functionList) {
		if (!Tool.isEmpty(functionList)) {
			String[] params = functionList.split(",");
			ArrayList<View> list = new ArrayList<View>();
			NineCaseGridView globalNineCaseGridView = (NineCaseGridView) gridHost
					.findViewById(R.id.home_ninecase_item);
			for (int i = 0; i < params.length; i++) {
				String param = params[i];
				if (param != null && param.length() > 0) {
					String[] paramArr = param.split(":");
					if (paramArr.length >= 2) {
						LinearLayout rlayout = createRelativeLayout(
								paramArr[0], paramArr[1], i);
						if (rlayout != null)
							list.add(rlayout);
					}
				}

			}
		}
	}

	/**
	 * Builds a tile like the widgets' createFunctionItem but with no per-id icon, and handles its
	 * own click by sending message 5 with the tag Bundle, the same message the widget listeners
	 * send.
	 */
	protected LinearLayout createRelativeLayout(String jumpId, String jumpName,
			int index) {
		int img = -1;
		Bundle bundle = new Bundle();
		LinearLayout rlayout = (LinearLayout) getLayoutInflater().inflate(
				R.layout.home_function_item, null);
		((ImageView) rlayout.findViewById(R.id.iv_icon_home))
				.setImageResource(img);
		((TextView) rlayout.findViewById(R.id.tv_icon_home)).setText(jumpName);
		bundle.putString("jumpId", jumpId);
		bundle.putString("title_name", jumpName);
		rlayout.setTag(bundle);
		rlayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle bundle = (Bundle) v.getTag();
				sendMesgToParent(5, bundle);
			}
		});
		return rlayout;
	}

}
