/*
 * Finds one device location within a time limit. It combines the last-known fixes from the GPS and
 * network providers with one fresh update from each enabled provider. The two listeners and the
 * waiting coroutine share bestLocation, and compare replaces it only with a better fix. A GPS
 * update reports success at once; otherwise the coroutine reports the best fix after the timeout,
 * and any listeners still registered are removed in the finally block.
 */
package com.cytatix.operator.utils

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import app.callback.Callback
import app.config.AppConfig
import kotlinx.coroutines.delay

/**
 * 定位助手
 */
class LocationHelper {

  companion object {
    /**
     * Always suspends for the full timeoutMillis, even when GPS answers early; both listeners run
     * their callbacks on the main looper.
     */
    suspend fun getLocation(
      timeoutMillis: Long,
      callback: Callback<Location>,
    ) {
      val manager = AppConfig.getInstance().context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
      var bestLocation: Location? = null
      var callbackDelivered = false
      var gpsListener: LocationListener? = null
      var networkListener: LocationListener? = null

      try {
        // Seeds bestLocation with the last-known fixes; compare ignores a null fix.
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
          manager.getLastKnownLocation(LocationManager.GPS_PROVIDER).let {
            if (compare(it, bestLocation)) {
              bestLocation = it
            }
          }
        }

        if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
          manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER).let {
            if (compare(it, bestLocation)) {
              bestLocation = it
            }
          }
        }

        // A GPS fix ends the search: it delivers bestLocation and removes the network listener, so
        // a later network fix is never reported.
        gpsListener = object : LocationListener {
          override fun onLocationChanged(location: Location) {
            if (compare(location, bestLocation)) {
              bestLocation = location
            }
            manager.removeUpdates(this)
            gpsListener = null
            bestLocation?.let {
              callback.onSuccess(it)
              callbackDelivered = true
              networkListener?.let { listener -> manager.removeUpdates(listener) }
            }
          }

          override fun onStatusChanged(
            provider: String?,
            status: Int,
            extras: Bundle?,
          ) {
          }

          override fun onProviderEnabled(provider: String) {
          }

          override fun onProviderDisabled(provider: String) {
          }
        }

        // A network fix only updates bestLocation; it is reported after the timeout unless GPS
        // answers first.
        networkListener = object : LocationListener {
          override fun onLocationChanged(location: Location) {
            if (compare(location, bestLocation)) {
              bestLocation = location
            }
            manager.removeUpdates(this)
            networkListener = null
          }

          override fun onStatusChanged(
            provider: String?,
            status: Int,
            extras: Bundle?,
          ) {
          }

          override fun onProviderEnabled(provider: String) {
          }

          override fun onProviderDisabled(provider: String) {
          }
        }

        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
          // 更新一次
          manager.requestSingleUpdate(
            LocationManager.GPS_PROVIDER,
            gpsListener!!,
            Looper.getMainLooper(),
          )
        }

        if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
          // 更新一次
          manager.requestSingleUpdate(
            LocationManager.NETWORK_PROVIDER,
            networkListener!!,
            Looper.getMainLooper(),
          )
        }

        // 等待一段时间还没定位到就返回
        delay(timeoutMillis)
        // At this point bestLocation may be a last-known fix, a network fix, or null if no
        // provider gave one.
        if (!callbackDelivered) {
          callback.onSuccess(bestLocation)
        }
      } catch (ex: Throwable) {
        callback.onError(ex)
      } finally {
        // Each listener clears its own variable when it gets a fix, so only listeners still
        // waiting are removed here.
        gpsListener?.let { manager.removeUpdates(it) }
        networkListener?.let { manager.removeUpdates(it) }
      }
    }

    /**
     * Whether [candidate] is a better fix than [current]: any fix beats none; a fix more than two
     * minutes newer wins, one more than two minutes older loses; otherwise the more accurate fix
     * wins, and a newer fix also wins when it is no more than 200 m less accurate.
     */
    private fun compare(candidate: Location?, current: Location?): Boolean {
      if (candidate == null) return false
      if (current == null) return true
      // For example, a fix one minute newer at 50 m accuracy beats one at 20 m, since it is only
      // 30 m worse; a fix one minute older at 10 m also beats one at 20 m.
      val timeDelta = candidate.time - current.time
      if (timeDelta > TWO_MINUTES_MS) return true
      if (timeDelta < -TWO_MINUTES_MS) return false
      val accuracyDelta = candidate.accuracy - current.accuracy
      if (accuracyDelta < 0) return true
      return timeDelta > 0 && accuracyDelta <= 200f
    }

    private const val TWO_MINUTES_MS = 2 * 60 * 1000L
  }
}
