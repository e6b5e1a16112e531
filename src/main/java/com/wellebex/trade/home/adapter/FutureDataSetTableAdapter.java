/*
 * Feeds a list of trade holdings from a TablePacket. Each row is built by reflection as a
 * DataSetTableView subclass, with an action panel appended beneath it. Rows read their record by
 * moving the packet's shared cursor with setPosition, so every field read must follow a
 * setPosition for that row. A product type, taken from futu_product_type or derived from the
 * contract code, picks which action buttons the panel offers, and only the row named by
 * setExpandedPosition shows its panel. For ChicangItemView rows, prices from setLatestPrices are
 * looked up by contract code, direction and hedge type, and short taps are reported through
 * HoldItemClick.
 */
package com.wellebex.trade.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.TradeSysConfig;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;
import com.wellebex.trade.home.inter.HoldItemClick;
import com.wellebex.trade.home.view.ChicangItemView;
import com.wellebex.trade.query.view.DataSetTableView;
import com.wellebex.trade.query.view.NavigationView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * T must declare a public constructor taking a single Context, because createView builds every row
 * reflectively from viewClass.
 */
public class FutureDataSetTableAdapter<T extends DataSetTableView> extends BaseAdapter {
	
	/**
	 * Holds every record; its cursor is moved per row, so any read depends on the last setPosition
	 * call.
	 */
	private TablePacket dataPacket;	
	private Context context;	
	private Class<T> viewClass;		
	private OnClickListener clickListener;
	private OnCheckedChangeListener checkedChangeListener;
			
	/**
	 * The row most recently built or reused by getView; each call overwrites it, so it only refers
	 * to the row currently being bound.
	 */
	T itemView;	
	
	private Map<Integer, String> columnNames;
	
	/**
	 * When true, getItem answers the slot just past the last record with the marker 1 instead of
	 * null.
	 */
	private boolean hasMoreItem = false;	
	protected NavigationView navigationView;
	
	private String filterText;
	/**
	 * Holds boxed positions; the unselect methods remove entries by value, not by index.
	 */
	private ArrayList<Integer> selectedPositions = new ArrayList<Integer>();
	private int selectedPosition = -1;

	/**
	 * Together with expanded, this names the one row whose action panel is shown; both are set
	 * through setExpandedPosition.
	 */
	public int expandedPosition; 
	public boolean expanded = false; 
	
	private int touchSlop;

	private View rowLayout;
	private Button reverseButton,stopProfitLossButton,doOptionButton,giveUpOptionButton,adjustPriceButton,withdrawButton;
	private Button arbitrageExplainButton;
	
	/**
	 * Starts empty, so until setDataWithListeners supplies a list, getView attaches no button
	 * handlers.
	 */
	private List<OnClickListener> buttonListeners = new ArrayList<OnClickListener>();
	
	// 判断下反手还是止盈止损 或者都有 或者都没有
	private boolean backhandEnabled = HsConfiguration.getInstance().getParamConfig().getBoolean("need_backhand_function");
	/**
	 * Stop profit/loss actions are offered only when a non-empty stop_profit_loss_url is
	 * configured; both flags are read once, when the adapter is created.
	 */
	private boolean stopProfitLossEnabled = !TextUtils.isEmpty(HsConfiguration.getInstance().getParamConfig().getConfig("stop_profit_loss_url"));
	
	HoldItemClick holdItemClickListener;
	
	private Map<String, Double> latestPrices; 		// 行情价格，用来刷新期货、期权持仓表
	
	/**
	 * This constructor leaves holdItemClickListener null, so getView installs no touch listener
	 * and rows never report taps.
	 */
	public FutureDataSetTableAdapter(Context context, Class<T> viewClass) {		
		this.context = context;
		this.viewClass = viewClass;		
	}
	
	public FutureDataSetTableAdapter(Context context, Class<T> viewClass,
			HoldItemClick holdItemClickListener) {
		this.context = context;
		this.viewClass = viewClass;
		this.holdItemClickListener = holdItemClickListener;
		
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}
	
