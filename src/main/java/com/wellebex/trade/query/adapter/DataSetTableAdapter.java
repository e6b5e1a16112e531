/*
 * Adapts a TablePacket's records to list rows. Each row view is built by reflection from the given
 * DataSetTableView class and bound to the packet after the packet's cursor is moved to that row.
 * getItem and getView share the packet and both move its cursor, so the object getItem returns
 * shows whichever row was set last. Each setPacket variant replaces the packet and calls
 * notifyDataSetChanged so the list redraws. A paging NavigationView is created lazily, and
 * setPageCount drives its next-page button.
 */
package com.wellebex.trade.query.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.trade.R;
import com.wellebex.trade.query.view.DataSetTableView;
import com.wellebex.trade.query.view.NavigationView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Map;

public class DataSetTableAdapter<T extends DataSetTableView> extends BaseAdapter {
	
	protected NavigationView navigationView;
	
	private boolean showExtraRow = false;
	/** 查询出来的总页数**/
    private int pageCount = 1;
    /** 当前页数**/
    private int currentPage = -1;
	private TablePacket dataPacket;
	private TablePacket extraPacket;
	private String extraKey;
	private Context context;
	private Class<T> viewClass;
	private OnClickListener clickListener;
	private CompoundButton.OnCheckedChangeListener checkListener;
	/**
	 * Holds selected row positions as boxed Integers; isSelected and the unselect methods look
	 * them up by value.
	 */
	private ArrayList<Integer> selectedPositions = new ArrayList<Integer>();
	private String listenerText;
	private Map<Integer, String> columnTitles;
	/**
	 * Starts at -1, which matches no list position; the unselect methods never remove the active
	 * position.
	 */
	private int activePosition = -1;

	public DataSetTableAdapter(Context context, Class<T> viewClass) {
		this.context = context;
		this.viewClass = viewClass;
	}

	public DataSetTableAdapter(Context context, Class<T> viewClass,
			ArrayList<String> columnList2, ArrayList<String> columnList3,
			int marginTop) {
		this.context = context;
		this.viewClass = viewClass;
	}

	public void setExtraPacket(TablePacket extraPacket, String key) {
		this.extraPacket = extraPacket;
		this.extraKey = key;
	}

	public int getActivePosition() {
		return activePosition;
	}

	/**
	 * Drops position from the selection unless it is the active position.
	 */
	public void unselectItem(int position, T view) {
		if (position == activePosition) {
			return;
		}
		// Boxing first makes remove take the remove(Object) overload, so the value is deleted
		// rather than the element at that index; with selection [3, 7], removing 7 as an int index
		// would be out of range.
		Integer posi = new Integer(position);
		if (selectedPositions.contains(posi)) {
			selectedPositions.remove(posi);
		}
		if (view == null) {
			return;
		}
	}

	/**
	 * Same effect on the selection as unselectItem.
	 */
	public void releaseItem(int position, T view) {
		if (position == activePosition) {
			return;
		}
		Integer posi = new Integer(position);
		if (selectedPositions.contains(posi)) {
			selectedPositions.remove(posi);
		}
		if (view == null) {
			return;
		}
	}

	public boolean isSelected(int position) {
		return selectedPositions.contains(position);
	}

	@Override
	public int getCount() {
        // With no packet the list is empty.
        if (null == dataPacket){
            return 0;
        } else {
            return dataPacket.getRecordCount();
        }
    }

	@Override
	public Object getItem(int position) {
		// Rows below the record count point the shared packet at that record and return the packet
		// itself. One row past the end yields the Integer 1 only when the extra row is enabled.
		// Anything else gives null.
		if (position < dataPacket.getRecordCount()) {
			dataPacket.setPosition(position);
			return dataPacket;
		} else if (position == dataPacket.getRecordCount() && showExtraRow) {
			return 1;
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled NavigationView cannot serve as a data row, so it is dropped and a fresh item
		// view is built.
		if (convertView instanceof NavigationView) {
			convertView = null;
		}
		DataSetTableView retv = null;
		if (convertView == null) {
			retv = createItemView(context);
			retv.setOrientation(LinearLayout.VERTICAL);
			// The first child's background is set only when the view is created; recycled views
			// keep it.
			retv.getChildAt(0).setBackgroundColor(context.getResources().getColor(R.color.white_list_bg));
		} else {
			retv = (DataSetTableView) convertView;
		}
		// The cursor must be moved before setData, which receives the packet positioned on this
		// row.
		dataPacket.setPosition(position);
		retv.setData(dataPacket, position);
		retv.setBackgroundColor(context.getResources().getColor(R.color.white_list_bg));
		return retv;
	}

	/**
	 * Looks up a public constructor taking one Context and invokes it; any reflection failure is
	 * logged and null is returned.
	 */
	public T createItemView(Context context) {
		try {
			Constructor<T> cons = viewClass
					.getConstructor(new Class[] { Context.class });
			return cons.newInstance(context);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (java.lang.InstantiationException e) {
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

	public void setPacket(TablePacket packetWrapper) {
		this.dataPacket = packetWrapper;
		notifyDataSetChanged();
	}

	public void onPageSelected(int position) {
	}

	public void setPacketWithHandler(TablePacket packetWrapper,
			Handler handler) {
		this.dataPacket = packetWrapper;
		notifyDataSetChanged();
	}

	public void setPacketWithClick(TablePacket packetWrapper,
			OnClickListener l, String text) {
		this.dataPacket = packetWrapper;
		this.clickListener = l;
		listenerText = text;
		notifyDataSetChanged();
	}

	public void setPacketWithCheck(TablePacket packetWrapper,
			CompoundButton.OnCheckedChangeListener onCheckChange) {
		this.dataPacket = packetWrapper;
		this.checkListener = onCheckChange;
		notifyDataSetChanged();
	}

	public void setPacketWithListener(TablePacket packetWrapper,
			OnClickListener l) {
		this.dataPacket = packetWrapper;
		this.clickListener = l;
		notifyDataSetChanged();
	}
	public void ensureNavigationView(boolean showConfirmCb) {
		if (navigationView == null) {
			navigationView = new NavigationView(context);
		}
	}

    /**
     * 设置总页数
     */
    public void setPageCount(int count) {
        // Makes sure navigationView exists before its button is used.
        ensureNavigationView(true);
        this.pageCount = count;
        // While no page has been chosen (currentPage is -1), the next-page button is enabled only
        // when there is more than one page: 3 pages enables it, 1 disables it.
        if ( currentPage == -1 ) {  //根据总页数设置下页按钮是否可用
            if ( pageCount > 1 ){
                navigationView.getNextPageButton().setEnabled(true);
            } else {
                navigationView.getNextPageButton().setEnabled(false);
            }
        }
    }

	public void setColumnTitles(Map<Integer, String> columnTitles) {
		this.columnTitles = columnTitles;
	}

}
