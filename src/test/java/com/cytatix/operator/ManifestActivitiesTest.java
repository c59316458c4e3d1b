package com.cytatix.operator;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cytatix.operator.R;
import com.cytatix.operator.login.AppDriver;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Each activity of the manifest opens without a missing resource, layout view, class or field,
 * with the session of an owner logged in against the backend stand-in. Screens that need extras
 * from their caller may stop for that reason; that is reported, not failed here (the jobs' tests
 * open them the way the app does). Each screen that opens is saved as a screenshot,
 * target/screens/<activity>.png (a main screen also with each of its tabs and its drawer open), to
 * be looked at.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ManifestActivitiesTest extends AppDriver {

    @Test
    public void everyActivityOfTheManifestFindsItsResources() throws Exception {
        // the full (stock and warehouse) edition with its stock and supplier modules and a
        // warehouse, so that the warehouse screen opens on its tabs
        long corpId = server.registerCompany("13800000001", "secret-1", "Acme Trading", "Ann");
        JsonObject corp = server.records(corpId, "corp/corporation").get(0);
        corp.addProperty("corpVersion1", 1);
        server.put(corpId, "corp/corporation", corp);
        JsonObject setting = server.records(corpId, "corp/corporation/setting").get(0);
        setting.addProperty("moduleFlag", 1 | 2 | 256);
        server.put(corpId, "corp/corporation/setting", setting);
        server.put(corpId, "corp/warehouse", JsonParser.parseString("{warehouseName: 'Main warehouse', warehouseStatus: 1}").getAsJsonObject());
        loginWithPassword("13800000001", "secret-1");
        // the drawer's first-start guide (it opens the drawer half a second after a main screen
        // shows) taken as seen, so that each tab's screenshot shows its tab
        com.cytatix.operator.utils.SpUtil.getDefaultPreferences().edit().putBoolean("guide_drawer_menu", true).apply();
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
                Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, callerExtras(type));
                screen.setup();
                saveScreens(screen.get());
                screen.pause().stop().destroy(); // left, as the user leaves it: its fragments go too
                opened++;
            } catch (Throwable e) {
                Throwable cause = rootCause(e);
                if (isResourceFault(cause)) {
                    failures.add(info.name + ": " + cause + " at " + appFrame(cause));
                } else {
                    System.out.println("needs app state: " + info.name + ": " + cause);
                }
                leave(screen);
            }
        }
        System.out.println(opened + " of " + activities.length + " activities opened");
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    /** A web screen (and the finance template list) gets the title its caller passes (with its bar shown), as the app opens it; other screens none. */
    private static Intent callerExtras(Class<? extends Activity> type) {
        Integer title = WEB_TITLES.get(type.getName().replaceFirst("^com\\.cytatix\\.operator\\.", ""));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (title != null) {
            intent.putExtra("title", RuntimeEnvironment.getApplication().getString(title));
            intent.putExtra("no_action_bar", true);
        }
        return intent;
    }

    private static final Map<String, Integer> WEB_TITLES = Map.of(
            "base.KpWebViewActivity", R.string.kp_pay,
            "biz.more.setting.help.HelpCenterWebViewActivity", R.string.help_center,
            "biz.login.phone.KPTermsOfServiceWebViewActivity", R.string.login_and_agree_service_privacy5,
            "biz.more.setting.corpmanger.LiveRoleWebViewActivity", R.string.live_role_title,
            "biz.print.template.FinanceTemplateListActivity", R.string.finance_template_setting1);

    /** Saves the screen (with a dialog it shows); a main screen also on each tab of its tab bar and with its drawer open. */
    private static void saveScreens(Activity screen) throws Exception {
        ShadowLooper.idleMainLooper();
        String name = screen.getClass().getName().replaceFirst("^com\\.cytatix\\.operator\\.", "");
        save(screen, name);
        View root = screen.getWindow().getDecorView();
        if (!(screen instanceof com.cytatix.operator.biz.DrawerMenuMainBindingActivity)) {
            return;
        }
        RadioGroup tabs = first(root, RadioGroup.class);
        for (int i = 0; tabs != null && i < tabs.getChildCount(); i++) {
            if (tabs.getChildAt(i) instanceof RadioButton) {
                tabs.getChildAt(i).performClick();
                ShadowLooper.idleMainLooper();
                save(screen, name + "-tab" + (i + 1));
            }
        }
        DrawerLayout drawer = first(root, DrawerLayout.class);
        if (drawer != null) {
            drawer.openDrawer(GravityCompat.START, false);
            ShadowLooper.idleMainLooper();
            save(screen, name + "-drawer");
            drawer.closeDrawer(GravityCompat.START, false);
        }
    }

    private static void save(Activity screen, String name) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View top = dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == screen
                ? dialog.getWindow().getDecorView() : null;
        AppStart.save(screen.getWindow().getDecorView(), top, new File("target/screens/" + name + ".png"));
    }

    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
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

    /** Where in the app's own code a failure came from. */
    private static StackTraceElement appFrame(Throwable cause) {
        for (StackTraceElement frame : cause.getStackTrace()) {
            if (frame.getClassName().startsWith("com.cytatix.")) {
                return frame;
            }
        }
        return null;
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
