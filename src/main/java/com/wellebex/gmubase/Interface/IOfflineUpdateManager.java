/*
 * Contract for managing offline packages: unpacking them, checking whether installed packs are
 * usable, and running full, incremental and per-package updates. Per-package checks and updates
 * report through an IPkgUpdateCallback, and other update outcomes go to the
 * IOfflinePackUpdateCallback given to setOfflinePackUpdateCallback.
 */
package com.wellebex.gmubase.Interface;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.wellebex.update.IOfflinePackUpdateCallback;

import java.util.List;
import java.util.Map;

public interface IOfflineUpdateManager {

	/*
	 * 清理过期版本并重新刷新本地版本记录
	 */
	boolean unzip();

	void unzipStream();

	/*
	 * 检查离线包可用性
	 * 返回true：离线包可用；false：离线包不可用
	 */
	boolean checkOfflinePack();

	/*
	 * 获取"未安装成功增量离线包"的widget列表，成功安装返回null，检查失败也返回null
	 */
	Map<String, String> getUpdateFinishedWidget();
	
	/*
	 * 检查离线包可用性
	 * 返回true：离线包可用；false：离线包不可用
	 * 参数 appId的列表，同getUpdateFinishedWidget的返回
	 */
	boolean checkOfflinePack(String[] appIds);

	boolean checkLocalConfigUpdate();//遍历widget版本均一致，说明更新置ok

	/*
	 * 开启同步全量离线包更新
	 * 对于参数url 传入　null: 拉取线上最新版本　; 拉取指定版本: 得到线上对应版本url
	 */
	void applyFullPack(String url);

	/*
	 * 开始配置文件检测
	 */
	void configPackUpdate(Activity ctx);

	/**
	 * Takes a Context, where configPackUpdate and syncPackUpdate take an Activity.
	 */
	void fullPackUpdate(Context ctx);

	/**
	 * The check and the update are separate calls that take the same package id list and callback.
	 */
	void checkPkgUpdate(Context ctx, List<String> pkgIds, IPkgUpdateCallback cb);
	void doPkgUpdate(Context ctx, List<String> pkgIds, IPkgUpdateCallback cb);

	/*
	 * 开启同步增量离线包更新
	 * 参数1为需要同步的widgetID列表
	 */
	void syncPackUpdate(Activity ctx, String pkgId);

	/*
	 * 开启异步增量离线包增量更新
	 * 参数1为需要同步的widgetID（唯一）
	 */
	void applyStreamPack(String appId, String extra, String type);

	/*
	 * 注册扫码后，唤起离线包增量更新的预览
	 * 参数1为一个json格式
	 * 其中：appId = 扫码内容，url = "http://ip:port/preview"中的ip和port，app = 当前sdk的meta路径
	 */
	void applyStreamPack4PreView(String appId, String url, String account, Handler handler, String preview, String fromMobOs);

	void setOfflinePackUpdateCallback(IOfflinePackUpdateCallback downloadCallback);
}
