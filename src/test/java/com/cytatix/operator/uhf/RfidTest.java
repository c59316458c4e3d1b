/*
 * Seeds a company's server records, switches on its RFID setting flag and installs a UHF reader
 * before logging in, then walks from a product's detail to its tag list and the scan screen,
 * feeding tag reads through the reader handle and checking the bound tags both on the server and
 * in the list. The second half opens the RFID reader setting directly, announces one Bluetooth
 * device through a found broadcast, picks it, and reopens the setting to see the choice kept. The
 * reader is removed after the test.
 */
package com.cytatix.operator.uhf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.uhf.setting.RfidSettingActivity;
import com.cytatix.operator.print.PrintDriver;
import com.cytatix.operator.sale.SalesCartTest;
import com.cytatix.operator.stub.uhf.UhfReader;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Jobs O243 and O244: two UHF tags in front of the terminal's reader (the UHF reader stand-in) are
 * read on a product's RFID screen and bound to it, and the product's tag list shows them; the RFID
 * reader setting (opened by name: nothing in the app opens it) takes a Bluetooth reader in range
 * and shows it when opened again.
 */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // screens saved as screenshots
public class RfidTest extends PrintDriver {

    private static final String PHONE = "13800000243";
    private static final String TAG_1 = "E28011700000020A1B2C3D01";
    private static final String TAG_2 = "E28011700000020A1B2C3D02";

    /**
     * Runs after the test even when an assertion fails, so a later test never finds this reader
     * still installed.
     */
    @After
    public void switchTheReaderOff() {
        UhfReader.uninstall();
    }

    @Test
    public void twoTagsAreReadAndBoundAndTheBluetoothReaderIsSet() {
        // The company id returned here keys every server record read or written below.
        long corp = printingCompany(PHONE);
        // The first setting record is read, changed and put back, so only the flag differs from
        // what the company was given.
        JsonObject setting = server.records(corp, "corp/corporation/setting").get(0);
        setting.addProperty("departmentFlag", 0x40000000L); // the company uses RFID tags
        server.put(corp, "corp/corporation/setting", setting);
        // The returned handle is how the test checks that the reader is on and puts tags in front
        // of it.
        UhfReader reader = UhfReader.install();
        Activity sale = loginWithPassword(PHONE, "secret-1");
        click(sale, R.id.tv_product);
        Activity products = next(sale);
        SalesCartTest.addProduct(products, "Green Tea", "12");
        View rows = products.getWindow().getDecorView();
        await(() -> shows(rows, "Green Tea"), "the product listed");
        clickInRow(rows, "Green Tea", R.id.root);
        Activity detail = next(products);
        await(() -> detail.findViewById(R.id.sji_bind_rfid).isShown(), "the product's RFID row");
        click(detail, R.id.sji_bind_rfid);
        Activity tags = next(detail);
        listsLoaded(tags);
        click(tags, R.id.tv_add_tag);
        Activity scan = next(tags);

        // O243: the reader is switched on; two tags come in front of it and are read once each
        assertEquals(scan.getString(R.string.product_rfid_scan_start), text(scan, R.id.tv_scan));
        click(scan, R.id.tv_scan);
        // Both waits must pass before any tag is fed, so every read below reaches a running scan.
        await(reader::isOn, "the reader on");
        await(() -> scan.getString(R.string.product_rfid_scan_stop).equals(text(scan, R.id.tv_scan)), "the scan running");
        reader.putInFront(TAG_1, -41);
        reader.putInFront(TAG_2, -47);
        // A second read of the first tag at a different signal; the count staying at 2 (three
        // reads, two distinct tags) shows a repeat is counted once.
        reader.putInFront(TAG_1, -40);
        await(() -> "2".contentEquals(text(scan, R.id.tv_tag_count)), "two tags read");
        assertTrue(shows(scan.findViewById(R.id.rv_tag), TAG_1) && shows(scan.findViewById(R.id.rv_tag), TAG_2));
        com.cytatix.operator.sale.SalesCartTest.screenshot(scan, "rfid_scan"); // O243's tags, to be looked at
        click(scan, R.id.tv_confirm);
        dialogShowing(scan, scan.getString(R.string.product_rfid_bind_confirm)).findViewById(R.id.tv_right).performClick();
        await(scan::isFinishing, "the tags bound");
        List<JsonObject> bound = server.records(corp, "product/product_rfid");
        // Comparing with an ordered list checks both that no tag was bound twice and that they
        // were bound in the order read.
        assertEquals(List.of(TAG_1, TAG_2), bound.stream().map(t -> t.get("tagNo").getAsString()).collect(Collectors.toList()));
        // The company has a single product, the one added above, so its id is the one each tag
        // must carry.
        long productId = server.records(corp, "product/product_v2").get(0).get("productId").getAsLong();
        assertTrue(bound.stream().allMatch(t -> t.get("productId").getAsLong() == productId));
        // Hands the finished scan's result back to the tag list before its rows are awaited.
        returnResult(tags, scan);
        await(() -> shows(tags.findViewById(R.id.rv_tag), TAG_1) && shows(tags.findViewById(R.id.rv_tag), TAG_2), "the product's two tags listed");

        // O244: the reader setting takes a Bluetooth reader in range
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Location is switched on, with both providers, before the setting opens, so the device
        // search runs with location available.
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // Kept so the same intent can open a fresh setting screen at the end.
        Intent byName = new Intent(RuntimeEnvironment.getApplication(), RfidSettingActivity.class);
        Activity rfid = open(byName);
        assertTrue(shows(rfid.findViewById(R.id.rl_reader), rfid.getString(R.string.ununited)));
        click(rfid, R.id.rl_reader);
        Activity devices = next(rfid);
        BluetoothDevice handheld = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:77");
        shadowOf(handheld).setName("R6 UHF reader");
        // Sends the broadcast a Bluetooth discovery sends for each device found, which the devices
        // screen lists.
        devices.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, handheld));
        ListView found = devices.findViewById(R.id.lv_devices);
        await(() -> found.getCount() == 1, "the reader in range listed");
        found.performItemClick(found.getChildAt(0), 0, 0);
        // Asserted at once, without waiting: picking a row finishes the devices screen within the
        // click.
        assertTrue(devices.isFinishing());
        rfid.finish();
        // A new instance can only show the device's name if the choice was kept beyond the first
        // screen.
        Activity again = open(byName);
        assertTrue(shows(again.findViewById(R.id.rl_reader), "R6 UHF reader"));
    }
}
