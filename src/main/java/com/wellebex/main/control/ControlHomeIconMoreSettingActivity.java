/*
 * Builds a settings screen that shows the cached home icon groups as four-column draggable grids,
 * with the "my apps" group first and each other group below it. All grids share one activity
 * state: currentIconData is the group that icons are added to or removed from, and iconAdapters
 * holds every grid's adapter so that a change can refresh them all. The header link toggles edit
 * mode across every adapter. Leaving edit mode writes currentIconData to the cache under
 * "my_choice_home_icon" and sets HomeControlToolUtils.dataLoaded. onWellebexInitPage must bind
 * contentLayout before any group is loaded.
 */
package com.wellebex.main.control;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.center.CenterControlData;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.main.R;
import com.wellebex.main.control.data.ControlHomeIconData;
import com.wellebex.main.control.data.ControlHomeIconSettingGridRecyclerAdapter;
import com.wellebex.main.utils.HomeControlToolUtils;
import com.wellebex.main.utils.ItemDragHelperCallback;

import java.util.ArrayList;
import java.util.List;
import com.wellebex.business.center.CenterControlUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.control.data.ControlHomeIconSettingListListener;

public class ControlHomeIconMoreSettingActivity extends AbstractBaseActivity {

	private LinearLayout contentLayout;

	/**
	 * Every adapter that addGroupView creates is appended here, so toggleEditMode and
	 * GroupIconListener can update all the grids at once.
	 */
	List<ControlHomeIconSettingGridRecyclerAdapter> iconAdapters = new ArrayList<>();

	private ArrayList<ControlHomeIconData> iconDataList;

	/**
	 * Shared target of onIconAdded and onIconRemoved. It stays null when neither a saved choice
	 * nor cached column data exists, and in that case addGroupView adds no grid for it.
	 */
	ControlHomeIconData currentIconData;

	/** 读取缓存的图标分组并逐组显示 **/
	private void loadOtherGroups() {
		// Without cached column data, no further groups are shown.
		Object columnData = HsConfiguration.getInstance().getDataManager().getCache().getObject(HomeControlToolUtils.getHomeColumnIconKey());
		if (columnData == null) {
			return;
		}
		iconDataList = ((ArrayList<ControlHomeIconData>) columnData);
		// Drops the home group, because loadMyAppsGroup already added it as its own view.
		iconDataList = HomeControlToolUtils.removeHomeGroup(iconDataList);

		for (int i = 0; i < iconDataList.size(); i++) {
			addGroupView(iconDataList.get(i));
		}
	}

	/**
	 *  读取“我的应用”分组，没有保存过时从缓存的分组中选取
	 */
	private void loadMyAppsGroup() {
		// A previously saved choice takes precedence. The cached column data is used only when
		// nothing has been saved yet.
		Object myChoiceHomeIcon = HsConfiguration.getInstance().getDataManager().getCache().getObject("my_choice_home_icon");
		if (myChoiceHomeIcon != null) {
			currentIconData = (ControlHomeIconData)myChoiceHomeIcon;
		}else{
			Object columnData = HsConfiguration.getInstance().getDataManager().getCache().getObject(HomeControlToolUtils.getHomeColumnIconKey());
			if (columnData != null) {
				currentIconData = HomeControlToolUtils.pickHomeGroup((ArrayList<ControlHomeIconData>) columnData);
			}

		}
		addGroupView(currentIconData);
	}

	private void addGroupView(ControlHomeIconData iconData) {

		if(iconData != null){
			// The view is inflated without a parent and attached to contentLayout only once it is
			// fully set up.
			View groupChild = LayoutInflater.from(this).inflate(R.layout.control_home_icon_setting_child_layout, null);
			RecyclerView recyclerView = (RecyclerView) groupChild.findViewById(R.id.recycler_view);
			TextView groupTitle = (TextView) groupChild.findViewById(R.id.text_view);
			ArrayList<CenterControlData> iconList = iconData.getmIconList();
			groupTitle.setText(iconData.getmGroupData().getGroupName());
			//网格布局
			recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
			ItemDragHelperCallback callback = new ItemDragHelperCallback();
			ItemTouchHelper helper = new ItemTouchHelper(callback);
			// The helper is also passed to the adapter, so the grid and its adapter share one drag
			// handler.
			helper.attachToRecyclerView(recyclerView);

			ControlHomeIconSettingGridRecyclerAdapter recyclerAdapter = new ControlHomeIconSettingGridRecyclerAdapter(this, helper);

			recyclerAdapter.setIconList(iconList);
			// The home group's grid runs in add mode. Every other grid gets currentIconData, which
			// must already be set when the call is made. loadIconGroups guarantees this by loading
			// the home group first.
			if (HomeControlToolUtils.controlHomeId.equals(iconData.getmGroupData().getSerialNo())) {
				recyclerAdapter.setAddMode(true);
			}else{
				recyclerAdapter.setIconData(currentIconData);
			}
			recyclerView.setAdapter(recyclerAdapter);
			// Registering the adapter here is what lets edit-mode toggles and icon changes reach
			// this grid.
			iconAdapters.add(recyclerAdapter);

			//注册监听事件
			recyclerAdapter.setListener(new GroupIconListener(this));

			contentLayout.addView(groupChild);
		}
	}



	@Override
	protected void onWellebexInitPage() {
		// contentLayout must be assigned before loadIconGroups, because addGroupView adds children
		// to it.
		contentLayout = (LinearLayout) this.findViewById(R.id.activity_content_layout);
		loadIconGroups();
	}

