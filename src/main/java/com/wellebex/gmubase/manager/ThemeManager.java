/*
 * Keeps one app-wide theme name plus a list of registered theme names, and maps the current theme
 * to file paths. The list is stored as JSON in shared preferences. The current theme comes from
 * HybridCore's memory config, then its saved config, then "default". switchTheme only accepts
 * registered names, writes the new name to both configs and sends a local broadcast. The path
 * methods look under a per-theme "res" folder and fall back to the base local path.
 */
package com.wellebex.gmubase.manager;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.SharedPreferencesManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 主题管理类
 */
public class ThemeManager {
    private static ThemeManager mInstance;
    private String currentTheme;//当前主题
    //常量定义
    private static final String DEFAULT_THEME = "default";
    private static final String THEMELIST = "themelist";
    private static final String CURRENT_THEME = "current_theme";
    private static final String SWTICH_THEME = "SwitchTheme";

    private ArrayList<String> themeList = new ArrayList<String>();
    private Gson gson = null;

    public ThemeManager() {
        currentTheme = DEFAULT_THEME;
        gson = new Gson();
        // The stored JSON is parsed into a string list; when nothing has been saved, Gson yields
        // null, which the next check turns into an empty list.
        themeList = gson.fromJson(SharedPreferencesManager.getStringPreferenceSaveValue(THEMELIST), new TypeToken<List<String>>() {
        }.getType());
        if (themeList == null) {
            themeList = new ArrayList<String>();
        }
        // The in-memory config wins over the saved config, and "default" is used only when both
        // are empty.
        currentTheme = HybridCore.getInstance().readMemoryConfig(CURRENT_THEME);
        if(TextUtils.isEmpty(currentTheme)){
            currentTheme = HybridCore.getInstance().readConfig(CURRENT_THEME);
            if(TextUtils.isEmpty(currentTheme)){
                currentTheme = DEFAULT_THEME;
            }
        }
        LogUtils.d("HSLight", "currentTheme ="+currentTheme);
    }

    /**
     * Synchronized so that two first calls on different threads cannot build two instances.
     */
    public synchronized static ThemeManager getInstance() {
        if (mInstance == null) {
            mInstance = new ThemeManager();
        }
        return mInstance;
    }

    /**
     * 注册主题名
     */
    public void registTheme(String themeName) {
        if (TextUtils.isEmpty(themeName))
            return;
        if (themeList != null && !themeList.contains(themeName)) {
            themeList.add(themeName);
            // Registering any new theme also registers "default", so switching back to the default
            // theme passes the registration check in switchTheme.
            if (!themeList.contains(DEFAULT_THEME)) {
                themeList.add(DEFAULT_THEME);
            }
            SharedPreferencesManager.setPreferenceValue(THEMELIST, gson.toJson(themeList));
        }
    }

    /**
     * 获取当前主题
     */
    public String getCurrentTheme() {
        return currentTheme;
    }

    /**
     * 切换主题
     */
    public boolean switchTheme(String currentTheme) {
        if (TextUtils.isEmpty(currentTheme))
            return false;
        // The registration lookup is case-sensitive, while the same-theme check below ignores
        // case.
        if (themeList != null && !themeList.contains(currentTheme)) {
            LogUtils.d("HSLight", "需要切换的主题未注册");
            return false;
        } else {
            if (currentTheme.equalsIgnoreCase(this.currentTheme)) {
                return false;
            } else {
                this.currentTheme = currentTheme;
                // Writing both the saved and the memory config lets a later ThemeManager read the
                // theme back in its constructor.
                HybridCore.getInstance().writeConfig(CURRENT_THEME, this.currentTheme);
                HybridCore.getInstance().writeMemoryConfig(CURRENT_THEME, this.currentTheme);
                // Listeners get the action "SwitchTheme" with the new name in the "currentTheme"
                // extra.
                Intent intent = new Intent(SWTICH_THEME);
                intent.putExtra("currentTheme", this.currentTheme);
                LocalBroadcastManager.getInstance(HybridCore.getInstance().getContext()).sendBroadcast(intent);

                return true;
            }
        }
    }


    /**
     * 获取当前主题的路径
     */
    public String getCurrentThemePath() {
        if(currentTheme.equalsIgnoreCase(DEFAULT_THEME))
            return AppConfig.QII_LOCAL_PATH;
        else {
            // For example, theme "dark" gives QII_LOCAL_PATH + "res/dark/" on a "/" separator
            // system.
            return AppConfig.QII_LOCAL_PATH + "res" + File.separator + currentTheme + File.separator;
        }
    }

    /**
     * 获取当前主题文件的路径
     */
    public String getCurrentThemePathWithFileName(String filename){
        // For example, "a.css" under theme "dark" checks res/dark/a.css first and otherwise
        // returns the base-path copy.
        String themePath = getCurrentThemePath()+filename;
        if(!GmuUtils.fileIsExists(themePath)){
         return AppConfig.QII_LOCAL_PATH+filename;
        }
        else{
            return themePath;
        }
    }
}
