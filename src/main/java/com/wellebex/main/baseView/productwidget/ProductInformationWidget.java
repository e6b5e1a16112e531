/*
 * A home-screen widget that shows a row of advertisement pictures and a list of recommended fund
 * products. getView inflates the layout, adds one tappable ImageView per cached advertisement and
 * attaches the list adapter. Each onResume sends an HTTP query through OkHttpUtils.
 * RecommendedProductCallback parses the reply off the UI path and posts a FundProduct list to
 * uiHandler, which replaces the shared products list and refreshes the adapter. A row tap opens
 * HtmlActivity on that product's page, with repeat taps damped. getView must have run before a
 * reply arrives, because the handler uses adapter.
 */
package com.wellebex.main.baseView.productwidget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.center.CenterControlData;
import com.wellebex.business.center.CenterControlUtils;
import com.wellebex.business.hswidget.DataInterface;
import com.wellebex.business.webview.HtmlActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;
import com.wellebex.main.baseView.advertise.model.AdvertiseModel;
import com.wellebex.widget.view.MyListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ProductInformationWidget extends DataInterface {
	private LinearLayout rootLayout = null;
	private List<AdvertiseModel> advertises = null;
	private MyListView listView;
	/**
	 * Shared by the adapter (rendering) and ProductItemClickListener (lookup by position). Only
	 * ProductListHandler writes to it, replacing the whole contents at once.
	 */
	List<FundProduct> products = new ArrayList<>();
	MyAdapter adapter;
	Context context;
	/**
	 * Case labels for the numeric risk-level codes that the adapter turns into text.
	 */
	private final int valueZero = 0;
	private final int valueOne = 1;
	private final int valueTwo = 2;
	private final int valueThree = 3;
	private final int valueFour = 4;
	private final int valueFive = 5;

	public ProductInformationWidget(Activity activity, Handler handle) {
		super(activity, handle);
		this.activity = activity;
		this.context = activity;
	}

	/**
	 * A Handler built with no Looper argument is bound to the thread that constructs the widget.
	 * OkHttp callbacks run on its own threads, so replies are posted here and products is changed
	 * on the widget's thread.
	 */
	Handler uiHandler = new ProductListHandler(this);

	@Override
	public void getView(ViewGroup viewGroup) {
		// Given a non-null root, inflate attaches the layout to viewGroup and returns viewGroup
		// itself. So the cast needs viewGroup to be a LinearLayout, and the lookups below search
		// the whole parent.
		rootLayout = (LinearLayout) LayoutInflater.from(activity).inflate(
				R.layout.product_information, viewGroup);
		LinearLayout productll = (LinearLayout) rootLayout
				.findViewById(R.id.ll_product_information);
		listView = (MyListView) rootLayout.findViewById(R.id.fundProduct_lv);
		TextView tvRecommend = (TextView) rootLayout
				.findViewById(R.id.home_textonclick);
		tvRecommend.setText("热销产品");
		// Row clicks go through ProductItemClickListener, which reads products by position, so
		// products must match what the adapter shows.
		listView.setOnItemClickListener(new ProductItemClickListener(this));
		adapter = new MyAdapter(context);
		listView.setAdapter(adapter);
		AdvertiseHelperCopy advertisementHelper = AdvertiseHelperCopy
				.getInstance(
						DtkConfig.getInstance().getContext());
		advertises = advertisementHelper.getAdvertisements();
		// Returning here skips only the pictures: the adapter and click listener are already in
		// place, so products still load and show.
		if (advertises == null || advertises.size() == 0) {
			return;
		}
		int length = advertises.size();
		for (int i = 0; i < length; i++) {
			ImageView iv = new ImageView(activity);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					Tool.dpToPx(140.0F), Tool.dpToPx(60.0F));
			int margin = Tool.dpToPx(12.0F);
			int productMargin = Tool.dpToPx(16.0F);
			// Outer edges get 16dp and gaps between pictures get 12dp. With three ads: first is
			// left 16, middle is left 12, last is left 12 and right 16. A single ad takes the
			// first branch and gets no right margin.
			if (i == 0) {
				params.setMargins(productMargin, 0, 0, 0);
			} else if (i == length - 1) {
				params.setMargins(margin, 0, productMargin, 0);
			} else {
				params.setMargins(margin, 0, 0, 0);
			}
			iv.setLayoutParams(params);
			AdvertiseModel model = advertises.get(i);
			iv.setTag(model);
			iv.setOnClickListener(new PictureClickListener(this, model));
			iv.setImageBitmap(model.getBitmap());
			productll.addView(iv);
		}
	}

	@Override
	public void onCreate() {

	}

	@Override
	public void onResume() {
		// Every resume sends a fresh request, and a successful reply replaces the list rather than
		// adding to it.
		loadProducts();
	}

	@Override
	public void onPause() {

	}

	@Override
	public void receiveData(INetworkEvent networkEvent) {

	}

	private void loadProducts() {
		String url = HsConfiguration.getInstance().getParamConfig()
				.getConfig("tzyj_operation_managercenter_addr")
				+ "/prod/recom/query";
		Map<String, String> params = new HashMap<String, String>();
		params.put("prod_kind", "1");
		params.put("recom_location", "10");
		params.put("limit", "3");
		// Asynchronous, so this returns at once. The result only shows later through
		// RecommendedProductCallback and uiHandler.
		OkHttpUtils.getWithQuery(url, params, new RecommendedProductCallback(this));
	}

	/**
	 * Non-static inner class, which is why the callback creates instances with widget.new. All
	 * fields are kept as raw strings from the JSON reply.
	 */
	class FundProduct {
		private String fundCode;
		private String shortName;
		private String productId;
		private String productName;
		private String productType;
		private String minPurchase;
		private String riskLevel;
		private String yieldWeek;
		private String yieldYear;

		public FundProduct(String fundCode, String shortName, String productId, String productName, String productType, String minPurchase, String riskLevel, String yieldWeek, String yieldYear) {
			this.fundCode = fundCode;
			this.shortName = shortName;
			this.productId = productId;
			this.productName = productName;
			this.productType = productType;
			this.minPurchase = minPurchase;
			this.riskLevel = riskLevel;
			this.yieldWeek = yieldWeek;
			this.yieldYear = yieldYear;
		}

		public String getProductId() {
			return productId;
		}

		public void setProductId(String productId) {
			this.productId = productId;
		}

		public void setFundCode(String fundCode) {

			this.fundCode = fundCode;
		}

		public String getFundCode() {
			return fundCode;
		}

		public String getShortName() {
			return shortName;
		}

		public void setShortName(String shortName) {
			this.shortName = shortName;
		}

		public String getProductName() {
			return productName;
		}

		public void setProductName(String productName) {
			this.productName = productName;
		}

		public String getProductType() {
			return productType;
		}

		public void setProductType(String productType) {
			this.productType = productType;
		}

		public String getMinPurchase() {
			return minPurchase;
		}

		public void setMinPurchase(String minPurchase) {
			this.minPurchase = minPurchase;
		}

		public String getRiskLevel() {
			return riskLevel;
		}

		public void setRiskLevel(String riskLevel) {
			this.riskLevel = riskLevel;
		}

		public String getYieldWeek() {
			return yieldWeek;
		}

		public void setYieldWeek(String yieldWeek) {
			this.yieldWeek = yieldWeek;
		}

		public String getYieldYear() {
			return yieldYear;
		}

		public void setYieldYear(String yieldYear) {
			this.yieldYear = yieldYear;
		}
	}

	public static final int CLICK_INTERVAL_MS = 1000;
	long lastClickTime = 0;

	/**
	 * Renders one row per entry of the outer products list, reusing row views through the
	 * ViewHolder stored in each view's tag.
	 */
	public class MyAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		public MyAdapter(Context context) {
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return products.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.product_information_new, null);
				holder.changeText = (TextView) convertView.findViewById(R.id.one_text);
				holder.periodText = (TextView) convertView.findViewById(R.id.two_text);
				holder.nameText = (TextView) convertView.findViewById(R.id.code_name);
				holder.startBalanceText = (TextView) convertView.findViewById(R.id.prod_start_balance);
				holder.riskText = (TextView) convertView.findViewById(R.id.prod_risk_level);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Guards against a position beyond the current list, returning the recycled or freshly
			// inflated row untouched.
			if (products.size() <= position) {
				return convertView;
			}

			String value = null;
			// Type "2" shows the seven-day figure under a seven-day label. Every other type,
			// including null, shows the one-year figure.
			if ("2".equals(products.get(position).getProductType())) {
				holder.periodText.setText("七日年化");
				value = products.get(position).getYieldWeek();
			} else {
				holder.periodText.setText("近一年涨幅");
				value = products.get(position).getYieldYear();
			}
			// Empty or "--" values skip formatting and colouring and are shown as is with "%"
			// appended. Otherwise the value is rounded to two places and the text gets one of
			// three colours: positive, zero or negative.
			if (!Tool.isEmpty(value) && !"--".equals(value)) {
				value = Tool.formatDecimal(Double.valueOf(value).doubleValue(), 2);
				//进行涨颜色跌颜色计算
				if ((Double.valueOf(value) > 0)) {
					holder.changeText.setTextColor(0xFFEB3349);
				} else if (Double.valueOf(value) == 0) {
					holder.changeText.setTextColor(0xff898989);
				} else {
					holder.changeText.setTextColor(0xFF1FB125);
				}
			}
			holder.changeText.setText(value + "%");
			holder.nameText.setText(products.get(position).getProductName());
			holder.startBalanceText.setText(products.get(position).getMinPurchase() + "元起购");

			String risk = products.get(position).getRiskLevel();
			if (!Tool.isEmpty(risk)) {
				// Codes 0 to 5 become labels. Any other integer, say "7", falls through and is
				// shown as the raw string. A non-numeric string would make parseInt throw.
				switch (Integer.parseInt(risk)) {
					case valueZero:
						risk = "默认";
						break;
					case valueOne:
						risk = "低风险";
						break;
					case valueTwo:
						risk = "中低风险";
						break;
					case valueThree:
						risk = "中风险";
						break;
					case valueFour:
						risk = "中高风险";
						break;
					case valueFive:
						risk = "高风险";
						break;
				}
			}
			// Runs for every row, so a recycled view never keeps the previous product's risk text.
			holder.riskText.setText(risk);
			return convertView;
		}
	}

	/**
	 * Caches a row's five TextViews so getView looks them up only when a row is first inflated.
	 */
	public class ViewHolder {
		public TextView changeText;
		public TextView periodText;
		public TextView nameText;
		public TextView startBalanceText;
		public TextView riskText;
	}

	/**
	 * Shows the products the network callback hands over (Message.obj, a list of FundProduct).
	 */
	static class ProductListHandler extends Handler {

		final ProductInformationWidget widget;

		ProductListHandler(ProductInformationWidget productInformationWidget) {
			widget = productInformationWidget;
		}

		@Override
		public void handleMessage(Message msg) {
			// Messages whose obj is not a List are ignored. The callback always sends the list as
			// obj.
			if (msg.obj instanceof List) {
				// Clearing before addAll makes each reply replace the shown products instead of
				// adding to them.
				widget.products.clear();
				widget.products.addAll((List<ProductInformationWidget.FundProduct>) msg.obj);
				widget.adapter.notifyDataSetChanged();
			}
		}
	}

	static class ProductItemClickListener implements android.widget.AdapterView.OnItemClickListener {

		final ProductInformationWidget widget;

		ProductItemClickListener(ProductInformationWidget productInformationWidget) {
			widget = productInformationWidget;
		}

		public void onItemClick(AdapterView adapterView, View view, int position, long id) {
			// elapsed must be strictly greater than 1000 ms. lastClickTime starts at 0, so the
			// first tap always passes, and a second tap 800 ms later is dropped.
			long interval = 1000L;
			Calendar calendar = Calendar.getInstance();
			long now = calendar.getTimeInMillis();
			long elapsed = now - widget.lastClickTime;
			// ignore repeated clicks within one second
			if (elapsed > interval) {
				widget.lastClickTime = now;
				// Position comes from the list view and indexes products directly. This holds
				// because the adapter's rows are built from the same list in the same order.
				String productId = widget.products.get(position).getProductId();
				Intent intent = new Intent(widget.context, HtmlActivity.class);
				intent.setFlags(268435456);
				// The configured base address plus the query, e.g. base "<base>" and id "88" give
				// "<base>?prod_id=88".
				String url = ((new StringBuilder()).append(HsConfiguration.getInstance().getParamConfig().getConfig("tzyj_hot_products_parameter")).append("?prod_id=").toString()) + productId;
				intent.putExtra("key_url", url);
				intent.putExtra("activity_title_key", "基金商城");
				intent.putExtra("activity_id", "2-57");
				intent.putExtra("icon_home_id", "2-57");
				intent.putExtra("hyt_product", "product");
				widget.context.startActivity(intent);
			}
		}
	}

	/**
	 * A tap on a product picture runs its configured event.
	 */
	static class PictureClickListener implements View.OnClickListener {

		final ProductInformationWidget widget;
		final AdvertiseModel model;

		PictureClickListener(ProductInformationWidget productInformationWidget, AdvertiseModel model) {
			widget = productInformationWidget;
			this.model = model;
		}

		@Override
		public void onClick(View v) {
			CenterControlData data = new CenterControlData();
			data.setEvt(model.getEvent());
			if (model.getText() != null) {
				data.setText(model.getText());
			}
			CenterControlUtils.handleEvent(data, widget.context);
		}
	}

	/**
	 * Reply of the recommended-product query: an array of products, bare or under "items", handed to
	 * the UI handler.
	 */
	static class RecommendedProductCallback implements Callback {

		/**
		 * Holds the widget strongly until the request completes.
		 */
		final ProductInformationWidget widget;

		RecommendedProductCallback(ProductInformationWidget productInformationWidget) {
			widget = productInformationWidget;
		}

		@Override
		public void onFailure(Call call, IOException e) {
		}

		@Override
		public void onResponse(Call call, Response response) throws IOException {
			// The body is read before the status check. A non-success reply then returns without
			// posting, so the previous list stays on screen.
			String body = response.body().string();
			if (!response.isSuccessful()) {
				return;
			}
			try {
				Object json = JSON.parse(body);
				// Accepts either a top-level array or an object with an "items" array. Any other
				// JSON shape, or an object without "items", gives null and nothing is posted.
				JSONArray items = json instanceof JSONArray ? (JSONArray) json
						: json instanceof JSONObject ? ((JSONObject) json).getJSONArray("items") : null;
				if (items == null) {
					return;
				}
				List<ProductInformationWidget.FundProduct> products = new ArrayList<>();
				for (int i = 0; i < items.size(); i++) {
					JSONObject item = items.getJSONObject(i);
					// Maps each JSON object's keys onto the constructor's parameters. A missing
					// key yields a null field rather than an error.
					products.add(widget.new FundProduct(item.getString("prod_code"), item.getString("prod_short_name"),
							item.getString("prod_id"), item.getString("prod_name"), item.getString("prod_type"),
							item.getString("prod_start_balance"), item.getString("prod_risk_level"),
							item.getString("yield_week"), item.getString("yield_year")));
				}
				// Sends the parsed list to the widget's handler thread. An empty array still posts
				// and clears the shown list.
				widget.uiHandler.obtainMessage(0, products).sendToTarget();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
