package com.cytatix.operator.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.login.ChooseLoginActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpMangerActivity;
import com.cytatix.operator.biz.more.setting.corpmanger.CorpServiceActivity;
import com.cytatix.operator.biz.more.setting.corporation.CorporationInfoActivity;
import com.cytatix.operator.biz.more.setting.corporation.KpMiniSceneActivity;
import com.cytatix.operator.biz.more.setting.storemanger.StoreMangerActivity;
import com.cytatix.operator.biz.more.setting.storemanger.editstore.EditStoreActivity;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.login.AppDriver;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.FileManager;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.widget.MultiLineEditTextView;
import com.cytatix.operator.widget.OpenPayMiniProgramDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs Q261-Q263, Q272-Q275: the enterprise menu, the company's information (a blank name is
 * refused with the app's message), the service centre with the expired service as the stand-in
 * reports it, stores, the mini-program scene code, destroying data and logging the company off,
 * and the merge of company data.
 */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // screens saved as screenshots
public class CompanyTest extends AppDriver {

    private static final String PHONE = "13800000027";
    private static final String PASSWORD = "secret-27";

    @Test
    public void companyIsEditedAndItsServiceShown() throws Exception {
        long corp = server.registerCompany(PHONE, PASSWORD, "Acme Trading", "Ann");
        JsonObject company = server.records(corp, "corp/corporation").get(0);
        company.addProperty("corpVersion1", 1); // the standard (ultimate) edition
        server.put(corp, "corp/corporation", company);
        // stores and warehouses on (the company's settings), and its one warehouse
        JsonObject setting = server.records(corp, "corp/corporation/setting").get(0);
        setting.addProperty("departmentFlag", 3);
        setting.addProperty("moduleFlag", 1);
        server.put(corp, "corp/corporation/setting", setting);
        server.put(corp, "corp/warehouse", JsonParser.parseString("{warehouseName: 'Main warehouse', warehouseStatus: 1}").getAsJsonObject());
        server.put(corp, "crm/customer/customer", JsonParser.parseString("{customerName: 'Bob Bakery'}").getAsJsonObject());
        server.put(corp, "crm/customer_tag", JsonParser.parseString("{tagName: 'VIP', priceIndex: 0}").getAsJsonObject());
        Activity main = loginWithPassword(PHONE, PASSWORD);

        // Q275 (nc): the merge of company data, from its own call, brings the company's warehouses and customer tags
        CorporationManager company2 = DIProvider.getShopManager().getSaleManager();
        company2.collectSyncTasks(null).forEach(Runnable::run);
        await(() -> !company2.getWarehouses().isEmpty(), "the merged company data");
        assertEquals("Main warehouse", company2.getWarehouses().get(0).warehouseName);
        assertEquals("Acme Trading", company2.getCorporation2().corpName);
        assertEquals("VIP", company2.getCustomerTags().get(0).tagName);

        // Q262: the enterprise menu from the settings
        Activity settings = openSettings(main);
        click(settings, R.id.sji_corp_manger);
        Activity menu = next(settings);
        assertTrue(menu instanceof CorpMangerActivity);
        assertTrue(menu.findViewById(R.id.sji_corp_info).isShown());
        assertTrue(menu.findViewById(R.id.sji_port).isShown());

        // Q261: the company's information; a blank name is refused, a new name and address kept
        click(menu, R.id.sji_corp_info);
        Activity info = next(menu);
        assertTrue(info instanceof CorporationInfoActivity);
        await(() -> "Acme Trading".equals(text(info, R.id.et_corporation_name)), "the company's name");
        type(info, R.id.et_corporation_name, " ");
        save(info);
        assertEquals(info.getString(R.string.input_corporation_name), ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("corp/corporation/edit").isEmpty());
        type(info, R.id.et_corporation_name, "Acme Wholesale");
        type(info, R.id.et_location, "1 Harbour Road");
        save(info);
        await(() -> !server.received("corp/corporation/edit").isEmpty(), "the company saved");
        info.finish();
        click(menu, R.id.sji_corp_info);
        Activity info2 = next(menu);
        await(() -> "Acme Wholesale".equals(text(info2, R.id.et_corporation_name)), "the kept name");
        assertEquals("1 Harbour Road", text(info2, R.id.et_location));

        // Q261: the logo: a picture from the device's media, picked in the gallery, uploaded through
        // the app's upload call and kept with the company
        File picture = DeviceMedia.putPicture(64, 64);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.PermissionGroup.getMediaPermissions());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.PermissionGroup.storage());
        click(info2, R.id.ll_corporation_logo);
        View sheet = dialogShowing(info2, info2.getString(R.string.cancel));
        sheet.findViewById(R.id.ll_photo_album_choose).performClick();
        Activity gallery = next(info2);
        RecyclerView pictures = list(gallery.getWindow().getDecorView());
        await(() -> pictures.getChildCount() > 1, "the device's picture after the camera cell");
        pictures.getChildAt(pictures.getChildCount() - 1).performClick(); // the picture (after the camera cell)
        returnResult(info2, gallery);
        File uploads = new File(FileManager.getImageDir(), "product_img");
        await(() -> files(uploads) == 1, "the logo in the app's upload folder");
        View logoCell = info2.findViewById(R.id.iv_corporation_logo); // the picture comes in once the upload is answered, loaded from its address
        await(() -> (middle(logoCell) & 0xffffff) == 0x336699, "the uploaded logo drawn in its cell");
        save(info2);
        await(() -> server.received("corp/corporation/edit").size() == 2, "the company saved with its logo");
        String logo = server.records(corp, "corp/corporation").get(0).get("corpLogo").getAsString();
        assertTrue(logo.startsWith("product_img/"));
        File uploaded = new File(FileManager.getImageDir(), logo);
        assertEquals(picture.length(), uploaded.length());
        com.cytatix.operator.sale.SalesCartTest.screenshot(info2.findViewById(R.id.scroll_view), "company_info"); // Q261's rows and logo, to be looked at
        info2.finish();

        // Q273: stores: one added with its warehouse, then renamed
        assertTrue(menu.findViewById(R.id.sji_store_manger).isShown());
        click(menu, R.id.sji_store_manger);
        Activity stores = next(menu);
        assertTrue(stores instanceof StoreMangerActivity);
        await(() -> !server.received("corp/store/get_stores").isEmpty(), "the stores");
        rightOfBar(stores, R.id.top_bar);
        Activity add = next(stores);
        assertTrue(add instanceof EditStoreActivity);
        ((MultiLineEditTextView) add.findViewById(R.id.se_store_name)).getEditText().setText("Harbour");
        type(add, R.id.et_acronym, "HB");
        click(add, R.id.rl_warehouse);
        Activity pick = next(add);
        clickText(pick.findViewById(R.id.rv_warehouse), "Main warehouse");
        pick.onBackPressed();
        returnResult(add, pick);
        assertEquals("Main warehouse", text(add, R.id.tv_warehouse));
        rightOfBar(add, R.id.top_bar);
        returnResult(stores, add);
        clickText(stores.findViewById(R.id.recycler_view), "Harbour");
        Activity edit = next(stores);
        await(() -> "Harbour".equals(((MultiLineEditTextView) edit.findViewById(R.id.se_store_name)).getText()), "the stored store");
        ((MultiLineEditTextView) edit.findViewById(R.id.se_store_name)).getEditText().setText("HarbourEast");
        rightOfBar(edit, R.id.top_bar);
        returnResult(stores, edit);
        await(() -> shows(stores.findViewById(R.id.recycler_view), "HarbourEast"), "the renamed store");
        assertEquals(1, server.records(corp, "corp/store").size());
        stores.finish();

        // Q272: the mini-program scene code (a push notification opens it): its QR image shows
        Activity scene = open(new Intent(main, KpMiniSceneActivity.class));
        await(() -> ShadowDialog.getLatestDialog() instanceof OpenPayMiniProgramDialog && ShadowDialog.getLatestDialog().isShowing(), "the scene's QR dialog");
        ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.iv_flower_code);
        assertTrue(qr.getDrawable() != null && qr.getDrawable().getIntrinsicWidth() == 240);
        JsonObject extra = JsonParser.parseString(JsonParser.parseString(server.received("corp/wx_code/encode_custom").get(0))
                .getAsJsonObject().get("extra").getAsString()).getAsJsonObject();
        assertEquals("Acme Wholesale", extra.get("corpName").getAsString());
        String codeId = String.valueOf(server.records(corp, "corp/wx_code").get(0).get("id").getAsLong());
        assertTrue(server.received("corp/corporation/wx/qr_code").get(0).contains("\"scene\":\"" + codeId + "\""));
        scene.finish();

        // Q263: the service centre from the drawer: the edition and the expired service
        click(main, R.id.ll_version);
        Activity service = next(main);
        assertTrue(service instanceof CorpServiceActivity);
        await(() -> service.getString(R.string.kp_basic_version).equals(text(service, R.id.tv_corp_version)), "the edition");
        long expired = server.records(corp, "corp/corporation").get(0).get("createTime").getAsLong();
        assertEquals(DateUtils.formatTime(expired, "yyyy-MM-dd"), text(service, R.id.tv_expire_time));
        assertTrue(service.findViewById(R.id.tv_renew).isShown());
        service.finish();

        // Q274: all the company's data destroyed, after the code sent to its owner's phone
        click(settings, R.id.sji_data_security);
        Activity security = next(settings);
        click(security, R.id.sji_data_crush_and_recover);
        Activity crush = next(security);
        click(crush, R.id.data_crush_type2);
        View warning = dialogShowing(crush, crush.getString(R.string.next));
        warning.findViewById(R.id.ll_agree).performClick();
        warning.findViewById(R.id.tv_next).performClick();
        Activity destroy = next(crush);
        click(destroy, R.id.tv_sms_code);
        await(() -> server.lastCode(PHONE) != null, "the code sent to the owner");
        type(destroy, R.id.et_code, server.lastCode(PHONE));
        click(destroy, R.id.tv_sure);
        View confirm = dialogShowing(destroy, destroy.getString(R.string.data_crush_title));
        confirm.findViewById(R.id.iv_agree).performClick();
        clickText(confirm, destroy.getString(R.string.confirm));
        await(() -> destroy.getString(R.string.data_destroy_succeed).equals(ShadowToast.getTextOfLatestToast()), "the data destroyed");
        assertTrue(server.records(corp, "crm/customer/customer").isEmpty());
        security.finish();

        // Q274: the company logged off from the account safety, after the code sent to its owner
        click(settings, R.id.sji_safe);
        Activity safe = next(settings);
        click(safe, R.id.sji_log_off);
        Activity logOff = next(safe);
        click(logOff, R.id.tv_get_verification_code);
        await(() -> server.lastCode(PHONE) != null, "the log-off code");
        type(logOff, R.id.edt_verification_code, server.lastCode(PHONE));
        assertFalse(logOff.findViewById(R.id.tv_log_off).isEnabled()); // the agreement not ticked yet
        click(logOff, R.id.iv_agree);
        click(logOff, R.id.tv_log_off);
        clickText(dialogShowing(logOff, String.format(logOff.getString(R.string.msg_title), "Acme Wholesale")), logOff.getString(R.string.confirm));
        assertTrue(next(logOff) instanceof ChooseLoginActivity);
        assertTrue(server.records(corp, "corp/staff").stream().allMatch(st -> st.get("role").getAsInt() == 6));
    }

    /** Taps the right of a screen's top bar (add, save). */
    static void rightOfBar(Activity screen, int bar) {
        ((SimpleActionBar) screen.findViewById(bar)).getRightRelativeLayout().performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** The save on the top bar's right. */
    /** The first list under v. */
    private static RecyclerView list(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = list(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** How many files lie under dir, at any depth. */
    private static int files(File dir) {
        File[] in = dir.listFiles();
        int n = 0;
        for (File f : in == null ? new File[0] : in) n += f.isDirectory() ? files(f) : 1;
        return n;
    }

    private static void save(Activity screen) {
        ((SimpleActionBar) screen.findViewById(R.id.simpleTextActionBar)).getRightRelativeLayout().performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** The colour at the middle of a view as it draws. */
    private static int middle(View v) {
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(v.getWidth(), v.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        v.draw(new android.graphics.Canvas(b));
        return b.getPixel(v.getWidth() / 2, v.getHeight() / 2);
    }
}
