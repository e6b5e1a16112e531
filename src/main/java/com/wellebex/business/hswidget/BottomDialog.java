/*
 * Wraps a full-width Android Dialog pinned to the bottom of the screen and holding one ListView,
 * in one of two modes fixed at construction. In plain mode rows live in an ArrayAdapter, and a tap
 * calls the Dialogcallback with the position and cancels the dialog. In list mode rows live in
 * items and are drawn by multiAdapter, which marks the row equal to rememberText. Callers call
 * setItems, which attaches the adapter for the mode, and the optional setters before show. If the
 * list is still empty at first layout, the window collapses and turns transparent.
 */
package com.wellebex.business.hswidget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.business.R;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.ArrayList;
import java.util.List;

public class BottomDialog {
	Context context;
	Dialog dialog;
	Dialogcallback callback;
	/**
	 * Holds row texts in list mode only; in plain mode setItems leaves it empty and the texts go
	 * to adapter instead.
	 */
	ArrayList<String> items;
	ListView listView;
	private ArrayAdapter<String> adapter;
	private boolean listMode;
	/**
	 * Text of the row to mark in list mode; getView calls equals on it, so it needs a value before
	 * list-mode rows are drawn.
	 */
	String rememberText;

	public BottomDialog(Context context, boolean listmode) {
		this.context = context;
		listMode = listmode;
		initView();
	}

	private boolean nightMode = false;

	public BottomDialog(Context context, boolean listmode, boolean isnightmode) {
		this.context = context;
		listMode = listmode;
		nightMode = isnightmode;
		initView();
	}

	/**
	 * The night row layout is used only when night mode was requested and the current skin is
	 * named night; every other case uses the normal row layout.
	 */
	private void initView() {
		if (nightMode) {
			if (SkinManager.getInstance().getSkinName().equals("night"))
				adapter = new ArrayAdapter<String>(context,
						R.layout.switch_item_layout_night);
			else
				adapter = new ArrayAdapter<String>(context,
						R.layout.switch_item_layout);
		} else
			adapter = new ArrayAdapter<String>(context,
					R.layout.switch_item_layout);
		dialog = new Dialog(context, R.style.MyDialogTopRight);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.bottom_dialog_list);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
		Window window = dialog.getWindow();
		if (window != null) {
			WindowManager.LayoutParams layoutParams = window.getAttributes();
			layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
			layoutParams.gravity = Gravity.BOTTOM;
			window.setAttributes(layoutParams);
		}
		listView = (ListView) dialog.findViewById(R.id.bottom_list);
		listView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() { // 列表为空时把对话框缩小并设为透明

					@Override
					public void onGlobalLayout() {
						listView.getViewTreeObserver()
								.removeOnGlobalLayoutListener(this);// 移除布局变化监听，只处理第一次布局
						final ListAdapter adapter = listView.getAdapter();
						final int count = adapter != null ? adapter.getCount()
								: 0;
						if (count != 0)
							return;
						final Window window = dialog.getWindow();
						if (window == null)
							return;
						final WindowManager.LayoutParams attributes = window
								.getAttributes();
						attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
						attributes.height = 10;
						window.setAttributes(attributes);
						window.setBackgroundDrawable(new ColorDrawable(0));
					}
				});
		// Only plain mode gets this default listener, and it calls callback without a null check.
		// Either setOnItemClickListener overload replaces it.
		if (!listMode) {
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
										long id) {
					callback.dialogdo(position);
					dialog.cancel();
				}
			});
		}
	}

	/**
	 * Inflates a fresh row for every position without reusing convertView; the row whose text
	 * equals rememberText gets the remenber drawable as its image background.
	 */
	BaseAdapter multiAdapter = new BaseAdapter() {
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View itemView = LayoutInflater.from(context).inflate(
					R.layout.switch_item_new_layout, null);
			TextView itemText = (TextView) itemView
					.findViewById(R.id.switemtext);
			ImageView isremeber = (ImageView) itemView
					.findViewById(R.id.rem_image);
			itemText.setText(items.get(position));
			if (rememberText.equals(items.get(position))) {
				isremeber.setBackgroundDrawable(context.getResources()
						.getDrawable(R.drawable.remenber));
			}
			return itemView;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		// Returns null for every row, so the click handler below reads list-mode text from items
		// rather than through the adapter.
		@Override
		public Object getItem(int position) {

			return null;
		}

		@Override
		public int getCount() {

			return items.size();
		}
	};
	android.widget.AdapterView.OnItemClickListener itemClickListener;

	public android.widget.AdapterView.OnItemClickListener getItemClickListener() {
		return itemClickListener;
	}

	/**
	 * Installs the listener on the ListView at once, so it works in both modes and takes over from
	 * the plain-mode callback listener.
	 */
	public void setOnItemClickListener(AdapterView.OnItemClickListener listen) {
		this.itemClickListener = listen;
		listView.setOnItemClickListener(getItemClickListener());
	}

	/**
	 * Reports the tapped row's position and text to the listener, then closes the dialog.
	 */
	public void setOnItemClickListener(final OnItemClickListerer listener) {
		setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Reads the text from wherever setItems stored it: items in list mode, the
				// ArrayAdapter otherwise.
				String content = listMode ? items.get(position) : adapter.getItem(position);
				listener.clickedItem(position, content);
				dialog.dismiss();
			}
		});
	}

	public interface OnItemClickListerer {
		void clickedItem(int index, String content);
	}

	/**
	 * Rebuilds the contents from scratch by replacing items and clearing adapter, so repeated
	 * calls never append. Example: in list mode with {"A","B"}, items becomes [A, B], adapter
	 * stays empty and multiAdapter is attached.
	 */
	public void setItems(String[] item) {
		items = new ArrayList<String>();
		int count = item.length;
		adapter.clear();
		for (int i = 0; i < count; i++) {
			if (listMode) {
				items.add(item[i]);
			} else {
				adapter.add(item[i]);
			}
		}
		if (listMode) {
			listView.setAdapter(multiAdapter);
		} else {
			listView.setAdapter(adapter);
		}

	}

	public void setItems(List<String> name) {
		items = new ArrayList<String>();
		adapter.clear();
		for (int i = 0; i < name.size(); i++) {
			if (listMode) {
				items.add(name.get(i));
			} else {
				adapter.add(name.get(i));
			}
		}
		if (listMode) {
			listView.setAdapter(multiAdapter);
		} else {
			listView.setAdapter(adapter);
		}
	}

	public void setRememberText(String name) {
		rememberText = name;
	}

	public void setDialogCallback(Dialogcallback dlc) {
		callback = dlc;
	}

	public void show() {
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}

	public interface Dialogcallback {
		public void dialogdo(int position);
	}
}
