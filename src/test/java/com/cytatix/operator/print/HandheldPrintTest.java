package com.cytatix.operator.print;

import android.app.Activity;

import com.cytatix.operator.stub.printer.NetworkPrinter;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;

import java.util.Arrays;

/** N222 on a handheld (an iScan terminal): the sales order printed from the order list reaches the saved network printer. */
public class HandheldPrintTest extends PrintDriver {

    private static final String PHONE = "13800000222";

    private NetworkPrinter lanPrinter;

    @After
    public void stopPrinter() throws Exception {
        if (lanPrinter != null) lanPrinter.stop();
    }

    @Test
    public void aHandheldPrintsOnTheNetworkPrinter() throws Exception {
        ShadowBuild.setManufacturer("iscan");
        lanPrinter = new NetworkPrinter(0);
        long corp = printingCompany(PHONE);
        JsonObject saved = new JsonObject();
        saved.addProperty("staffId", server.records(corp, "corp/staff").get(0).get("staffId").getAsLong());
        saved.addProperty("name", "LAN printer");
        saved.addProperty("uuid", "127.0.0.1");
        saved.addProperty("port", lanPrinter.getPort());
        saved.addProperty("mode", 1); // pictures
        saved.addProperty("printMediaSize", 4);
        server.put(corp, "corp/staff/print_settings", saved);
        Activity sale = loginWithPassword(PHONE, "secret-1");
        sellTwoTeas(corp, sale);
        runPrintJob(printFromOrderList(sale));
        boolean[][] picture = receiptPicture(corp, 0);
        await(() -> !lanPrinter.jobs().isEmpty()
                && Arrays.deepEquals(picture, printed(lanPrinter.jobs().get(0), picture[0].length, picture.length)),
                "the receipt's picture in the network printer's job");
    }
}
