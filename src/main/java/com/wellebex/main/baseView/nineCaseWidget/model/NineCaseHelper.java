/*
 * Singleton holding the menu items of the home grid and mapping menu ids to icons. loadModels
 * parses the "desktop_function" config into NineCaseModel entries kept in one list that getModels
 * hands out. Shared preferences under "menu_data" are reached through the current top activity,
 * which must exist when they are used. As a connection listener, a successful connect wakes one
 * thread waiting on the lock; the other callbacks do nothing.
 */
package com.wellebex.main.baseView.nineCaseWidget.model;

import android.app.Activity;
import android.content.SharedPreferences;

import com.wellebex.armo.sdk.interfaces.net.NetConnStatusListener;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.main.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NineCaseHelper implements NetConnStatusListener{

    private final int[] sceneIcons = {R.drawable.scene1, R.drawable.scene2, R.drawable.scene3};

    /**
     * 存放缓存的key
     */
    public static final String NEW_DATA_KEY = "ninecase_new_data";
    public static final String ALL_DATA_KEY = "ninecase_all_data";
    public static final String HOME_DATA_KEY = "ninecase_home_data";
    public static final String OTHER_DATA_KEY= "ninecase_other_data";

    /**
     * 两个Tab页的标题
     */
    public static final String titleFirst = "我的应用";
    public static final String titleSecond = "应用推荐";

    private Map<Integer, List<NineCaseModel>> modelsByType;

    private static final String MENU_DATA_NAME = "menu_data";
    private static final String HAS_EVER_INIT_KEY = "has_ever_init";

    /**
     * Resolves the preferences through the top activity at each call, so a call with no activity
     * on top cannot reach them.
     */
    public static SharedPreferences getPreferences() {
        return HsActivityManager.getInstance().getTopActivity().getSharedPreferences(MENU_DATA_NAME, Activity.MODE_PRIVATE);
    }

    public static void setHasEverInit(boolean hasEverInit) {
        // apply() writes asynchronously; the in-memory value is visible at once.
        getPreferences().edit().putBoolean(HAS_EVER_INIT_KEY, hasEverInit).apply();
    }

    private List<NineCaseModel> homeModels=new ArrayList<>();
    private List<String> homeKeys=new ArrayList<>();

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * ensures only one instance is built even across threads.
     */
    private static class LazyHolder {
        private static NineCaseHelper instance = new NineCaseHelper();
    }

    public static final NineCaseHelper getInstance() {
        return LazyHolder.instance;
    }

    /**
     * onConnectSuccess notifies one thread waiting on this monitor.
     */
    private Object lock = new Object();
    boolean operationManagerEnabled = false;
    private List<NineCaseModel> models = new ArrayList<>();
    private int pendingCount = 0;

    private NineCaseHelper() {
        // Read once, when the singleton is first built.
        operationManagerEnabled = HsConfiguration.getInstance().getParamConfig().getConfigBoolean("tzyj_operation_managercenter");
    }

    public void loadModels(){

        // Format is "id:name" pairs separated by commas: "1-7:A,2-16:B" yields two models, the
        // first with menuId and forwardPage "1-7" and name "A". A pair without ':' throws
        // ArrayIndexOutOfBoundsException, fields after the second are ignored, and a null config
        // throws NullPointerException.
        String config=HsConfiguration.getInstance().getParamConfig().getConfig("desktop_function");
        String[] array=config.split(",");
        for (int i=0;i<array.length;i++){
            String item=array[i];
            String[] array1=item.split(":");
            NineCaseModel nineCaseModel=new NineCaseModel();
            nineCaseModel.setMenuName(array1[1]);
            nineCaseModel.setMenuId(array1[0]);
            nineCaseModel.setForwardPage(array1[0]);

            // Models are appended, so each further call adds the whole set again to the same list.
            models.add(nineCaseModel);
        }
    }


    @Override
    public void onConnectSuccess(int i) {
        synchronized (lock) {
            lock.notify();
        }
    }

    @Override
    public void onConnectFailed(int i) {

    }

    @Override
    public void onConnectStatusChanged(int i) {

    }

    @Override
    public void onConnectClosed(int i) {

    }

    @Override
    public void onReConnect(int i) {

    }

    public List<NineCaseModel> getModels() {
        // Returns the live list itself, so callers see and share any later additions.
        return models;
    }

    /**
     * 根据menuId获取菜单资源id
     */
    public int getIconRes(String menuId){
        // Exact string matches tried in order; "1-21-31" gets the futures icon while "1-21" gets
        // the trade icon, because nothing matches by prefix. Unknown ids fall back to the generic
        // grid icon, and a null menuId throws NullPointerException.
        if(menuId.equals("1-7") || menuId.equals("2-4-1")){
            return R.drawable.icon_home_mystock;
        }
        if(menuId.equals("1-21-31") || menuId.equals("1-13")){
            return R.drawable.icon_home_qihuo;
        }
        if(menuId.equals("3-2")){
            return R.drawable.investor_education;
        }
        else if(menuId.equals("2-59")){
            return R.drawable.baozhengjin;
        }
        else if(menuId.equals("2-58")){
            return R.drawable.winner_list;
        }
        else if(menuId.equals("1-18")){
            return R.drawable.icon_home_qihuozixun;
        }
        else if(menuId.equals("1-21")){
            return R.drawable.home_future_trade;
        }
        else if(menuId.equals("2-16")){
            return R.drawable.icon_home_kaihu;
        }
        else if(menuId.equals("2-71")){
            return R.drawable.gonggaolan;
        }
        else if(menuId.equals("2-38")){
            return R.drawable.icon_home_shoppingmall;
        }else{
            return R.drawable.ninecase;
        }
    }
}
