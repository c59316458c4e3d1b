package com.cytatix.operator.fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.CompoundButton;

import com.cytatix.operator.R;
import com.cytatix.operator.settings.DeviceMedia;
import com.cytatix.operator.widget.MultiLineEditTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Jobs R276-R279 (staff), from the launcher against the backend stand-in. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // screens saved as screenshots
public class StaffTest extends FundDriver {

    private static final String PHONE = "13800000031";

    /**
     * R276-R278: two staff members added with a role, rights and stores, listed and one edited; a
     * member without a name refused; the owner's own name changed from the drawer's profile. T292:
     * an employee's screenshot brings up the service popup; R279: his own config is kept.
     */
    @Test
    public void staffAddedListedEditedAndProfileRenamed() {
        long corp = server.registerCompany(PHONE, "secret-1", "Acme Trading", "Ann");
        server.put(corp, "corp/store", JsonParser.parseString("{storeName: 'Main Store', storeStatus: 0}").getAsJsonObject());
        server.put(corp, "corp/store", JsonParser.parseString("{storeName: 'East Store', storeStatus: 0}").getAsJsonObject());
        server.addStaff(corp, "13900000009", "dan-pass-1", "Dan", 4); // an employee with an account of his own
        Activity sale = loginWithPassword(PHONE, "secret-1");
        Activity settings = openSettings(sale);
        click(settings, R.id.sji_staff_manager);
        Activity list = next(settings);
        await(() -> listShows(list.getWindow().getDecorView(), R.id.staff_recycler_view, "Ann"), "the owner listed");

        Activity add = openAdd(list);
        save(add);
        assertEquals(add.getString(R.string.input_name_hint), ShadowToast.getTextOfLatestToast());
        fill(add, "Bob", "13900000001", R.id.ll_employee, "East Store");
        ((CompoundButton) add.findViewById(R.id.sc_sale)).setChecked(true);
        com.cytatix.operator.sale.SalesCartTest.screenshot(add.findViewById(R.id.scroll_view), "add_staff"); // R276's rights, to be looked at
        save(add);
        returnResult(list, add);
        await(() -> listShows(list.getWindow().getDecorView(), R.id.staff_recycler_view, "Bob"), "Bob listed");

        add = openAdd(list);
        fill(add, "Cara", "cara@acme.example", R.id.ll_warehouse, null);
        ((CompoundButton) add.findViewById(R.id.sc_warehouse)).setChecked(true);
        ((CompoundButton) add.findViewById(R.id.cb_in_stock)).setChecked(true);
        save(add);
        returnResult(list, add);
        await(() -> listShows(list.getWindow().getDecorView(), R.id.staff_recycler_view, "Cara"), "Cara listed");
        JsonObject bob = server.records(corp, "corp/staff").stream().filter(s -> s.get("staffName").getAsString().equals("Bob")).findFirst().get();
        assertEquals(4, bob.get("role").getAsInt());
        assertTrue(bob.get("storeIds").getAsString().contains(String.valueOf(server.records(corp, "corp/store").get(1).get("storeId").getAsLong())));

        clickRow(list.getWindow().getDecorView(), R.id.staff_recycler_view, "Bob");
        Activity edit = next(list);
        await(() -> "Bob".equals(text(edit, R.id.et_name)), "Bob's details");
        type(edit, R.id.et_name, "Robert");
        save(edit);
        returnResult(list, edit);
        await(() -> listShows(list.getWindow().getDecorView(), R.id.staff_recycler_view, "Robert"), "Robert listed");
        list.finish();
        settings.finish();

        // R278: the own profile, from the drawer
        click(sale, R.id.iv_user_avatar);
        Activity profile = next(sale);
        await(() -> shows(profile.getWindow().getDecorView(), "Ann"), "the profile loaded"); // its name row hands on the loaded member
        click(profile, R.id.sji_name);
        Activity name = next(profile);
        type(name, R.id.et_name, "Annie");
        rightOfTopBar(name);
        returnResult(profile, name);
        await(() -> server.records(corp, "corp/staff").stream().anyMatch(s -> s.get("staffName").getAsString().equals("Annie")), "the new name stored");
        await(() -> shows(profile.getWindow().getDecorView(), "Annie"), "the profile's new name");
        profile.finish();

        // T292: an employee's screenshot brings up the service popup
        Activity danSale = logInAsStaff(logOut(sale), "Dan", "dan-pass-1");
        assertEquals("Dan", text(danSale, R.id.tv_staff_name));
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        assertTrue(app.getLatestPopupWindow() == null || !app.getLatestPopupWindow().isShowing());
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ScreenshotMedia());
        danSale.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);
        await(() -> app.getLatestPopupWindow() != null && app.getLatestPopupWindow().isShowing(), "the service popup");
        app.getLatestPopupWindow().dismiss();

        // R279: Dan's own config (the cloud order voice) is kept on the stand-in: on again after he logs in again
        Activity voice = voiceSettings(danSale);
        assertFalse(((CompoundButton) voice.findViewById(R.id.sc_cloud_order)).isChecked());
        voice.findViewById(R.id.sc_cloud_order).performClick(); // a switch toggles without a click listener
        ShadowLooper.idleMainLooper();
        await(() -> server.received("corp/staff_conf/upsert_voice_broadcast").stream().anyMatch(b -> b.contains("\"voiceBroadcast\":1")), "the config saved");
        voice.finish();
        Activity again = logInAsStaff(logOut(danSale), "Dan", "dan-pass-1");
        Activity voiceAgain = voiceSettings(again);
        assertTrue("Dan's config kept", ((CompoundButton) voiceAgain.findViewById(R.id.sc_cloud_order)).isChecked());
    }

    /** From a main screen: settings, voice broadcast. */
    private static Activity voiceSettings(Activity main) {
        Activity settings = openSettings(main);
        click(settings, R.id.sji_voice_broadcast);
        return next(settings);
    }

    /** The device's media store holding one screenshot just taken. */
    public static class ScreenshotMedia extends DeviceMedia {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED});
            c.addRow(new Object[]{"/storage/emulated/0/Pictures/Screenshots/Screenshot_20261216.png", System.currentTimeMillis() / 1000});
            return c;
        }
    }

    private Activity openAdd(Activity list) {
        int loads = server.received("corp/corporation/info").size();
        click(list, R.id.iv_add);
        Activity add = next(list);
        await(() -> server.received("corp/corporation/info").size() > loads, "the add screen loaded");
        return add;
    }

    /** On the staff screen: name, account, role (the role picker's row), a store toggled in the store picker. */
    private static void fill(Activity add, String name, String account, int role, String store) {
        type(add, R.id.et_name, name);
        ((MultiLineEditTextView) add.findViewById(R.id.set_account)).setText(account);
        click(add, R.id.sj_role);
        Activity roles = next(add);
        click(roles, role);
        returnResult(add, roles);
        if (store != null) {
            click(add, R.id.ll_staff_store);
            Activity stores = next(add);
            clickText(stores.getWindow().getDecorView(), store);
            stores.onBackPressed();
            returnResult(add, stores);
        }
    }

    private static void save(Activity add) {
        ((SimpleActionBar) add.findViewById(R.id.simple_text_action_bar)).getRightRelativeLayout().performClick();
        ShadowLooper.idleMainLooper();
    }
}