	/**
	 * 传递最新行情
	 * @param latestPrices
	 */
	public void setLatestPrices(Map<String, Double> latestPrices) {
		// A null map is replaced by an empty one, so later lookups find no price instead of taking
		// the null branch.
		if (latestPrices==null) {
			this.latestPrices = new HashMap<String, Double>();
		}else {
			this.latestPrices = latestPrices;
		}
	}
	/**
	 * 取消行选中
	 * @param position 要取消的position
	 * @param view if is Null not do
	 */
	public void unselectPosition(int position, T view){
		// The position held in selectedPosition is never removed by this method.
		if (position==selectedPosition) {
			return;
		}
		// Boxing first makes remove use the remove(Object) overload; remove(int) would drop
		// whatever entry sits at that index instead.
		Integer integer = new Integer(position);
		if (selectedPositions.contains(integer)) {
			selectedPositions.remove(integer);
		}		
		if (view==null) {
			return;
		}
	}
	
	/**
	 * Performs the same steps as unselectPosition.
	 */
	public void unselectPositionView(int position, T view){
		if (position==selectedPosition) {
			return;
		}
		Integer integer = new Integer(position);
		if (selectedPositions.contains(integer)) {
			selectedPositions.remove(integer);
		}		
		if (view==null) {
			return;
		}	
	}
	
	/**
	 * The int is boxed here, so this is a lookup by value in selectedPositions.
	 */
	public boolean isSelected(int position){
		return selectedPositions.contains(position);
	}

