package com.wellebex.main.control.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.business.center.CenterControlData;
import com.wellebex.business.center.CenterControlUtils;
import com.wellebex.business.center.ControlToolUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;

import java.util.List;

/**
 * 首页功能 icon 区：每行 4 个，图片加标题，点击按运营中心的配置跳转
 */
public class ControlHomeIconView extends LinearLayout {
    private static final int COLUMNS = 4;

    public ControlHomeIconView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * Rebuilds every cell from scratch. Null or empty data leaves the view empty.
     */
    public void update(List<CenterControlData> data) {
        removeAllViews();
        if (data == null) {
            return;
        }
        LinearLayout row = null;
        for (int i = 0; i < data.size(); i++) {
            // A new row starts every COLUMNS items, so 6 items give one row of 4 and one row of 2.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            // Zero width with weight 1 splits each row into equal columns, whatever the title
            // lengths.
            row.addView(createItem(data.get(i)), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // The last row keeps the column width by filling with empty cells.
        for (int i = data.size() % COLUMNS; i > 0 && i < COLUMNS; i++) {
            // For 6 items the loop runs for i = 2 and 3 and adds two blanks. A full last row,
            // where size % 4 == 0, adds none.
            row.addView(new View(getContext()), new LayoutParams(0, 1, 1));
        }
    }

    private View createItem(final CenterControlData item) {
        LinearLayout cell = new LinearLayout(getContext());
        cell.setOrientation(VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        // dp sizes are converted to pixels, so cells look the same on every screen density.
        cell.setPadding(0, Tool.dpToPx(10), 0, Tool.dpToPx(10));
        ImageView icon = new ImageView(getContext());
        cell.addView(icon, new LayoutParams(Tool.dpToPx(32), Tool.dpToPx(32)));
        ControlToolUtils.loadImage(item.getImg(), icon, getContext());
        TextView title = new TextView(getContext());
        title.setText(item.getText());
        title.setGravity(Gravity.CENTER);
        cell.addView(title);
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter's "more" icon (createCustomIcon) opens the icon setting page.
                if ("more".equals(item.getTag())) {
                    ForwardUtils.forward(getContext(), "1-4-1");
                    return;
                }
                // Every other icon follows the event configured for it.
                CenterControlUtils.handleEvent(item, getContext());
            }
        });
        return cell;
    }
}
