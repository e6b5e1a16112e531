/*
 * Base activity for hybrid pages: it builds a root layout with a navigation header and a content
 * area, reads the page's launch config and input parameters from the intent, registers the page
 * with the shared page manager, and then hands the content area to subclasses through
 * onSetContentView and onInitPage. Navigation bar, status bar and transition settings are layered
 * from the main app config, then this page's GMU config, then the input parameters, each
 * overriding the one before. Lifecycle callbacks feed page tracking, pop the page from the
 * manager, and switch the process-wide app state between foreground and background, notifying
 * registered listeners on each switch. Header buttons route clicks into the on*ButtonClicked
 * methods, which act on the action string stored in each button's tag.
 */
package com.wellebex.gmubase.widget;

import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.wellebex.frameworkgmu.AssistiveTouch;
import com.wellebex.gmubase.Interface.IAPPStateListener;
import com.wellebex.gmubase.adapter.GlobalLayoutForSoftInputDisplayedAdapter;
import com.wellebex.gmubase.buryingPoint.InformationCollection;
import com.wellebex.gmubase.logsave.LogManager;
import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.manager.GmuConfig;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.PageInfoItem;
import com.wellebex.gmubase.manager.PageManager;
import com.wellebex.gmubase.utils.BaseTool;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.utils.ImageTool;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.ResUtil;
import com.wellebex.gmubase.widget.bean.SparseParcelableArray;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 该类提供页面的生命周期通知
 */
