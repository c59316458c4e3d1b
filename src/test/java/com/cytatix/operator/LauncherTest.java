/*
 * Checks under Robolectric that the app runs with KpApp as its Application, that the package's
 * launch intent targets SplashActivity, and that opening SplashActivity with that intent ends with
 * a showing dialog whose agree view is visible.
 */
package com.cytatix.operator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.login.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Job A1: the launcher opens through the app's own Application and shows the terms prompt. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherShowsTheTermsOfServicePrompt() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof KpApp);
        // The launch intent comes from the manifest's launcher entry; if there is none it is null
        // and the next assertion fails with a NullPointerException.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Runs the work queued on the main thread during setup, so a dialog shown from that work
        // exists before it is looked up.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        // isShown is true only when this view and every ancestor are visible; a missing view makes
        // findViewById return null and fail here.
        assertTrue(dialog.findViewById(R.id.tv_agree).isShown());
    }
}
