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

/**
 * Lists the watch-list groups with select, rename and drag controls. Selection is keyed by group
 * name.
 */
public class GroupIconAdapter extends ArrayAdapter<String> {

    /**
     * -1 means no row is being dragged. Any other value hides the row at that position in getView.
     */
    private int dragPosition = -1;
    /**
     * Only the keys matter, and every value is "true". Because keys are group names, two groups
     * with the same name share one selection state.
     */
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
        // A null list counts as empty here, but getItem and getView index groups directly.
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
        // A fresh row is inflated every time and convertView is never reused, so the INVISIBLE set
        // for the dragged row cannot carry over to another position.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_list_group, parent, false);
        holder.nameView = (TextView) convertView.findViewById(R.id.group_name);
        holder.selectButton = (ImageButton) convertView.findViewById(R.id.delete_stock);
        holder.editView = (ImageView) convertView.findViewById(R.id.edit_group);
        holder.nameView.setText(key);
        holder.selectButton.setImageResource(selectedMap.containsKey(key) ? R.drawable.my_stock_selected_item : R.drawable.my_stock_select_item);
        holder.selectButton.setOnClickListener(new GroupIconAdapterClosure(this, key, holder, position));
        holder.editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rename dialog is a shared singleton. It is shown first, then its input is
                // prefilled with this row's name, and its confirm button is rebound so it renames
                // this group.
                FutureTradeDialog.getInstance().show(context, FutureTradeDialog.TYPE_INPUT, "重命名分组");
                FutureTradeDialog.getInstance().getInputText().setText(key);
                FutureTradeDialog.getInstance().getConfirmView().setOnClickListener(new GroupIconAdapterClosure4(GroupIconAdapter.this, key));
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
        // Removes first, then inserts at to in the shortened list: moving 0 to 2 in [A, B, C]
        // gives [B, C, A]. The adapter is not notified here.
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
        // The list is kept by reference, so moveItem and removeGroup change the caller's list.
        this.groups = groups;
        notifyDataSetChanged();
    }

    public Map<String, String> getSelectMap() {
        return selectedMap;
    }

    public void selectAll() {
        // Selection is built from the names present now. removeGroup drops a name from both the
        // list and the selection.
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
        // Removes only the first entry equal to the name. Storage is updated before the in-memory
        // list.
        groups.remove(groupName);
        selectedMap.remove(groupName);
        postGroupUpdate();
    }

    public void postGroupUpdate() {
        EventAction eventAction = new EventAction();
        // Posted after storage and list have changed, so subscribers reloading groups see the
        // deletion.
        eventAction.setAction("update_my_stock_group");
        EventBus.getDefault().post(eventAction);
    }
}