	@Override
	public int getCount() {			
		// Reports zero rows until one of the setData methods supplies a packet.
		if (dataPacket==null) {
			return 0;
		}
		return dataPacket.getRecordCount();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		// Every record position moves the shared cursor and returns the packet itself, so a caller
		// must read it before asking for another position. For example, with 5 records: 0 to 4
		// give the packet, 5 gives 1 only when hasMoreItem is set, and 6 gives null.
		if (position < dataPacket.getRecordCount()) {
			dataPacket.setPosition(position);
			return dataPacket;
		} else if (position == dataPacket.getRecordCount() && hasMoreItem) {			
			return 1;
		}
		return null;
	}	
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {		
		View v = convertView;
		// A recycled NavigationView is not a row of type T, so it is dropped and a fresh row is
		// built.
		if (v instanceof NavigationView) {
			v = null;
		}
		if (v == null) {			
						
			// Precondition: the new T must already hold exactly one child, because the panel added
			// below is later read back as child index 1.
			itemView = createView(context);		
			itemView.setOrientation(LinearLayout.VERTICAL);
			
			rowLayout = LayoutInflater.from(context).inflate(R.layout.futureccviewhlinyout, null);
			reverseButton = (Button) rowLayout.findViewById(R.id.fanshoubutton);
			// Each button's tag records the position the row was first built for.
			reverseButton.setTag(position);
			stopProfitLossButton = (Button) rowLayout.findViewById(R.id.zhiyingsunbutton);
			stopProfitLossButton.setTag(position);
			doOptionButton = (Button) rowLayout.findViewById(R.id.dooptionbutton);
			doOptionButton.setTag(position);
			giveUpOptionButton = (Button) rowLayout.findViewById(R.id.giveupoptionbutton); 
			giveUpOptionButton.setTag(position);			
			adjustPriceButton = (Button)rowLayout.findViewById(R.id.gaijia_btn);	
			adjustPriceButton.setTag(position);			
			withdrawButton = (Button)rowLayout.findViewById(R.id.withdraw_btn);	
			withdrawButton.setTag(position);	
			withdrawButton.setTextColor(Color.WHITE);
			
			arbitrageExplainButton = (Button)rowLayout.findViewById(R.id.arbitrageExplainBtn);  //添加套利说明
			arbitrageExplainButton.setTag(position);   
			
			LinearLayout layoutfanshou = (LinearLayout)rowLayout.findViewById(R.id.futureccviewfanshoubutton);
			LinearLayout zhiyinzsun = (LinearLayout)rowLayout.findViewById(R.id.futureccviewzhiyingsunbutton);
			LinearLayout dooption = (LinearLayout)rowLayout.findViewById(R.id.futureccviewdooption);
			LinearLayout giveoption= (LinearLayout)rowLayout.findViewById(R.id.futureccviewgiveupoption);
			
			LinearLayout arbitrageLayout = (LinearLayout)rowLayout.findViewById(R.id.arbitrageExplainLayout);  //套利说明
			LinearLayout adjustPriceLl = (LinearLayout)rowLayout.findViewById(R.id.gaijia_ll);	
			LinearLayout withdrawLl = (LinearLayout)rowLayout.findViewById(R.id.withdraw_ll);	
			
			new TradeSysConfig(context).loadConfig();
			
			// 合约设置反手、直盈直损是否显示
			dataPacket.setPosition(position);
			// The cursor is moved first because getString reads from the current record.
			String contractCode = dataPacket.getString("contract_code");
			String  hedgeType = dataPacket.getString("hedge_type");
			String futuTreaty = dataPacket.getString("futu_product_type");
			// Without futu_product_type, the type is derived from contract_code. Any '&' gives
			// "3"; otherwise six characters or fewer give "1" and longer codes give "2". For
			// example, "ab1234" (6 characters) gives "1", "ab1234C100" (10) gives "2", and "a&b"
			// gives "3". A null code leaves the type empty, which falls through to the branch that
			// hides every action.
			if(Tool.isEmpty(futuTreaty))
			{
				if(contractCode!=null)
				{
					if(!contractCode.contains("&"))
					{
						if(contractCode.length() <= 6)
						{
							futuTreaty = "1";
						}
						else
						{
							futuTreaty = "2";
						}
					}
					else
					{
						futuTreaty = "3";
					}	
				}
			}
			
			// For type "1", reverse is shown only when backhandEnabled is set, and stop
			// profit/loss only when it is configured and hedge_type is not "1".
			if("1".equals(futuTreaty))
			{
				layoutfanshou.setVisibility(backhandEnabled?View.VISIBLE:View.GONE);
				if (!stopProfitLossEnabled) {
					zhiyinzsun.setVisibility(View.GONE);
				}else {
					zhiyinzsun.setVisibility("1".equals(hedgeType)?View.GONE:View.VISIBLE);
				}
				dooption.setVisibility(View.GONE);
				giveoption.setVisibility(View.GONE);
				arbitrageLayout.setVisibility(View.GONE);
		   }
		   else if("2".equals(futuTreaty))
		   {
			   
			// Type "2" shows only the exercise-option and give-up-option actions.
			layoutfanshou.setVisibility(View.GONE);
				zhiyinzsun.setVisibility(View.GONE);
				arbitrageLayout.setVisibility(View.GONE);
				dooption.setVisibility(View.VISIBLE);
				giveoption.setVisibility(View.VISIBLE);
		    
		  } 
			
			else if("3".equals(futuTreaty)){
				
				// Type "3" shows only the arbitrage explanation.
				arbitrageLayout.setVisibility(View.VISIBLE);
				layoutfanshou.setVisibility(View.GONE);
				zhiyinzsun.setVisibility(View.GONE);
				dooption.setVisibility(View.GONE);
				giveoption.setVisibility(View.GONE);
		    
		   }
			else {
				 arbitrageLayout.setVisibility(View.GONE);
				layoutfanshou.setVisibility(View.GONE);
				zhiyinzsun.setVisibility(View.GONE);
				dooption.setVisibility(View.GONE);
				giveoption.setVisibility(View.GONE);
			}
			
					
			
			
			// The listener list is read by fixed index. 0 goes to the reverse action, 2 to stop
			// profit/loss, 3 to exercise option, 4 to give up option, and 5 to arbitrage
			// explanation. Index 1 is read but nothing is attached. Indexes beyond the list's size
			// are skipped.
			if(buttonListeners.size()>0 && buttonListeners.get(0)!=null)
			{
				// The surrounding layout and the button get the same listener, so a tap on either
				// fires the same action.
				layoutfanshou.setOnClickListener(buttonListeners.get(0));
				reverseButton.setOnClickListener(buttonListeners.get(0));
			}
			if(buttonListeners.size()>1 && buttonListeners.get(1)!=null)
			{
				//这两个按钮，现在没有显示，暂时屏蔽
			}
			
			if(buttonListeners.size()>2 && buttonListeners.get(2)!=null)
			{
				zhiyinzsun.setOnClickListener(buttonListeners.get(2));
				stopProfitLossButton.setOnClickListener(buttonListeners.get(2));
			}
			if(buttonListeners.size()>3 && buttonListeners.get(3)!=null)
			{
				dooption.setOnClickListener(buttonListeners.get(3));
				doOptionButton.setOnClickListener(buttonListeners.get(3));
			}
			if(buttonListeners.size()>4 && buttonListeners.get(4)!=null)
			{
				giveoption.setOnClickListener(buttonListeners.get(4));
				giveUpOptionButton.setOnClickListener(buttonListeners.get(4));
			}	
			if(buttonListeners.size()>5 && buttonListeners.get(5)!=null)
			{
				arbitrageLayout.setOnClickListener(buttonListeners.get(5));
				arbitrageExplainButton.setOnClickListener(buttonListeners.get(5));
			}	
			
			// The panel is appended after the row's own content and starts hidden; only the
			// expanded row makes it visible.
			rowLayout.setTag(position);
			itemView.addView(rowLayout);
			rowLayout.setVisibility(View.GONE);
			// 需要判断是已经展开了  就不折叠了
			if (expandedPosition == position && expanded) {
				itemView.getChildAt(1).setVisibility(View.VISIBLE);
			}else{
				itemView.getChildAt(1).setVisibility(View.GONE);
			}
			// Rows built here always hide the modify-price and withdraw panels.
			adjustPriceLl.setVisibility(View.GONE);
			withdrawLl.setVisibility(View.GONE);			
		} else {
			// A recycled row keeps the tags and button listeners from when it was built; only
			// visibility and background are refreshed below.
			itemView=(T) v;	
			// Visibility is recomputed only for the expanded row; every other recycled row just
			// hides its panel.
			if (expandedPosition == position && expanded) {
				// 用来改背景的
				
				RelativeLayout layout = (RelativeLayout) itemView.getChildAt(1).findViewById(R.id.future_row);
				// The expanded row's action bar gets the alternate tag colour.
				layout.setBackgroundColor(ColorUtils.getTagColorAlt());
				itemView.getChildAt(1).setVisibility(View.VISIBLE);
				LinearLayout layoutfanshou = (LinearLayout)itemView.getChildAt(1).findViewById(R.id.futureccviewfanshoubutton);
				LinearLayout zhiyinzsun = (LinearLayout)itemView.getChildAt(1).findViewById(R.id.futureccviewzhiyingsunbutton);
				LinearLayout dooption = (LinearLayout)itemView.getChildAt(1).findViewById(R.id.futureccviewdooption);
				LinearLayout giveoption = (LinearLayout)itemView.getChildAt(1).findViewById(R.id.futureccviewgiveupoption);
				LinearLayout ggyhlayout = (LinearLayout)itemView.getChildAt(1).findViewById(R.id.gaijia_ll);	
				LinearLayout withdrawLayout = (LinearLayout)itemView.getChildAt(1).findViewById(R.id.withdraw_ll);
				LinearLayout arbitrageLayout = (LinearLayout)itemView.getChildAt(1).findViewById(R.id.arbitrageExplainLayout);  //套利说明
				

				// 合约设置反手、直盈直损是否显示
				dataPacket.setPosition(position);
				String contractCode = dataPacket.getString("contract_code");
				String futuTreaty = dataPacket.getString("futu_product_type");
				String  hedgeType = dataPacket.getString("hedge_type");
				// This derives the product type the same way as for a new row.
				if(Tool.isEmpty(futuTreaty))
				{
					if(contractCode!=null)
					{
						if(!contractCode.contains("&"))
						{
							if(contractCode.length() <= 6)
							{
								futuTreaty = "1";
							}
							else 
							{
								futuTreaty = "2";
							}
						}
						else 
						{
							futuTreaty = "3";
						}
					}
				}
				if("1".equals(futuTreaty))
				{	
					layout.setVisibility(View.VISIBLE);
					layoutfanshou.setVisibility(backhandEnabled?View.VISIBLE:View.GONE);
					if (!stopProfitLossEnabled) {
						zhiyinzsun.setVisibility(View.GONE);
					}else {
						zhiyinzsun.setVisibility("1".equals(hedgeType)?View.GONE:View.VISIBLE);
					}
					arbitrageLayout.setVisibility(View.GONE);
					dooption.setVisibility(View.GONE);
					giveoption.setVisibility(View.GONE); 
				}
				else if("2".equals(futuTreaty))
				{
					// Unlike a new row, a recycled type "2" row shows its option actions only when
					// entrust_bs is "买入". Any other value hides the whole action bar.
					String type = dataPacket.getString("entrust_bs");
					if("买入".equals(type)){
						layout.setVisibility(View.VISIBLE);
						arbitrageLayout.setVisibility(View.GONE);
						layoutfanshou.setVisibility(View.GONE);
						zhiyinzsun.setVisibility(View.GONE);
						dooption.setVisibility(View.VISIBLE);
						giveoption.setVisibility(View.VISIBLE);
					}
					else
					{
						layout.setVisibility(View.GONE);
					}
				}
				else if("3".equals(futuTreaty)){
					
					layout.setVisibility(View.VISIBLE);
					arbitrageLayout.setVisibility(View.VISIBLE);
					layoutfanshou.setVisibility(View.GONE);
					zhiyinzsun.setVisibility(View.GONE);
					dooption.setVisibility(View.GONE);
					giveoption.setVisibility(View.GONE);
			    
			   }
			    else
	             {
					layout.setVisibility(View.GONE);
					arbitrageLayout.setVisibility(View.GONE);
					layoutfanshou.setVisibility(View.GONE);
					zhiyinzsun.setVisibility(View.GONE);
					dooption.setVisibility(View.GONE);
					giveoption.setVisibility(View.GONE);
			    }
			}else
			{
				itemView.getChildAt(1).setVisibility(View.GONE);
			}
		}
		
		// The cursor is reset to this row because the paths above may leave it elsewhere; the
		// recycled path moves it only for the expanded row.
		dataPacket.setPosition(position);		
		dataPacket.getString("contract_code").toUpperCase();		
		//获得最新交易信息
		if (itemView instanceof ChicangItemView) {
			
			// The price key is formatContractCode of the upper-cased code, followed by entrust_bs
			// and then hedge_type, matching how latestPrices is keyed.
			String contractCode = Tool.formatContractCode(dataPacket.getString("contract_code").toUpperCase());
			String type = dataPacket.getString("entrust_bs");
			String hedgeType = dataPacket.getString("hedge_type");
			((ChicangItemView)itemView).setHedgeVisible(hedgeType);
			// A missing map or a missing entry renders the row without a price, passing false and
			// 0.
			if (latestPrices==null || latestPrices.get(contractCode+type+hedgeType)==null) {
				((ChicangItemView)itemView).setDisplayParams(false, 0, expanded, expandedPosition);
			}else {
				// The price passed on comes from the exact key. hasPrice instead looks up the
				// upper-cased key, and it also treats a zero price as no price.
				double latestPrice = 0;
				if (latestPrices.containsKey(contractCode+type+hedgeType) ) {
					Double price2 = latestPrices.get(contractCode+type+hedgeType);		
					if(price2 != null)
						latestPrice = price2;
				}			
				((ChicangItemView)itemView).setDisplayParams(hasPrice(contractCode+type+hedgeType), latestPrice, expanded, expandedPosition);
			}
			((ChicangItemView)itemView).setData(dataPacket, position);			
			itemView.setData(dataPacket, position);
		}
		
		// The tag carries the row position for code that reads it back from the view.
		itemView.setTag(position);	
		// A new listener is installed on every bind, so it always captures the position currently
		// shown.
		if (holdItemClickListener!=null) {			
			itemView.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						// Down coordinates are stored in adapter fields shared by all rows, so an
						// UP event is compared against the latest DOWN seen by any row.
						touchDownX = (int)event.getX();
						touchDownY = (int)event.getY();
						break;
					case MotionEvent.ACTION_CANCEL:
						break;
					case MotionEvent.ACTION_UP:
						// Taps are separated from scrolls by a fixed 100-pixel move in either
						// axis, not by touchSlop. ACTION_CANCEL fires no click.
						if (Math.abs((event.getY()-touchDownY))>100||Math.abs(event.getX()-touchDownX)>100) {
							// 移动距离过大，视为滑动，不触发点击
						}else{
							 holdItemClickListener.onItemClick2(view, position,true);
						}
						break;
					default:
						break;
					}
					// Returning true consumes every event, so the row's own click and long-click
					// handling never runs.
					return true;
				}
			});
		}
		return itemView;		
	}
	int touchDownY;
	int touchDownX;

	public T createView(Context context) {
		try {
			// Any reflective failure is printed and null is returned; getView relies on getting a
			// non-null row.
			Constructor<T> ctor = viewClass.getConstructor(new Class[] { Context.class });
			return ctor.newInstance(new Object[] { context });
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		return null;
	}

	public void setData(TablePacket dataPacket) {
		// Each setData variant replaces the packet and calls notifyDataSetChanged so the list
		// rebinds its rows.
		this.dataPacket = dataPacket;
		notifyDataSetChanged();
	}
	
	public void setDataWithHandler(TablePacket dataPacket, Handler hander){		
		this.dataPacket = dataPacket;		
		notifyDataSetChanged();
	}
	
	/**
	 * The listener list given here replaces the default empty list. getView attaches up to six
	 * entries.
	 */
	public void setDataWithListeners(TablePacket dataPacket, OnClickListener clickListener, String filterText, List<OnClickListener> listeners){
		
		this.dataPacket = dataPacket;		
		this.clickListener = clickListener;
		this.filterText = filterText;
		this.buttonListeners = listeners;
		notifyDataSetChanged();
	}
	
	public void setDataWithCheckListener(TablePacket dataPacket, OnCheckedChangeListener checkListener){		
		this.dataPacket = dataPacket;		
		this.checkedChangeListener = checkListener;
		// Logs each record's contract code and leaves the cursor on the last record; getView
		// resets the cursor for each row.
		for (int i = 0; i < dataPacket.getRecordCount(); i++) {
			dataPacket.setPosition(i);
			HsLog.error("tradeData",dataPacket.getString("contract_code")+ "     position="+i);
		}
		notifyDataSetChanged();
	}
	
	public void setDataWithClickListener(TablePacket dataPacket, OnClickListener clickListener){		
		this.dataPacket = dataPacket;		
		this.clickListener = clickListener;
		notifyDataSetChanged();
	}
	
	public NavigationView getNavigationView() {
		return navigationView;
	}
	
	public Map<Integer, String> getColumnNames() {
		return columnNames;
	}

	public void setColumnNames(Map<Integer, String> columnNames) {
		this.columnNames = columnNames;
	}
	
	public void setExpandedPosition(int expandedPosition, boolean isExpanded) {
		// This setter does not notify the list, so the change appears only after the caller
		// triggers a redraw.
		this.expandedPosition = expandedPosition;
		this.expanded = isExpanded;
	}
	
	/** 
	 * 有没行情的意思 
	 * @param contractCode
	 */	
	public boolean hasPrice(String contractCode) {
		// The result is true only when the map holds a non-null entry under the upper-cased key
		// and Tool.isZero rejects that value. A null map, an empty key or a missing entry gives
		// false.
		boolean ishasPrices = false;
		double latestPrice = 0;
		if(latestPrices != null &&  !Tool.isEmpty(contractCode))
		{
			Map map = Collections.synchronizedMap(latestPrices);
			if (map != null && map.containsKey(contractCode.toUpperCase()) && map.get(contractCode.toUpperCase())!=null) {
				Double price2 = (Double)map.get(contractCode.toUpperCase());		
				if(price2 != null)
					latestPrice = price2;
			}
			if(!Tool.isZero(latestPrice))
				ishasPrices = true;
		}
	
		return ishasPrices;
	}
}
