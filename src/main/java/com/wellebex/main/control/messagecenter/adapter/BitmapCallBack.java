package com.wellebex.main.control.messagecenter.adapter;

import android.graphics.Bitmap;

import okhttp3.Call;
import okhttp3.Callback;

/**
 * Callback of an image download (OkHttpUtils.getStream): besides the plain OkHttp callbacks it gets
 * the decoded picture, or null when the body is no image.
 */
public abstract class BitmapCallBack implements Callback {

    public abstract void onBitmapLoaded(Call call, Bitmap bitmap);
}
