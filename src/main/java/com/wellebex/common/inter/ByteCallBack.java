package com.wellebex.common.inter;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;

/**
 * Receives the whole body of a download as bytes; OkHttpUtils.getBytes reports through
 * onByteResponse and onFailure.
 */
public interface ByteCallBack extends Callback {
    void onByteResponse(Call call, byte[] bytes) throws IOException;

    /**
     * Same signature as Callback.onFailure, so one method serves both.
     */
    void onFailure(Call call, IOException e);
}
