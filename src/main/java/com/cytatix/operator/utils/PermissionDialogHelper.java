/*
 * Abstract permission flow for an activity, where subclasses supply onPermissionGranted and
 * onPermissionDenied. Each request method asks for the permissions through PermissionRequester. If
 * all are granted, onPermissionGranted runs; otherwise a non-cancelable warning dialog shows the
 * given message. Cancel calls onPermissionDenied, while confirm opens a settings page for this
 * app, either the install-unknown-apps page or the app details page, and calls neither callback.
 * hasPermissions is a separate static check.
 */
package com.cytatix.operator.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.resource.StringResourceIds;

import permission.PermissionRequester;

import java.util.List;

public abstract class PermissionDialogHelper {

    /**
     * Stops at the first denied permission; an empty array returns true.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            int result = ContextCompat.checkSelfPermission(context, permission);
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    private void showUnknownSourcesDialog(final FragmentActivity activity, int rejectedMsg,
                                          boolean allGranted, List<String> granted, List<String> denied) {
        // Confirm starts the settings screen for a result under request code 1002, so its return
        // reaches the activity's onActivityResult, not this helper.
        if (!allGranted) {
            new AlertDialog.Builder(activity)
                    .setTitle(StringResourceIds.warning)
                    .setMessage(rejectedMsg)
                    .setCancelable(false)
                    .setPositiveButton(StringResourceIds.confirm, (dialog, b) -> openUnknownSourcesSettings(activity, dialog, b))
                    .setNegativeButton(StringResourceIds.cancel, (dialog, b) -> onInstallDialogCancelled(dialog, b))
                    .show();
        } else {
            onPermissionGranted();
        }
    }

    public void requestPermissionsWithInstallDialog(FragmentActivity activity, int rejectedMsg,
                                                    String... permissions) {
        // The lambda runs once the requester has a result and hands it to the dialog step.
        PermissionRequester.with(activity)
                .permissions(permissions)
                .request((allGranted, granted, denied) -> showUnknownSourcesDialog(activity, rejectedMsg, allGranted, granted, denied));
    }

    private static void openUnknownSourcesSettings(FragmentActivity context, DialogInterface dialogInterface, int which) {
        // The package URI scopes the settings screen to this app.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        context.startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri),
                1002);
    }

    private void showAppSettingsDialog(final FragmentActivity activity, int rejectedMsg,
                                       boolean allGranted, List<String> granted, List<String> denied) {
        // Same flow as the install dialog, but confirm opens the app details page with request
        // code 1001.
        if (!allGranted) {
            new AlertDialog.Builder(activity)
                    .setTitle(StringResourceIds.warning)
                    .setMessage(rejectedMsg)
                    .setCancelable(false)
                    .setPositiveButton(StringResourceIds.confirm, (dialog, b) -> openAppDetailsSettings(activity, dialog, b))
                    .setNegativeButton(StringResourceIds.cancel, (dialog, b) -> onSettingsDialogCancelled(dialog, b))
                    .show();
        } else {
            onPermissionGranted();
        }
    }

    public void requestPermissionsWithSettingsDialog(FragmentActivity activity, int rejectedMsg,
                                                     String... permissions) {
        PermissionRequester.with(activity)
                .permissions(permissions)
                .request((allGranted, granted, denied) -> showAppSettingsDialog(activity, rejectedMsg, allGranted, granted, denied));
    }

    private static void openAppDetailsSettings(FragmentActivity context, DialogInterface dialogInterface, int which) {
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        context.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri),
                1001);
    }

    /**
     * Cancel in either dialog reports denial. setCancelable(false) leaves the buttons as the only
     * way to close the dialog.
     */
    private void onInstallDialogCancelled(DialogInterface dialog, int which) {
        onPermissionDenied();
    }

    private void onSettingsDialogCancelled(DialogInterface dialog, int which) {
        onPermissionDenied();
    }

    public abstract void onPermissionDenied();

    public abstract void onPermissionGranted();
}
