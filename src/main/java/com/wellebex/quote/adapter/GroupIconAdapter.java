package com.wellebex.quote.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.quote.R;
import com.wellebex.quote.interfaces.MyStockItemSelectListener;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import com.wellebex.common.utils.AlertTools;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.activity.EditMyGroupctivity;

/**
 * Lists the watch-list groups with select, rename and drag controls. Selection is keyed by group
 * name.
 */
public class GroupIconAdapter extends ArrayAdapter<String> {

    private int dragPosition = -1;
    HashMap<String, String> selectedMap = new HashMap<String, String>();
    ArrayList<String> groups;
    Context context;

    MyStockItemSelectListener listener;

    static class ViewHolder {
        TextView nameView;
        ImageButton selectButton;
        ImageView editView;
    }

    public GroupIconAdapter(Context context, ArrayList<String> groups) {
        super(context, R.layout.item_list_group, groups);
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public String getItem(int position) {
        return groups.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder = new ViewHolder();
        final String key = groups.get(position);
        convertView = LayoutInflater.from(context).inflate(R.layout.item_list_group, parent, false);
        holder.nameView = (TextView) convertView.findViewById(R.id.group_name);
        holder.selectButton = (ImageButton) convertView.findViewById(R.id.delete_stock);
        holder.editView = (ImageView) convertView.findViewById(R.id.edit_group);
        holder.nameView.setText(key);
        holder.selectButton.setImageResource(selectedMap.containsKey(key) ? R.drawable.my_stock_selected_item : R.drawable.my_stock_select_item);
        holder.selectButton.setOnClickListener(new SelectClickListener(this, key, holder, position));
        holder.editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FutureTradeDialog.getInstance().show(context, FutureTradeDialog.TYPE_INPUT, "重命名分组");
                FutureTradeDialog.getInstance().getInputText().setText(key);
                FutureTradeDialog.getInstance().getConfirmView().setOnClickListener(new RenameConfirmListener(GroupIconAdapter.this, key));
            }
        });
        // The row being dragged is drawn invisible so only the drag shadow shows.
        if (position == dragPosition) {
            convertView.setVisibility(View.INVISIBLE);
        }
        SkinManager.getInstance().applySkin(convertView);
        return convertView;
    }

    public void moveItem(int from, int to) {
        if (groups.size() == 0) {
            return;
        }
        groups.add(to, groups.remove(from));
    }

    public void setDragPosition(int dragPosition) {
        this.dragPosition = dragPosition;
    }

    public void setItemSelectListener(MyStockItemSelectListener listener) {
        this.listener = listener;
    }

    public ArrayList<String> getGroupNames() {
        return groups;
    }

    public void setGroupNames(ArrayList<String> groups) {
        setGroups(groups);
    }

    public void setGroups(ArrayList<String> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    public Map<String, String> getSelectMap() {
        return selectedMap;
    }

    public void selectAll() {
        for (String group : groups) {
            selectedMap.put(group, "true");
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selectedMap.clear();
        notifyDataSetChanged();
    }

    /**
     * Deletes the group from storage and from this list, and drops it from the selection.
     */
    public void removeGroup(String groupName) {
        MyStockTool.deleteGroup(groupName);
        groups.remove(groupName);
        selectedMap.remove(groupName);
        postGroupUpdate();
    }

    public void postGroupUpdate() {
        EventAction eventAction = new EventAction();
        eventAction.setAction("update_my_stock_group");
        EventBus.getDefault().post(eventAction);
    }

    /**
     * Click handler for a group row's select button. It toggles the key in the adapter's shared
     * selectedMap and tells the listener.
     */
    static class SelectClickListener implements View.OnClickListener {

        SelectClickListener(GroupIconAdapter adapter, String key, GroupIconAdapter.ViewHolder holder, int position) {
            this.adapter = adapter;
            this.key = key;
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Membership alone marks a row selected; the stored "true" value is not checked here.
            if (adapter.selectedMap.containsKey(this.key)) {
                adapter.selectedMap.remove(this.key);
                this.holder.selectButton.setImageResource(R.drawable.my_stock_select_item);
                if (adapter.listener != null) {
                    adapter.listener.onItemRemove(adapter.selectedMap, this.position);
                }
            } else {
                this.holder.selectButton.setImageResource(R.drawable.my_stock_selected_item);
                adapter.selectedMap.put(this.key, "true");
                if (adapter.listener != null) {
                    adapter.listener.onItemSelect(adapter.selectedMap, this.position);
                }
            }

        }

        /**
         * Position captured at bind time; it is passed to the listener unchanged even if rows move
         * later.
         */
        final int position;

        final GroupIconAdapter.ViewHolder holder;

        final String key;

        final GroupIconAdapter adapter;
    }

    /**
     * Handles confirmation of a group rename dialog for the group stored under key.
     */
    static class RenameConfirmListener implements View.OnClickListener {

        RenameConfirmListener(GroupIconAdapter adapter, String key) {
            this.adapter = adapter;
            this.key = key;
        }

        @Override
        public void onClick(View view) {
            // Checks run in order: empty or blank name, the reserved name, length over 8, then
            // duplicate. Only a name that passes all four renames the group.
            String groupName = FutureTradeDialog.getInstance().getInputText().getText().toString();
            if (Tool.isTrimEmpty(groupName)) {
                Tool.showToast("分组名称不能为空");
            } else if ("我的自选".equals(groupName)) {
                Tool.showToast("当前分组暂不支持命名为我的自选");
            } else if (FutureTradeDialog.getInstance().getInputText().getText().toString().length() > 8) {
                AlertTools.showWarningDialog(adapter.context, "分组名称长度需控制在8个字符内");
            } else {
                if (MyStockTool.hasGroup(groupName)) {
                    Tool.showToast("分组已经存在，请重新编辑");
                } else {
                    FutureTradeDialog.getInstance().dismiss();
                    // The group list is replaced with the result of renameGroup before the selection
                    // map is re-keyed.
                    adapter.groups = MyStockTool.renameGroup(this.key, groupName);
                    // Selection moves to the new name only when the old key was marked "true". The old
                    // key is removed either way.
                    if (adapter.selectedMap.get(this.key) != null && adapter.selectedMap.get(this.key).equals("true")) {
                        adapter.selectedMap.put(groupName, "true");
                    }

                    // The listener is cast to EditMyGroupctivity, so any other listener type throws
                    // ClassCastException here.
                    adapter.selectedMap.remove(this.key);
                    ((EditMyGroupctivity) adapter.listener).setGroupNames(MyStockTool.getGroupNames());
                    ((EditMyGroupctivity) adapter.listener).checkSelectMap(adapter.selectedMap);
                    adapter.setGroups(adapter.groups);
                    adapter.postGroupUpdate();
                }

            }
        }

        final String key;

        final GroupIconAdapter adapter;
    }
}
