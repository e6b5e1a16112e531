/*
 * Lets the user manage the groups kept by MyStockTool: reorder them by dragging, tick and delete
 * them, and add a new named group from a header button. GroupIconAdapter displays and selects the
 * groups. groupNames mirrors the adapter's list, and each add, delete or drop refreshes one from
 * the other before saving through MyStockTool. Drag callbacks move items in the adapter as the
 * finger moves, and only the drop copies that order back and saves it. After each change
 * updateGroup posts an event so any subscriber can reload the groups.
 */
package com.wellebex.quote.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.hswidget.ListViewInterceptor;
import com.wellebex.business.hswidget.ListViewInterceptor.DropListener;
import com.wellebex.business.hswidget.ListViewInterceptor.OnDragListener;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.business.hswidget.header.HeaderTypeName;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.utils.AlertTools;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.adapter.GroupIconAdapter;
import com.wellebex.quote.dialog.DeletePopWindow;
import com.wellebex.quote.interfaces.MyStockItemSelectListener;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EditMyGroupctivity extends AbstractBaseActivity implements OnClickListener,
		MyStockItemSelectListener {
	
	private ListViewInterceptor stockListView;
    /**
     * Starts empty and is replaced by MyStockTool's list in onWellebexInitPage, then reassigned
     * from the adapter or MyStockTool after drops and additions.
     */
    ArrayList<String> groupNames = new ArrayList<String>();
	GroupIconAdapter groupIconAdapter;
	private LinearLayout deleteBtnLayout;
	private TextView deleteNumText;
	CheckBox allStockCheckBox;
	private DeletePopWindow deletePopWindow;
	
	@Override
	protected void onSetContentView(Context context, ViewGroup mainLayout) {

		// Inflates into the base activity's main layout, which is where onWellebexInitPage later
		// finds the list, check box and delete views.
		View.inflate(this, R.layout.quote_mystock_edit, getMainLayout());
	}

	@Override
	protected void createTitleView() {
		super.createTitleView();
		// The button type string set here is the one onHeaderClick matches to start addNewGroup.
		mHeaderView.setButtons(1,new HeaderTypeName[]{new HeaderTypeName("edit_group_add",null)});
		mHeaderView.getTitleView().setTag(R.id.skin_tag_id, "skin:tc_151824_FFFFFF:textColor");
		mHeaderView.setTag(R.id.skin_tag_id, "skin:bg_FFFFFF_212121:background");
	}
	
	@Override
	protected CharSequence getCustomeTitle() {
		return "自选分组管理";
	}

	@Override
	protected void onWellebexInitPage() {
		
		stockListView = (ListViewInterceptor)findViewById(R.id.edit_mystock_list);
		stockListView.setDropListener(dropListener);
		stockListView.setDragListener(dragListener);
		
		deleteBtnLayout=(LinearLayout)findViewById(R.id.delete_btn_layout);
		deleteBtnLayout.setOnClickListener(this);
		
		allStockCheckBox=(CheckBox)findViewById(R.id.all_stock_check_box);
		allStockCheckBox.setOnClickListener(this);
		
		deleteNumText=(TextView)findViewById(R.id.quote_mystock_delete_num);
		
		findViewById(R.id.my_stock_tab).setVisibility(View.GONE);
		
		groupNames=MyStockTool.getGroupNames();
		
		groupIconAdapter = new GroupIconAdapter(this, groupNames);
		groupIconAdapter.setItemSelectListener(this);
		stockListView.setAdapter(groupIconAdapter);

		// Paired with the unregister in onDestroy.
		SkinManager.getInstance().register(this);
	}
	
	/**
	 * Fires once when the drag ends; clearing the drag position with -1 removes the highlight
	 * before moveGroup saves the order the drag callbacks built.
	 */
	private DropListener dropListener = new DropListener() {
		@Override
		public void drop(int from, int to) {
			if(groupIconAdapter==null) {
				return;
			}
			groupIconAdapter.setDragPosition(-1);
			groupIconAdapter.notifyDataSetChanged();
			moveGroup(from, to);

		}
	};
	
	/**
	 * Fires repeatedly while dragging, moving the item inside the adapter only; groupNames and
	 * storage are untouched until the drop.
	 */
	private OnDragListener dragListener = new OnDragListener() {
		@Override
		public void drag(int from, int to) {
			if(groupIconAdapter==null) {
				return;
			}
			groupIconAdapter.moveItem(from, to);
			groupIconAdapter.setDragPosition(to);
			groupIconAdapter.notifyDataSetChanged();
			FutureTradeDialog.getInstance().dismiss();
			updateGroup();
		}
	};

	// Takes the adapter's order after a drop and saves it when the moved groups are found.
	final void moveGroup(int from, int to) {
        // With from equal to to both names stay a blank placeholder, so neither index is found and
        // nothing is saved.
        String groupA = " ";
        String groupB = " ";
        // For a move from 1 to 3 the names at 3 and 2 are taken; for a move from 3 to 1 the names
        // at 1 and 2 are taken.
        if (from < to) {
            groupA = groupNames.get(to);
            groupB = groupNames.get(to-1);
        } else if (from > to) {
            groupA = groupNames.get(to);
            groupB = groupNames.get(to+1);
        }
        int idxA = -1;
        int idxB = -1;
        for (int i = 0; i < groupNames.size(); i++) {
			if(groupNames.get(i).equals(groupA)){
				idxA=i;
			}
			if(groupNames.get(i).equals(groupB)){
				idxB=i;
			}
		}
        // Logs the order groupNames held before it is replaced by the adapter's order below.
        StringBuilder sb = new StringBuilder();
        for (String gname : groupNames) {
        	sb.append(gname).append(",");
		}
        
		HsLog.error("保存1---" + sb);
		groupNames=groupIconAdapter.getGroupNames();

        // The order is saved only when both names were found by the search above.
        if(idxA != -1 && idxB != -1) {
			MyStockTool.reorderGroups(groupNames);
        }
        FutureTradeDialog.getInstance().dismiss();
        updateGroup();
	}
	
	/**
	 * Shifts the items between the two positions by one and puts the moved name at to, then saves;
	 * for example from 3 to 1 turns [a,b,c,d] into [a,d,b,c].
	 */
	protected void moveAndSaveGroup(int from, int to) {

		if (from > to) {
			String value = groupNames.get(from);
			for (int i = from; i > to; i--) {
				groupNames.set(i, groupNames.get(i - 1));
			}
			groupNames.set(to, value);
		} else {
			String value = groupNames.get(from);
			for (int i = from; i < to; i++) {
				groupNames.set(i, groupNames.get(i + 1));
			}
			groupNames.set(to, value);
		}
		MyStockTool.reorderGroups(groupNames); 
	}

	@Override
	public void onHeaderClick(String clickType) {
		super.onHeaderClick(clickType);
		
		if(clickType.equals("edit_group_add")){
			addNewGroup();
		}
	}
	
	public void addNewGroup() {
        String suffixMax = "1";
        int suffixMaxInt = 1;
        // Proposes the first free numbered name: if names ending in 1 and 2 exist, the loop stops
        // at 3.
        while (true){
			if(!MyStockTool.hasGroup("自选" + suffixMax)){
					break;
			}
			suffixMaxInt++;
			suffixMax = String.valueOf(suffixMaxInt);
        }

        final String assumeName = "自选"+suffixMax;
        FutureTradeDialog.getInstance().createDialog(this,5, "新建分组");
        FutureTradeDialog.getInstance().getInputText().setText(assumeName);
    	FutureTradeDialog.getInstance().show();
        FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Checks run in order: empty, reserved name, longer than 8 characters, already
				// existing; only input passing all of them is added.
				String content = FutureTradeDialog.getInstance().getInputText().getText().toString();
				if(Tool.isEmpty(content)) {
					Tool.showToast("分组名称不能为空");
				} else if ("金交所".equals(content)) {
					Tool.showToast("当前分组暂不支持命名为“金交所”");
				} else if(FutureTradeDialog.getInstance().getInputText().getText().toString().length()>8){
					FutureTradeDialog.getInstance().dismiss();
					AlertTools.showDialog(EditMyGroupctivity.this, "分组名称长度需控制在8个字符内");
				} else if (MyStockTool.hasGroup(content)) {
					Tool.showToast("分组已经存在，请重新编辑");
				} else {
					FutureTradeDialog.getInstance().dismiss();
					MyStockTool.addGroup(content);
					// The adapter and groupNames each get their own fresh list from MyStockTool.
					groupIconAdapter.setGroupNames(MyStockTool.getGroupNames());
					groupNames=MyStockTool.getGroupNames();
					// performClick toggles the box off and runs onClick, which clears the
					// selection so the new group starts unselected.
					if(allStockCheckBox.isChecked()){
						allStockCheckBox.performClick();
					}
					updateGroup();
				}
			}
		});
	}

	@Override
	public void onClick(View view) {
		if(view.getId()==R.id.all_stock_check_box){
			// The click has already toggled the box, so isChecked is its new state.
			if (allStockCheckBox.isChecked()) {
				groupIconAdapter.selectAll();
				allStockCheckBox
				.setButtonDrawable(R.drawable.my_stock_selected_item);
				allStockCheckBox.setChecked(true);
			} else {
				groupIconAdapter.clearSelection();
				allStockCheckBox
				.setButtonDrawable(R.drawable.my_stock_select_item);
				allStockCheckBox.setChecked(false);
			}
			if (groupIconAdapter.getSelectMap().size() != 0) {
				checkSelectMap(groupIconAdapter.getSelectMap());
			} else {
				deleteNumText.setText("("
						+ groupIconAdapter.getSelectMap().size() + ")");
			}
		} else if(view.getId()==R.id.delete_btn_layout){
			// An empty selection stops here with a toast, before any confirmation dialog.
			if (groupIconAdapter.getSelectMap().size() == 0) {
				Tool.showToast("没有选中任何分组");
				return;
			}
			AlertTools.showDialog( this,"提示","是否删除选中分组？", "取消",null, "确定", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					deleteSelectedGroups();
					dialog.dismiss();
				}
			});
			
		}
	}
	final void deleteSelectedGroups() {
		
		// Removing a name shifts the later ones left, so i is stepped back to check the item that
		// moved into slot i.
		for(int i=0;i<groupNames.size();i++){
			String gname = groupNames.get(i);
			if (groupIconAdapter.getSelectMap().containsKey(
					gname)) {

				groupIconAdapter.getSelectMap().remove(gname);
				groupNames.remove(gname);
				
				groupIconAdapter.removeGroup(gname);
				
				i--;
			}
		}
		
		groupIconAdapter.setGroupNames(groupNames);
		groupIconAdapter.notifyDataSetChanged();
		deleteNumText.setText("("
				+ groupIconAdapter.getSelectMap().size() + ")");

		// Saves the remaining groups in their current order.
		MyStockTool.reorderGroups(groupNames);
		Tool.showToast("删除成功");
		// The box ends checked only when the selection is non-empty and its size plus four equals
		// the number of remaining groups.
		if (groupIconAdapter.getSelectMap().size() != 0
				&& (groupIconAdapter.getSelectMap().size()+4 == groupNames.size())) {
			allStockCheckBox
					.setButtonDrawable(R.drawable.my_stock_selected_item);
			allStockCheckBox.setChecked(true);
		} else {
			allStockCheckBox.setChecked(false);
			allStockCheckBox
					.setButtonDrawable(R.drawable.my_stock_select_item);
		}
		updateGroup();
	}
	/**
	 * Called after every add, delete, drag step and drop; the action string is what subscribers on
	 * the default EventBus match.
	 */
	public void updateGroup(){
		EventAction action = new EventAction();
		action.setAction("update_my_stock_group");
		EventBus.getDefault().post(action);
	}
	@Override
	public void onItemSelect(Map<String, String> selectMap, int count) {
		checkSelectMap(selectMap);
	}

	@Override
	public void onItemRemove(Map<String, String> selectMap, int count) {
		checkSelectMap(selectMap);
	}
	/**
	 * Treats the selection as complete when it holds one entry fewer than groupNames, and always
	 * refreshes the count shown on the delete button.
	 */
	public void checkSelectMap(Map<String, String> selectMap) {
		// 选中所有时 全选按钮选中
		if ((groupNames.size() - 1) == selectMap.size()) {
			allStockCheckBox.setButtonDrawable(R.drawable.my_stock_selected_item);
			allStockCheckBox.setChecked(true);
		} else {
			allStockCheckBox.setButtonDrawable(R.drawable.my_stock_select_item);
			allStockCheckBox.setChecked(false);
		}
		// 更新删除条数
		deleteNumText.setText("(" + selectMap.size() + ")");
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		SkinManager.getInstance().unregister(this);
	}

	/**
	 * Replaces the list reference only; the adapter keeps showing its own list until it is
	 * updated.
	 */
	public void setGroupNames(ArrayList<String> groups) {
		this.groupNames = groups;
	}

}
