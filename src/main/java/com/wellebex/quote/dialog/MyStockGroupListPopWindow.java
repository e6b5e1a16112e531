/*
 * Shows the stock group names from MyStockTool as a dismissible list and highlights the row equal
 * to the static currentGroupName. Tapping a row posts an "update_current_stock_group" EventAction
 * carrying that name, makes it current and closes the window. The edit button posts
 * "mystock_group_edit_event" and closes the window. Because currentGroupName is static, every
 * instance reads and writes the same selection. changeGroupName reloads the names and moves the
 * selection, while refresh only re-skins and rebinds.
 */
package com.wellebex.quote.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.common.event.EventAction;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.quote.R;
import com.wellebex.quote.utils.QuoteViewDecoration;
import com.wellebex.widget.adapter.RAdapter;
import com.wellebex.widget.adapter.RAdapterDelegate;
import com.wellebex.widget.listener.OnItemClickListener;
import com.wellebex.winner.skin_module.SkinManager;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MyStockGroupListPopWindow extends PopupWindow implements RecyclerView.OnItemTouchListener {

    public static final int dialogAnimationStyle = android.R.style.Animation_Dialog;
    /**
     * Static, so a selection made in one popup is seen by every other instance. This value stays
     * highlighted until a row is tapped or changeGroupName replaces it.
     */
    public static String currentGroupName = "我的自选";
    private LinearLayout rootLayout;
    private View contentView;
    Activity activity;
    List<String> groups;
    private RecyclerView recyclerView;
    RAdapter<String> adapter;
    private boolean syncEnabled = false;

    /**
     * The event is posted before currentGroupName changes. notifyDataSetChanged then rebinds the
     * rows so the highlight moves to the tapped name before the window closes.
     */
    OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            EventAction event = new EventAction("update_current_stock_group");
            event.setData((Object) groups.get(position));
            EventBus.getDefault().post(event);
            currentGroupName = groups.get(position);
            adapter.notifyDataSetChanged();
            dismiss();
        }
    };

    public MyStockGroupListPopWindow(Context context) {
        super(context);
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        activity = (Activity) context;
        // The names are read once here, and afterwards only changeGroupName reloads them.
        groups = MyStockTool.getGroupNames();
        // Field initializers, including itemClickListener and adapterDelegate, run before this
        // body, so initView can already use both of them.
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(activity).inflate(R.layout.mystock_group_list_layout, null);
        SkinManager.getInstance().applySkin(contentView);
        setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.pop_animation);
        // An empty background drawable, together with setOutsideTouchable(true), lets a touch
        // outside the window dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        setContentView(contentView);
        setFocusable(false);
        setTouchable(true);
        setOutsideTouchable(true);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.mystock_recyclerview);
        adapter = new RAdapter<String>(activity, groups, adapterDelegate);
        recyclerView.setAdapter(adapter);
        // onInterceptTouchEvent always returns false, so this listener never takes the gesture and
        // taps still reach each row's own click listener.
        recyclerView.addOnItemTouchListener(this);
        recyclerView.addItemDecoration(new QuoteViewDecoration(activity, 1, 6, 6));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter.setOnItemClickListener(itemClickListener);
        contentView.findViewById(R.id.edit_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                EventBus.getDefault().post(new EventAction("mystock_group_edit_event"));
                dismiss();
            }
        });
    }

    /**
     * Binds each row's text, then shows the icon and the highlight color only when the item equals
     * currentGroupName. Every other row gets the icon hidden and the plain color.
     */
    RAdapterDelegate<String> adapterDelegate = new RAdapterDelegate<String>() {
        @Override
        public void onBind(RAdapterDelegate.ViewRowHolder holder, String item, final int position) {
            ListViewHolder viewHolder = new ListViewHolder(holder.itemView);
            viewHolder.groupNameTv.setText(item);
            // 当前选中的分组高亮显示
            if (currentGroupName.equals(item)) {
                viewHolder.groupIv.setVisibility(View.VISIBLE);
                viewHolder.groupNameTv.setTextColor(activity.getResources().getColor(R.color.publicbasecolor));
            } else {
                viewHolder.groupIv.setVisibility(View.GONE);
                viewHolder.groupNameTv.setTextColor(activity.getResources().getColor(R.color.autoselect_market_text_color));
            }
            // layout rows are not wired by RAdapter, so the row passes its clicks on itself
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the index at bind time. Every list change in this class calls
                    // notifyDataSetChanged, which rebinds the rows and refreshes this captured
                    // value.
                    itemClickListener.onItemClick(view, position);
                }
            });
        }

        @Override
        public int getViewTypeItemId(String item, int position) {
            // Every group uses the same row layout, so the list has a single view type.
            return R.layout.mystock_group_item;
        }

    };

    class ListViewHolder extends RecyclerView.ViewHolder {
        TextView groupNameTv;
        ImageView groupIv;

        public ListViewHolder(View itemView) {
            super(itemView);
            groupNameTv = (TextView) itemView.findViewById(R.id.group_name);
            groupIv = (ImageView) itemView.findViewById(R.id.group_icon);
        }
    }

    ;

    /**
     * Re-applies the skin and rebinds the rows so colors and the highlight follow the current skin
     * and currentGroupName.
     */
    public void refresh() {
        SkinManager.getInstance().applySkin(contentView);
        adapter.notifyDataSetChanged();
    }

    /**
     * currentGroupName is set before the rebind so the new list is drawn with the new selection
     * highlighted. setItems must come before notifyDataSetChanged so the adapter binds the
     * reloaded names.
     */
    public void changeGroupName(String groupName) {
        currentGroupName = groupName;
        groups = MyStockTool.getGroupNames();
        adapter.setItems(groups);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returning false means the RecyclerView never routes the gesture to onTouchEvent below.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent event) {

    }

    /**
     * Starts false and is only stored and returned here.
     */
    public boolean getSyncEnabled() {
        return syncEnabled;
    }

    public void setSyncEnabled(boolean enabled) {
        this.syncEnabled = enabled;
    }
}
