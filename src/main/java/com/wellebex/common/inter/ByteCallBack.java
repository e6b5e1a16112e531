package com.wellebex.common.inter;

import java.io.IOException;

import okhttp3.Call;

/**
 * Receives the whole body of a download as bytes.
 */
public interface ByteCallBack {
    void onByteResponse(Call call, byte[] bytes) throws IOException;

    void onFailure(Call call, IOException e);
}
