package com.wellebex.main.control.data;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.business.center.CenterControlData;
import com.wellebex.main.R;
import com.wellebex.main.utils.OnDragVHListener;
import com.wellebex.main.utils.OnItemMoveListener;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 一组首页图标的网格. "我的应用"组(addMode)可长按拖动排序, 角标 "-" 移除;
 * 其它组的图标不在"我的应用"里时角标 "+" 添加. 点图标本身打开其功能.
 */
public class ControlHomeIconSettingGridRecyclerAdapter extends RecyclerView.Adapter<ControlHomeIconSettingGridRecyclerAdapter.IconHolder>
        implements OnItemMoveListener {

    private final Context context;
    private final ItemTouchHelper helper;
    private ArrayList<CenterControlData> iconList = new ArrayList<>();
    private ControlHomeIconData iconData;
    private boolean addMode;
    /** 编辑状态下才显示增删标记 */
    private boolean editMode;
    private ControlHomeIconSettingListListener listener;

    public ControlHomeIconSettingGridRecyclerAdapter(Context context, ItemTouchHelper helper) {
        this.context = context;
        this.helper = helper;
    }

    public void setIconList(ArrayList<CenterControlData> iconList) {
        // Null becomes an empty list so that binding and counting never meet null. A non-null list
        // is kept, not copied, so drags reorder the caller's list.
        this.iconList = iconList == null ? new ArrayList<CenterControlData>() : iconList;
    }

    /** 其它组用来判断图标是否已在"我的应用"里 */
    public void setIconData(ControlHomeIconData iconData) {
        this.iconData = iconData;
    }

    /**
     * Neither setter redraws. Call notifyDataSetChanged after changing a mode.
     */
    public void setAddMode(boolean addMode) {
        this.addMode = addMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setListener(ControlHomeIconSettingListListener listener) {
        this.listener = listener;
    }

    @Override
    public IconHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IconHolder(LayoutInflater.from(context).inflate(R.layout.control_home_icon_setting_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final IconHolder holder, int position) {
        final CenterControlData data = iconList.get(position);
        holder.name.setText(data.getText());
        // Checked only outside "my apps". Inside it every icon shows "-".
        final boolean added = !addMode && contains(data);
        // An icon already added shows an empty mark, and tapping it does nothing.
        holder.mark.setText(addMode ? "-" : (added ? "" : "+"));
        // Hidden marks keep their click handler, but a GONE view gets no taps.
        holder.mark.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.mark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                if (addMode) {
                    listener.onIconRemoved(data);
                } else if (!added) {
                    listener.onIconAdded(data);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onIconClicked(data);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only "my apps" can be dragged. Returning false elsewhere leaves the long press
                // unconsumed.
                if (addMode && helper != null) {
                    helper.startDrag(holder);
                    return true;
                }
                return false;
            }
        });
    }

    private boolean contains(CenterControlData data) {
        // Icons are matched by serial number, and one with a null serial never counts as added.
        if (iconData == null || data.getSerialNo() == null) {
            return false;
        }
        for (CenterControlData item : iconData.getmIconList()) {
            if (data.getSerialNo().equals(item.getSerialNo())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return iconList.size();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Negative positions, such as RecyclerView.NO_POSITION (-1), are dropped, and other groups
        // never reorder.
        if (!addMode || fromPosition < 0 || toPosition < 0) {
            return;
        }
        // The two items swap places in the shared list, and the view is told one moved.
        Collections.swap(iconList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    static class IconHolder extends RecyclerView.ViewHolder implements OnDragVHListener {
        final TextView name;
        final TextView mark;

        IconHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.itemName);
            mark = (TextView) itemView.findViewById(R.id.num);
        }

        @Override
        public void onItemSelected() {
            // Gray while the item is being dragged. onItemClear restores a transparent background.
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
