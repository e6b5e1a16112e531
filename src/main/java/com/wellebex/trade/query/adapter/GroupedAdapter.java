/*
 * Lays out a TablePacket's records as a grouped list, with a header row before each run of records
 * that share a group title. rebuildRows walks the records once and fills rowIndexes, where each
 * entry is either a record index or HEADER_MARK, followed by END_MARK. getCount, getItem, getView
 * and the position helpers all read that array. The title comes from the column named by
 * groupField, or from the OnGroup callback when groupField is empty. Headers are plain TextViews,
 * data rows are DataSetTableView instances built by reflection, and the packet's cursor is moved
 * to each record before it is read.
 */
package com.wellebex.trade.query.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;
import com.wellebex.trade.query.view.DataSetTableView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class GroupedAdapter<T extends DataSetTableView> extends BaseAdapter {
	/**
	 * Negative markers cannot clash with record indexes, which start at 0.
	 */
	private static final byte HEADER_MARK = -1;
	private static final byte END_MARK = -2;
	private int subtitleIndex;
	/**
	 * Number of filled entries in rowIndexes, headers included; this is the adapter's row count.
	 */
	private int rowCount;
	private TablePacket packet;
	private Context context;
	private Class<T> viewClass;
	private String groupField;
	private OnGroup groupCallback;
	private int headerTextSize;
	private int headerTextColor;
	private int headerBackground = 0;
	private int[] rowIndexes;

	public static interface OnGroup {
		public String getGroupTitle(TablePacket packetWrapper);
	}
	
	public static interface OnItemEventListener {
	}
    
	public GroupedAdapter(Context context, Class<T> viewClass) {
		this.context = context;
		this.viewClass = viewClass;
		// The dimension is in pixels; dividing by scaledDensity converts it to sp, the unit
		// setTextSize(float) expects.
		this.headerTextSize = (int) (context.getResources().getDimension(R.dimen.font_smaller) / context.getResources().getDisplayMetrics().scaledDensity);
		this.headerTextColor = 0xFF3D73A5;
	}


	/**
	 * 设置头项背景资源ID,为0时使用默认背景色。
	 */
	public void setHeaderBackground(int headerBackground) {
		this.headerBackground = headerBackground;
	}

	/**
	 * 设置头项字体颜色
	 */
	public void setHeaderTextColor(int color){
		this.headerTextColor = color;
	}
	
	@Override
	public int getCount() {
		return rowCount;
	}

	@Override
	public Object getItem(int position) {
		// Header rows and positions outside the array return null. For a record row the shared
		// packet is moved to that record and returned.
		if (rowIndexes.length > position && position >= 0
				&& rowIndexes[position] != HEADER_MARK
				&& rowIndexes[position] < packet.getRecordCount()) {
			packet.setPosition(rowIndexes[position]);
			return packet;
		} else {
			return null;
		}
	}

	/**
	 * 根据数据项的序号(不含头项)获取其在列表中的position
	 */
	public int getDataPosition(int position) {
		// Maps the n-th data row, not counting headers, to its list position by skipping
		// HEADER_MARK entries. With rowIndexes [-1, 0, 1, -1, 2], data row 2 maps to list position
		// 4. Negative input is returned unchanged, and -1 means not found.
		if (position < 0) {
			return position;
		}
		int packetPosition = 0;
		int rowIndexOfAdapter = -1;
		for (; packetPosition < rowIndexes.length; packetPosition++) {
			if (rowIndexes[packetPosition] == HEADER_MARK) {
				continue;
			}
			rowIndexOfAdapter++;
			if (rowIndexOfAdapter == position) {
				return packetPosition;
			}
		}
		return -1;
	}

	/**
	 * 根据列表的position 获取网络数据包中的索引
	 */
	public int getDataIndex(int position) {
		// Header rows give -1; other entries return the record index stored by rebuildRows.
		if (position < 0 || rowIndexes[position] == HEADER_MARK || rowIndexes[position] >= packet.getRecordCount()) {
			return -1;
		}
		return rowIndexes[position];
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			// Positions past rowCount get back the passed view unchanged.
			if (position >= rowCount) {
				return convertView;
			}
			if (rowIndexes[position] != HEADER_MARK) {
				packet.setPosition(rowIndexes[position]);
				DataSetTableView itemView = null;
				// A recycled TextView is a header, so a data row needs a new item view instead.
				if (convertView == null || convertView instanceof TextView) {
					itemView = createItemView(context);
					convertView = itemView;
				} else {
					itemView = (DataSetTableView) convertView;
				}
				itemView.setData(packet, rowIndexes[position]);
			} else {
				// rebuildRows always writes a record index right after each header, so the next
				// entry is this group's first record, and the title is read from it.
				packet.setPosition(rowIndexes[position + 1]);
				TextView textView;
				// A recycled header keeps the styling applied when it was created; only its text
				// is refreshed here.
				if (convertView != null && convertView instanceof TextView) {
					textView = (TextView) convertView;
					if (Tool.isEmpty((CharSequence) groupField)) {
						if (groupCallback != null) {
							textView.setText(groupCallback.getGroupTitle(packet));
						}
					} else {
						textView.setText(packet.getString(groupField));
					}
					return convertView;
				}
				textView = new TextView(context);
				if (Tool.isEmpty((CharSequence) groupField)) {
					if (groupCallback != null) {
						textView.setText(groupCallback.getGroupTitle(packet));
					}
				} else {
					textView.setText(packet.getString(groupField));
				}
				convertView = textView;
				textView.setTextSize(headerTextSize);
				textView.setEnabled(false);
				textView.setClickable(false);
				textView.setFocusable(false);
				textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				textView.setTextColor(headerTextColor);
				// With no background resource, a fixed light color and 5-pixel vertical padding
				// are used; a resource background gets no vertical padding.
				if (headerBackground == 0) {
					textView.setBackgroundColor(0xFFF3F3F4);
					textView.setPadding(5, 5, textView.getPaddingRight(), 5);
				}else{
					textView.setBackgroundResource(headerBackground);
					textView.setPadding(5, 0, textView.getPaddingRight(), 0);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

	/**
	 * Looks up a public constructor taking one Context and invokes it; any failure is logged and
	 * null is returned.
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
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public void setPacket(TablePacket packetWrapper) {
		// Groups records by their "date" column.
		this.setPacketWithField(packetWrapper, "date");
	}

	/**
	 * Only the packet and title are used, and the title is taken as the grouping column name.
	 */
	public void setPacketWithListener(TablePacket packetWrapper,
			OnClickListener l, String text, String title) {
		this.setPacketWithField(packetWrapper, title);
	}

	public void setPacketWithGroup(TablePacket packetWrapper,
			OnGroup groupCallback) {
		// The callback is stored before setPacketWithField so rebuildRows can use it; the empty
		// field name makes the callback the title source.
		this.groupCallback = groupCallback;
		this.setPacketWithField(packetWrapper, "");
	}

	public void setPacketWithField(TablePacket packetWrapper, String field) {
		this.packet = packetWrapper;
		this.groupField = field;
		rebuildRows();
	}

	/**
	 * Recomputes rowIndexes and rowCount from the current packet, groupField and callback. With no
	 * packet or no records, both are reset and rowIndexes stays null.
	 */
	public void rebuildRows() {
		rowIndexes = null;
		rowCount = 0;
		if (packet == null || packet.getRecordCount() <= 0) {
			return;
		} else {
			// The worst case is a header before every record plus the end mark, so 2n+1 entries
			// always fit.
			rowIndexes = new int[packet.getRecordCount() * 2 + 1];
		}
		// Starts empty, so the first record opens a header only if its title differs from that.
		// Titles A, A, B give [-1, 0, 1, -1, 2] then END_MARK, with rowCount 5.
		String lastGroupTitle = "";
		for (int i = 0; i < packet.getRecordCount(); i++) {
			packet.setPosition(i);
			String groupTitle = "";
			if (Tool.isEmpty((CharSequence) groupField)) {
				if (groupCallback != null) {
					groupTitle = groupCallback.getGroupTitle(packet);
				}
			} else {
				groupTitle = packet.getString(groupField);
			}
			if (!lastGroupTitle.equals(Tool.nullToEmpty(groupTitle))) {
				rowIndexes[rowCount++] = HEADER_MARK;
				// An empty title is kept as "" for the next comparison.
				if (Tool.isEmpty((CharSequence) groupTitle)) {
					groupTitle = "";
				}
				lastGroupTitle = groupTitle;
			}
			rowIndexes[rowCount++] = i;
		}
		// END_MARK goes after the last filled entry; rowCount does not count it.
		rowIndexes[rowCount] = END_MARK;
	}

	public void setSubtitleIndex(int subtitleIndex) {
		this.subtitleIndex = subtitleIndex;
	}
}
