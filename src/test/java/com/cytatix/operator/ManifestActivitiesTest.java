package com.cytatix.operator;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.cytatix.operator.login.AppDriver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Each activity of the manifest opens without a missing resource, layout view, class or field,
 * with the session of an owner logged in against the backend stand-in. Screens that need extras
 * from their caller may stop for that reason; that is reported, not failed here (the jobs' tests
 * open them the way the app does).
 */
public class ManifestActivitiesTest extends AppDriver {

    @Test
    public void everyActivityOfTheManifestFindsItsResources() throws Exception {
        logInAsOwner(server, "13800000001", "secret-1");
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(pkg, PackageManager.GET_ACTIVITIES).activities;
        // the login screens begin a new login (they let the session go): opened last
        Arrays.sort(activities, Comparator.comparing((ActivityInfo a) -> a.name.contains(".biz.login.")));
        List<String> failures = new ArrayList<>();
        int opened = 0;
        // a screen opened without its caller's state may crash on a background thread: printed
        // here (Bugly's handler would end the process)
        Thread.setDefaultUncaughtExceptionHandler((thread, e) ->
                System.out.println("needs app state (in " + thread.getName() + "): " + e));
        for (ActivityInfo info : activities) {
            ActivityController<? extends Activity> screen = null;
            try {
                screen = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class));
                screen.setup().pause().stop().destroy(); // left, as the user leaves it: its fragments go too
                opened++;
            } catch (Throwable e) {
                Throwable cause = rootCause(e);
                if (isResourceFault(cause)) {
                    failures.add(info.name + ": " + cause);
                } else {
                    System.out.println("needs app state: " + info.name + ": " + cause);
                }
                leave(screen);
            }
        }
        System.out.println(opened + " of " + activities.length + " activities opened");
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    /** Closes a screen that stopped, running what it left queued, so that it fails with it, not the next. */
    private static void leave(ActivityController<? extends Activity> screen) {
        for (int i = 0; i < 10; i++) {
            try {
                ShadowLooper.idleMainLooper();
                if (screen != null) {
                    screen.destroy();
                }
                return;
            } catch (Throwable leftover) { // the rest of the failure just reported
            }
        }
    }

    private static boolean isResourceFault(Throwable cause) {
        // "#0x0": a resource id that the caller's extras were to carry
        return cause instanceof android.content.res.Resources.NotFoundException
                && !String.valueOf(cause.getMessage()).endsWith("#0x0")
                || cause instanceof ClassCastException || cause instanceof LinkageError
                || cause instanceof ClassNotFoundException
                || String.valueOf(cause.getMessage()).startsWith("Missing required view")
                || String.valueOf(cause.getMessage()).startsWith("No view found for id"); // a fragment's container
    }
}
