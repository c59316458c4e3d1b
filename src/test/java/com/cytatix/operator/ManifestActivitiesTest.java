package com.cytatix.operator;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Each activity of the manifest opens without a missing resource, layout view, class or field.
 * Screens that need a logged-in session or extras from their caller may stop for that reason;
 * that is reported, not failed here (the jobs' tests open them the way the app does).
 */
@RunWith(RobolectricTestRunner.class)
public class ManifestActivitiesTest {

    @Test
    public void everyActivityOfTheManifestFindsItsResources() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(pkg, PackageManager.GET_ACTIVITIES).activities;
        List<String> failures = new ArrayList<>();
        int opened = 0;
        for (ActivityInfo info : activities) {
            try {
                Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class)).setup();
                opened++;
            } catch (Throwable e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                if (isResourceFault(cause)) {
                    failures.add(info.name + ": " + cause);
                } else {
                    System.out.println("needs app state: " + info.name + ": " + cause);
                }
            }
        }
        System.out.println(opened + " of " + activities.length + " activities opened");
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    private static boolean isResourceFault(Throwable cause) {
        // "#0x0": a resource id that the caller's extras were to carry
        return cause instanceof android.content.res.Resources.NotFoundException
                && !String.valueOf(cause.getMessage()).endsWith("#0x0")
                || cause instanceof ClassCastException || cause instanceof LinkageError
                || cause instanceof ClassNotFoundException
                || String.valueOf(cause.getMessage()).startsWith("Missing required view");
    }
}
