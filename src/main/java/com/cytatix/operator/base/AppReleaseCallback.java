/*
 * Receives the result of an app update check. A release that has an entity sets forceUpdate on the
 * SessionEventHandler and shows the update dialog with true as its last argument; an error clears
 * the flag.
 */
package com.cytatix.operator.base;

import android.app.Activity;

import app.callback.Callback;

import com.cytatix.operator.pojo.AppRelease;
import com.cytatix.operator.widget.UpdateDialog;

class AppReleaseCallback implements Callback<AppRelease> {
    final Activity activity;
    final SessionEventHandler owner;

    AppReleaseCallback(SessionEventHandler owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppRelease appRelease) {
        // A null release or a null entity leaves the flag as it was and shows nothing.
        if(appRelease!=null&&appRelease.appReleaseEntity!=null){
            owner.setForceUpdate(true);
            UpdateDialog.showUpdateDialog(activity, appRelease,true);
        }
    }

    @Override
    public void onError(Throwable e) {
        owner.setForceUpdate(false);
    }
}
