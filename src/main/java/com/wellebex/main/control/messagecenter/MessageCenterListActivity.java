package com.wellebex.main.control.messagecenter;

/**
 * 某一类型的消息列表：消息中心首页按类型进入，类型由 "msg_type" 带入，列表与侧滑置顶/删除同资讯消息列表
 */
public class MessageCenterListActivity extends ResearchReportActivity {

    @Override
    protected void onWellebexInitPage() {
        // Set before calling super, so the key is already there when the parent initialises.
        getIntent().putExtra("center_type_key", getIntent().getStringExtra("msg_type"));
        super.onWellebexInitPage();
    }
}
