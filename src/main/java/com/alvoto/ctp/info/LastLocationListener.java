package com.alvoto.ctp.info;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import kotlin.jvm.internal.Ref;

/**
 * Keeps the newest fix in the shared holder that LocationUtil reads after its wait.
 */
public class LastLocationListener implements LocationListener {
    private final Ref.ObjectRef<Location> location;

    public LastLocationListener(Ref.ObjectRef<Location> location) {
        this.location = location;
    }

    @Override
    public void onLocationChanged(Location newLocation) {
        // Null updates are skipped, so a real fix already in the holder is never replaced by null.
        // The holder stays null until the first fix arrives.
        if (newLocation != null) {
            location.element = newLocation;
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
