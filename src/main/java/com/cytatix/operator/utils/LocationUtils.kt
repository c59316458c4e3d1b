/*
 * Decides whether a new Android Location fix should replace the current best one: a time gap over
 * two minutes decides outright, and otherwise accuracy, recency and provider are weighed.
 */
package com.cytatix.operator.utils

import android.location.Location

class LocationUtils {

    companion object BetterLocationHelper {

        private const val TWO_MINUTES = 1000 * 60 * 2L

        private fun compare(location: Location?, currentBestLocation: Location?): Boolean {
            if (location == null) {
                return false
            }
            if (currentBestLocation == null) {
                return true
            }
            val timeDelta = location.time - currentBestLocation.time
            val isSignificantlyNewer = timeDelta > TWO_MINUTES
            val isSignificantlyOlder = timeDelta < -TWO_MINUTES
            val isNewer = timeDelta > 0
            // Example: a fix 150000 ms newer wins however inaccurate it is, and one 150000 ms
            // older always loses.
            if (isSignificantlyNewer) {
                return true
            } else if (isSignificantlyOlder) {
                return false
            }

            // Accuracy is a radius in metres, so a positive delta means the new fix is worse;
            // truncating to Int makes gaps under one metre count as equal.
            val accuracyDelta = (location.accuracy - currentBestLocation.accuracy).toInt()
            val isLessAccurate = accuracyDelta > 0
            val isMoreAccurate = accuracyDelta < 0
            val isSignificantlyLessAccurate = accuracyDelta > 200

            val isFromSameProvider = location.provider == currentBestLocation.provider
            if (isMoreAccurate) {
                return true
            } else if (isNewer && !isLessAccurate) {
                return true
            } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
                return true
            }
            return false
        }
    }
}
