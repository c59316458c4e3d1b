package com.cytatix.operator.product;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.product.ShareProductImageFragment;
import com.cytatix.operator.biz.product.list.multipleSelect.share.ProductMultipleShareFragment;
import com.cytatix.operator.biz.shareH5.ShareH5Fragment;
import com.cytatix.operator.login.AppDriver;
import com.cytatix.operator.settings.DeviceMedia;
import com.cytatix.operator.utils.PermissionUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.ByteBuffer;
import java.util.Base64;

/**
 * Product jobs of the product list's batch mode: H102 (prices changed in a batch), H103 (a price
 * floor), H104 (a stock warning), H101 (products off and on the shelf), H123 (both in the quote
 * cart), H122 (both shared as one card saved to the device, and as the H5 page's link), H121 (one
 * product shared from its detail: its H5 link, and its card, carrying the company's code for it,
 * saved to the device).
 */
@Config(qualifiers = "w360dp-h740dp") // a phone's screen
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the share cards are drawn and saved as pictures
public class ProductBatchTest extends AppDriver {

    private static final String PHONE = "13800000024";
    private static final String PASSWORD = "secret-24";

    @Test
    public void productsChangeInABatch() {
        long corp = server.registerCompany(PHONE, PASSWORD, "Acme Trading", "Ann");
        JsonObject company = server.records(corp, "corp/corporation").get(0);
        company.addProperty("corpPlugin", 1); // the cloud store, where products go on and off the shelf
        company.addProperty("cloudStatus", 2);
        server.put(corp, "corp/corporation", company);
        JsonObject setting = server.records(corp, "corp/corporation/setting").get(0);
        setting.addProperty("departmentFlag", 1 << 23); // the company's H5 pages, shared as a link
        server.put(corp, "corp/corporation/setting", setting);
        product(corp, 501, "Green Tea", 25);
        product(corp, 502, "Oolong Tea", 40);
        Activity sale = loginWithPassword(PHONE, PASSWORD);

        // the order settings that price floors and stock warnings rest on, switched on
        Activity settings = openSettings(sale);
        Activity saleSettings = openSaleSettings(settings);
        await(() -> !server.received("corp/product/setting/get").isEmpty(), "the order settings");
        saleSettings.findViewById(R.id.tb_limited_price).performClick();
        await(() -> !server.received("corp/corporation/setting/update").isEmpty(), "price floors switched on");
        saleSettings.findViewById(R.id.sc_stock_warning).performClick();
        await(() -> (num(server.records(corp, "corp/product/setting").get(0), "productFlag") & 16) != 0, "stock warnings switched on");
        saleSettings.finish();
        settings.finish();

        click(sale, R.id.tv_product);
        Activity list = next(sale);
        await(() -> ProductCatalogTest.listShows(list, "Oolong Tea"), "the products");

        // H102: both first prices up to 120% of themselves
        Activity batch = openBatch(list);
        Activity prices = option(batch, batch.getString(R.string.update_price1));
        click(prices, R.id.sj_select_base_price); // the base: the first price
        clickText(dialogShowing(prices, "Price 1"), "Price 1");
        RecyclerView priceRows = prices.findViewById(R.id.recycler_view);
        await(() -> shows(priceRows, "Price 1"), "the price rows");
        for (int i = 0; i < priceRows.getChildCount(); i++) {
            if (shows(priceRows.getChildAt(i).findViewById(R.id.tv_title), "Price 1")) {
                ((TextView) priceRows.getChildAt(i).findViewById(R.id.et_price)).setText("120");
            }
        }
        click(prices, R.id.tv_save);
        await(prices::isFinishing, "the new prices saved");
        assertEquals(30.0, price(corp, "Green Tea"), 0.001);
        assertEquals(48.0, price(corp, "Oolong Tea"), 0.001);

        // H103: a price floor of 20
        batch = reopen(list, batch);
        Activity floor = option(batch, batch.getString(R.string.set_selling_price_lower_limit));
        click(floor, R.id.view_fixed);
        type(floor, R.id.et_fixed, "20");
        click(floor, R.id.tv_save);
        await(floor::isFinishing, "the price floor saved");
        assertEquals(20.0, field(corp, "Oolong Tea", "productLimitPrice"), 0.001);

        // H104: a stock warning below 5
        batch = reopen(list, batch);
        Activity warning = option(batch, batch.getString(R.string.set_inventory_alert));
        click(warning, R.id.view_change);
        type(warning, R.id.et_qty, "5");
        click(warning, R.id.tv_save);
        await(warning::isFinishing, "the stock warning saved");
        assertEquals(5.0, field(corp, "Green Tea", "alarmStockCount"), 0.001);

        // H101: both products off the shelf, then back on
        for (int shelf : new int[]{0, 1}) {
            Activity screen = reopen(list, batch);
            batch = screen;
            run(screen, screen.getString(shelf == 0 ? R.string.offline_product : R.string.online_product));
            ProductCatalogTest.dialogWith(R.id.tv_right).findViewById(R.id.tv_right).performClick();
            await(screen::isFinishing, "the shelf change saved");
            assertEquals(shelf, num(byName(corp, "Green Tea"), "productStatus") & 1);
            assertEquals(shelf, num(byName(corp, "Oolong Tea"), "productStatus") & 1);
        }

        // H122: both products shared from the batch: their card, drawn by the stand-in from their
        // names and prices, saved to the device; the H5 page's link copied and handed to the share sheet
        DeviceMedia.install();
        batch = reopen(list, batch);
        Activity share = option(batch, batch.getString(R.string.share));
        View picture = page(share, ProductMultipleShareFragment.class);
        await(() -> ((ImageView) picture.findViewById(R.id.iv_card)).getDrawable() != null, "the products' share card");
        JsonArray rows = server.records(corp, "prt/product_share").get(0).getAsJsonArray("rows");
        assertEquals("[\"Acme Trading\",\"Green Tea  30.00/Box\",\"Oolong Tea  48.00/Box\"]", rows.toString());
        // without the storage permission, the prompt's confirm asks for it before anything is saved
        picture.findViewById(R.id.ll_share_save).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        assertArrayEquals(PermissionUtils.PermissionGroup.getStorage(), Shadows.shadowOf(share).getLastRequestedPermission().requestedPermissions);
        assertTrue(DeviceMedia.saved().isEmpty());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.PermissionGroup.getStorage());
        picture.findViewById(R.id.ll_share_save).performClick();
        assertEquals(share.getString(R.string.save_image_succeed), ShadowToast.getTextOfLatestToast());
        Bitmap saved = BitmapFactory.decodeFile(DeviceMedia.saved().get(0).getPath());
        assertEquals(600, saved.getWidth()); // the card as drawn: 600 wide, a row each for the company and the two products
        assertEquals(36 * 4, saved.getHeight());
        assertEquals(Color.WHITE, saved.getPixel(2, 2));
        clickText(share.findViewById(R.id.tab_layout), share.getString(R.string.webview_share));
        View h5 = page(share, ShareH5Fragment.class);
        await(() -> ((ImageView) h5.findViewById(R.id.iv_card)).getDrawable() != null, "the H5 page's card");
        String link = "https://mall.prod-host.example/share/product?corpId=" + corp + "&productIds=501,502&language=en_US";
        h5.findViewById(R.id.ll_share_link).performClick();
        ShadowLooper.idleMainLooper();
        String text = "2" + share.getString(R.string.click_check_multiple) + " " + link;
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Intent sheet = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, sheet.getAction());
        assertEquals(text, ((Intent) sheet.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        share.finish();
        batch.finish();

        // H121: one product shared from its detail: its H5 page's link; the share card with the
        // company's code for this product, saved to the device; its mini program card needs WeChat
        ProductCatalogTest.tapRow(list, "Green Tea");
        Activity detail = next(list);
        View shareButton = detail.findViewById(R.id.product_detail_menu_layout).findViewById(R.id.tv_share);
        await(shareButton::isShown, "the detail's share button");
        shareButton.performClick();
        Activity card = next(detail);
        // the H5 page, the way shared last, first: its link for this one product
        assertEquals(1, ((ViewPager) card.findViewById(R.id.view_pager)).getCurrentItem());
        View productH5 = page(card, ShareH5Fragment.class);
        await(() -> ((ImageView) productH5.findViewById(R.id.iv_card)).getDrawable() != null, "the product's H5 card");
        productH5.findViewById(R.id.ll_share_link).performClick();
        assertEquals("Green Tea," + card.getString(R.string.click_check) + " https://mall.prod-host.example/share/product?corpId="
                + corp + "&productIds=501&language=en_US", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        clickText(card.findViewById(R.id.tab_layout), card.getString(R.string.we_chat));
        View image = page(card, ShareProductImageFragment.class);
        await(() -> ((ImageView) image.findViewById(R.id.iv_corp_flower_code)).getDrawable() != null
                && !image.findViewById(R.id.pb).isShown(), "the card's picture and code");
        assertEquals("Green Tea", ((TextView) image.findViewById(R.id.tv_product_name)).getText().toString().trim());
        image.findViewById(R.id.ll_save_local).performClick();
        await(() -> DeviceMedia.saved().size() == 2, "the card saved");
        String code = qrCode(BitmapFactory.decodeFile(DeviceMedia.saved().get(1).getPath()));
        assertTrue(code, code.startsWith("pages/main/index?scene="));
        ByteBuffer ids = ByteBuffer.wrap(Base64.getUrlDecoder().decode(code.substring(code.indexOf('=') + 1)));
        assertEquals(corp, ids.getLong(0));
        assertEquals(501, ids.getLong(16)); // the company, the staff member who shares, the product
        image.findViewById(R.id.ll_custom).performClick();
        assertEquals(card.getString(R.string.msg_wx_not_install), ShadowToast.getTextOfLatestToast());
        card.finish();
        detail.finish();

        // H123: both products in the quote cart, at their new prices
        click(list, R.id.bt_batch_quote);
        Activity quote = next(list);
        await(() -> ProductCatalogTest.listShows(quote, "Oolong Tea"), "the products to quote");
        ProductCatalogTest.tapRow(quote, "Green Tea");
        ProductCatalogTest.tapRow(quote, "Oolong Tea");
        click(quote, R.id.ll_quote_cart);
        androidx.fragment.app.Fragment cart = ((androidx.fragment.app.FragmentActivity) quote).getSupportFragmentManager()
                .findFragmentByTag("quoteCartFragment");
        View cartRows = cart.getView().findViewById(R.id.rv_product);
        await(() -> shows(cartRows, "Green Tea") && shows(cartRows, "30.00") && shows(cartRows, "48.00"), "the quote cart");
    }

    /** The view of the screen's page (fragment) of that type. */
    private static View page(Activity screen, Class<?> type) {
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f.getView();
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The text of the QR code in the picture. */
    private static String qrCode(Bitmap picture) {
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels)))).getText();
        } catch (ReaderException e) {
            throw new AssertionError("no QR code in the saved picture", e);
        }
    }

    /** Closes the batch screen and opens it anew with both products ticked. */
    private static Activity reopen(Activity list, Activity batch) {
        batch.finish();
        return openBatch(list);
    }

    /** Runs a batch option: from the bottom bar, else from its More menu; returns the screen it opens. */
    private static Activity option(Activity batch, String name) {
        run(batch, name);
        return next(batch);
    }

    private static void run(Activity batch, String name) {
        View bar = batch.findViewById(R.id.ll_bottom);
        if (shows(bar, name)) {
            clickText(bar, name);
        } else {
            clickText(bar, batch.getString(R.string.more));
            clickText(dialogShowing(batch, name), name);
        }
    }

    private double price(long corp, String name) {
        return byName(corp, name).getAsJsonArray("unitList").get(0).getAsJsonObject()
                .getAsJsonArray("priceList").get(0).getAsJsonObject().get("price").getAsDouble();
    }

    private double field(long corp, String name, String key) {
        return byName(corp, name).get(key).getAsDouble();
    }

    private JsonObject byName(long corp, String name) {
        for (JsonObject p : server.records(corp, "product/product_v2")) {
            if (p.get("productName").getAsString().equals(name)) return p;
        }
        throw new AssertionError("no product " + name);
    }

    private static long num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsLong() : 0;
    }

    /** From the product list: batch mode, both products ticked. */
    private static Activity openBatch(Activity list) {
        tap(list.findViewById(R.id.sl_batch)); // the floating batch button
        Activity batch = next(list);
        await(() -> ProductCatalogTest.listShows(batch, "Oolong Tea"), "the products to choose");
        for (String name : new String[]{"Green Tea", "Oolong Tea"}) {
            ProductCatalogTest.tapRow(batch, name);
        }
        await(() -> "2".contentEquals(((TextView) batch.findViewById(R.id.tv_select_count)).getText()), "two products ticked");
        return batch;
    }

    /** A finger's tap on the view: down and up at its middle. */
    static void tap(View view) {
        long now = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** A product of the company with one unit and its first price (test setup, not the job). */
    private JsonObject product(long corp, long id, String name, double price) {
        return server.put(corp, "product/product_v2", JsonParser.parseString("{id: " + id + ", productId: " + id
                + ", productName: '" + name + "', unit1Name: 'Box', "
                + "unitList: [{unitId: 1, unitName: 'Box', unitRatio: 1, priceList: [{priceTypeCode: 1, price: " + price + "}]}], "
                + "productSkuModels: [{skuId: " + (id + 100) + ", elements: [], stocks: [], priceList: []}], productStatus: 1}").getAsJsonObject());
    }
}
