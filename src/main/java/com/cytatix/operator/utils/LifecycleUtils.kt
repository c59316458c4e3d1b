package com.cytatix.operator.utils

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.cytatix.operator.R

/**
 * Runtime permissions asked for right before a job that uses them.
 */
object LifecycleUtils {

    /**
     * Asks for the phone-state and location permissions that payment requests report, then runs
     * [onReady]. The job runs whether or not they are granted; a refusal only leaves those
     * details out (and offers the settings screen).
     */
    fun requestPhoneLocationPermission(activity: FragmentActivity, onReady: () -> Unit) {
        val permissions = arrayOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        if (PermissionDialogHelper.hasPermissions(activity, permissions)) {
            onReady()
            return
        }
        object : PermissionDialogHelper() {
            override fun onPermissionGranted() {
                onReady()
            }

            override fun onPermissionDenied() {
                onReady()
            }
        }.requestPermissionsWithSettingsDialog(activity, R.string.no_permission_hint, *permissions)
    }
}
