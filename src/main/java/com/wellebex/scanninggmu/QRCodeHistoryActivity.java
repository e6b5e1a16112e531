/*
 * Shows saved scan records from the database helper as a list whose rows open the result screen
 * and can be deleted. Each resume and each successful delete runs loadRecords, which reads the
 * whole table into the records list and a new adapter, then turns paging on only when there are
 * more than pageSize rows. The pull callbacks move pageNumber up or down in steps of pageSize
 * rows, and showPage replaces the adapter contents with a slice of records. The adapter reports
 * deletes through deleteListener, which removes the row by id and reloads everything.
 */
package com.wellebex.scanninggmu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.widget.PageBaseActivity;
import com.wellebex.scanninggmu.candeleterefresh.QwCanDeleteRefreshListView;

import java.util.ArrayList;

public class QRCodeHistoryActivity extends PageBaseActivity {

	/**
	 * Sent as the "goto_page" extra when a row opens the result screen.
	 */
	public static final String TAG = QRCodeHistoryActivity.class.getCanonicalName();
	QwCanDeleteRefreshListView listView;
	Activity activity;
	OtherOrCodeListAdapter adapter;
	/**
	 * Starts at 1 and is not reset when the records are reloaded.
	 */
	int pageNumber = 1;
	int pageSize = 10;
	private TextView emptyView;
	private ArrayList<QRCodeResultActivity.ScanCodeCollect> records;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onSetContentView(Context context, ViewGroup containerView) {
		View.inflate(context, R.layout.scanninggmu_qr_code_index_activity, mLayout.getContent());
	}

	@Override
	public void onInitPage() {
		getHeader().setTitle("扫描历史");
		activity = this;
		initListView();
	}

