package com.wellebex.main.control.messagecenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.common.utils.Tool;
import com.wellebex.main.control.messagecenter.model.MessageCerterData;

import java.util.List;

/**
 * 消息列表：每条消息占两行，消息行(位置 2n)后跟一条分隔线(位置 2n+1)，所以列表位置除以 2 即为消息下标。
 * 未读消息标题加粗，置顶消息标题前加"[置顶]"。
 */
public class SwipeAdapter extends BaseAdapter {
    private final Context context;
    private final List<MessageCerterData> reports;

    public SwipeAdapter(Context context, List<MessageCerterData> reports) {
        this.context = context;
        this.reports = reports;
    }

    @Override
    public int getCount() {
        // Each message takes a row and a divider. For example, 3 messages give 6 positions, and
        // position 5 is the divider after message 2.
        return reports.size() * 2;
    }

    @Override
    public Object getItem(int position) {
        // For a divider position this returns the message above it.
        return reports.get(position / 2);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions use two view types, 0 for rows and 1 for dividers, so convertView here is
        // always of the kind this position needs.
        return position % 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position % 2 == 1) {
            View divider = convertView != null ? convertView : new View(context);
            // The divider is 1 px high whatever the density.
            divider.setLayoutParams(new android.widget.AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            divider.setBackgroundColor(Color.parseColor("#ffeeeeee"));
            return divider;
        }
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            int padding = Tool.dpToPx(12);
            row.setPadding(padding, padding, padding, padding);
            // Children are created once in a fixed order: title, digest, date. The lookups below
            // depend on that order.
            for (int i = 0; i < 3; i++) {
                row.addView(new TextView(context));
            }
        }
        MessageCerterData data = reports.get(position / 2);
        TextView title = (TextView) row.getChildAt(0);
        TextView digest = (TextView) row.getChildAt(1);
        TextView date = (TextView) row.getChildAt(2);
        // Only the exact string "1" marks a message pinned.
        title.setText("1".equals(data.getIs_top()) ? "[置顶]" + data.getTitle() : data.getTitle());
        // Anything but "1", including null, is treated as unread and shown bold.
        title.setTypeface(null, "1".equals(data.getIs_read()) ? Typeface.NORMAL : Typeface.BOLD);
        digest.setText(data.getDigest());
        date.setText(data.getCreate_date());
        return row;
    }
}
