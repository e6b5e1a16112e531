package com.wellebex.common.inter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import java.util.List;
import java.util.Map;

/**
 * Bridge to an embedded module; HsMsgManager holds one instance and calls logout on it when a
 * trade logout event arrives.
 */
public interface HsInterface {
	/**
	 * 初始化
	 * 
	 */
	void init(Context context);

	/**
	 * 打开指定模块
	 * 
	 * @param context
	 * @param funcId
	 *            功能ID
	 */
	boolean openPage(Context context, String funcId);

	/**
	 * 加载数据
	 * 
	 * @param context
	 * @param funcId
	 * @param listener
	 */
	void loadData(Context context, String funcId, HsCommonCallBack<String> listener);
	
	  /**
     * 加载数据
     *
     * @param context
     * @param funcId
     * @param isLazy
     * @param listener
     */
    void loadDataWithRefresh(Context context, String funcId,boolean isLazy, HsCommonCallBack<String> listener);
	
	/**
	 * 检测各功能业务可用状态，通过回调返回功能key-可用状态映射表
	 * @param context
	 */
	void checkStatus(Context context, List<String> list, HsCommonCallBack<Map<String, Boolean>> listener);

	/**
	 * 沙盒是否已初始化完成
	 */
	boolean isReady();
	
	
	/**
	 * Returns a boolean right away, while the login result is delivered later through the
	 * callback.
	 */
	boolean login(@NonNull Activity mActivity, HsCommonCallBack<String> hsHolderCallBack);
	
	boolean isLoggedIn();  
	
	/**
	 * Called from HsMsgManager when a "trade_login_out" event arrives, so it must be safe to call
	 * even when not logged in.
	 */
	void logout(); 

	/**
	 * 同步自选股：加入（inMyStock 为 false）或移出（为 true）模块端的自选
	 */
	void syncMyStock(Context context, String code, boolean inMyStock, HsCommonCallBack<String> listener);
}
