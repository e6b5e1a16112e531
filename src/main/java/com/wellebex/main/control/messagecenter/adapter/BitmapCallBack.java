package com.wellebex.main.control.messagecenter.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback of an image download (OkHttpUtils.get): besides the plain OkHttp failure it gets the
 * decoded picture, or null when the request failed or the body is no image.
 */
public abstract class BitmapCallBack implements Callback {

    /**
     * Gets null when the status is not successful, when there is no body, or when decoding fails.
     * Subclasses must implement onFailure themselves.
     */
    public abstract void onBitmapLoaded(Call call, Bitmap bitmap);

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Bitmap bitmap = null;
        try {
            if (response.isSuccessful() && response.body() != null) {
                bitmap = BitmapFactory.decodeStream(response.body().byteStream());
            }
        } finally {
            // Closed even when decoding throws, and before the subclass is called.
            response.close();
        }
        onBitmapLoaded(call, bitmap);
    }
}
