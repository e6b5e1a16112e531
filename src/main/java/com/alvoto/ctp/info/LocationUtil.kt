/*
 * Produces the device position as a "longitude,latitude" string with three decimals, or an empty
 * string when permission, an enabled provider or any fix is missing. getLocationString checks
 * permission, picks a provider through chooseProvider, seeds a shared holder from
 * findLastKnownLocation, then runs LocationRequestTask on a new thread with a listener wrapping
 * that holder. It blocks the caller for two seconds, removes the listener, quits the looper if one
 * was stored, and formats whatever the holder contains.
 */
package com.alvoto.ctp.info

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.jvm.internal.Ref

object LocationUtil {

    fun getLocationString(context: Context): String {
        // Below API 23 there are no runtime permissions, so the check is skipped; otherwise either
        // fine or coarse permission is enough.
        if (Build.VERSION.SDK_INT < 23
            || context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PERMISSION_GRANTED
            || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PERMISSION_GRANTED
        ) {
            val locationManager: LocationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val locationProvider: String? = chooseProvider(locationManager)
            LogUtil.instance.log("getLocation", locationProvider.toString())
            // A mutable holder handed to LastLocationListener, so anything the listener stores is
            // visible here after the wait.
            val location: Ref.ObjectRef<Location?> = Ref.ObjectRef()
            if (locationProvider != null) {
                // This cached fix remains the result unless it is replaced through the holder
                // during the wait.
                location.element = findLastKnownLocation(context)
                LogUtil.instance.log("getLastKnownLocation", location.element.toString())

                val listener = LastLocationListener(location)

                val looper: Ref.ObjectRef<Looper?> = Ref.ObjectRef()
                // Left null so the quit below is skipped unless the task has stored a looper.
                looper.element = null
                Thread(
                    LocationRequestTask(
                        looper,
                        locationManager,
                        locationProvider,
                        listener
                    )
                ).start()
                try {
                    // The fixed wait blocks the calling thread; an interrupt ends it early, and
                    // the interrupt flag is cleared.
                    Thread.sleep(2000)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Thread.interrupted()
                }
                // Updates stop before the holder is read.
                locationManager.removeUpdates(listener)
                looper.element?.quit()
                return if (location.element != null) {
                    // Locale.US forces a dot separator so the joining comma stays unambiguous;
                    // 116.40739 becomes "116.407", and 0.5 becomes ".500" because "#" forces no
                    // leading zero.
                    val decimalFormat = DecimalFormat("#.000", DecimalFormatSymbols(Locale.US))
                    decimalFormat.format(location.element?.longitude) + "," + decimalFormat.format(
                        location.element?.latitude
                    )
                } else {
                    ""
                }
            } else {
                LogUtil.instance.log("LocationUtil", "Can not get location causes :No provider enabled.")
            }
        } else {
            LogUtil.instance.log("LocationUtil", "Can not get location causes :No permission.")
        }
        // Reached when permission or an enabled provider is missing.
        return ""

    }

    /**
     * Network is preferred over GPS; the passive provider is never chosen, and null means neither
     * is enabled.
     */
    private fun chooseProvider(locationManager: LocationManager): String? {
        val providers = locationManager.getProviders(true)
        return when {
            providers.contains(LocationManager.NETWORK_PROVIDER) -> {
                LocationManager.NETWORK_PROVIDER
            }
            providers.contains(LocationManager.GPS_PROVIDER) -> {
                LocationManager.GPS_PROVIDER
            }
            else -> {
                LogUtil.instance.log("LocationUtil", "Can not get location causes :No Provider")
                null
            }
        }
    }

    /**
     * Returns the first cached fix from network, then GPS, then passive, skipping disabled
     * providers; null when none has a fix.
     */
    @SuppressLint("MissingPermission")
    private fun findLastKnownLocation(context: Context): Location? {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        var l: Location? = null
        if (isNetworkEnabled) {
            l = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        }

        // if GPS Enabled get lat/long using GPS Services
        if (l == null) {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                l = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            }
            if (l == null && locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
                l = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
            }
        }
        return l
    }
}