	private void initListView() {
		emptyView = (TextView) findViewById(R.id.empty);
		listView = (QwCanDeleteRefreshListView) findViewById(R.id.refresh_list);
		// Divider and highlight colors come from the page's style configuration rather than
		// resources.
		int line = mGmuConfig.getStyleColor("seperatorLineColor");
		int selector = mGmuConfig.getStyleColor("tableCellHighlightedColor");
		ColorDrawable colorDrawable = new ColorDrawable(line);
		listView.setDivider(colorDrawable);
		// The divider is one dip high, converted to pixels for this device.
		listView.setDividerHeight(GmuUtils.dip2px(getApplicationContext(), 1));
		ColorDrawable selectorDrawable = new ColorDrawable(line);
		listView.setSelector(colorDrawable);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The list position is one greater than the adapter index, so the row at position
				// 1 maps to record 0.
				Object o = adapter.getItem(position - 1);
				if (o instanceof QRCodeResultActivity.ScanCodeCollect) {
					QRCodeResultActivity.ScanCodeCollect collect = (QRCodeResultActivity.ScanCodeCollect) o;
					Intent intent = new Intent();
					intent.putExtra("goto_page", TAG);
					intent.putExtra("scan_bar_code_result", collect.value);
					intent.putExtra("scan_bar_code_label", collect.label);
					intent.setClass(QRCodeHistoryActivity.this, QRCodeResultActivity.class);
					activity.startActivity(intent);
				}
			}
		});
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// Returning true consumes the long press, so no item click follows it.
				return true;
			}
		});
	}

	/**
	 * True only when the adapter holds a non-zero multiple of pageSize rows: for example, 20 rows
	 * gives true, and 25 or 0 gives false.
	 */
	public boolean getMore() {
		int count = 0;
		if (adapter != null) {
			count = adapter.getCount();
		}
		if (count != 0 && count % pageSize == 0) {
			return true;
		}
		return false;
	}

	private QwCanDeleteRefreshListView.CanDeleteRefreshListViewPullI pullListener = new QwCanDeleteRefreshListView.CanDeleteRefreshListViewPullI() {

		@Override
		public void onPullDown() {
			int count = 0;
			if (adapter != null) {
				count = adapter.getCount();
			}
			// With fewer than pageSize rows there is nothing to page through, so both the refresh
			// and load-more indicators are closed at once.
			if (count == 0 || count < pageSize) {
				listView.finishRefresh();
				listView.finishLoadMore();
			} else {
				listView.finishRefresh();
				// pageNumber never drops below 1 here, so the footer hint never shows page 0.
				if (pageNumber > 1) {
					pageNumber--;
					//刷新显示上一页数据
					listView.setFooterHint("查看第" + pageNumber + "页数据");
					checkPageCount(pageNumber);
				}
			}
		}

		@Override
		public void onPullUp() {
			int count = 0;
			if (adapter != null) {
				count = adapter.getCount();
			}
			// As in onPullDown, fewer than pageSize rows ends the gesture without changing the
			// page.
			if (count == 0 || count < pageSize) {
				listView.finishRefresh();
			} else {
				listView.finishLoadMore();
				// The page only advances when the row count is an exact multiple of pageSize;
				// otherwise the indicator is closed and pageNumber stays the same.
				if (getMore()) {
					pageNumber++;
					//刷新显示下一页数据
					listView.setFooterHint("查看第" + pageNumber + "页数据");
					showPage(pageNumber);
				} else {
					listView.finishRefresh();
				}
			}

		}
	};

	/**
	 * 删除记录回调通知
	 */
	private OtherOrCodeListAdapter.ICanDeleteItem deleteListener = new OtherOrCodeListAdapter.ICanDeleteItem() {
		@Override
		public void onDeleteItem(int _record_id) {
			// The id comes from the adapter row that the user asked to delete.
			deleteRecord(_record_id);
		}
	};

	final void deleteRecord(int record_id) {
		// The database helper is a shared instance obtained from this context.
		ScanningGMUActivity.DBHelper dbhelper = ScanningGMUActivity.DBHelper.getInstance(this);
		boolean flag = dbhelper.deleteById(record_id);
		// A failed delete leaves the list and the toast untouched.
		if (flag) {
			GmuUtils.showToast(getApplication(), "删除成功!");
			//重新加载数据
			loadRecords();
		}
	}

	/**
	 * The slice starts at pageSize * _pageNumber and ends at the current adapter count, e.g. page
	 * 2 with 30 rows takes records 20 to 29. If the start passes the count, the current rows are
	 * kept, and records must still hold the rows the adapter counts.
	 */
	final void showPage(int _pageNumber) {
		int count = 0;
		if (adapter != null) {
			count = adapter.getCount();
		}
		ArrayList<QRCodeResultActivity.ScanCodeCollect> temp = new ArrayList<QRCodeResultActivity.ScanCodeCollect>();
		if (records != null && records.size() > 0) {
			if ((pageSize * _pageNumber) < count) {
				temp = new ArrayList<QRCodeResultActivity.ScanCodeCollect>(records.subList((pageSize * _pageNumber), count));
			} else {
				// Returning here keeps the adapter's current rows.
				return;
			}
		}
		// When records is null or empty, the adapter is given an empty list.
		adapter.setRecords(temp);
	}

	final void checkPageCount(int pageNumber) {
		int count = 0;
		if (adapter != null) {
			count = adapter.getCount();
		}

	}

	/**
	 * A fresh adapter is built on every call, so earlier row state is discarded.
	 */
	private void loadRecords() {
		Cursor cursor = ScanningGMUActivity.DBHelper.getInstance(this).queryAll();
		adapter = new OtherOrCodeListAdapter(this, this, null);
		if (cursor != null) {
			QRCodeResultActivity.ScanCodeCollect collect;
			String id;
			String value;
			String label;
			ArrayList<QRCodeResultActivity.ScanCodeCollect> temp = new ArrayList<QRCodeResultActivity.ScanCodeCollect>();
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				value = cursor.getString(cursor.getColumnIndex("value"));
				id = cursor.getString(cursor.getColumnIndex("_id"));
				label = cursor.getString(cursor.getColumnIndex("qr_label"));
				collect = new QRCodeResultActivity.ScanCodeCollect();
				// Empty or null columns leave the matching field null.
				if (!TextUtils.isEmpty(value)) {
					collect.value = value;
				}
				if (!TextUtils.isEmpty(id)) {
					collect.id = id;
				}
				if (!TextUtils.isEmpty(label)) {
					collect.label = label;
				}
				temp.add(collect);
				cursor.moveToNext();
			}
			adapter.setRecords(temp);
			adapter.setDeleteListener(deleteListener);
			// Kept so that showPage can slice pages from the same rows later.
			records = temp;
		}
		listView.setAdapter(adapter);
		// Ten rows or fewer turn off both pull directions; eleven or more turn on load-more and
		// attach pullListener.
		if (records == null || records.size() <= 0 || records.size() <= pageSize) {
			listView.setPullRefreshEnabled(false);
			listView.setLoadMoreEnabled(false);
		} else {
			listView.setLoadMoreEnabled(true);
			listView.setPullListener(pullListener);
			emptyView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading here brings in records saved or deleted on other screens.
		loadRecords();
	}

}
