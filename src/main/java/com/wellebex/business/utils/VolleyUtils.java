package com.wellebex.business.utils;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * 应用共用的 Volley 请求队列
 */
public class VolleyUtils {

    private static VolleyUtils instance;

    private RequestQueue requestQueue;

    public static synchronized VolleyUtils getInstance() {
        if (instance == null) {
            instance = new VolleyUtils();
        }
        return instance;
    }

    /** Creates the queue on first use; later calls keep it. */
    public synchronized VolleyUtils init(Context context) {
        if (requestQueue == null) {
            // Application context, so the queue doesn't keep an activity alive.
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return this;
    }

    /**
     * Same as init; it returns this helper, not the RequestQueue.
     */
    public VolleyUtils getQueue(Context context) {
        return init(context);
    }

    public <T> void addRequest(Request<T> request) {
        // init must have run first; otherwise requestQueue is null and this throws.
        requestQueue.add(request);
    }
}
