/*
 * Fills a list of message categories, one row per MessageCerterqueryLastMsgDate, with an icon,
 * type name, latest message title, unread badge and date label. getView reuses rows through a
 * Viewholder kept in each view's tag and passes them to bindItem. bindItem first has
 * updateDateCategory store today, yesterday or older in the shared dateCategory field, then reads
 * that field to choose the date text. A tap routes by the row's msg_type to
 * MessageCenterController or to another activity, then sets the model's unread count to "0".
 */
package com.wellebex.main.control.messagecenter.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;
import com.wellebex.main.control.messagecenter.MessageCenterController;
import com.wellebex.main.control.messagecenter.MessageCenterListActivity;
import com.wellebex.main.control.messagecenter.model.MessageCerterqueryLastMsgDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageListAdapter extends BaseAdapter {
	static Map<String, Bitmap> imageCache = new HashMap<String, Bitmap>();
	public static final int MAX_ITEMS = 1000;
	List<MessageCerterqueryLastMsgDate> messages = new ArrayList<>();
	/**
	 * Written by updateDateCategory just before each row is bound and read right after in
	 * bindItem; it changes only for a usable create_date whose difference from today is 0, 1, or 2
	 * or more, and otherwise keeps its last value.
	 */
	private int dateCategory = 0; // 0：当天，1：昨天，2：其他日期
	long lastUpdateTime = 0;

	/**
	 * Keeps the caller's list itself rather than a copy, so rows reflect later changes to that
	 * list once they are redrawn.
	 */
	public MessageListAdapter(List<MessageCerterqueryLastMsgDate> messages) {
		this.messages = messages;
	}

	@Override
	public int getCount() {
		return messages.size();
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
	public View getView(final int position, View view, ViewGroup parent) {
		
		Viewholder holder;
		if (view == null) {
			holder = new Viewholder();
			LayoutInflater inflater = LayoutInflater.from(HsActivityManager
					.getInstance().getTopActivity());
			
			view = inflater.inflate(R.layout.message_type_list_item, null);

			holder.layout = (LinearLayout) view
					.findViewById(R.id.servicenotification);
			holder.icon = (ImageView) view.findViewById(R.id.img);
			holder.date = (TextView) view.findViewById(R.id.date);
			holder.content = (TextView) view.findViewById(R.id.content);
			holder.title = (TextView) view.findViewById(R.id.title);
			holder.unreadNum = (TextView) view.findViewById(R.id.num);

			// Storing the holder in the tag lets recycled rows skip the findViewById lookups;
			// setItemImage reads the same tag.
			view.setTag(holder);
		} else {
			holder = (Viewholder) view.getTag();
		}
		
		// 设置数据
		bindItem(holder, position);
		
		return view;
	}

	private void bindItem(Viewholder holder, final int position) {
		// Must run before the date text is set further down, because that branch reads the
		// dateCategory this call leaves behind.
		updateDateCategory(messages.get(position).getCreate_date());
		// A missing title, or the literal text "null", marks a category with no latest message:
		// the badge is hidden, and the placeholder text is shown only when there is also no create
		// date.
		if (Tool.isEmpty(messages.get(position).getPush_msg_title()) || messages.get(position).getPush_msg_title().equals("null")) {
			holder.unreadNum.setVisibility(View.GONE);
			if (Tool.isEmpty(messages.get(position).getCreate_date())) {
				holder.content.setText("暂无消息");
			}
		}else {
			// Unread_num must be decimal integer text or the parseInt below throws; a count above
			// 99, e.g. 150, shows as "99+" in a smaller text size.
			if (messages.get(position).getUnread_num().equals("0")) {
				holder.unreadNum.setVisibility(View.GONE);
			}else {
				holder.unreadNum.setVisibility(View.VISIBLE);
			}
			// 设置内容
			holder.content.setText(messages.get(position).getPush_msg_title());
			// 修改未读消息条数
			if (Integer.parseInt(messages.get(position).getUnread_num()) > 99) {
				holder.unreadNum.setText("99+");
				holder.unreadNum.setTextSize(8);
			}else {
				holder.unreadNum.setText(messages.get(position).getUnread_num());
			}
		}
		Glide.with(HsActivityManager.getInstance().getTopActivity())  
        .asBitmap()  
        .load(messages.get(position).getImg_url())
        .into(holder.icon);
		holder.title.setText(messages.get(position).getMsg_type_name());
		holder.layout.setTag(messages.get(position).getMsg_type());
		holder.layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String msg_type = (String) v.getTag();
				MessageCerterqueryLastMsgDate message = messages.get(position);
				// INFO and MONEY_INFO categories go through MessageCenterController; every other
				// type opens an activity.
				if(!MessageCenterController.INFO.equals(msg_type)
						&& !MessageCenterController.MONEY_INFO.equals(msg_type)) {
					// An image URL with no msg_type launches an activity by class name from the
					// application context; otherwise MessageCenterListActivity opens with msg_type
					// as an extra.
					if(!Tool.isEmpty(message.getImg_url())&&message.getMsg_type()==null) {
						// 系统直接拉起UC
						Tool.launchActivity(v.getContext().getApplicationContext(), "com.hs.weitrade.activity.AssistActivity");
					} else {
						Intent intent = new Intent(v.getContext(), MessageCenterListActivity.class);
				        intent.putExtra("msg_type", msg_type);
				        v.getContext().startActivity(intent);
					}
				} else {
					MessageCenterController.getInstance().gotoMsgReceiverAgency(msg_type, false);
				}
				// Only the model changes here; the badge on screen updates when this row is bound
				// again.
				message.setUnread_num("0");
				
			}
		});
		if (Tool.isEmpty(messages.get(position).getCreate_date())) {
			holder.date.setText("");
		}else if (messages.get(position).getCreate_date().equals("null")) {
			holder.date.setText("");
		}else {
			if (dateCategory == 0) {
				// Category 0 shows the last six characters of create_time formatted, so
				// create_time must hold at least six characters; category 1 shows a fixed
				// yesterday label.
				holder.date.setText(Tool.formatTime(messages.get(position).getCreate_time().substring(messages.get(position).getCreate_time().length()-6, messages.get(position).getCreate_time().length())));
			}
			if (dateCategory == 1) {
				holder.date.setText("昨天");
			}
			if (dateCategory == 2) {
				holder.date.setText(Tool.formatDate(messages.get(position).getCreate_date()));
			}
		}
	}

	/**
	 *	获取是不是当天，昨天，或其他日期
	 *
	 */
	private void updateDateCategory(String create_date) {
		if (!Tool.isEmpty(create_date) && !create_date.equals("null")) {
			// 获得当前日期
			Calendar calendar = Calendar.getInstance();
			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH) + 1;
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			String currentTime;
			// The four branches zero-pad month and day so the current date reads as yyyyMMdd
			// digits, e.g. month 3 and day 5 end in 0305.
			if(month < 10 && day < 10) {
				currentTime = String.valueOf(year)+"0"+String.valueOf(month)+"0"+String.valueOf(day);
			} else if (month < 10 && day >= 10) {
				currentTime = String.valueOf(year)+"0"+String.valueOf(month)+String.valueOf(day);
			} else if(month >= 10 && day < 10) {
				currentTime = String.valueOf(year)+String.valueOf(month)+"0"+String.valueOf(day);
			} else  {
				currentTime = String.valueOf(year)+String.valueOf(month)+String.valueOf(day);
			}
			// create_date must be the same yyyyMMdd digits or parseInt throws; the result is the
			// difference of those numbers, so within one month 0305 minus 0304 gives 1 and
			// category 1. A negative difference matches no check and leaves the category
			// unchanged.
			int diffDateCount = Integer.parseInt(currentTime) - Integer.parseInt(create_date);
			if (diffDateCount == 0) {
				dateCategory = 0;
			}
			if (diffDateCount == 1) {
				dateCategory = 1;
			}
			if (diffDateCount >= 2) {
				dateCategory = 2;
			}
		}
	}

	class Viewholder {
		ImageView icon;
		TextView date;
		TextView content;
		TextView title;
		LinearLayout layout;
		TextView unreadNum;
	}



	/**
	 * Sets a bitmap on an already bound row through the holder in its tag; a null row is ignored
	 * and position is not used.
	 */
	public void setItemImage(View convertView, int position, Bitmap bitmap) {
		if (convertView == null) {
			return;
		}
		Viewholder holder = (Viewholder) convertView.getTag();
		holder.icon.setImageBitmap(bitmap);
	}

}
