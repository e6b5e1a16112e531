/*
 * Shows each UserLogData item as one text row. The row displays the log text and carries the log
 * key as the TextView's tag.
 */
package com.wellebex.setting.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.business.adapter.HsBaseListAdapter;
import com.wellebex.setting.R;

public class UserLogAdapter extends HsBaseListAdapter {

	public UserLogAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled convertView is reused; a row is inflated only when none is given, with no
		// parent attached.
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.user_log_view, null, false);
		}
		TextView textView = (TextView) convertView
				.findViewById(R.id.text_view);
		// Every item must be a UserLogData, or this cast throws ClassCastException.
		com.wellebex.setting.bean.UserLogData logData = (com.wellebex.setting.bean.UserLogData) getItem(position);
		textView.setText(logData.getLogText());
		textView.setTag(logData.getLogKey());

		return convertView;
	}
}
