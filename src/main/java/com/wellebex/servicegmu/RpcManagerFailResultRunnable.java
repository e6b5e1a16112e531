/*
 * Wraps one failed request's call, exception and id in a Runnable, so the failure can be delivered
 * later on whichever thread runs it; run reports onError first and then onAfter for the same id.
 */
package com.wellebex.servicegmu;

import com.wellebex.servicegmu.rpc.callback.Callback;

import okhttp3.Call;

class RpcManagerFailResultRunnable implements Runnable {

    final RpcManager rpcManager;
    final Callback callback;
    final Call call;
    final Exception exception;
    final int id;

    RpcManagerFailResultRunnable(RpcManager rpcManager, Callback callback, Call call, Exception e, int id) {
        this.rpcManager = rpcManager;
        this.callback = callback;
        this.call = call;
        this.exception = e;
        this.id = id;
    }

    public void run() {
        this.callback.onError(this.call, this.exception, this.id);
        // onAfter comes after onError, so the callback's completion hook always runs once the
        // error has been handled.
        this.callback.onAfter(this.id);
    }

}
