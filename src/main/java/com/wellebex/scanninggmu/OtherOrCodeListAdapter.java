package com.wellebex.scanninggmu;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.scanninggmu.candeleterefresh.SwipeBaseItem;
import com.wellebex.scanninggmu.candeleterefresh.SwipeOnListener;

import java.util.ArrayList;

/**
 * Rows of the scan history: each row shows the record's label (or its value when unlabelled) and
 * slides open to a delete button, which hands the record id to the ICanDeleteItem listener. Only
 * one row stays open at a time.
 */
public class OtherOrCodeListAdapter extends BaseAdapter {

	/** Told the database id of a record whose delete button was pressed. */
	public interface ICanDeleteItem {
		void onDeleteItem(int recordId);
	}

	private final Context context;
	private final Activity activity;
	private ArrayList<QRCodeResultActivity.ScanCodeCollect> records;
	private ICanDeleteItem deleteListener;
	private SwipeBaseItem openItem;

	public OtherOrCodeListAdapter(Context context, Activity activity, ArrayList<QRCodeResultActivity.ScanCodeCollect> records) {
		this.context = context;
		this.activity = activity;
		this.records = records != null ? records : new ArrayList<QRCodeResultActivity.ScanCodeCollect>();
	}

	/** Replaces the rows shown. */
	public void setRecords(ArrayList<QRCodeResultActivity.ScanCodeCollect> records) {
		this.records = records != null ? records : new ArrayList<QRCodeResultActivity.ScanCodeCollect>();
		notifyDataSetChanged();
	}

	public void setDeleteListener(ICanDeleteItem listener) {
		this.deleteListener = listener;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return position >= 0 && position < records.size() ? records.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.scanninggum_qrcode_lv_item, null);
			((SwipeBaseItem) convertView.findViewById(R.id.CanDeleteRefreshLvSwipeItem)).addSwipeListener(new SwipeOnListener() {
				@Override
				public void onStartOpen(SwipeBaseItem layout) {
					if (openItem != null && openItem != layout) {
						openItem.close();
					}
					openItem = layout;
				}
			});
		}
		final SwipeBaseItem item = (SwipeBaseItem) convertView.findViewById(R.id.CanDeleteRefreshLvSwipeItem);
		final QRCodeResultActivity.ScanCodeCollect collect = records.get(position);
		TextView text = (TextView) convertView.findViewById(R.id.OrCodeTv);
		text.setText(TextUtils.isEmpty(collect.label) ? collect.value : collect.label);
		convertView.findViewById(R.id.CanDeleteRefreshLvSwipeItemTrashLL).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				item.close();
				if (deleteListener != null && !TextUtils.isEmpty(collect.id)) {
					deleteListener.onDeleteItem(Integer.parseInt(collect.id));
				}
			}
		});
		return convertView;
	}
}
