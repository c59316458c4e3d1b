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
import com.cytatix.operator.stub.backend.BackendServer;
import com.cytatix.operator.widget.MultiLineEditTextView;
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
 * for want of a name), found in the list and by search, opened in their detail, edited, one deleted;
 * then F71, F70 and F73 from the other's detail: a category made and given, an address added and one
 * deleted, a company made with the customer as its member.
 * A tall screen, so that the list rows of the sale screen's customer tab are laid out.
 */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // screens saved as screenshots
@Config(qualifiers = "w360dp-h740dp") // a phone's screen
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
        await(() -> shows(areas, "Zhejiang") && shows(areas, "Jiangsu"), "the provinces");
        clickText(areas, "Zhejiang");
        await(() -> shows(areas, "Hangzhou") && shows(areas, "Ningbo"), "Zhejiang's cities");
        assertFalse(shows(areas, "Nanjing"));
        clickText(areas, "Hangzhou");
        await(() -> shows(areas, "Xihu") && shows(areas, "Binjiang"), "Hangzhou's districts");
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
        com.cytatix.operator.sale.SalesCartTest.screenshotList(list, "Bob Stone", "customer_list"); // the customers' rows, to be looked at
        search(sale, "Carol");
        row(list, "Carol King");
        await(() -> rowOrNull(list, "Bob Stone") == null, "Bob filtered out of the search");

        // F69: the detail shows what was saved
        search(sale, "Bob");
        row(list, "Bob Stone").findViewById(R.id.body).performClick();
        Activity detail = next(sale);
        assertTrue(detail instanceof CustomerDetailActivity);
        await(() -> "Bob Stone".equals(text(detail, R.id.tv_user_name)), "the detail's name");
        assertEquals("139****2222", text(detail, R.id.tv_user_phone));
        com.cytatix.operator.sale.SalesCartTest.screenshot(detail, "customer_detail"); // F69's rows, to be looked at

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
        await(() -> rowOrNull(list, "Bob Stoner") == null, "the deleted customer gone from the list");
        search(sale, "");

        // F71: a category made in the category screen and given to Carol from her detail
        row(list, "Carol King").findViewById(R.id.body).performClick();
        Activity carol = next(sale);
        await(() -> "Carol King".equals(text(carol, R.id.tv_user_name)), "Carol's detail");
        click(carol, R.id.ll_customer_category);
        Activity categories = next(carol);
        save(categories);
        View nameDialog = dialogShowing(categories, categories.getString(R.string.add_new_type));
        ((TextView) nameDialog.findViewById(R.id.et_content)).setText("Wholesale");
        nameDialog.findViewById(R.id.tv_ok).performClick();
        RecyclerView categoryList = categories.findViewById(R.id.rv_list);
        row(categoryList, "Wholesale").findViewById(R.id.ly_customer_wrap).performClick();
        returnResult(carol, categories);
        await(() -> "Wholesale".equals(text(carol, R.id.tv_customer_category)), "Carol's category");

        // F70: a second address added to Carol's, the first deleted
        click(carol, R.id.sji_receive_address);
        Activity addresses = next(carol);
        RecyclerView addressList = addresses.findViewById(R.id.rv_address);
        row(addressList, "ChinaZhejiangHangzhouBinjiang");
        save(addresses);
        View form = dialogShowing(addresses, addresses.getString(R.string.add_receive_address));
        ((TextView) form.findViewById(R.id.et_receive_name)).setText("Carol's shop");
        ((TextView) form.findViewById(R.id.et_receive_phone)).setText("13944445555");
        ((TextView) form.findViewById(R.id.et_address)).setText("9 Hill Street");
        form.findViewById(R.id.tv_save).performClick();
        await(() -> rowWith(addressList, "9 Hill Street") != null, "the new address");
        row(addressList, "ChinaZhejiangHangzhouBinjiang").findViewById(R.id.tv_delete).performClick();
        dialogShowing(addresses, addresses.getString(R.string.delete_customer_address_hint)).findViewById(R.id.tv_right).performClick();
        await(() -> rowOrNull(addressList, "ChinaZhejiangHangzhouBinjiang") == null, "the deleted address gone");
        assertEquals(1, addressList.getAdapter().getItemCount());

        // F73: a company made from Carol's detail, with her as its member
        addresses.onBackPressed();
        click(carol, R.id.ll_company);
        Activity newCompany = next(carol);
        ((MultiLineEditTextView) newCompany.findViewById(R.id.set_name)).getEditText().setText("King Traders");
        ((MultiLineEditTextView) newCompany.findViewById(R.id.set_admin)).getEditText().setText("Carol King");
        save(newCompany);
        await(newCompany::isFinishing, "the company screen to close");
        pass(600);
        await(() -> "King Traders".equals(text(carol, R.id.tv_company_name)), "Carol's company");
        click(carol, R.id.ll_company);
        Activity company = next(carol);
        await(() -> "King Traders".equals(text(company, R.id.tv_company_name)), "the company's detail");
        click(company, R.id.sji_association_members);
        Activity members = next(company);
        row(members.findViewById(R.id.rv_members), "Carol King");
    }

    private void region(String resource, String json) {
        server.put(0, resource, JsonParser.parseString(json).getAsJsonObject());
    }

    /** Registers a company selling at one price (Retail), paid in cash, with its customer Dan Hill. */
    static long danHillsCompany(BackendServer server, String phone, String password) {
        long corp = server.registerCompany(phone, password, "Acme Trading", "Ann");
        JsonObject productSetting = server.records(corp, "corp/product/setting").get(0); // the company's one price
        productSetting.add("priceTypeList", JsonParser.parseString("[{priceTypeId: 1, priceTypeName: 'Retail',"
                + " priceTypeStatus: 1}]"));
        server.put(corp, "corp/product/setting", productSetting);
        server.put(corp, "corp/pay_type", json("{payTypeName: 'Cash', payTypeStatus: 1, payTypeCode: 1}"));
        server.put(corp, "crm/customer/customer", json("{customerId: 501, customerEntity: {customerId: 501,"
                + " customerName: 'Dan Hill', customerPhone: '13933334444'}, addressEntity: {}}"));
        return corp;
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
        await(() -> rowOrNull(list, text) != null, "a row showing " + text);
        return rowOrNull(list, text);
    }

    /** The list row that shows text, or null. */
    static View rowOrNull(RecyclerView list, String text) {
        pass(50);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    /** The list row with a text that contains part, or null. */
    static View rowWith(RecyclerView list, String part) {
        pass(50);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (contains(list.getChildAt(i), part)) return list.getChildAt(i);
        }
        return null;
    }

    private static boolean contains(View v, String part) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(part) && v.isShown()) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (contains(((android.view.ViewGroup) v).getChildAt(i), part)) return true;
            }
        }
        return false;
    }

    static JsonObject json(String s) {
        return JsonParser.parseString(s).getAsJsonObject();
    }
}