	@Override
	protected void onSetContentView(Context context, ViewGroup parent) {
		View.inflate(context, R.layout.control_home_icon_more_setting_activity, getMainLayout());
	}

	/**
	 * 先加载“我的应用”分组，再加载其余分组
	 */
	private void loadIconGroups() {
		// Order matters: currentIconData is set here and is used by every group that loadOtherGroups
		// adds afterwards.
		loadMyAppsGroup();
		loadOtherGroups();
	}

	@Override
	protected void createTitleView() {
		//初始化标题栏
		getHeader().removeAllViews();
		getHeader().setVisibility(View.GONE);
		// The default header and its filler view are hidden so that the custom title inflated
		// below replaces them.
		getBaseLayout().getfillEmptyPostionView().setVisibility(View.GONE);
		// create title area	
		RelativeLayout baseHeaderView = (RelativeLayout) getLayoutInflater().inflate(R.layout.control_home_icon_more_setting_title
				, null);
		// Index 0 places the custom title above the page content in the main layout.
		getMainLayout().addView(baseHeaderView, 0);
		setImmersive(baseHeaderView);

		TextView title = (TextView) this.findViewById(R.id.title_text);

		// 返回按钮
		ImageButton leftBackButton = (ImageButton) this.findViewById(R.id.left_back_button);
		// A theme value of "1" selects the day-style back icon. Any other value uses the default
		// icon.
		if (HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style").equals("1")) {
			leftBackButton.setImageResource(R.drawable.gtja_icon_back_day);
		}else{
			leftBackButton.setImageResource(R.drawable.home_title_btn_back);
		}

		if (null != leftBackButton) {
			leftBackButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					finish();
				}
			});
		}
		rightTextView = (TextView) this.findViewById(R.id.right_tv);
		// The right-hand text is the edit/done link, and its label is switched by toggleEditMode.
		rightTextView.setOnClickListener(new EditLinkClickListener(this));
	}

	private TextView rightTextView;
	private boolean isEditMode;

	/**
	 * 切换编辑模式，退出编辑时保存“我的应用”分组
	 */
	final void toggleEditMode() {
		isEditMode = !isEditMode;
		if (isEditMode) {
			rightTextView.setText("完成");
		}else{
			rightTextView.setText("编辑");
			// The group is saved only when edit mode is left, so changes made during editing are
			// stored in one step.
			HsConfiguration.getInstance().getDataManager().getCache().putObject("my_choice_home_icon", currentIconData);
			HomeControlToolUtils.dataLoaded = true;
		}
		// Every grid gets the new mode and is redrawn, not only the one that was tapped.
		for (int i = 0; i < iconAdapters.size(); i++) {
			iconAdapters.get(i).setEditMode(isEditMode);
			iconAdapters.get(i).notifyDataSetChanged();
		}
	}
	
	@Override
	public String getActivityId() {
		// Fixed identifier that this activity returns to the base class.
		return "1-4-1";
	}

	/**
	 * Receives icon events from every grid and applies them to the activity's currentIconData.
	 */
	static class GroupIconListener
		implements ControlHomeIconSettingListListener
	{

		GroupIconListener(ControlHomeIconMoreSettingActivity settingActivity)
		{
			activity = settingActivity;
		}

		@Override
		public void onIconAdded(CenterControlData iconData)
		{
			// Linear scan by serial number to reject duplicates. For example, if the list holds
			// serials A and B and B is added, the scan matches at i = 1, shows a toast and returns
			// with the list unchanged.
			int i = 0;
			do
			{
				if(i >= activity.currentIconData.getmIconList().size())
					break;
				if(activity.currentIconData.getmIconList().get(i).getSerialNo().equals(iconData.getSerialNo()))
				{
					Tool.showToast("\u6211\u7684\u5E94\u7528\u91CC\u5DF2\u6DFB\u52A0\u8FC7");
					return;
				}
				i++;
			} while(true);
			// The icon is appended only after the scan finds no match. Then every grid is
			// refreshed.
			activity.currentIconData.addIconData(iconData);
			for(i = 0; i < activity.iconAdapters.size(); i++)
				activity.iconAdapters.get(i).notifyDataSetChanged();

		}

		@Override
		public void onIconClicked(CenterControlData iconData)
		{
			// A click does nothing when there is no icon or its event string is empty. Otherwise
			// the event is handled in the context of this activity.
			if(iconData == null || Tool.isEmpty(iconData.getEvt()))
			{
				return;
			} else
			{
				CenterControlUtils.handleEvent(iconData, activity);
				return;
			}
		}

		@Override
		public void onIconRemoved(CenterControlData iconData)
		{
			// List.remove(Object) removes the first element equal to iconData and leaves the list
			// unchanged if there is none. All grids are refreshed either way.
			activity.currentIconData.getmIconList().remove(iconData);
			for(int i = 0; i < activity.iconAdapters.size(); i++)
				activity.iconAdapters.get(i).notifyDataSetChanged();

		}

		final ControlHomeIconMoreSettingActivity activity;
	}

	/**
	 * Header "edit"/"done" link; each click toggles edit mode through toggleEditMode.
	 */
	static class EditLinkClickListener
		implements android.view.View.OnClickListener
	{

		EditLinkClickListener(ControlHomeIconMoreSettingActivity settingActivity)
		{
			activity = settingActivity;
		}

		@Override
		public void onClick(View view)
		{
			activity.toggleEditMode();
		}

		final ControlHomeIconMoreSettingActivity activity;
	}
}
