/*
 * tryPass lets the first call through, then only calls made at least intervalMillis after the last
 * pass; rejected calls don't reset the timer.
 */
package com.cytatix.operator.utils

import android.os.SystemClock

class Throttler(private val intervalMillis: Long = 500L) {

    private var lastPassTime: Long = 0

    fun tryPass(): Boolean {
        val current = SystemClock.elapsedRealtime()
        if (lastPassTime != 0L && current - lastPassTime < intervalMillis) {
            return false
        }

        lastPassTime = current
        return true
    }

    companion object
}
