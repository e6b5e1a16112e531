package com.alvoto.ctp.info;

import android.annotation.SuppressLint;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import kotlin.jvm.internal.Ref;

/**
 * Runs on its own thread: gives it a Looper, publishes that Looper through the holder (so the
 * caller can quit it) and requests location updates from the provider on it.
 */
public class LocationRequestTask implements Runnable {
    private final Ref.ObjectRef<Looper> looper;
    private final LocationManager locationManager;
    private final String provider;
    private final LocationListener listener;

    public LocationRequestTask(Ref.ObjectRef<Looper> looper, LocationManager locationManager, String provider,
                               LocationListener listener) {
        this.looper = looper;
        this.locationManager = locationManager;
        this.provider = provider;
        this.listener = listener;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void run() {
        Looper.prepare();
        // Set before the request, so the holder has this thread's Looper even when the request
        // fails and loop() is never entered.
        looper.element = Looper.myLooper();
        try {
            // Interval 0 ms and distance 0 m mean every fix the provider gives is delivered, on
            // this thread's Looper.
            locationManager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.myLooper());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Blocks until the Looper is quit through the holder.
        Looper.loop();
    }
}
