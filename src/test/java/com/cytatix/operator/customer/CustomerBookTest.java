package com.cytatix.operator.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.biz.customer.edit.EditCustomerActivity;
import com.cytatix.operator.login.AppDriver;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * Jobs F66-F69 and F89 of the customer area, from the launcher against the backend stand-in: two
 * customers added through the customer tab's add screen with the area picker (and one save refused
 * for want of a name), found in the list and by search, opened in their detail, edited, one deleted.
 * A tall screen, so that the list rows of the sale screen's customer tab are laid out.
 */
@Config(qualifiers = "w400dp-h1600dp")
public class CustomerBookTest extends AppDriver {

    private static final String PHONE = "13800000001";

    @Test
    public void customersAreAddedFoundOpenedEditedAndDeleted() {
        region("basic/country", "{countryId: 86, countryName: 'China'}");
        region("basic/province", "{provinceId: 33, provinceName: 'Zhejiang', countryId: 86}");
        region("basic/province", "{provinceId: 32, provinceName: 'Jiangsu', countryId: 86}");
        region("basic/city", "{cityId: 571, cityName: 'Hangzhou', provinceId: 33}");
        region("basic/city", "{cityId: 574, cityName: 'Ningbo', provinceId: 33}");
        region("basic/city", "{cityId: 25, cityName: 'Nanjing', provinceId: 32}");
        region("basic/district", "{districtId: 5711, districtName: 'Xihu', cityId: 571}");
        region("basic/district", "{districtId: 5712, districtName: 'Binjiang', cityId: 571}");
        Activity sale = logInAsOwner(server, PHONE, "secret-1");
        customerTab(sale);

        // F67 with the app's own refusal: no name, no save
        click(sale, R.id.iv_add);
        Activity add = next(sale);
        assertTrue(add instanceof EditCustomerActivity);
        save(add);
        assertEquals(add.getString(R.string.please_input_name), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertTrue(server.received("crm/customer/customer/register").isEmpty());

        // F89: the picker lists what the stand-in holds, level by level
        field(add, R.id.sei_name, "Bob Stone");
        field(add, R.id.sei_phone, "13911112222");
        click(add, R.id.rl_area);
        View areas = dialogShowing(add, "China");
        clickText(areas, "China");
        assertTrue(shows(areas, "Zhejiang") && shows(areas, "Jiangsu"));
        clickText(areas, "Zhejiang");
        assertTrue(shows(areas, "Hangzhou") && shows(areas, "Ningbo") && !shows(areas, "Nanjing"));
        clickText(areas, "Hangzhou");
        assertTrue(shows(areas, "Xihu") && shows(areas, "Binjiang"));
        clickText(areas, "Xihu");
        assertEquals("China Zhejiang Hangzhou Xihu", text(add, R.id.tv_area));
        field(add, R.id.sei_address, "1 Lake Road");
        save(add);
        await(add::isFinishing, "the add screen to close");
        assertEquals(add.getString(R.string.add_customer_success), ShadowToast.getTextOfLatestToast());

        click(sale, R.id.iv_add);
        Activity add2 = next(sale);
        field(add2, R.id.sei_name, "Carol King");
        field(add2, R.id.sei_phone, "13922223333");
        click(add2, R.id.rl_area);
        View areas2 = dialogShowing(add2, "Binjiang"); // the last pick comes back, down to the districts
        clickText(areas2, "Binjiang");
        assertEquals("China Zhejiang Hangzhou Binjiang", text(add2, R.id.tv_area));
        save(add2);
        await(add2::isFinishing, "the second add screen to close");

        // F66: both listed, then found by search
        pass(600);
        RecyclerView list = sale.findViewById(R.id.rv_customer);
        row(list, "Bob Stone");
        row(list, "Carol King");
        search(sale, "Carol");
        row(list, "Carol King");
        await(() -> row(list, "Bob Stone", false) == null, "Bob filtered out of the search");

        // F69: the detail shows what was saved
        search(sale, "Bob");
        row(list, "Bob Stone").findViewById(R.id.body).performClick();
        Activity detail = next(sale);
        assertTrue(detail instanceof CustomerDetailActivity);
        await(() -> "Bob Stone".equals(text(detail, R.id.tv_user_name)), "the detail's name");
        assertEquals("139****2222", text(detail, R.id.tv_user_phone));

        // F68: edit from the detail, which shows the change
        ((SimpleActionBar) detail.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        Activity edit = next(detail);
        assertEquals("China Zhejiang Hangzhou Xihu", text(edit, R.id.tv_area));
        field(edit, R.id.sei_name, "Bob Stoner");
        save(edit);
        await(edit::isFinishing, "the edit screen to close");
        assertEquals(edit.getString(R.string.edit_customer_success), ShadowToast.getTextOfLatestToast());
        pass(600);
        await(() -> "Bob Stoner".equals(text(detail, R.id.tv_user_name)), "the detail's new name");

        // F68: delete, confirmed; the customer no longer shows in the list
        ((SimpleActionBar) detail.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        Activity edit2 = next(detail);
        click(edit2, R.id.tv_delete);
        View confirm = dialogShowing(edit2, edit2.getString(R.string.customer_have_order_delete_confirm));
        confirm.findViewById(R.id.tv_right).performClick();
        await(edit2::isFinishing, "the edit screen to close after the delete");
        search(sale, "Bo");
        await(() -> row(list, "Bob Stoner", false) == null, "the deleted customer gone from the list");
        search(sale, "");
        row(list, "Carol King");
    }

    private void region(String resource, String json) {
        server.put(0, resource, JsonParser.parseString(json).getAsJsonObject());
    }

    /** Opens the sale screen's customer tab. */
    static void customerTab(Activity sale) {
        sale.findViewById(R.id.customer_radio_button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Lets time pass on the main looper (the screens' delayed refreshes). */
    static void pass(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Types into the edit field of a labelled form row. */
    static void field(Activity a, int id, String text) {
        ((SettingEditItem) a.findViewById(id)).getEditText().setText(text);
    }

    /** The top bar's right-hand action (save, edit). */
    static void save(Activity a) {
        ((SimpleActionBar) a.findViewById(R.id.top_bar)).getRightRelativeLayout().performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The customer tab's search: opens the search bar and types text (the list reloads after a pause). */
    static void search(Activity sale, String text) {
        click(sale, R.id.iv_search);
        ((TextView) sale.findViewById(R.id.cet_search)).setText(text);
        pass(600);
    }

    /** Waits for the list row that shows text, and returns it. */
    static View row(RecyclerView list, String text) {
        await(() -> row(list, text, false) != null, "a row showing " + text);
        return row(list, text, false);
    }

    static View row(RecyclerView list, String text, boolean unused) {
        pass(50);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    static JsonObject json(String s) {
        return JsonParser.parseString(s).getAsJsonObject();
    }
}
