/*
 * Runs Android runtime permission requests through a helper Activity with an empty,
 * transparent-background layout. The static checkPermission entry point works out which
 * permissions are still missing and can drop ones the user denied recently. It then stores the
 * caller's callback in a static field and starts this Activity with the list in the "request"
 * extra. onCreate reads the extras, onResume asks the system, and onRequestPermissionsResult
 * reports success or failure to the callback and finishes, which clears the callback. Denial times
 * are kept in shared preferences under one key; they are written only for launch-screen requests
 * and read back to filter later launch-screen checks.
 */
package com.wellebex.gmubase.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * 兼容Android 6.0 权限检查帮助类，申请权限通过 {@link #checkPermission(Activity, PermissionCallBack)}来完成。<br>
 * 也可以 {@link #checkPermission(Activity, String[], PermissionCallBack)};传递参数为要申请的权限。
 * <br>除此之外还提供{@link #getPermisson(Context)}获取app所需要申请的权限，以及判定权限申请结果的方法 {@link #getLackPermissions(String[], Context)}
 *
 */

public class PermissionsHelper extends Activity implements
		ActivityCompat.OnRequestPermissionsResultCallback {

	public static final int PERMISSIONS_GRANTED = 0; // 权限授权
	public static final int PERMISSIONS_DENIED = 1; // 权限拒绝

    /**
     * Matched case-insensitively by isDangerousRight so that getPermisson keeps only these entries
     * from the manifest's requested list.
     */
    public static final String DANGEROUS_RIGHTS[] = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_CALENDAR",
            "android.permission.CAMERA",
            "android.permission.READ_CONTACTS",
            "android.permission.WRITE_CONTACTS",
            "android.permission.GET_ACCOUNTS",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.RECORD_AUDIO",
            "android.permission.READ_PHONE_STATE",
            "android.permission.CALL_PHONE",
            "android.permission.READ_CALL_LOG",
            "android.permission.WRITE_CALL_LOG",
            "com.android.voicemail.permission.ADD_VOICEMAIL",
            "android.permission.USE_SIP",
            "android.permission.PROCESS_OUTGOING_CALLS",
            "android.permission.BODY_SENSORS",
            "android.permission.SEND_SMS",
            "android.permission.RECEIVE_SMS",
            "android.permission.READ_SMS",
            "android.permission.RECEIVE_WAP_PUSH",
            "android.permission.RECEIVE_MMS",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_CALENDAR"
    };

	/**
	 * Bundle keys under which onRequestPermissionsResult hands the callback the asked permissions
	 * and their grant results, which share indexes.
	 */
	public static final String RESULT_PERMISSIONS = "result_permissions";
	public static final String RESULT_GRANTRESULTS = "result_grantresult";
	
	
	
	// 权限检测回调
	static PermissionCallBack mPermissionCallBack;

	private static final String EXTRA_PERMISSIONS = "zhumy.permission.extra_permission";
	/**
	 * Shared-preferences key of a map from permission name to the epoch-millisecond time it was
	 * last denied on a launch-screen request.
	 */
	private static final String DENIED_TIMELINESS_KEY = "permission_denied_timeliness";

	/**
	 * The request code chosen in requestPermissions tells onRequestPermissionsResult whether to
	 * record denial times; only code 1, the launch-screen code, does.
	 */
	private static final int PERMISSION_REQUEST_CODE = 0; // 权限请求码
	private static final int PERMISSION_REQUEST_CODE_SPLASH = 1;
	
	private static final String PACKAGE_URL_SCHEME = "package:"; // 方案
	
	AlertDialog mNoticeDialog;
	
	private LinearLayout mLayout;
	
	/**
	 * When true, the next onResume finishes the Activity instead of requesting anything.
	 */
	boolean isForceClose = false;
	
	private String[] mRequestPermissions; // 要检测的权限
	
	private boolean isRequireCheck; // 是否需要在onResume中检测权限
	
	private boolean isSplash; // 是否启动页
	
	// 存放申请过的权限
	private static ArrayList<String> mHasRequestedList;
	
	/**
	 * 检测权限，使用app中要申请的权限进行检测
	 * @param activity
	 * @param callBack
	 */
	public static void checkPermission(Activity activity, PermissionCallBack callBack){
		// A null list makes the four-argument overload fall back to the manifest's dangerous
		// permissions.
		checkPermission(activity, null, callBack);
	}
	
	public static void checkPermission(Activity activity, String[] permissions, PermissionCallBack callBack){
		checkPermission(activity, permissions, callBack, false);
	}
	
	/**
	 * 检测权限，传递要检测的权限参数
	 * @param activity
	 * @param permissions
	 * @param callBack
	 * @param isSplash 配置项，是否是启动页，启动页会过滤掉近期被拒绝过的权限
	 */
	public static void checkPermission(Activity activity, String[] permissions, PermissionCallBack callBack, boolean isSplash){
		
		// Below API 23 permissions are granted at install time, so on older systems the caller
		// gets success with a null Bundle.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
			// 兼容Android 6.0
			
			// 判断版本大于23时才需要进行权限校验
			if (permissions == null)
				permissions = getPermisson(activity);
			String[] lackPermissions = getLackPermissions(permissions, activity);
			// Null means every listed permission is already granted; without a list, the manifest's
			// dangerous permissions are checked. Then the caller gets onSucessed without a prompt.
			if (lackPermissions != null){
				// 过滤近期已申请过并已拒绝的权限
				if (isSplash){
					// Filters the whole requested list, not only the missing entries, dropping any
					// permission denied less than 48 hours (172,800,000 ms) ago; a null result
					// means every entry was dropped.
					permissions = checkPermissionDeniedTimeliness(activity, permissions, 48);
					if (permissions == null || permissions.length < 1){
						// 过滤后没有可申请的权限，直接结束
						if (callBack != null){
							// Failure is reported with a null Bundle, since no system prompt was
							// shown.
							callBack.onFailed(null);
						}
						return;
					}
				}
				
				// 要申请的权限列表
				mHasRequestedList = new ArrayList<String>();
				boolean hasRequested = true;
				if (permissions != null){
					hasRequested = false;
					// 记录申请过
					for (int i = 0; i < permissions.length; i++) {
						// The list is rebuilt on every call, so this check only skips repeats
						// within this one array; any non-empty array leaves hasRequested true.
						if(mHasRequestedList.contains(permissions[i])){
							continue;
						}
						mHasRequestedList.add(permissions[i]);
						// 需要去申请新的权限
						hasRequested = true;
					}
				}else{
					hasRequested = true;
				}
				// The callback is stored statically before the Activity starts because the
				// launched instance has no other way to reach it; a later call overwrites it.
				if (hasRequested){
					// 未申请过权限
					Intent intent = new Intent(activity, PermissionsHelper.class);
					// 记录回调方法
					PermissionsHelper.mPermissionCallBack = callBack;
					if (permissions != null){
						intent.putExtra("request", permissions);
					}
					
					if (isSplash)
						intent.putExtra("isSplash", isSplash);
					// 启动保护Activity
					ActivityCompat.startActivityForResult(activity, intent, -1, null);
				}else{
					// 权限都已申请过,直接回调授权通过
					if (callBack != null){
						callBack.onSucessed(null);
					}
				}
			}else{
				// 回调处理结果
				if (callBack != null){
					callBack.onSucessed(null);
				}
			}
		}else {
			// 回调处理结果
			if (callBack != null){
				callBack.onSucessed(null);
			}
		}
	}
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Intent intent = getIntent();
		if(intent == null){
			throw new RuntimeException("PermissionsActivity需要使用静态startActivityForResult方法启动!");
		}
		// 申请过权限的列表
		if (mHasRequestedList == null){
			mHasRequestedList = new ArrayList<String>();
		}
		// 获取要申请的权限，有可能为null,则申请全部权限
		mRequestPermissions = intent.getStringArrayExtra("request");
		// 是否为启动页申请
		isSplash = intent.getBooleanExtra("isSplash", false);

		// 透明的空白布局
		mLayout = new LinearLayout(this);
		// A full-size layout with a transparent background keeps the Activity visually empty while
		// the system permission dialog sits on top.
		LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		mLayout.setBackgroundColor(Color.TRANSPARENT);
		mLayout.setLayoutParams(lParams);
		setContentView(mLayout);
		
		// Set so that the first onResume after creation asks for permissions.
		isRequireCheck = true;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (isForceClose){
			finish();
		}else if (isRequireCheck){
			// 尝试申请危险权限
			String[] lackPermissions;
			
			// With no explicit list, only the manifest permissions that are still missing are
			// asked for; an explicit list is passed through as given, including entries that are
			// already granted.
			if (mRequestPermissions == null || mRequestPermissions.length == 0)
				// 没有传递需要申请的权限，则申请本应用所需的全部权限
				lackPermissions = getLackPermissions(getPermisson(this), this);
			else
				// 传递了要申请的权限，直接申请这些权限
				lackPermissions = mRequestPermissions;
			if (lackPermissions != null && lackPermissions.length != 0)
				// 存在未打开的权限，尝试申请
				requestPermissions(lackPermissions);
		}else{
			// After a failed result isRequireCheck is false, so this resume skips asking and
			// re-arms the check for the next resume.
			isRequireCheck = true;
		}
	}
	
	/**
	 * 检查申请过，并被拒绝指定时间的权限列表
	 * @param context
	 * @param permissions 待检查的权限列表
	 * @param hours 拒绝多少小时，例如三天即填写 24 * 3
	 * @return 筛选出过滤指定时间段的权限列表，没有拒绝记录时返回原列表
	 */
	public static String[] checkPermissionDeniedTimeliness(Context context, String[] permissions, int hours){
		ArrayList<String> list = new ArrayList<String>();
		// A null or empty input, a missing or empty stored map, or any error while reading the map
		// returns the input unchanged.
		if (permissions != null && permissions.length > 0){
			try {
				SharedPreferencesManager mManager = new SharedPreferencesManager(context);
				// 读取配置文件中的数据
				HashMap<String, String> deniedMap = mManager.getMapDataFromSharePreference(DENIED_TIMELINESS_KEY);
				// 检测过滤
				if (deniedMap != null && deniedMap.size() > 0){
					for (String permission : permissions) {
						// With no stored entry this is null; Long.parseLong then throws, the catch
						// swallows the exception, and the permission is kept.
						String date = deniedMap.get(permission);
						try {
							// Example with hours 48: denied 10 hours ago gives a difference of
							// 36,000,000 ms, below 172,800,000 ms, so the permission is skipped;
							// denied 50 hours ago it is kept.
							long deniedTime = Long.parseLong(date);
							// 权限已被拒绝，检查小时数是否超出指定范围
							if (new Date().getTime() - deniedTime < 1000 * 60 * 60 * hours){
								// 不符合申请时间要求，过滤掉,不添加到申请列表中
								continue;
							}
						} catch (Exception e) {}
						// 未找到时间，需要申请该权限
						list.add(permission);
					}
					String[] lackPermissions = null;
					if (list.size() != 0) {
						lackPermissions = new String[list.size()];
						list.toArray(lackPermissions);
					}
					// Null rather than an empty array when every permission was filtered out;
					// checkPermission treats both the same way.
					return lackPermissions;
				}
			} catch (Exception e) {
				// Nothing on Exception
			}
		}
		return permissions;
	}
	
	/**
	 * 申请权限
	 * @param permissions
	 */
	private void requestPermissions(String...permissions){
		// The request code carries the launch-screen flag through the system dialog to
		// onRequestPermissionsResult.
		if (isSplash){
			// 启动页申请
			ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE_SPLASH);
		}else {
			// 开始申请
			ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
		}
	}
	
	/**
	 * 实现权限判定的回调
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NonNull String[] permissions, @NonNull int[] grantResults) {
		Bundle bundle = new Bundle();
		bundle.putStringArray(RESULT_PERMISSIONS, permissions);
		bundle.putIntArray(RESULT_GRANTRESULTS, grantResults);
		// Denial times are recorded only for launch-screen requests, so only those results feed
		// later 48-hour filtering.
		if (requestCode == PERMISSION_REQUEST_CODE_SPLASH){
			markAllPermissionsDenied(permissions, grantResults, this);
		}
		
		if ((requestCode == PERMISSION_REQUEST_CODE ||
				requestCode == PERMISSION_REQUEST_CODE_SPLASH)
				&& hasAllPermissionsGranted(permissions, grantResults)){
			isRequireCheck = true;
			// The callback must run before finish, because finish clears mPermissionCallBack.
			if (mPermissionCallBack != null)
				mPermissionCallBack.onSucessed(bundle);
			finish();
		}else {
			// False makes a later onResume skip requesting; the Activity finishes either way.
			isRequireCheck = false;
			if (mPermissionCallBack != null)
				mPermissionCallBack.onFailed(bundle);
			finish();
		}
	}
	
	/**
	 * 检测所有的权限是否都已授权
	 * @param grantResults
	 * @return
	 */
	private boolean hasAllPermissionsGranted(@NonNull String[] permissions, @NonNull int[] grantResults) {
		// Null arrays count as all granted.
		if (permissions == null || grantResults == null)
			return true;
		boolean isAllGranted = true;
		// 检测权限结果
		for (int i = 0; i < grantResults.length; i++) {
			// -1 is PackageManager.PERMISSION_DENIED; a denied entry is also dropped from
			// mHasRequestedList, using the same index into permissions.
			if (grantResults[i] == -1){
				isAllGranted = false;
				// 从已请求权限列表中移除拒绝的权限，下次打开可以再次请求
				if (mHasRequestedList.contains(permissions[i])){
					mHasRequestedList.remove(permissions[i]);
				}
			}
		}
		return isAllGranted;
	}
	
	/**
	 * 记录被拒绝的权限及其拒绝时间，被授权的权限移除记录（只针对启动页时）
	 * @param permissions
     * @param grantResults
	 */
	public static void markAllPermissionsDenied(@NonNull String[] permissions, @NonNull int[] grantResults,
                                                Context context){
		if (permissions == null || grantResults == null)
			return;
		int endIndex = grantResults.length;
		SharedPreferencesManager mManager = null;
		HashMap<String, String> mDeniedMap = null;
		try {
			mManager = new SharedPreferencesManager(context);
			// 读取配置文件中的数据
			mDeniedMap = mManager.getMapDataFromSharePreference(DENIED_TIMELINESS_KEY);
		} catch (Exception e) {
			// Nothing on Exception
		}
		// If the stored map can't be read, a fresh map is used, so only this result's denials end
		// up saved.
		if (mDeniedMap == null)
			mDeniedMap = new HashMap<String, String>();
		
		// The loop stops at the shorter array, so arrays of different lengths never index past
		// either one.
		for (int i = 0; i < endIndex && i < permissions.length; i++) {
			// A denial stamps the current epoch milliseconds and replaces any older stamp, which
			// restarts the 48-hour window; a grant removes the entry.
			if (grantResults[i] == -1){
				// 当前权限被拒绝
				long timeNow = new Date().getTime();
				// 强制存入，如果已存在会自动替换
				mDeniedMap.put(permissions[i], String.valueOf(timeNow));
			}else if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED){
				// 被授权从缓存数据中移除
				mDeniedMap.remove(permissions[i]);
			}
		}
		try {
			// 将被拒绝的权限名称与被拒绝的时间存入本地配置文件
			mManager.saveMapDataToSharePreference(DENIED_TIMELINESS_KEY, mDeniedMap);
		} catch (IOException e) {
			// Nothing on Exception
		}
	}
	
	/**
	 * 显示提示对话框，提示用户开启权限
	 */
	private void showMissingPermissionDialog(){
		// The dialog is built once and cached; later calls dismiss it if it is showing and then
		// show it again, and neither path shows it while the Activity is finishing.
		if (mNoticeDialog == null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("帮助");

			builder.setMessage("当前应用缺少必要权限。\n\n请点击\"设置\"-\"权限\"-打开所需权限。" +
					"\n\n最后点击两次后退按钮，即可返回。");

			// 拒绝, 退出应用
			builder.setNegativeButton("退出", new AlertDialog.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					mNoticeDialog.dismiss();
					// Exit goes through onBackPressed, so the callback gets onFailed before the
					// Activity closes.
					onBackPressed();
				}
			});

			// 缺少权限Dialog
			builder.setPositiveButton("设置", new AlertDialog.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The dialog is not cancelable, so this button and Exit are the only ways to
					// leave it.
					startAppSettings();

				}

			});

			// 是否允许返回
			builder.setCancelable(false);

			if (!isFinishing()){
				mNoticeDialog = builder.show();
			}
		} else {

			if (!isFinishing() && mNoticeDialog.isShowing()) {
				mNoticeDialog.dismiss();
			}

			if (!isFinishing()) {
				mNoticeDialog.show();
			}
		}

	}
	
	// 启动应用的设置
	final void startAppSettings() {
		Intent intent = new Intent(
				Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		// Builds "package:" plus this app's package name, which the app-details settings screen
		// uses to pick the app.
		intent.setData(Uri.parse(PACKAGE_URL_SCHEME + getPackageName()));
		startActivity(intent);
	}
	
	/**
	 * 获取本app所需要的权限，获取的是Manifest中配置的内容，全部危险级别的权限
	 *
	 * @param context
	 * @return
	 */
	public static String[] getPermisson(Context context) {
		Context mNameContext = context;

		PackageInfo packageInfo = null;

		String[] newRightsStings = new String[0];

		try {
			PackageManager pm = mNameContext.getPackageManager();
			// The inner lookup with flags 0 only resolves the package name; the outer lookup with
			// GET_PERMISSIONS fills requestedPermissions from the manifest.
			packageInfo = pm.getPackageInfo(pm.getPackageInfo(
					mNameContext.getPackageName(), 0).packageName,
					PackageManager.GET_PERMISSIONS);
			String[] rightsStings = packageInfo.requestedPermissions;

			int rightsCount = 0;

			if (rightsStings != null) {
				for (int i = 0; i < rightsStings.length; i++) {
					// The first pass overwrites non-dangerous entries in place with "-" and counts
					// the rest, and the second pass copies out the survivors. Example: {INTERNET,
					// CAMERA, RECORD_AUDIO} becomes {"-", CAMERA, RECORD_AUDIO}, the count is 2,
					// and the result is {CAMERA, RECORD_AUDIO}.
					if (!isDangerousRight(rightsStings[i])) {
						rightsStings[i] = "-"; // 标记为删除项
					} else
						rightsCount++;
				}

				if (rightsCount != 0) {
					newRightsStings = new String[rightsCount];
					rightsCount = 0;

					for (String rights : rightsStings) {
						if (!rights.equals("-")) {
							newRightsStings[rightsCount] = rights;
							rightsCount++;
						}
					}
				}
			}

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// The result is an empty array, not null, when the manifest lists no dangerous permissions
		// or the package lookup fails.
		return newRightsStings;
	}

	/**
	 * 通过权限列表，判定哪些权限未被授权
	 * @param expectedPermissions 需要进行判定的权限列表
	 * @return 未授权的权限，全部已授权时为null
	 */
	public static String[] getLackPermissions(String[] expectedPermissions, Context context) {
		ArrayList<String> lackList = new ArrayList<String>();
		// 防止没有定义权限
		if (expectedPermissions != null){
			int lenght = expectedPermissions.length;
	        for (int i = 0; i < lenght; i++) {
	            // Only PERMISSION_DENIED counts as missing.
	            if (ContextCompat.checkSelfPermission(context,
	                    expectedPermissions[i]) == PackageManager.PERMISSION_DENIED) {
	            	lackList.add(expectedPermissions[i]);
	            }
	        }
		}

        // Null rather than an empty array when nothing is missing or the input is null;
        // checkPermission reads that as all granted.
        String[] array = null;
        if (lackList != null && lackList.size() != 0) {
        	array = new String[lackList.size()];
        	lackList.toArray(array);
        }
        return array;
    }
	
	@Override
	public void finish() {
		super.finish();
		// Clearing the static callback on every finish keeps a finished instance from reporting
		// again, so each checkPermission call must set it anew.
		mPermissionCallBack = null;
	}
	
	@Override
	public void onBackPressed() {
		// A back press reports failure with a null Bundle before closing, and finish then clears
		// the callback.
		if (mPermissionCallBack != null)
			mPermissionCallBack.onFailed(null);
		super.onBackPressed();
		finish();
	}
	
	/**
	 * 判断是否是危险的权限
	 *
	 * @param permission
	 * @return
	 */
	public static boolean isDangerousRight(String permission) {
		// The comparison ignores case; a null permission throws NullPointerException.
		for (String temp : DANGEROUS_RIGHTS) {
			if (permission.equalsIgnoreCase(temp))
				return true;
		}
		return false;
	}
}
