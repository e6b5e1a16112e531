/*
 * Popup of fixed 300 × 440 dp that lists one TradeQuery row as details. The constructor inflates
 * the layout and wires the close button. setIntent makes the search button visible and has it
 * launch the given intent. showItem checks the row, moves the query cursor to it and builds the
 * list adapter from it.
 */
package com.wellebex.trade.query.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.business.adapter.ViewGroupAdapter;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;
import com.wellebex.trade.utils.ItemUtils;

/**
 * 交易列表项的明细弹出窗口
 */
public class TradeListItemDetailWindow extends PopupWindow {
    Intent intent;
    private Button closeButton;
    private Button searchButton;
    private ListView detailList;
    private TextView titleView;

    public static final float WIDTH_DP = 300;
    public static final float HEIGHT_DP = 440;

    private TradeQuery query;

    Context context;

    private void initView(Context context)
    {
        // The dp sizes are turned into pixels before being set on the window.
        setHeight(Tool.dpToPx(HEIGHT_DP));
        setWidth(Tool.dpToPx(WIDTH_DP));

        View popupWindowView = View.inflate(context,R.layout.trade_list_item_detail_window, null);

        setContentView(popupWindowView);

        titleView = (TextView) popupWindowView.findViewById(R.id.title_tv);
        titleView.setText("详情");
        detailList = (ListView) popupWindowView.findViewById(R.id.detail_list);
        closeButton = (Button) popupWindowView.findViewById(R.id.close_btn);
        searchButton = (Button) popupWindowView.findViewById(R.id.search_btn);

        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Makes the window touchable so the buttons inside it receive taps.
        setTouchable(true );

    }

    public TradeListItemDetailWindow(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public void setIntent(Intent intent){
        this.intent = intent;

        // The button label is only replaced when the extra is non-empty; otherwise the text from
        // the layout stays.
        if(!TextUtils.isEmpty(this.intent.getStringExtra("search_fuction_name"))){
            searchButton.setText(this.intent.getStringExtra("search_fuction_name"));
        }

        // The search button is made visible only once setIntent is called.
        searchButton.setVisibility(View.VISIBLE);
        searchButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above the target if it is
                // already in the task, and brings the target to the front.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Uses the context saved in the constructor; the popup itself is not dismissed
                // here.
                context.startActivity(intent);
            }
        });
    }

    /**
     * 显示一条数据
     */
    public void showItem(TradeQuery query, int row) {
        if(query == null)
            return;

        // A negative row or a row past the end is ignored, and whatever the window showed before
        // stays.
        if (query.getRowCount() <= row || row < 0)
            return;

        // The cursor is moved before ItemUtils.createRowAdapter is called, so the adapter is built
        // while the query sits on this row.
        query.setPosition(row);

        this.query = query;

        ViewGroupAdapter adapter = ItemUtils.createRowAdapter(context, query);
        detailList.setAdapter(adapter);

    }

    /**
     * 设置弹出窗口的标题
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }
    /**
     * 设置弹出窗口的标题
     */
    public void setTitleRes(int resId) {
        titleView.setText(resId);
    }
}
