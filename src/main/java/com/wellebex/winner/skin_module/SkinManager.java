package com.wellebex.winner.skin_module;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.winner.skin_module.constant.SkinConfig;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 换肤管理: 保存当前皮肤("day"/"night"), 并按视图上的标签 "skin:资源名:属性[|...]" 换上
 * 资源名加 "_day"/"_night" 后缀的资源(没有带后缀的资源时用资源名本身).
 * 标签放在 R.id.skin_tag_id 下, 或直接作为视图的 tag.
 */
public class SkinManager {

    private static final SkinManager INSTANCE = new SkinManager();

    /**
     * Weak references keep registered activities and views from being held alive here. Cleared
     * entries are removed in unregister.
     */
    private final List<WeakReference<Object>> observers = new ArrayList<>();
    private Context context;
    private String skinName = SkinConfig.DAY;
    private boolean enabled = true;

    public static SkinManager getInstance() {
        return INSTANCE;
    }

    private SkinManager() {
    }

    /**
     * 关闭时不再按标签替换视图资源, 皮肤名照常保存和切换.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void init(Context context) {
        // Keeps the application context, so no activity is held by the singleton.
        this.context = context.getApplicationContext();
        String saved = this.context.getSharedPreferences(SkinConfig.getPreferencesName(false), Context.MODE_PRIVATE)
                .getString(SkinConfig.getPreferencesKey(false), "");
        // Any stored value other than "night", a missing one included, means day.
        skinName = SkinConfig.NIGHT.equals(saved) ? SkinConfig.NIGHT : SkinConfig.DAY;
    }

    /**
     * getSkinName, getCurrentSkin, getCurrentSkinName and getSkinType all return the same field.
     */
    public String getSkinName() {
        return skinName;
    }

    public String getCurrentSkin() {
        return skinName;
    }

    public String getCurrentSkinName() {
        return skinName;
    }

    public String getSkinType() {
        return skinName;
    }

    /**
     * 切换皮肤, 保存后重新应用到所有已注册的页面和视图.
     */
    public void switchSkin(String name) {
        // Unknown names fall back to day, as in init.
        skinName = SkinConfig.NIGHT.equals(name) ? SkinConfig.NIGHT : SkinConfig.DAY;
        if (context != null) {
            context.getSharedPreferences(SkinConfig.getPreferencesName(false), Context.MODE_PRIVATE).edit()
                    .putString(SkinConfig.getPreferencesKey(false), skinName).apply();
        }
        // Loops over a copy that holds strong references, so no entry is cleared in the middle of
        // the loop.
        for (Object observer : observers()) {
            applyTo(observer);
        }
    }

    /** 注册页面(Activity)或视图, 立即应用当前皮肤, 换肤时再次应用. */
    public void register(Object observer) {
        if (observer == null) {
            return;
        }
        // Removing first keeps an object listed at most once. It also drops cleared references.
        unregister(observer);
        observers.add(new WeakReference<>(observer));
        applyTo(observer);
    }

    public void unregister(Object observer) {
        for (Iterator<WeakReference<Object>> it = observers.iterator(); it.hasNext(); ) {
            Object o = it.next().get();
            // Matches by identity, not equals().
            if (o == null || o == observer) {
                it.remove();
            }
        }
    }

    public void applySkin(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            applySkin(activity.getWindow().getDecorView());
        }
    }

    public void applySkin(View view) {
        // When disabled, children are skipped as well, because the recursion stops here.
        if (!enabled || view == null) {
            return;
        }
        applyTag(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applySkin(group.getChildAt(i));
            }
        }
    }

    public void apply(View view) {
        applySkin(view);
    }

    public void applySkinToView(View view) {
        applySkin(view);
    }

    private List<Object> observers() {
        List<Object> list = new ArrayList<>();
        for (WeakReference<Object> ref : observers) {
            if (ref.get() != null) {
                list.add(ref.get());
            }
        }
        return list;
    }

    private void applyTo(Object observer) {
        if (observer instanceof Activity) {
            applySkin((Activity) observer);
        } else if (observer instanceof View) {
            applySkin((View) observer);
        }
    }

    private void applyTag(View view) {
        // The tag under skin_tag_id wins. The plain tag is read only when that one is not a
        // String.
        Object tag = view.getTag(R.id.skin_tag_id);
        if (!(tag instanceof String)) {
            tag = view.getTag();
        }
        if (!(tag instanceof String) || !((String) tag).startsWith("skin:")) {
            return;
        }
        // "skin:bg:background|skin:title:textColor" gives two entries. Each entry needs its own
        // "skin:" prefix.
        for (String item : ((String) tag).split("\\|")) {
            String[] parts = item.split(":");
            // An entry must split into exactly three parts. A resource name containing ':' is
            // skipped.
            if (parts.length == 3 && "skin".equals(parts[0])) {
                applyAttr(view, parts[1], parts[2]);
            }
        }
    }

    private void applyAttr(View view, String name, String attr) {
        Resources res = view.getResources();
        String pkg = view.getContext().getPackageName();
        if ("textColor".equals(attr)) {
            // textColor is looked up only among colour resources, and applied only to a TextView.
            int id = find(res, name, "color", pkg);
            if (id != 0 && view instanceof TextView) {
                ColorStateList colors = res.getColorStateList(id);
                ((TextView) view).setTextColor(colors);
            }
            return;
        }
        // A drawable is tried before a colour. The type found decides how a background is set.
        int id = find(res, name, "drawable", pkg);
        String type = "drawable";
        if (id == 0) {
            id = find(res, name, "color", pkg);
            type = "color";
        }
        if (id == 0) {
            return;
        }
        // src applies only to an ImageView. Other attribute names are ignored.
        if ("src".equals(attr) && view instanceof ImageView) {
            ((ImageView) view).setImageResource(id);
        } else if ("background".equals(attr)) {
            if ("color".equals(type)) {
                view.setBackgroundColor(res.getColor(id));
            } else {
                view.setBackgroundResource(id);
            }
        }
    }

    private int find(Resources res, String name, String type, String pkg) {
        // For "bg" in night, "bg_night" is tried first, then "bg".
        int id = res.getIdentifier(name + "_" + skinName, type, pkg);
        return id != 0 ? id : res.getIdentifier(name, type, pkg);
    }
}