public abstract class PageBaseActivity extends AppCompatActivity implements
		IHybridPage {
	/**
	 * gmu启动配置信息
	 */
	public GmuConfig mGmuConfig;
	/**
	 * gmu启动参数
	 */
	public JSONObject mInputParam;
	/**
	 * 页面根布局（导航栏与内容区）
	 */
	private BaseLayout baseLayout;
	/**
	 * gmu内容布局
	 */
	public GMUBaseLayout mLayout;
	/**
	 * 页面pageid
	 */
	protected String mPageId = null;
	/**
	 * 缓存标识
	 */
	protected boolean mIsCached = true;
	/**
	 * activity的事件注册，用于监听是否打开其他activity并且返回值
	 */
	protected IActivityEvent mIActivityEvent = null;
	/**
	 * 导航栏搜索框配置
	 */
	protected JSONObject searchJsonObject = null;
	/**
	 * 监听左右手势
	 */
	protected GestureDetector mGestureDetector;
	/**
	 * 是否设置了自定义的搜索配置
	 */
	private boolean mIsCustomForceCfg = false;
	/**
	 * 记录下dispatchTouch的y值
	 */
	private int mLastTouchDownY = 0;
	/**
	 * Raw X of the last ACTION_DOWN, kept together with the Y above; both are screen coordinates.
	 */
	private int mLastTouchDownX = 0;
	/**
	 * 适配软键盘输入时页面高度的适配器
	 */
	private GlobalLayoutForSoftInputDisplayedAdapter mSoftInputAdapter = null;

	private int appState = -1;

	private boolean isFirstOnResume = true;

	/**
	 * Origin GMU URL read from the launch extras; it stays empty when the intent carries none.
	 */
	private String mGmuUrl = "";

	/**
	 * True from onStart/onResume until onStop/onDestroy; read through isStateEnable.
	 */
	private boolean mStateEnable = false;
	
	 /**
     * 返回按钮点击事件接口
     */
    public interface IBackButtonClick {
    	
    	void onClick();
    }

    /** App state listener that also gets the page's messages (tab re-tap, scheme). */
    public static abstract class APPStateListener implements IAPPStateListener {
        /**
         * Subclasses only have to implement this method, because both state callbacks below
         * default to doing nothing.
         */
        public abstract boolean onMessage(String message, Object data);

        @Override
        public void onAPPEnterBackground() {
        }

        @Override
        public void onEnterForeground() {
        }
    }
  
	/**
	 * Optional override for the back key; when set, onBackPressed calls it instead of the page
	 * manager's back handling.
	 */
	private IBackButtonClick mBackButtonClick = null;
	;

	/**
	 * 获取gmu配置
	 * 
	 * @return
	 */
	public final GmuConfig getGMUConfig() {
		return mGmuConfig;
	}

	;

	/**
	 * 获取gmu启动参数
	 * 
	 * @return
	 */
	public final JSONObject getGMUInputParam() {
		return mInputParam;
	}

	/**
	 *获取gmu layout
	 * @return
	 */
	public GMUBaseLayout getmLayout() {
		return mLayout;
	}

	/**
	 * 设置gmu layout
	 * @param mLayout
	 */
	public void setmLayout(GMUBaseLayout mLayout) {
		this.mLayout = mLayout;
	}

	/**
	 * Locks phones to portrait, except for two activity classes matched by fully qualified name,
	 * which are left unlocked here.
	 */
	public void setScreenOritention() {

		if (getActivity().getClass().getName().equals("com.wellebex.dialoggmu.dialog.CommonDialogActivity") ||
				getActivity().getClass().getName().equals("com.wellebex.miniapp.LMAActivity")) {
			
		}else{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}




	}

	public void setAPPStateListener(int key, IAPPStateListener listener) {
		// Listeners live in GmuManager's shared array rather than in this activity, so they stay
		// registered until removeAPPStateListener is called with the same key; onResume and onStop
		// walk that array when the app state changes.
		GmuManager.getInstance().getAPPStateListenerArray().put(key, listener);
	}

	public void removeAPPStateListener(int key) {
		GmuManager.getInstance().getAPPStateListenerArray().remove(key);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// 平板横屏，其他设备按页面设置方向
		if(!BaseTool.isPad(this)) {
			setScreenOritention();
		}
		else{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		// Orientation is requested before super.onCreate and init; init builds the whole page, so
		// subclasses receive onSetContentView and onInitPage from inside onCreate.
		super.onCreate(savedInstanceState);
		init();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A new intent marked "isFromNotifacation" = true keeps the current page as it is. Any
		// other intent becomes the activity's intent and runs init() again, which rebuilds the
		// whole layout from it and pushes the page again.
		boolean isShouldStatActivity = true;
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null && bundle.containsKey("isFromNotifacation")) {
				isShouldStatActivity = !bundle
						.getBoolean("isFromNotifacation");
			}
		}
		if (isShouldStatActivity) {
			setIntent(intent);
			init();
		}
	}

	/**
	 * Builds the page from getIntent(). It can run more than once (see onNewIntent): each run
	 * replaces the content view and both layouts, while mPageId, mGmuConfig and mInputParam keep
	 * their earlier values unless the new extras overwrite them.
	 */
	private void init() {
		baseLayout = new BaseLayout(this, null);
		// Button listeners are attached before the layout is shown; they need HybridCore's page
		// manager and are skipped silently when it is absent.
		setTitleButtonClickListener();
		setContentView(baseLayout);

		/**
		 * 插件窗口
		 */

		mLayout = new GMUBaseLayout(this);
		
		mLayout.setActivity(this);

		// The GMU layout goes into the base layout's content area, below the navigation header.
		getBaseLayout().getContent().addView(mLayout);
		SystemBarSetting.setSystemBar(this, findViewById(android.R.id.content), 0);
        /**
		 * 添加按钮图片资源
		 */

		getHeader().getBackBtn().setText("");
		// An id of 0 is treated as not found and leaves the back button's background as it was.
		int id = ResUtil.getDrawableId(this, "hlgb_top_back");
		if (id != 0) {
			getHeader().getBackBtn().setBackgroundResource(id);
		}

		GmuConfig defGmuCfg = GmuManager.getInstance().getMainGmuConfig();

		// Without an intent the method stops here: no config is read, the page is not pushed, and
		// the subclass hooks are never called.
		Intent intent = getIntent();
		if (intent == null) {
			return;
		}
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			if (bundle.containsKey("bundle_key_gmu_config")) {
				mGmuConfig = (GmuConfig) bundle
						.getParcelable("bundle_key_gmu_config");
				if (mGmuConfig != null) {
					// The inputParams object inside the GMU config becomes the page's input
					// parameters, which many later steps read.
					mInputParam = mGmuConfig.getByKey("inputParams");

				}
			}

			if (bundle.containsKey("bundle_key_origin_gmu_url")) {
				mGmuUrl = bundle.getString("bundle_key_origin_gmu_url");
			}
		}

		// A pageid containing "lightweb" is not used, so such a page falls through to the
		// generated id below unless an id is already set.
		if (mInputParam != null
				&& !mInputParam.optString("pageid").contains("lightweb")) {
			setPageId(mInputParam.optString("pageid"));
		}

		// pageid is null, then generate one
		if (mPageId == null || mPageId.isEmpty()) {
			// The fallback id joins the runtime class name with ResUtil.generateId(), so a page
			// started without a pageid still gets one.
			this.setPageId(getClass().getName() + ResUtil.generateId());
		}

		Bundle bundle1 = getIntent().getExtras();
		if (bundle1 != null) {
			// Caching defaults to true; only an explicit bundle_key_need_cache extra can turn it
			// off.
			if (bundle1.containsKey("bundle_key_need_cache")) {
				mIsCached = bundle1.getBoolean("bundle_key_need_cache");
			} else {
				mIsCached = true;
			}
		} else {
			mIsCached = true;
		}

		// 是否在本次启动中合并到当前堆中
		HybridCore.getInstance().getPageManager()
				.pushPage(this, mPageId, mIsCached);

		// A top_back icon from the GMU icon directory, when found, replaces the resource set
		// earlier, and its file name is recorded on the header.
		Drawable drawable = GmuUtils
				.getDrawable(
						getActivity(),
						GmuManager.getInstance().getGMUIconDirectory(
								"top_back"));

		if (null != drawable) {
			getHeader().getBackBtn().setBackgroundDrawable(drawable);
			getHeader().getBackBtn().setText(null);
			getHeader().backButtonDrawableFileName = "top_back";
		}
		// Header and status bar styling runs after the page is pushed and before the subclass
		// builds its content.
		applyGmuConfigForTitleBar();
		JSONObject defaultCfg = null;
		if (defGmuCfg != null) {
			defaultCfg = defGmuCfg.getConfig();
		}
		// Only the main GMU config controls screenshot blocking; FLAG_SECURE is added or cleared
		// on every init, so a reused activity follows the current setting.
		if (defaultCfg != null && defaultCfg.optBoolean("disableScreenShots")) {
			getActivity().getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_SECURE);
		} else {
			getActivity().getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_SECURE);
		}
		// The animation fields must be set before pageIn reads them two lines down.
		setAnimStyle(defaultCfg, mInputParam);

		pageIn();
		// Subclass hooks: onSetContentView receives the GMU layout's content group to fill, then
		// onInitPage runs.
		onSetContentView(this, mLayout.getContent());
		onInitPage();

		// 生成软键盘展开时的适配adapter
		registerInputDisplayAdapter();
		
        IntentFilter closeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        
        // The page-open report runs one second later through the layout's handler, after the
        // subclass has built its content.
        mLayout.postDelayed(new PageBaseActivityPageOpenReporter(this), 1000L);
	    // The floating assistive button is added to every page unless its config sets
	    // onlyShowInMainPage; without an assistivetouch config or its config object, nothing is
	    // added.
	    JSONObject assistivetouchCfg = GmuManager.getInstance().loadGmuConfig("assistivetouch");
	    if(assistivetouchCfg != null && assistivetouchCfg.optJSONObject("config") != null){
	    	if(!assistivetouchCfg.optJSONObject("config").optBoolean("onlyShowInMainPage")){
				AssistiveTouch mAssistiveTouch = new AssistiveTouch(this,getBaseLayout());
				mAssistiveTouch.init(assistivetouchCfg.optJSONObject("config"));				
	    	}
	    }
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public void onStateNotSaved() {
		super.onStateNotSaved();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	/**
	 * Maps the trim level to its constant name for the log; levels not listed log an empty name.
	 */
	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		String levelStr = "";
		switch (level) {
		case TRIM_MEMORY_BACKGROUND:
			levelStr = "TRIM_MEMORY_BACKGROUND";
			break;
		case TRIM_MEMORY_COMPLETE:
			levelStr = "TRIM_MEMORY_COMPLETE";
			break;
		case TRIM_MEMORY_MODERATE:
			levelStr = "TRIM_MEMORY_MODERATE";
			break;
		case TRIM_MEMORY_RUNNING_CRITICAL:
			levelStr = "TRIM_MEMORY_RUNNING_CRITICAL";
			break;
		case TRIM_MEMORY_RUNNING_LOW:
			levelStr = "TRIM_MEMORY_RUNNING_LOW";
			break;
		case TRIM_MEMORY_RUNNING_MODERATE:
			levelStr = "TRIM_MEMORY_RUNNING_MODERATE";
			break;
		case TRIM_MEMORY_UI_HIDDEN:
			levelStr = "TRIM_MEMORY_UI_HIDDEN";
			break;
		default:
			break;
		}

		LogUtils.d("Core", "==========Light Framework::Memory status="
				+ levelStr + "==========");

	}

	/**
	 * Each header button gets a listener built from this activity and the page manager.
	 */
	protected void setTitleButtonClickListener() {
		if (HybridCore.getInstance() == null) {
			return;
		}
		final PageManager pageManager = HybridCore.getInstance()
				.getPageManager();
		if (pageManager == null) {
			return;
		}
		getHeader().getBackBtn().setOnClickListener(new PageBaseActivityBackButtonListener(this, pageManager));

		getHeader().getLeftBtn1().setOnClickListener(new PageBaseActivityLeft1ButtonListener(this, pageManager));

		getHeader().getLeftBtn2().setOnClickListener(new PageBaseActivityLeft2ButtonListener(this, pageManager));

		// 右侧导航按钮栏
		getHeader().getRightBtn1().setOnClickListener(new PageBaseActivityRight1ButtonListener(this, pageManager));

		getHeader().getRightBtn2().setOnClickListener(new PageBaseActivityRight2ButtonListener(this, pageManager));
	}

	/**
	 * Chooses this page's enter animation from animIn and the exit animation of the page below
	 * from prepage_animOut, where 0 means the default slide, Integer.MIN_VALUE means none, and any
	 * other value is an anim resource id. Example: animIn 0 with prepage_animOut MIN_VALUE gives
	 * slide-in-right for this page and no animation for the page underneath.
	 */
	public void pageIn() {
		if (animIn == 0) {
			if (prepage_animOut == 0) {
				overridePendingTransition(
						ResUtil.getAnimId(this, "hlgb_slide_in_right"),
						ResUtil.getAnimId(this, "hlgb_slide_out_left"));
			} else if (prepage_animOut == Integer.MIN_VALUE) {
				overridePendingTransition(
						ResUtil.getAnimId(this, "hlgb_slide_in_right"), 0);
			} else {
				overridePendingTransition(
						ResUtil.getAnimId(this, "hlgb_slide_in_right"),
						prepage_animOut);
			}
		} else if (animIn != Integer.MIN_VALUE) {
			if (prepage_animOut == 0) {
				// With a custom animIn and no previous-page setting, this page's own animOut
				// serves as the outgoing animation.
				overridePendingTransition(animIn, animOut);
			} else if (prepage_animOut == Integer.MIN_VALUE) {
				overridePendingTransition(animIn, 0);
			} else {
				overridePendingTransition(animIn, prepage_animOut);
			}
		} else if (animIn == Integer.MIN_VALUE) {
			if (prepage_animOut == 0) {
				overridePendingTransition(0, animOut);
			} else if (prepage_animOut == Integer.MIN_VALUE) {
				overridePendingTransition(0, 0);
			} else {
				overridePendingTransition(0, prepage_animOut);
			}
		}
	}

	/**
	 * Mirror of pageIn for closing: animOut drives this page's exit and nextpage_animIn the enter
	 * animation of the page revealed beneath. When animOut is Integer.MIN_VALUE no override is
	 * made, so the platform's own transition applies.
	 */
	public void pageOut() {
		if (animOut == 0) {
			if (nextpage_animIn == 0) {
				overridePendingTransition(
						ResUtil.getAnimId(this, "hlgb_slide_in_left"),
						ResUtil.getAnimId(this, "hlgb_slide_out_right"));
			} else if (nextpage_animIn == Integer.MIN_VALUE) {
				overridePendingTransition(0,
						ResUtil.getAnimId(this, "hlgb_slide_out_right"));
			} else {
				overridePendingTransition(nextpage_animIn,
						ResUtil.getAnimId(this, "hlgb_slide_out_right"));
			}
		} else if (animOut == Integer.MIN_VALUE) {

		} else {
			if (nextpage_animIn == 0) {
				// With a custom animOut and no nextpage setting, the pair used is this page's own
				// animIn and animOut.
				overridePendingTransition(animIn, animOut);
			} else if (nextpage_animIn == Integer.MIN_VALUE) {
				overridePendingTransition(0, animOut);
			} else {
				overridePendingTransition(nextpage_animIn, animOut);
			}
		}
	}

	@Override
	protected void onResume() {
		mStateEnable = true;

		super.onResume();
		// Fragment wrapper activities are excluded from activity-level tracking here, in onPause
		// and in onDestroy.
		if (!(this instanceof FragmentWrapperActivity) && !(this instanceof FullScreenFragmentWrapperActivity)) {
			if (InformationCollection.getInstance() != null) {
				InformationCollection.getInstance().onResume(this, mPageId);
			}
		}

		if (!(this instanceof FragmentWrapperActivity) && !(this instanceof FullScreenFragmentWrapperActivity)) {
			// 埋点页面数据
			if (mInputParam != null && !TextUtils.isEmpty(mPageId)) {

				// The record holds the page id, the startPage input, the origin GMU URL (set even
				// when null) and the GMU name; pages whose GMU name is "main" are not recorded.
				PageInfoItem page = new PageInfoItem();
				page.setPageid(mPageId);
				page.setUrl(mInputParam.optString("startPage"));
				if (getIntent() != null) {
					Bundle bundle =  getIntent().getExtras();
					if(bundle != null){
						String url = bundle.getString("bundle_key_origin_gmu_url");
							page.setGmuurl(url);							
						if (!TextUtils.isEmpty(url)) {
							page.setGmuname(GmuManager.getInstance().getGmuName(url));
						}
					}
				}
				if (!"main".equals(page.getGmuname())) {
					HybridCore.getInstance().getPageManager().recordInfo(page);
				}
			}
		}
		// Back button visibility is recomputed on every resume because the page stack may have
		// changed while this page was hidden.
		restoreBackButton();
		try {
			if (GmuManager.isAppBacked == 0) {
				GmuManager.isAppBacked = 1;
			}
			// AppConfig.appState 0 means onStop last saw the app go to the background. The first
			// resume after that sets it to 1, calls onEnterForeground on every registered listener
			// and starts a full offline package update. Exceptions from these steps are swallowed,
			// so resume still completes.
			if (AppConfig.appState == 0) {
				AppConfig.appState = 1;
				if (GmuManager.getInstance().getAPPStateListenerArray() != null
						&& GmuManager.getInstance().getAPPStateListenerArray()
								.size() > 0) {
					for (int i = 0; i < GmuManager.getInstance()
							.getAPPStateListenerArray().size(); i++) {
						((IAPPStateListener) GmuManager.getInstance().getAPPStateListenerArray()
								.valueAt(i)).onEnterForeground();
					}
				}
				// 进入前台 检查离线包更新
				if (GmuManager.getInstance().getOfflineUpdateManager() != null) {
					GmuManager.getInstance().getOfflineUpdateManager()
							.fullPackUpdate(this.getActivity());
				}
			}
		} catch (Exception e) {

		}
	}

	/**
	 * 根据页面管理器实时恢复返回按钮的显示效果
	 */
	public void restoreBackButton() {
		PageManager pageManager = HybridCore.getInstance().getPageManager();
		if (pageManager != null) {
			// Uses GONE rather than INVISIBLE, so the header lays out without the back button's
			// space when there is nothing to go back to.
			boolean canGoBack = pageManager.canGoBack();
			getHeader().getBackBtn().setVisibility(
					canGoBack ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	protected void onPause() {

		if (!(this instanceof FragmentWrapperActivity) && !(this instanceof FullScreenFragmentWrapperActivity)) {
			if (InformationCollection.getInstance() != null) {
				InformationCollection.getInstance().onPause(this, mPageId);
			}
		}

		super.onPause();
	}

	@Override
	public void finish() {
		// super.finish runs first; then this page and each fragment page hosted by this activity
		// are popped from the page manager.
		super.finish();
		HybridCore.getInstance().getPageManager().popPage(this);

		PageManager pageManager = HybridCore.getInstance().getPageManager();
		if (pageManager == null) {
			return;
		}
		// Walks the page list from the last index to the first, popping each platform or
		// support-library fragment that implements IHybridPage and belongs to this activity; other
		// entries are left in place.
		for (int i = pageManager.getPageCount() - 1; i >= 0; i--) {
			Object object = pageManager.getPageAt(i);
			if (object instanceof Fragment) {
				if ((((Fragment) object) instanceof IHybridPage)
						&& ((Fragment) object).getActivity() == this) {
					HybridCore.getInstance().getPageManager()
							.popPage((IHybridPage) object);
					continue;
				}
			}
			if (object instanceof android.support.v4.app.Fragment) {
				if ((((android.support.v4.app.Fragment) object) instanceof IHybridPage)
						&& ((android.support.v4.app.Fragment) object)
								.getActivity() == this) {
					HybridCore.getInstance().getPageManager()
							.popPage((IHybridPage) object);
					continue;
				}
			}
		}
		// The exit animation is set right after finish, which is when overridePendingTransition
		// applies to the closing transition.
		pageOut();

		// 删除软键盘适配adapter
		if ((null != mLayout) && (null != mSoftInputAdapter)) {
			// Cleanup here also hides the soft keyboard and clears the field, so onDestroy finds
			// no adapter left to remove.
			int sdkVersion = android.os.Build.VERSION.SDK_INT;
			// Before Jelly Bean (API 16) only the older removeGlobalOnLayoutListener name exists.
			if (sdkVersion < android.os.Build.VERSION_CODES.JELLY_BEAN) {
				getBaseLayout().getViewTreeObserver()
						.removeGlobalOnLayoutListener(mSoftInputAdapter);
			} else {
				getBaseLayout().getViewTreeObserver()
						.removeOnGlobalLayoutListener(mSoftInputAdapter);
			}
			if (null != mSoftInputAdapter) {
				/**
				 * 移除的时候隐藏输入法
				 */
				getSoftInputAdapter().hideSoftInputWindow();
				mSoftInputAdapter = null;
			}

		}

	}

	/**
	 * 获取baseLayout
	 * 
	 * @return
	 */
	public BaseLayout getBaseLayout() {
		return baseLayout;
	}

	public void setSystemBarTint(boolean enable) {
		if(baseLayout != null) {
			baseLayout.setSystemBarTint(enable);
		}
	}
	
	public void setImmersiveMode(boolean enable) {
		if(baseLayout != null) {
			baseLayout.setImmersiveMode(enable);
		}
	}
	
	/**
	 * Hiding adds FLAG_FULLSCREEN and turns immersive mode on; showing reverses both. On API 28
	 * and up the cutout mode switches between 1, the platform's short-edges mode, and 0, its
	 * default mode.
	 */
	public void setStatusBarHidden(boolean hidden) {
		if(hidden) {
			if(android.os.Build.VERSION.SDK_INT >= 28) {
				WindowManager.LayoutParams ll = getWindow().getAttributes();
				ll.layoutInDisplayCutoutMode = 1;
				getWindow().setAttributes(ll);
			}
			getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setImmersiveMode(true);
		} else {
			if(android.os.Build.VERSION.SDK_INT >= 28) {
				WindowManager.LayoutParams ll = getWindow().getAttributes();
				ll.layoutInDisplayCutoutMode = 0;
				getWindow().setAttributes(ll);
			}
			getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setImmersiveMode(false);
		}
	}
	
    public void setStausBarColor(int color) {
		if(baseLayout != null) {
			baseLayout.setStausBarColor(color);
		}
    }
	
	public void setStausBarTextColor(int color) {
		if(baseLayout != null) {
			baseLayout.setStausBarTextColor(color,this);
		}
	}

	/**
	 * Valid only after init has created baseLayout; every header call in this class depends on
	 * that.
	 */
	public NavBarLayout getHeader() {
		return baseLayout.getHeader();
	}
	
	protected abstract void onSetContentView(Context context, ViewGroup root);

	protected abstract void onInitPage();

	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
		// Keeps the activity title and the navigation header text in step.
		getHeader().setTitle(title);
	}

	@Override
	public boolean isPage() {
		return false;
	}

	@Override
	public void setIsPage(boolean isPage) {

	}

	@Override
	public boolean isPreLoad() {
		return true;
	}

	@Override
	public void setPreLoad(boolean preLoad) {

	}

	@Override
	public boolean isEnableAnimation() {
		return true;
	}

	@Override
	public boolean isCached() {
		return mIsCached;
	}

	@Override
	public void setCached(boolean cache) {
		// Changing the flag pushes the page again when caching is turned on, or pops it when
		// turned off, using the current mPageId.
		mIsCached = cache;
		if (mIsCached) {
			HybridCore.getInstance().getPageManager()
					.pushPage(this, mPageId, mIsCached);
		} else {
			HybridCore.getInstance().getPageManager().popPage(this);
		}
	}

	@Override
	public String getPageId() {
		return mPageId;
	}

	@Override
	public void setPageId(String id) {
		mPageId = id;
	}

	@Override
	public void prepareToClose() {
		// do nothing

	}

	@Override
	public void refreshPage() {
		// do nothing

	}

	@Override
	public void close() {
		finish();

	}
	
	@Override
	public void onBackPressed() 
	{
		// A listener set through setBackButtonClickListener replaces the default back handling
		// entirely, so neither super.onBackPressed nor the page manager runs. Without one, the
		// hardware back key acts like a tap on the header's back button.
		if(mBackButtonClick !=null)
		{
			mBackButtonClick.onClick();
		}
		else	
		{
			onBackButtonClicked(getHeader().getBackBtn());			
		}
	} 

	@Override
	public void onBackButtonClicked(View view) {
		// Back handling is delegated to the page manager, which decides what closes; nothing
		// happens when it is absent.
		PageManager pageManager = HybridCore.getInstance().getPageManager();
		if (pageManager != null) {
			pageManager.backButtonClick();
		}
	}

	@Override
	protected void onStart() {
		mStateEnable = true;
		super.onStart();
	}

	@Override
	protected void onStop() {
		mStateEnable = false;
		super.onStop();
		try {

			// GmuManager.isAppForeground tells whether another part of the app is still in front.
			// If so, the app stays in state 1; otherwise the state drops to 0, logs are saved to
			// disk and every registered listener gets onAPPEnterBackground.
			if (GmuManager.isAppForeground(this)) {
				GmuManager.isAppBacked = 1;
				AppConfig.appState = 1;
			} else {
				AppConfig.appState = 0;

				LogManager.getInstance().save2Disk();
				if (GmuManager.getInstance().getAPPStateListenerArray() != null
						&& GmuManager.getInstance()
								.getAPPStateListenerArray().size() > 0) {
					for (int i = 0; i < GmuManager.getInstance()
							.getAPPStateListenerArray().size(); i++) {
						((IAPPStateListener) GmuManager.getInstance().getAPPStateListenerArray()
								.valueAt(i)).onAPPEnterBackground();
					}
				}
				// Either way, isAppBacked ends at 0 after a background stop; onResume sets it back
				// to 1.
				if (GmuManager.isAppBacked == 0) {
					return;
				}

				GmuManager.isAppBacked = 0;
			}

		} catch (Exception e) {

		}

	}

	@Override
	protected void onDestroy() {
		mStateEnable = false;
		super.onDestroy();
		// Popping here also covers a destruction that did not go through finish().
		HybridCore.getInstance().getPageManager().popPage(this);

		// 删除软键盘适配adapter
		if ((null != mLayout) && (null != mSoftInputAdapter)) {
			int sdkVersion = android.os.Build.VERSION.SDK_INT;
			if (sdkVersion >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
				getBaseLayout().getViewTreeObserver()
						.removeOnGlobalLayoutListener(mSoftInputAdapter);
			} else {
				getBaseLayout().getViewTreeObserver()
						.removeGlobalOnLayoutListener(mSoftInputAdapter);
			}
			mSoftInputAdapter = null;
		}

		if (!(this instanceof FragmentWrapperActivity) && !(this instanceof FullScreenFragmentWrapperActivity)) {
			if (InformationCollection.getInstance() != null) {
				// Tracking is told the page closed, using the same mPageId that onResume and
				// onPause reported.
				InformationCollection.getInstance().closePage(mPageId, null);
			}

			
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only one IActivityEvent receives results; setIActivityEvent replaces any earlier one.
		if (mIActivityEvent != null) {
			mIActivityEvent.onActivityResult(requestCode, resultCode, data);
		}

		// This decrement pairs with the increment in startActivityForResult. Plain startActivity
		// calls reach that override with requestCode -1 and are not counted.
		if (requestCode != -1) {
			mStartedActivityCount--;
		}

	}

	/**
	 * 设置activity的回调事件 (只支持设置一个回调)
	 */
	public void setIActivityEvent(IActivityEvent event) {
		mIActivityEvent = event;
	}

	/**
	 * 应用GmuConfig中的NavigationBar配置信息。 不能修改完配置就调用一次此方法，用此方法只是对当前status bar和
	 * navigation bar进行一次即刻修改。
	 */
	public void applyGmuConfigForTitleBar() {

		// Colors are resolved in three layers, each overriding the one before: the main GMU
		// config's navigationbar style, this page's GMU config, then the navBarStyle JSON string
		// in the input parameters. Integer.MIN_VALUE, whether returned by getStyleColor or set
		// after a failed parse, means that layer gave no value.
		GmuConfig defGmuCfg = GmuManager.getInstance().getMainGmuConfig();

		// 纯色背景， 默认红色
		int defColorValue = 0xffff0000;
		// 默认白色
		int defTitleColorValue = 0xffffffff;
		// 默认白色
		int defButtonColorValue = 0xffffffff;
		// 按钮背景色， 默认DST，就是不替换图片原色
		PorterDuff.Mode buttonColorMode = PorterDuff.Mode.DST;

		int alpha = 0xff;

		if (defGmuCfg != null) {
			int backgroundColor = defGmuCfg.getStyleColor("navigationbar",
					"backgroundColor");
			defColorValue = (backgroundColor == Integer.MIN_VALUE ? defColorValue
					: backgroundColor);

			int titleColor = defGmuCfg.getStyleColor("navigationbar",
					"titleColor");
			// An unset main titleColor becomes -1, which as an ARGB int is 0xffffffff, the same
			// white as the default.
			defTitleColorValue = (titleColor == Integer.MIN_VALUE ? -1
					: titleColor);

			int buttonColor = defGmuCfg.getStyleColor("navigationbar",
					"buttonColor");
			defButtonColorValue = (buttonColor == Integer.MIN_VALUE ? -1
					: buttonColor);

			int styleAlpha = defGmuCfg.getStyleColor("navigationbar", "alpha");
			alpha = styleAlpha == Integer.MIN_VALUE ? alpha : styleAlpha;

			// Unlike the colors, buttonColorMode is assigned directly from each config with no
			// unset check.
			buttonColorMode = defGmuCfg.getMode("navigationbar",
					"buttonColorMode");
		}

		if (mGmuConfig != null) {
			int backgroundColor = mGmuConfig.getStyleColor("navigationbar",
					"backgroundColor");
			defColorValue = (backgroundColor == Integer.MIN_VALUE ? defColorValue
					: backgroundColor);

			int titleColor = mGmuConfig.getStyleColor("navigationbar",
					"titleColor");
			defTitleColorValue = (titleColor == Integer.MIN_VALUE ? defTitleColorValue
					: titleColor);

			int buttonColor = mGmuConfig.getStyleColor("navigationbar",
					"buttonColor");
			defButtonColorValue = (buttonColor == Integer.MIN_VALUE ? defButtonColorValue
					: buttonColor);

			int styleAlpha = mGmuConfig.getStyleColor("navigationbar", "alpha");
			alpha = styleAlpha == Integer.MIN_VALUE ? alpha : styleAlpha;

			buttonColorMode = mGmuConfig.getMode("navigationbar",
					"buttonColorMode");
		}

		if (mInputParam != null && mInputParam.has("navBarStyle")) {
			try {
				// navBarStyle is stored as a JSON string, not an object; a malformed string skips
				// every override in this block through the JSONException below.
				JSONObject styleObj = new JSONObject(mInputParam.optString(
						"navBarStyle", ""));
				String color = styleObj.optString("backgroundColor");
				// Only strings starting with '#' are parsed, such as "#3366FF"; a value
				// Color.parseColor rejects, such as "#12", keeps the earlier color.
				if (!TextUtils.isEmpty(color) && color.startsWith("#")) {

					int value = Integer.MIN_VALUE;
					try {
						value = Color.parseColor(color);
					} catch (Exception e1) {
						value = Integer.MIN_VALUE;
					}

					defColorValue = (value == Integer.MIN_VALUE ? defColorValue
							: value);
				}

				String titleColor = styleObj.optString("titleColor");
				if (!TextUtils.isEmpty(titleColor) && titleColor.startsWith("#")) {

					int value = Integer.MIN_VALUE;
					try {
						value = Color.parseColor(titleColor);
					} catch (Exception e) {
						value = Integer.MIN_VALUE;
					}

					defTitleColorValue = (value == Integer.MIN_VALUE ? defTitleColorValue
							: value);
				}

				// backButton names an icon in the GMU icon directory; if it resolves, it replaces
				// the back button image and its file name is recorded on the header.
				String backButton = styleObj.optString("backButton");
				if (!TextUtils.isEmpty(backButton)) {
					Drawable drawable = GmuUtils.getDrawable(
							getActivity(),
							GmuManager.getInstance().getGMUIconDirectory(
									backButton));

					if (null != drawable) {
						getHeader().getBackBtn().setBackgroundDrawable(
								drawable);
						getHeader().getBackBtn().setText(null);
						getHeader().backButtonDrawableFileName = backButton;
					}
				}

				String buttonColor = styleObj.optString("buttonColor");
				if (!TextUtils.isEmpty(buttonColor)
						&& buttonColor.startsWith("#")) {

					int value = Integer.MIN_VALUE;
					try {
						value = Color.parseColor(buttonColor);
					} catch (Exception e1) {
						value = Integer.MIN_VALUE;
					}

					defButtonColorValue = (value == Integer.MIN_VALUE ? defButtonColorValue
							: value);
				}

				String modeStr = styleObj.optString("buttonColorMode");
				if (!TextUtils.isEmpty(modeStr)) {
					// A mode name not in AppConfig.buttonModeMap gives null and falls back to DST,
					// which leaves button images in their own colors.
					buttonColorMode = AppConfig.buttonModeMap.get(modeStr);
					if (buttonColorMode == null) {
						buttonColorMode = PorterDuff.Mode.DST;
					}
				}

			} catch (JSONException e) {

				e.printStackTrace();
			}
		}
		// 默认显示状态栏
        setStatusBarHidden(false);
		// The status bar is shown first; the statusBarHidden input further down can hide it again.
		getHeader().setBackgroundColor(defColorValue);
		getHeader().setTitleColor(defTitleColorValue);

		getHeader().setButtonColor(defButtonColorValue, buttonColorMode);
		// Alpha runs from 0 to 255 and is scaled to 0–1 for the view; for example 0x80 (128) gives
		// about 0.50.
		getHeader().setAlpha(alpha * 1.0f / 0xff);

		// 设置Layout背景色
		if (defGmuCfg != null) {
			int backgroudColor = defGmuCfg.getStyleColor("standard",
					"backgroundColor");
			if (backgroudColor != Integer.MIN_VALUE) {
				// Only the main config's standard backgroundColor colors the content layout; this
				// page's config is not read for it.
				mLayout.setBackgroundColor(backgroudColor);
			}
		}
		// 设置Layout标题
		if (mInputParam != null) {
			String title = mInputParam.optString("title");
			// A missing title input falls back to the bundle_key_gmu_title extra; an empty result
			// leaves the current title unchanged.
			if (title == null || title.isEmpty()) {
				Bundle bundle = getIntent().getExtras();
				if (bundle != null && bundle.containsKey("bundle_key_gmu_title")) {
					title = bundle.getString("bundle_key_gmu_title");
				}
			}

			if (!TextUtils.isEmpty(title)) {
				setTitle(title);
			}

			// 副标题
			String subtitle = mInputParam.optString("subtitle", "");
			// The subtitle is always set, so an absent subtitle clears any earlier one with an
			// empty string.
			getHeader().setSecondTitle(subtitle);
		}
		// 设置导航栏是否显示给
		JSONObject deNavBarObj = null;
		if (defGmuCfg != null) {
			deNavBarObj = defGmuCfg.getNavigationBar();
		}

		JSONObject navBarObj = null;
		if (mGmuConfig != null) {
			navBarObj = mGmuConfig.getNavigationBar();
		}

		int navBarType = -1;
		// navBarType comes from the first source that has the key: input parameters, then this
		// page's navigationbar, then the main one; -1 selects the show-based branch at the end.
		if (this.getGMUInputParam() != null && this.getGMUInputParam().has("navBarType")) {
			navBarType = this.getGMUInputParam().optInt("navBarType", -1);
		} else if (navBarObj != null && navBarObj.has("navBarType")) {
			navBarType = navBarObj.optInt("navBarType", -1);
		} else if (deNavBarObj != null && deNavBarObj.has("navBarType")) {
			navBarType = deNavBarObj.optInt("navBarType", -1);
		}

		// navBarType 0 : 沉浸式状态栏   1 ： 普通标准状态栏  2 ：隐藏导航栏，显示状态栏
		if (navBarType == 0) {
			getHeader().setVisibility(View.GONE);
			getBaseLayout().getfillEmptyPostionView().setVisibility(View.GONE);
			// SDK_INT > 18 means API 19 and up; older devices only get immersive mode switched on.
			if (Build.VERSION.SDK_INT > 18) {
				setImmersiveMode(true);
				boolean enable = true;
				if (navBarObj != null && navBarObj.has("disableSystemBarTint")) {
					enable = !navBarObj.optBoolean("disableSystemBarTint");
				} else if (deNavBarObj != null && deNavBarObj.has("disableSystemBarTint")) {
					enable = !deNavBarObj.optBoolean("disableSystemBarTint");
				}
				if (enable) {
					setStausBarColor(defColorValue);
				} else {
					setStausBarColor(Color.BLACK);
				}
			} else {
				setImmersiveMode(true);
			}
		} else if (navBarType == 1) {
			getHeader().setVisibility(View.VISIBLE);
			getBaseLayout().getfillEmptyPostionView().setVisibility(View.VISIBLE);
			if (Build.VERSION.SDK_INT > 18) {
				setImmersiveMode(false);
				boolean enable = true;
				if (navBarObj != null && navBarObj.has("disableSystemBarTint")) {
					enable = !navBarObj.optBoolean("disableSystemBarTint");
				} else if (deNavBarObj != null && deNavBarObj.has("disableSystemBarTint")) {
					enable = !deNavBarObj.optBoolean("disableSystemBarTint");
				}
				if (enable) {
					setStausBarColor(defColorValue);
				} else {
					setStausBarColor(Color.BLACK);
				}
			} else {
				setImmersiveMode(true);
			}
		} else if (navBarType == 2) {
			getHeader().setVisibility(View.GONE);
			getBaseLayout().getfillEmptyPostionView().setVisibility(View.GONE);
			if (Build.VERSION.SDK_INT > 18) {
				setImmersiveMode(false);
				boolean enable = true;
				if (navBarObj != null && navBarObj.has("disableSystemBarTint")) {
					enable = !navBarObj.optBoolean("disableSystemBarTint");
				} else if (deNavBarObj != null && deNavBarObj.has("disableSystemBarTint")) {
					enable = !deNavBarObj.optBoolean("disableSystemBarTint");
				}
				if (enable) {
					setStausBarColor(defColorValue);
				} else {
					setStausBarColor(Color.BLACK);
				}
			} else {
				setImmersiveMode(true);
			}
		} else {

			// In the default branch, header and filler visibility come from the first
			// navigationbar config that has "show"; if neither has it, both are shown.
			if (navBarObj != null && navBarObj.has("show")) {
				getHeader().setVisibility(
						navBarObj.optBoolean("show") ? View.VISIBLE : View.GONE);
				getBaseLayout().getfillEmptyPostionView().setVisibility(
						navBarObj.optBoolean("show") ? View.VISIBLE : View.GONE);
			} else if (deNavBarObj != null && deNavBarObj.has("show")) {
				getHeader().setVisibility(
						deNavBarObj.optBoolean("show") ? View.VISIBLE : View.GONE);
				getBaseLayout().getfillEmptyPostionView().setVisibility(
						deNavBarObj.optBoolean("show") ? View.VISIBLE : View.GONE);
			} else {
				getHeader().setVisibility(View.VISIBLE);
				getBaseLayout().getfillEmptyPostionView().setVisibility(View.VISIBLE);
			}
		    if (Build.VERSION.SDK_INT > 18) {
		    	if(navBarObj != null && navBarObj.has("immersiveMode")) {
					setImmersiveMode(navBarObj.optBoolean("immersiveMode"));
				} else if (defGmuCfg != null && defGmuCfg.getNavigationBar() != null && defGmuCfg.getNavigationBar().has("immersiveMode")) {
					setImmersiveMode(defGmuCfg.getNavigationBar().optBoolean("immersiveMode"));
				} else {
					setImmersiveMode(false);
				}

				// Unlike the typed branches, tint defaults to off here, so without a
				// disableSystemBarTint key the status bar is painted black rather than in the
				// header color.
				boolean enable = false;
				if (navBarObj != null && navBarObj.has("disableSystemBarTint")) {
					enable  = !navBarObj.optBoolean("disableSystemBarTint");
				} else if (deNavBarObj != null && deNavBarObj.has("disableSystemBarTint")) {
					enable  = !deNavBarObj.optBoolean("disableSystemBarTint");
				}
				if (enable) {
					setStausBarColor(defColorValue);
				} else {
					setStausBarColor(Color.BLACK);
				}
		    } else {
				setImmersiveMode(true);
			}
		}

		// 状态栏是否隐藏
		if (mInputParam != null && mInputParam.has("statusBarHidden")) {
			try {
				// A value that getBoolean cannot read as a boolean is logged and otherwise
				// ignored.
				boolean hidden = mInputParam.getBoolean("statusBarHidden");
				if (getActivity() instanceof PageBaseActivity) {
					setStatusBarHidden(hidden);					
				}
			} catch (JSONException e) {
				if (e.getMessage() != null) {
					LogUtils.e("PageBaseFragment", e.getMessage());
				}
			}
		}
		
		// 设置状态栏字体颜色
	  	String statusBarStyleDefault = "";
	  	if(defGmuCfg != null){
	  		statusBarStyleDefault = defGmuCfg.getStyleValue("navigationbar", "statusBarStyle");
	  	}
		String statusBarStyle = "";
		if(mInputParam != null && mInputParam.has("statusBarStyle")){
			statusBarStyle = mInputParam.optString("statusBarStyle","");
		}
		// The input statusBarStyle wins over the main config's; any value other than "black" ends
		// in white text.
		if("black".equals(statusBarStyle)) {
			setStausBarTextColor(Color.BLACK);
		} else if("white".equals(statusBarStyle)) {
			setStausBarTextColor(Color.WHITE);
		} else if("black".equals(statusBarStyleDefault)) {
			setStausBarTextColor(Color.BLACK);
		} else if("white".equals(statusBarStyleDefault)) {
			setStausBarTextColor(Color.WHITE);
		} else {
			setStausBarTextColor(Color.WHITE);
		}
		
		// Everything below needs this page's navigationbar config; without it, the left and right
		// items and the search title are skipped.
		if (navBarObj == null) {
			return;
		}
		// 左侧按钮
		JSONObject left_item = navBarObj.optJSONObject("left_item");
		if (left_item != null) {
			Button left = getHeader().getLeftBtn1();
			// An item with an icon shows the icon; otherwise it shows its title, if any, as text.
			// With neither, the button keeps its current look but still gets the action tag.
			String icon = left_item.optString("icon");
			if (TextUtils.isEmpty(icon)) {
				String title = left_item.optString("title");
				if (!TextUtils.isEmpty(title)) {
					left.setVisibility(View.VISIBLE);
					left.setText(title);
				}
			} else {
				left.setVisibility(View.VISIBLE);
				left.setText("");

				try {
					if (icon.startsWith("base64://")) {
						Bitmap bitmap = ImageTool
								.base64ToBitmap(icon
										.substring("base64://".length()));
						left.setBackgroundDrawable(new BitmapDrawable(bitmap));
						getHeader().leftButton1DrawableFileName = null;
					} else {
						InputStream ims = getActivity()
								.getApplicationContext()
								.getAssets()
								.open(String.format(GmuUtils
										.constructAssetName("gmu/gmu_icon") + "/%s.png", icon));
						left.setBackgroundDrawable(new BitmapDrawable(null, BitmapFactory
								.decodeStream(ims)));
						getHeader().leftButton1DrawableFileName = icon;
					}

				} catch (IOException e) {
					e.printStackTrace();
					left.setVisibility(View.GONE);
				}
			}
			// The action string goes on the button's tag, where onLeft1ButtonClicked reads it.
			left.setTag(left_item.optString("action"));
		}

		// 右侧按钮
		JSONObject right_item = navBarObj.optJSONObject("right_item");
		if (right_item != null) {
			Button right = getHeader().getRightBtn1();
			String icon = right_item.optString("icon");
			if (TextUtils.isEmpty(icon)) {
				String title = right_item.optString("title");
				if (!TextUtils.isEmpty(title)) {
					right.setVisibility(View.VISIBLE);
					right.setText(title);
				}
			} else {
				right.setVisibility(View.VISIBLE);
				right.setText("");

				try {
					if (icon.startsWith("base64://")) {
						Bitmap bitmap = ImageTool.base64ToBitmap(icon
								.substring("base64://".length()));
						right.setBackgroundDrawable(new BitmapDrawable(bitmap));
						getHeader().rightButton1DrawableFileName = null;
					} else {
						InputStream ims = getActivity()
								.getApplicationContext()
								.getAssets()
								.open(String.format(GmuUtils
										.constructAssetName("gmu/gmu_icon") + "/%s.png", icon));
						right.setBackgroundDrawable(new BitmapDrawable(null,
								BitmapFactory.decodeStream(ims)));
						getHeader().rightButton1DrawableFileName = icon;
					}
				} catch (IOException e) {
					e.printStackTrace();
					right.setVisibility(View.GONE);
				}
			}
			// The right action tag is read by onRight1ButtonClicked, which treats it as a URL or
			// as popMenus JSON.
			right.setTag(right_item.optString("action"));
		}
		
		// 标题为搜索框类型，并且没有自定义的搜索配置
		if(searchJsonObject == null) {
			try {
				JSONObject titleJSONObject = navBarObj.optJSONObject("title");
				if (titleJSONObject != null) {
					String titleValue = titleJSONObject.optString("type","");
					if(!TextUtils.isEmpty(titleValue)) {
						// For a title of type "search", its search object is taken, and each key
						// of this page's navigationbar style search object is copied over it as a
						// string value. Any error here is printed, and the title keeps whatever
						// was set before the error.
						if("search".equals(titleValue)) {
							searchJsonObject = titleJSONObject.optJSONObject("search");
							if(searchJsonObject != null && mGmuConfig != null && mGmuConfig.getStyle() != null){
								// 用导航栏样式中的search配置覆盖
								JSONObject style= mGmuConfig.getStyle().optJSONObject("navigationbar");
								if(style  != null){
									 JSONObject searchStyle =  style.optJSONObject("search");	
									 Iterator<String> it = searchStyle.keys();
								     while (it.hasNext()) {
								          String key = it.next();   
								          String value = searchStyle.optString(key,"");
								          searchJsonObject.put(key, value);
								     }
								}
						    }
						}
					}	
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public Object onMessage(String cmd, Object data) {
		return null;
	}

	@Override
	public Map<String, String> outputParams() {
		return null;
	}

	@Override
	public void setTabBarCallback(FragmentGroup.ITabBarCallback tabBarCb) {

	}

	/**
	 * 点击导航栏左侧第二个按钮
	 * 
	 * @param mView
	 *            点击按钮
	 */
	@Override
	public void onLeft2ButtonClicked(View mView) {

		// Left buttons pass their tag straight to openGmu without checking its form; an untagged
		// button does nothing.
		if (mView.getTag() == null) {
			return;
		}
		String action = mView.getTag().toString();
		GmuManager.getInstance().openGmu(getActivity(), action);

	};

	/**
	 * 点击导航栏左侧第一个按钮
	 * 
	 * @param mView
	 *            点击按钮
	 */
	@Override
	public void onLeft1ButtonClicked(View mView) {
		// The first left button shares the second's handling.
		onLeft2ButtonClicked(mView);
	};

	/**
	 * 点击导航栏右侧第一个按钮
	 * 
	 * @param mView
	 *            点击按钮
	 */
	@Override
	public void onRight1ButtonClicked(View mView) {
		onRight2ButtonClicked(mView);

	}

	/**
	 * 点击导航栏右侧第二个按钮
	 * 
	 * @param mView
	 *            点击按钮
	 */
	@Override
	public void onRight2ButtonClicked(View mView) {

		if (mView.getTag() == null) {
			return;
		}
		String action = mView.getTag().toString();
		if (!TextUtils.isEmpty(action)
				&& (action.startsWith("gmu://") || action.startsWith("http"))) {
			GmuManager.getInstance().openGmu(getActivity(), action);
		} else {
			JSONObject jsonObj;
			try {
				jsonObj = new JSONObject(action);
				String actionType = jsonObj.optString("type");

				if ("popMenus".equals(actionType)) {
					String position = jsonObj.optString("position");

					JSONObject luncherConfig = null;
					if (mGmuConfig != null && mGmuConfig.getStyle() != null) {
						luncherConfig = mGmuConfig.getStyle().optJSONObject(
								"popMenus");
					}

					JSONArray items = jsonObj.optJSONArray("items");
					// Menu arguments are the position, this page's popMenus style (or empty), the
					// items array as a string (or empty), and the red point data stored on the
					// button under the tag_red_point id.
					Bundle args = new Bundle();
					args.putString("position", position);
					args.putString("style", luncherConfig != null ? luncherConfig
							.toString() : "");
					args.putString("items", items != null ? items.toString()
							: "");
					args.putSparseParcelableArray("redPoints",
							(SparseParcelableArray) mView
									.getTag(ResUtil.getID(this,
											"tag_red_point")));
					try {
						// The menu dialog is created by class name at runtime and shown on the
						// platform fragment manager; load or instantiation failures are printed
						// and no menu appears.
						DialogFragment menuDialog = DialogFragment.class
								.cast(Class
										.forName(
												"com.wellebex.gmubase.widget.MenuDialogFragment")
										.newInstance());
						if (menuDialog != null) {
							menuDialog.setArguments(args);
							menuDialog.show(getActivity()
									.getFragmentManager(), "popMenus");
						}
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (InstantiationException e) {
						e.printStackTrace();
					}

				}
			} catch (JSONException e) {

				e.printStackTrace();
			}
		}

	}

	/**
	 * 获取底部的footer
	 * 
	 * @return 底部的footer
	 */
	public LinearLayout getFooter() {
		// The footer belongs to the GMU layout, so it exists only after init.
		return mLayout.getFooter();
	}

	/**
	 * 手势切换页面时调用，在继承类里重写可跳转页面 。
	 */
	protected boolean startLeftActivity() {
		LogUtils.d(getClass().getName(), "startLeftActivity");
		return false;
	}

	/**
	 * 手势切换页面时调用，在继承类里重写可跳转页面 。
	 */
	protected boolean startRightActivity() {
		LogUtils.d(getClass().getName(), "startRightActivity");
		return false;
	}

	/**
	 * 手势切换页面的监听，在registerGestureChangeActivity中注册。
	 */
	protected GestureDetector.OnGestureListener mGestureChangeActivityListener = new PageBaseActivityFlingGestureListener(this);

	/**
	 * 注册滑动回退动作（默认为禁用）
	 */
	protected void registerGestureChangeActivity() {
		// Until this is called, mGestureDetector is null and dispatchTouchEvent skips gesture
		// handling.
		mGestureDetector = new GestureDetector(this,
				mGestureChangeActivityListener);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// An event the detector consumes is not passed on to views and does not update the
		// recorded down position.
		if (mGestureDetector != null && mGestureDetector.onTouchEvent(ev)) {
			return true;
		}

		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// Raw coordinates are relative to the screen, not to a view; resetTouchDown sets both
			// back to 0.
			mLastTouchDownY = (int) ev.getRawY();
			mLastTouchDownX = (int) ev.getRawX();
		}

		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 获取最后一次点击的位置
	 * 
	 * @return
	 */
	public int getLastTouchDownX() {
		return mLastTouchDownX;
	}

	public int getLastTouchDownY() {
		return mLastTouchDownY;
	}

	public void resetTouchDown() {
		mLastTouchDownX = 0;
		mLastTouchDownY = 0;
	}

	/**
	 * 判断Gmu-icon目录下是否存在所要求的icon
	 * 
	 * @param iconFileName
	 * @return true: 存在， false: 否
	 */
	private boolean checkGmuIconExist(String iconFileName) {
		// Lists the GMU icon asset folder and matches "<name>.png" exactly, so "share" matches
		// share.png; a listing error is printed and counts as not found.
		String assetsIconFloader = null;
		assetsIconFloader = GmuUtils.constructAssetName("gmu/gmu_icon");
		String[] fileList;
		try {
			fileList = getAssets().list(assetsIconFloader);
			for (String fileName : fileList) {
				if (fileName.equals(iconFileName + ".png")) {
					return true;
				}
			}

		} catch (IOException e) {

			e.printStackTrace();
		}

		return false;
	}

	private int mStartedActivityCount;

	/**
	 * 查看是否有设置跳转Activity，如果存在就不回收资源，如果没有就回收资源
	 * 
	 * @return
	 */
	public boolean isStartedActivity() {
		// Counts result-expecting starts still waiting for onActivityResult; two starts with
		// request codes 1 and 2 and one returned result leave 1, so this returns true.
		return mStartedActivityCount != 0;
	}

	/**
	 * Transition settings filled by setAnimStyle: 0 selects the built-in slide animations,
	 * Integer.MIN_VALUE disables the animation, and any other value is an anim resource id.
	 */
	private int animIn = 0, animOut = 0, prepage_animOut = 0,
			nextpage_animIn = 0;

	@Override
	public void startActivityForResult(Intent intent, int requestCode,
			Bundle options) {
		super.startActivityForResult(intent, requestCode, options);
		if (requestCode != -1) {
			mStartedActivityCount++;
		}
	}

	public void setAnimStyle(JSONObject style, JSONObject inputParam) {
		// Does nothing when both sources are null, so earlier values stay. Input parameters
		// override the style only for keys they contain. Example: style anim_in "fade" with input
		// anim_in "null" gives Integer.MIN_VALUE, so pageIn plays no enter animation.
		if (style != null || inputParam != null) {

			String animInName = "";
			String animOutName = "";
			String nextpageAnimInName = "";
			String prepageAnimOutName = "";

			if (style != null) {
				animInName = style.optString("anim_in");
				animOutName = style.optString("anim_out");
				nextpageAnimInName = style.optString("nextpage_anim_in");
				prepageAnimOutName = style.optString("prepage_anim_out");
			}

			if (inputParam != null) {
				if (inputParam.has("anim_in")) {
					animInName = inputParam.optString("anim_in");
				}
				if (inputParam.has("anim_out")) {
					animOutName = inputParam.optString("anim_out");
				}
				if (inputParam.has("nextpage_anim_in")) {
					nextpageAnimInName = inputParam
							.optString("nextpage_anim_in");
				}
				if (inputParam.has("prepage_anim_out")) {
					prepageAnimOutName = inputParam
							.optString("prepage_anim_out");
				}
			}

			if (animInName.equals("null")) {
				animIn = Integer.MIN_VALUE;
			} else if (animInName.equals("")) {
				animIn = 0;
			} else {
				animIn = ResUtil.getAnimId(this, animInName);
			}

			if (animOutName.equals("null")) {
				animOut = Integer.MIN_VALUE;
			} else if (animOutName.equals("")) {
				animOut = 0;
			} else {
				animOut = ResUtil.getAnimId(this, animOutName);
			}

			if (nextpageAnimInName.equals("null")) {
				nextpage_animIn = Integer.MIN_VALUE;
			} else if (nextpageAnimInName.equals("")) {
				nextpage_animIn = 0;
			} else {
				nextpage_animIn = ResUtil.getAnimId(this, nextpageAnimInName);
			}
			if (prepageAnimOutName.equals("null")) {
				prepage_animOut = Integer.MIN_VALUE;
			} else if (prepageAnimOutName.equals("")) {
				prepage_animOut = 0;
			} else {
				prepage_animOut = ResUtil.getAnimId(this, prepageAnimOutName);
			}

		}
	}

	/**
	 * @return 软键盘适配器
	 */
	public GlobalLayoutForSoftInputDisplayedAdapter getSoftInputAdapter() {
		return mSoftInputAdapter;
	}

	/**
	 * 将键盘适配器注册到gmulayout
	 */
	public void registerInputDisplayAdapter() {
		// Registers only when no adapter exists; finish and onDestroy clear the field, so a later
		// call creates and registers a new one.
		if (mSoftInputAdapter == null) {
			mSoftInputAdapter = new GlobalLayoutForSoftInputDisplayedAdapter(this);
			if (mLayout != null) {
				mLayout.getViewTreeObserver().addOnGlobalLayoutListener(
						getSoftInputAdapter());
			}
		}

	}

	/**
	 * 向gmuConfig写入字段
	 * 
	 * @param field
	 * @param value
	 */
	public void save2GmuConfig(String field, Object value) {
		// Values are written into mGmuConfig and take effect the next time
		// applyGmuConfigForTitleBar reads it; only title also refreshes mInputParam right away.
		// backgroundColor and alpha expect String values and show a Boolean; unknown fields are
		// ignored.
		if (field == null) {
			LogUtils.e("PageBaseActivity", field + " is null");
			return;
		}

		if (mGmuConfig == null) {
			LogUtils.e("PageBaseActivity", "mGmuConfig is null");
			return;
		}
		if (field.equals("title")) {
			mGmuConfig.setStringValue("inputParams", "title", value);
			mInputParam = mGmuConfig.getByKey("inputParams");
		} else if (field.equals("backgroundColor")) {
			mGmuConfig.setStringValue("style", "navigationbar",
					"backgroundColor", (String) value);
		} else if (field.equals("left_item")) {
			mGmuConfig.setStringValue("navigationbar", "left_item", value);
		} else if (field.equals("right_item")) {
			mGmuConfig.setStringValue("navigationbar", "right_item", value);
		} else if (field.equals("search")) {
			// search is kept only in this field: a non-null object marks a custom config and stops
			// applyGmuConfigForTitleBar from reading the navigationbar title search, while null
			// clears both.
			searchJsonObject = (JSONObject) value;
			if (searchJsonObject == null) {
				mIsCustomForceCfg = false;
				searchJsonObject = null;
			} else {
				mIsCustomForceCfg = true;
				searchJsonObject = (JSONObject) value;
			}
		} else if (field.equals("alpha")) {
			if (value != null) {
				mGmuConfig.setStringValue("style", "navigationbar", "alpha",
						(String) value);
			}
		} else if (field.equals("show")) {

			if (value != null) {
				mGmuConfig.setStringValue("navigationbar", "show",
						(Boolean) value);
			}
		} else if (field.equals("statusBarHidden")) {
			if (value != null) {
				mGmuConfig.setStringValue("inputParams", "statusBarHidden",
						value);
			}
		} else if (field.equals("navBarType")) {
			if (value != null) {
				mGmuConfig.setStringValue("inputParams", "navBarType", value);
			}
		} else if (field.equals("navBarStyle")) {
			if (value != null) {
				mGmuConfig.setStringValue("inputParams", "navBarStyle", value);
			}
		}
	}

	/**
	 * 获取gmu的路径
	 * 
	 * @return
	 */
	public String getGmuURL() {
		return mGmuUrl;
	}

	public boolean isStateEnable() {
		return mStateEnable;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			event.getRepeatCount();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 设置返回按钮事件接口
	 */
	public void setBackButtonClickListener(IBackButtonClick listener) 
	{
	    mBackButtonClick = listener;
	}

	
	
	@Override
	public FragmentActivity getActivity() {
		// Returns this activity itself, so each getActivity() call in this class acts on this
		// instance.
		return this;
	}


	public interface IActivityEvent {
		public void onActivityResult(int requestCode, int resultCode,
				Intent data);
	}

	
}
