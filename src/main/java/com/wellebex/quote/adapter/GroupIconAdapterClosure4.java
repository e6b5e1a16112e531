package com.wellebex.quote.adapter;

import android.view.View;

import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.common.utils.AlertTools;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.activity.EditMyGroupctivity;

/**
 * Handles confirmation of a group rename dialog for the group stored under key.
 */
class GroupIconAdapterClosure4 implements View.OnClickListener {

    GroupIconAdapterClosure4(GroupIconAdapter adapter, String key) {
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
                if (adapter.selectedMap.get(this.key) != null && ((String) adapter.selectedMap.get(this.key)).equals("true")) {
                    adapter.selectedMap.put(groupName, "true");
                }

                // The listener is cast to EditMyGroupctivity, so any other listener type throws
                // ClassCastException here.
                adapter.selectedMap.remove(this.key);
                ((EditMyGroupctivity) adapter.listener).setMarketNames(MyStockTool.getGroupNames());
                ((EditMyGroupctivity) adapter.listener).checkSelectMap(adapter.selectedMap);
                adapter.setGroups(adapter.groups);
                adapter.postGroupUpdate();
            }

        }
    }

    final String key;

    final GroupIconAdapter adapter;
}
