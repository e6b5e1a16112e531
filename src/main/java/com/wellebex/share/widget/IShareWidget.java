package com.wellebex.share.widget;

import android.content.Context;
import android.graphics.Bitmap;

import org.json.JSONObject;

/**
 * Arguments given to share or shareWithType are stored; the no-argument share() later performs the
 * action with them.
 */
public interface IShareWidget {
    public void share(Context context, String text, String url,
                      String details, Bitmap bitmap);

    public void shareWithType(Context context, String text, String url,
                              String details, Bitmap bitmap, String type);

    public void shareByJson(Context context, JSONObject params);

    public void share();

    public void setCallback(IShareCallBack back);

    public String getContent();

    public int getMode();

    /**
     * Hands over the widget's own share configuration (its gmu config: app keys and the like).
     */
    public void initConfig(Context context, JSONObject config);

}
