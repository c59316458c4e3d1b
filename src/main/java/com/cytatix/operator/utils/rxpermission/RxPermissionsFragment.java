/*
 * A fragment that keeps itself across configuration changes and turns runtime permission results
 * into reactive events. It holds a map from permission name to a PublishSubject waiting for that
 * permission's answer. onRequestPermissionsResult drops callbacks whose request code is not 42 and
 * collects a rationale flag for each permission. emitPermissionResults then looks up each
 * permission's subject and removes it from the map. It pushes one PermissionResult with the
 * granted flag and the rationale flag, then completes the subject.
 */
package com.cytatix.operator.utils.rxpermission;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

import permission.PermissionResult;

public class RxPermissionsFragment extends Fragment {

    /**
     * Each entry is removed as soon as its result is emitted, so a second callback for the same
     * permission finds no subject.
     */
    private Map<String, PublishSubject<PermissionResult>> subjectsByPermission;

    private boolean debug;

    public RxPermissionsFragment() {
        subjectsByPermission = new HashMap<>();
    }

    void logDebug(String message) {
        if (debug) {
            Log.d(PermissionConstants.TAG, message);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeping the instance across recreation also keeps this map, so subscribers still get
        // results that arrive after a rotation.
        setRetainInstance(true);
    }

    /**
     * 申请权限的回调
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // only results of this fragment's own request code are handled
        if (requestCode != 42) return;

        // Indexes match permissions and grantResults, so emitPermissionResults can read all three
        // arrays with the same i.
        boolean[] shouldShowRequestPermissionRationale = new boolean[permissions.length];

        for (int i = 0; i < permissions.length; i++) {
            shouldShowRequestPermissionRationale[i] = shouldShowRequestPermissionRationale(permissions[i]);
        }

        emitPermissionResults(permissions, grantResults, shouldShowRequestPermissionRationale);
    }

    void emitPermissionResults(String[] permissions, int[] grantResults, boolean[]
            shouldShowRequestPermissionRationale) {
        final int count = permissions.length;
        for (int i = 0; i < count; i++) {
            logDebug("onRequestPermissionsResult  " + permissions[i]);


            PublishSubject<PermissionResult> subject = subjectsByPermission.get(permissions[i]);

            if (subject == null) {
                // Not a permission request we are interested in

                Log.e(PermissionConstants.TAG, "RxPermissions.onRequestPermissionsResult invoked but didn't find the corresponding permission request.");
                // This ends the whole loop, not just this permission: any later permissions in the
                // same callback get no emission and keep their subjects.
                return;
            }

            // Removal comes before onNext, so a subscriber reacting to the result already sees the
            // map without this permission.
            subjectsByPermission.remove(permissions[i]);
            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;

            subject.onNext(new PermissionResult(permissions[i], granted, shouldShowRequestPermissionRationale[i]));
            // Each subject emits exactly one result and then completes, so a subscriber sees a
            // single answer per request.
            subject.onComplete();
        }
    }
}
