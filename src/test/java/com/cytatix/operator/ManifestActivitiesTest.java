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
import com.cytatix.operator.biz.cloudstore.rapidConfiguration.PrintTemplateItem;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.login.AppDriver;
import com.cytatix.operator.pojo.ExpressInfo;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.utils.SerializeUtils;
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
import java.util.function.Consumer;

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
        // a deliveryman to pick and the cloud store's price list (the screens that list them)
        server.addStaff(corpId, "13900000007", "dave-pass-1", "Dave", 7);
        server.put(corpId, "marketing/elec_template", JsonParser.parseString("{id: 9, templateId: 9, title: 'Cloud store', productDetails: "
                + "[{detailId: 19, templateId: 9, productId: 29, productName: 'Cloud store', subTitle: 'One year', productPrice: 800, serviceExecType: 9}]}").getAsJsonObject());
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

    /** What the screen's caller puts in its intent (a web screen's title, with its bar shown; the session's own staff or company; a type, an id), as the app opens it. */
    private static Intent callerExtras(Class<? extends Activity> type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        Consumer<Intent> extras = CALLER_EXTRAS.get(type.getName().replaceFirst("^com\\.cytatix\\.operator\\.", ""));
        if (extras != null) {
            extras.accept(intent);
        }
        return intent;
    }

    private static final Map<String, Consumer<Intent>> CALLER_EXTRAS = Map.ofEntries(
            Map.entry("base.KpWebViewActivity", web(R.string.kp_pay)),
            Map.entry("biz.more.setting.help.HelpCenterWebViewActivity", web(R.string.help_center)),
            Map.entry("biz.login.phone.KPTermsOfServiceWebViewActivity", web(R.string.login_and_agree_service_privacy5)),
            Map.entry("biz.more.setting.corpmanger.LiveRoleWebViewActivity", web(R.string.live_role_title)),
            Map.entry("biz.print.template.FinanceTemplateListActivity", web(R.string.finance_template_setting1)),
            Map.entry("biz.staff.add.SelectStaffTypeActivity", i -> i.putExtra("corporation", SerializeUtils.serialize(DIProvider.getShopManager().getSaleManager().getCorporation()))),
            Map.entry("biz.userinfo.ChangeNameActivity", ManifestActivitiesTest::ownStaff),
            Map.entry("biz.userinfo.forgetpassword.ForgetPasswordActivity", ManifestActivitiesTest::ownStaff),
            Map.entry("biz.userinfo.safe.BindAccountActivity", ManifestActivitiesTest::ownStaff),
            Map.entry("biz.userinfo.safe.CheckAccountActivity", ManifestActivitiesTest::ownStaff),
            Map.entry("biz.delivery.express.select.ResultExpressListActivity", i -> i.putExtra("express_list", SerializeUtils.serialize(new ArrayList<>(List.of(express("SF Express")))))),
            Map.entry("biz.more.setting.corpmanger.cloud.PayCloudStoreActivity", i -> i.putExtra("template_id", 9L)),
            Map.entry("biz.cloudstore.rapidConfiguration.RapidConfigurationActivity", i -> i.putExtra("template_list", SerializeUtils.serialize(new ArrayList<>(List.of(
                    new PrintTemplateItem(0, "80mm", null), new PrintTemplateItem(1, null, template("Sale 80"))))))),
            Map.entry("biz.album.MallActivity", i -> i.putExtra("needWXAppJS", true)),
            Map.entry("biz.print.template.FinancePreviewTemplateActivity", i -> i.putExtra("title", RuntimeEnvironment.getApplication().getString(R.string.export_water)).putExtra("print_type", 10)),
            Map.entry("biz.print.DeliveryPrintEntryActivity", i -> i.putExtra("order_id", 1L).putExtra("number", 1)),
            Map.entry("biz.print.printer.PrinterActivity", i -> i.putExtra("template_type", 0)),
            Map.entry("biz.cloudstore.LinkManSettingActivity", i -> i.putExtra("corporation", SerializeUtils.serialize(DIProvider.getShopManager().getSaleManager().getCorporationSetting2()))),
            Map.entry("biz.product.add.barcode.AddBarcodeActivity", i -> i.putExtra("product_barcode", "")),
            Map.entry("biz.login.phone.PhoneLoginActivity", i -> i.putExtra("account", "13800000001")),
            Map.entry("biz.more.setting.productsetting.UserDefineActivity", i -> i.putExtra("user_define_type", 22)
                    .putExtra("product_setting", SerializeUtils.serialize(DIProvider.getShopManager().getSaleManager().getProductSetting2()))),
            Map.entry("biz.product.graphicdetails.AddGraphicDetailsActivity", i -> i.putExtra("product_image_list", SerializeUtils.serialize(new ArrayList<String>()))
                    .putExtra("max_image_count", 6).putExtra("title_res", R.string.inner_image).putExtra("result_code", 10020)),
            Map.entry("biz.search.SearchActivity", i -> i.putExtra("search_type", SearchActivity.Type.SEARCH_PRODUCT).putExtra("module", 1)),
            Map.entry("biz.cloudstore.cloudOrder.MinProgramIncomeActivity", i -> i.putExtra("min_bg_color", R.color.color_D65A42)
                    .putExtra("min_title", RuntimeEnvironment.getApplication().getString(R.string.income_detail)).putExtra("min_title_color", R.color.white)
                    .putExtra("left_icon", R.mipmap.back_white).putExtra("right_text", RuntimeEnvironment.getApplication().getString(R.string.min_program_role))));

    private static Consumer<Intent> web(int title) {
        return i -> i.putExtra("title", RuntimeEnvironment.getApplication().getString(title)).putExtra("no_action_bar", true);
    }

    /** The logged-in member, as the profile and safety screens pass him on. */
    private static void ownStaff(Intent intent) {
        intent.putExtra("staff", SerializeUtils.serialize(DIProvider.getStaffManager().getCurrentStaff()));
    }

    private static ExpressInfo express(String name) {
        ExpressInfo express = new ExpressInfo();
        express.expName = name;
        return express;
    }

    private static PrintTemplate template(String name) {
        PrintTemplate template = new PrintTemplate();
        template.name = name;
        return template;
    }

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
        // the app's loading spinner left out: it would only grey the screen
        View top = dialog != null && dialog.isShowing() && shownBy(dialog, screen)
                && dialog.findViewById(R.id.tipTextView) == null ? dialog.getWindow().getDecorView() : null;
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
