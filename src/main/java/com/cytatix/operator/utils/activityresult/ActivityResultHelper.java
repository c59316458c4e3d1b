/*
 * Adapts the Callback interfaces to ActivityLauncher.ResultCallback and forwards each request; the
 * launcher, and with it the router fragment, is created when the helper is constructed.
 */
package com.cytatix.operator.utils.activityresult;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Starts an activity and passes its result to a callback; a thin front of {@link ActivityLauncher}.
 */
public class ActivityResultHelper {

    public interface Callback {
        void onActivityResult(int resultCode, @Nullable Intent data);
    }

    /** The same callback under the name some screens use. */
    public interface ActivityResultCallback extends Callback {
    }

    private final ActivityLauncher launcher;

    private ActivityResultHelper(Context context) {
        this.launcher = ActivityLauncher.with(context);
    }

    private ActivityResultHelper(Fragment fragment) {
        // A fragment resolves to its activity, so the result is routed through the activity's
        // router, not the fragment itself.
        this.launcher = ActivityLauncher.forFragment(fragment);
    }

    public static ActivityResultHelper with(Fragment fragment) {
        return new ActivityResultHelper(fragment);
    }

    public static ActivityResultHelper of(Fragment fragment) {
        return new ActivityResultHelper(fragment);
    }

    public static ActivityResultHelper with(Context context) {
        return new ActivityResultHelper(context);
    }

    public static ActivityResultHelper of(Context context) {
        return new ActivityResultHelper(context);
    }

    public void startForResult(Intent intent, Callback callback) {
        // A null callback stays null so the launcher stores its no-op; otherwise the method
        // reference forwards the result code and data unchanged.
        launcher.launch(intent, callback == null ? null : callback::onActivityResult);
    }
}
