/*
 * Wraps a parsed result and its request id in a Runnable, so the success can be delivered later on
 * whichever thread runs it; run calls onResponse and then onAfter.
 */
package com.wellebex.servicegmu;

import com.wellebex.servicegmu.rpc.callback.Callback;

class RpcManagerSuccessResultRunnable implements Runnable {
    final RpcManager rpcManager;
    final Callback callback;
    final Object object;
    final int id;

    RpcManagerSuccessResultRunnable(RpcManager rpcManager, Callback callback, Object o, int id) {
        this.rpcManager = rpcManager;
        this.callback = callback;
        this.object = o;
        this.id = id;
    }

    public void run() {
        this.callback.onResponse(this.object, this.id);
        // onAfter runs only after onResponse has returned.
        this.callback.onAfter(this.id);
    }
}
