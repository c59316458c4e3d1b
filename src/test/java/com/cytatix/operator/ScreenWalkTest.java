package com.cytatix.operator;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cytatix.operator.login.AppDriver;
import com.cytatix.operator.utils.SpUtil;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The walk from the start on a 360 x 740 dp phone, by touch: the terms, the login screen's modes,
 * the expiry dialog, the main screen's four tabs, the drawer and the settings. Each screen and dialog
 * is looked at (ScreenCheck: pictures in target/screens/walk-*) and must have no control or text that
 * is 0 px, off the screen, covered or unreadable.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest extends AppDriver {

    /**
     * Shared by both look overloads and only appended to; it is empty at the end only if every
     * checked screen passed.
     */
    private final List<String> faults = new ArrayList<>();

    @Test
    public void everyScreenNearTheStartIsUsableByTouch() {
        long corp = server.registerCompany("13800000001", "secret-1", "Acme Trading", "Ann");
        server.put(corp, "product/product_v2", JsonParser.parseString("{productName: 'Green Tea', unit1Name: 'pcs',"
                + " unitList: [{unitId: 1, unitName: 'pcs', unitRatio: 1, priceList: [{price: 10}]}]}").getAsJsonObject());
        server.put(corp, "crm/customer/customer", JsonParser.parseString("{customerId: 502, customerEntity: {customerId: 502,"
                + " customerName: 'Eve Moss', customerPhone: '13955556666'}, addressEntity: {}}").getAsJsonObject());
        // the first-start guides (overlays that point at the drawer and the customer) taken as seen
        SpUtil.getDefaultPreferences().edit().putBoolean("guide_drawer_menu", true).putBoolean("guide_customer_info", true).apply();

        Activity splash = openLauncher();
        ShadowLooper.idleMainLooper();
        View terms = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        look(terms, "terms");
        ScreenCheck.tap(terms.findViewById(R.id.tv_agree));
        Activity login = next(splash);
        ScreenCheck.tap(login.findViewById(R.id.tv_switch));
        look(login, "login-register");
        ScreenCheck.tap(login.findViewById(R.id.tv_switch));
        type(login, R.id.et_account, "13800000001");
        ScreenCheck.tap(login.findViewById(R.id.agree));
        look(login, "login-sms");
        ScreenCheck.tap(login.findViewById(R.id.tv_get_sms_code));
        Activity code = next(login);
        // Waits for the code screen to show text in tv_get_check_code before the screenshot, so
        // the picture is not taken of a half-filled screen.
        await(() -> text(code, R.id.tv_get_check_code).length() > 0, "the code sent");
        look(code, "login-code");
        // Finishing the code screen goes back to the same login Activity, which the walk keeps
        // using.
        code.finish();
        ScreenCheck.tap(login.findViewById(R.id.ll_password_login));
        type(login, R.id.et_password, "secret-1");
        look(login, "login-password");
        // In password mode the same control is tapped again; the screen it starts is the one whose
        // expiry dialog is checked next.
        ScreenCheck.tap(login.findViewById(R.id.tv_get_sms_code));

        Activity bind = next(login);
        String goOn = bind.getString(R.string.not_renew_just_cloud);
        View expiry = dialogShowing(bind, goOn);
        look(expiry, "expiry");
        ScreenCheck.tap(clickTarget(found(expiry, goOn)));
        // Three screens start one after another from the bind screen; each next call takes the one
        // started by the screen before it.
        Activity sale = next(next(next(bind)));

        int[] tabs = {R.id.shoppingcart_radio_button, R.id.product_radio_button, R.id.order_radio_button, R.id.customer_radio_button};
        // Parallel to tabs: null means no row to scroll to, and the two names match the product
        // and customer seeded above.
        String[] rows = {null, "Green Tea", null, "Eve Moss"};
        for (int i = 0; i < tabs.length; i++) {
            ScreenCheck.tap(sale.findViewById(tabs[i]));
            listsLoaded(sale);
            if (rows[i] != null) {
                scrollTo(sale.getWindow().getDecorView(), rows[i]);
            }
            // Names run sale-tab1 to sale-tab4 from i + 1.
            look(sale, "sale-tab" + (i + 1));
        }

        // The first tab is selected again before its action bar's left side is tapped to open the
        // drawer.
        ScreenCheck.tap(sale.findViewById(R.id.shoppingcart_radio_button));
        ScreenCheck.tap(((SimpleActionBar) sale.findViewById(R.id.selectCustomerActionBar)).getLeftRelativeLayout());
        DrawerLayout drawer = find(sale.getWindow().getDecorView(), DrawerLayout.class);
        await(() -> {
            // Each pass advances the looper by one 16 ms frame, and await repeats the pass until
            // the drawer reports itself open.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll(); // what each frame's draw does: the drawer slides on
            return drawer.isDrawerOpen(GravityCompat.START);
        }, "the drawer open");
        look(sale, "drawer");
        ScreenCheck.tap(sale.findViewById(R.id.ll_setting));
        Activity settings = next(sale);
        listsLoaded(settings);
        look(settings, "settings");

        // The failure message lists every fault, one per line.
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    private void look(Activity screen, String name) {
        look(screen.getWindow().getDecorView(), name);
    }

    private void look(View root, String name) {
        // Lets posted work and layout settle so the check sees the finished screen.
        ShadowLooper.idleMainLooper();
        // Pictures are saved under the name with a walk- prefix.
        faults.addAll(ScreenCheck.check(root, "walk-" + name));
    }
}
