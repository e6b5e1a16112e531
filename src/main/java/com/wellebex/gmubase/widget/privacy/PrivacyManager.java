package com.wellebex.gmubase.widget.privacy;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.gmubase.manager.AppConfig;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.utils.ResUtil;
import com.wellebex.gmubase.utils.SharedPreferencesManager;

/**
 * The splash screen's first-start steps: the privacy agreement page (the "privacy" gmu, until the
 * user agreed) and the permission tip overlay (until the user went past it once).
 */
public class PrivacyManager {

    /** Set by the privacy page once the user agreed. */
    public static final String KEY_PRIVACY_AGREED = "privacyAgreed";
    /**
     * This class only reads this key, so checkPermissionTipShow stays true until the key is stored
     * as true.
     */
    private static final String KEY_PERMISSION_TIP = "permissionTipFlag";

    private static PrivacyManager sInstance;
    private View mPermissionTip;

    public static synchronized PrivacyManager getInstance() {
        if (sInstance == null) {
            sInstance = new PrivacyManager();
        }
        return sInstance;
    }

    /** The app has a privacy gmu and the user hasn't agreed to it yet. */
    public boolean checkPrivacyShow() {
        return GmuManager.getInstance().loadGmuConfig("privacy") != null
                && !SharedPreferencesManager.getBooleanPreferenceSaveValue(KEY_PRIVACY_AGREED);
    }

    /** Opens the privacy page; false when it could not be opened. */
    public boolean showPrivacy(Activity activity) {
        // A result of 0 or more counts as opened. AppConfig records the outcome either way.
        boolean shown = GmuManager.getInstance().openGmu(activity, "gmu://privacy") >= 0;
        AppConfig.setPrivacyPage(shown);
        return shown;
    }

    /** The permission tip has not been passed yet. */
    public boolean checkPermissionTipShow() {
        return !SharedPreferencesManager.getBooleanPreferenceSaveValue(KEY_PERMISSION_TIP);
    }

    /** Shows the tip layout over the activity; its quit and next buttons go to the callback. */
    public void showPermissionTipShow(Activity activity, int layoutId, final IOverlayPermissionCallBack callBack) {
        // Any tip from an earlier call is removed first, so at most one tip is attached.
        dismissPermissionTip();
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // Passing the parent with attachToRoot false gives the root the content view's layout
        // params without attaching it. It is added last, after its buttons are wired.
        mPermissionTip = LayoutInflater.from(activity).inflate(layoutId, content, false);
        View quit = mPermissionTip.findViewById(ResUtil.getID(activity, "permission_tip_quit"));
        View next = mPermissionTip.findViewById(ResUtil.getID(activity, "permission_tip_next"));
        // A layout lacking one of these ids gets no listener for that button, and the tip stays
        // until dismissed.
        if (quit != null) {
            quit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onQuit();
                }
            });
        }
        if (next != null) {
            next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onNext();
                }
            });
        }
        content.addView(mPermissionTip);
    }

    public void dismissPermissionTip() {
        // The tip is removed from whatever parent holds it now. A tip never attached, or already
        // detached, is just forgotten.
        if (mPermissionTip != null && mPermissionTip.getParent() instanceof ViewGroup) {
            ((ViewGroup) mPermissionTip.getParent()).removeView(mPermissionTip);
        }
        mPermissionTip = null;
    }
}
