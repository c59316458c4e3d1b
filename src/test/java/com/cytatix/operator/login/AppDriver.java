package com.cytatix.operator.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.stub.backend.BackendServer;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Base of the login jobs' tests: starts the backend stand-in before each test (the app reaches it
 * through the JVM's proxy and trust settings) and drives the app as a user does, from the launcher,
 * by clicking its views and typing into its fields. Each test class runs in its own JVM (surefire
 * reuseForks=false), as on a fresh device: the app keeps its session in process-wide stores.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppDriver {

    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = startBackend();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /** Starts the backend stand-in and routes this JVM's HTTPS to it, trusting its certificate. */
    public static BackendServer startBackend() throws Exception {
        BackendServer server = new BackendServer(0).start();
        server.installClientTrust();
        server.routeJvmThroughServer();
        return server;
    }

    /** What a company sells with, as its setting screens store it: the Main store warehouse, a Cash pay type, the Main Store. */
    public static void putShop(BackendServer server, long corp) {
        server.put(corp, "corp/warehouse", JsonParser.parseString("{warehouseName: 'Main store', warehouseStatus: 1}").getAsJsonObject());
        server.put(corp, "corp/pay_type", JsonParser.parseString("{payTypeId: 1, payTypeName: 'Cash', payTypeStatus: 1}").getAsJsonObject());
        server.put(corp, "corp/store", JsonParser.parseString("{storeId: 801, storeName: 'Main Store'}").getAsJsonObject());
    }

    /** Opens the launcher activity, accepts the terms, and returns the screen the splash goes on to. */
    public static Activity launchAndAcceptTerms() {
        Activity splash = openLauncher();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        return next(splash);
    }

    /**
     * Registers a company on the stand-in and logs its owner in from the launcher with account and
     * password, on past the expiry dialog; returns the main screen it opens.
     */
    public static Activity logInAsOwner(BackendServer server, String phone, String password) {
        server.registerCompany(phone, password, "Acme Trading", "Ann");
        return loginWithPassword(phone, password);
    }

    /** Registers Acme Trading (owner Ann) through the app by the code sent to phone, from the launcher; returns the bind screen it opens. */
    public static Activity registerThroughApp(BackendServer server, String phone) {
        server.put(0, "basic/sys_industry", JsonParser.parseString("{industryId: 7, industryLevel: 1, industryNameEnUs: 'Food', industryNameZhCn: 'Food', industryNameZhTw: 'Food'}").getAsJsonObject());
        server.put(0, "basic/country", JsonParser.parseString("{countryId: 86, countryName: 'China'}").getAsJsonObject());
        server.put(0, "basic/province", JsonParser.parseString("{provinceId: 33, provinceName: 'Zhejiang', countryId: 86}").getAsJsonObject());
        Activity login = launchAndAcceptTerms();
        click(login, R.id.tv_switch);
        type(login, R.id.et_account, phone);
        click(login, R.id.agree);
        click(login, R.id.tv_get_sms_code);
        Activity code = next(login);
        await(() -> server.lastCode(phone) != null, "the SMS code");
        type(code, R.id.et_check_code, server.lastCode(phone));
        click(code, R.id.tv_login);
        Activity form = next(code);
        type(form, R.id.et_corp_name, "Acme Trading");
        type(form, R.id.et_admin_name, "Ann");
        click(form, R.id.rl_industry);
        View industries = dialogShowing(form, "Food");
        clickText(industries, "Food");
        industries.findViewById(R.id.tv_confirm).performClick();
        click(form, R.id.rl_area);
        View areas = dialogShowing(form, "China");
        clickText(areas, "China");
        clickText(areas, "Zhejiang");
        com.cytatix.operator.sale.SalesCartTest.screenshot(form, "register_corp"); // A5's form, to be looked at
        click(form, R.id.tv_experience);
        return next(form);
    }

    /**
     * From the bind screen: the expiry dialog's own 'continue' (use the cloud store only), the
     * company's login screen, data loading, and the main screen it opens.
     */
    public static Activity continuePastExpiry(Activity bind) {
        String goOn = bind.getString(R.string.not_renew_just_cloud);
        clickText(dialogShowing(bind, goOn), goOn);
        Activity loading = next(next(bind));
        return next(loading);
    }

    /** Opens the manifest's launcher activity, as tapping the app's icon does. */
    public static Activity openLauncher() {
        return open(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    /** On the login screen: password mode, account and password, the terms ticked, log in; returns the bind screen. */
    public static Activity passwordLogin(Activity login, String account, String password) {
        enterPassword(login, account, password);
        return next(login);
    }

    /** On the login screen: password mode, account and password, the terms ticked, log in (the answer not awaited). */
    public static void enterPassword(Activity login, String account, String password) {
        click(login, R.id.ll_password_login);
        type(login, R.id.et_account, account);
        type(login, R.id.et_password, password);
        click(login, R.id.agree);
        click(login, R.id.tv_get_sms_code);
    }

    /** The innermost cause of a failure (what a screen or view threw under the wrappers). */
    public static Throwable rootCause(Throwable e) {
        while (e.getCause() != null) {
            e = e.getCause();
        }
        return e;
    }

    /** The text a screen's view shows. */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Builds the activity an Intent names and takes it through create, start, resume. */
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits (running the main looper) until from starts another activity, and opens it. */
    public static Activity next(Activity from) {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null, "an activity started by " + from);
        return open(started[0]);
    }

    /** Runs the main looper while background work (network calls) goes on, until done holds. */
    public static void await(BooleanSupplier done, String what) {
        long end = System.currentTimeMillis() + 60_000; // a loaded machine runs the stand-in and the app's threads slowly
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Lets the screen's clock run until its pull-to-refresh lists have finished their refresh, as a user
     * waits for a list to load before going on: a list that is still refreshing ignores the next
     * refresh that a returning screen asks for.
     */
    public static void listsLoaded(Activity a) {
        await(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return !refreshing(a.getWindow().getDecorView());
        }, "the lists of " + a + " loaded");
    }

    private static boolean refreshing(View v) {
        if (v instanceof SmartRefreshLayout && ((SmartRefreshLayout) v).getState() != RefreshState.None) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (refreshing(((ViewGroup) v).getChildAt(i))) return true;
            }
        }
        return false;
    }

    /** Waits for a dialog of the screen that shows text, and returns its window's view. */
    public static View dialogShowing(Activity screen, String text) {
        View[] found = new View[1];
        await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (shownBy(d, screen) && d.isShowing() && found(d.getWindow().getDecorView(), text) != null) {
                    found[0] = d.getWindow().getDecorView();
                    return true;
                }
            }
            return false;
        }, "a dialog showing " + text);
        return found[0];
    }

    /** Whether the dialog was made on the screen (its context, or a wrapper of it; a dialog has an owner only when the activity manages it). */
    public static boolean shownBy(Dialog dialog, Activity screen) {
        Context c = dialog.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c == screen;
    }

    /** Clicks the shown text (in a list row, a dialog...) where its view or the nearest parent takes clicks. */
    public static void clickText(View root, String text) {
        await(() -> found(root, text) != null, "the text " + text);
        clickTarget(found(root, text)).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The view that takes a tap on v: v where it listens for clicks, else its nearest parent that does (a list row). */
    public static View clickTarget(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The text view under root that shows text (all of it; shown or not), or null. */
    public static View textView(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown text view under view whose text contains part, or null. */
    public static TextView containing(View view, String part) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = containing(((ViewGroup) view).getChildAt(i), part);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view of type under root, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown text view under view that holds text (all of it), or null. */
    public static View found(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = found(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        if (!v.performClick()) {
            throw new AssertionError("nothing handled the click on " + a.getResources().getResourceEntryName(id));
        }
        ShadowLooper.idleMainLooper();
    }

    /** From the settings screen: opens the sale settings and waits until their rows take clicks (they do once the company's settings have loaded). */
    public static Activity openSaleSettings(Activity settings) {
        click(settings, R.id.sji_sale_order_setting);
        Activity saleSettings = next(settings);
        await(() -> saleSettings.findViewById(R.id.sji_receive_money_way).hasOnClickListeners(), "the sale settings loaded");
        return saleSettings;
    }

    /** From the launcher: the owner logs in with account and password and goes on past the expiry dialog to the main screen. */
    public static Activity loginWithPassword(String account, String password) {
        return loginWithPassword(launchAndAcceptTerms(), account, password);
    }

    /** From the login screen: logs in with account and password, past the expiry dialog, to the main screen. */
    public static Activity loginWithPassword(Activity login, String account, String password) {
        return continuePastExpiry(passwordLogin(login, account, password));
    }

    /** Whether the screen (or dialog) under root shows text. */
    public static boolean shows(View root, String text) {
        return found(root, text) != null;
    }

    /** Clicks the view id in the list row that shows text (scrolled to first). */
    public static void clickInRow(View root, String text, int id) {
        scrollTo(root, text);
        View v = found(root, text);
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        if (!v.findViewById(id).performClick()) {
            throw new AssertionError("nothing handled the click in the row of " + text);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Scrolls the shown lists until a row shows text, as a user's swipe does. */
    public static void scrollTo(View root, String text) {
        await(() -> {
            if (shows(root, text)) return true;
            for (RecyclerView list : lists(root, new ArrayList<>())) {
                list.scrollBy(0, Math.max(1, list.getHeight() / 2));
            }
            return shows(root, text);
        }, "a row showing " + text);
    }

    /** The shown lists (with an adapter) under v, added to out. */
    public static List<RecyclerView> lists(View v, List<RecyclerView> out) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null && v.isShown()) out.add((RecyclerView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    /** Hands the result that child set as it finished to from, which started it for a result. */
    public static void returnResult(Activity from, Activity child) {
        await(child::isFinishing, "the end of " + child);
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** From a main screen: the drawer's settings. */
    public static Activity openSettings(Activity main) {
        click(main, R.id.ll_setting);
        return next(main);
    }

    /** From a main screen: settings, log out; returns the staff login screen it opens. */
    public static Activity logOut(Activity main) {
        Activity settings = openSettings(main);
        click(settings, R.id.tv_exit);
        return next(settings);
    }

    /** On the staff login screen: picks the staff member by name, types its password and logs in past the expiry dialog; returns the main screen. */
    public static Activity logInAsStaff(Activity staffLogin, String name, String password) {
        click(staffLogin, R.id.v_select_staff);
        clickText(staffLogin.findViewById(R.id.rv_staff), name);
        type(staffLogin, R.id.et_password, password);
        click(staffLogin, R.id.agree);
        click(staffLogin, R.id.tv_login);
        String goOn = staffLogin.getString(R.string.not_renew_just_cloud);
        clickText(dialogShowing(staffLogin, goOn), goOn);
        return next(next(staffLogin));
    }

    /** From a main screen: settings, account safety. */
    public static Activity openSafe(Activity main) {
        Activity settings = openSettings(main);
        click(settings, R.id.sji_safe);
        return next(settings);
    }

    /** From the staff login screen: leaves the company (its exit, confirmed) for the login screen. */
    public static Activity leaveCompany(Activity staffLogin) {
        click(staffLogin, R.id.tv_crop_exit);
        clickText(dialogShowing(staffLogin, staffLogin.getString(R.string.exit_crop_hintg)), staffLogin.getString(R.string.confirm));
        return next(staffLogin);
    }
}
