package com.cytatix.operator.print;

import android.app.Activity;

import com.cytatix.operator.stub.printer.NetworkPrinter;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;

import java.util.Arrays;

/**
 * Job N222: the same sales order prints on a network printer (a raw-socket printer on loopback).
 * The printer's address comes the way a staff member's saved print settings reach a new install:
 * the server keeps them (corp/staff/print_settings) and the app takes them in at its first login.
 * (The printer screen's network tab is not opened: its search first asks a fixed multicast address.)
 */
public class NetworkPrintTest extends PrintDriver {

    private static final String PHONE = "13800000182";

    private NetworkPrinter lanPrinter;

    @After
    public void stopPrinter() throws Exception {
        if (lanPrinter != null) lanPrinter.stop();
    }

    @Test
    public void theSalesOrderPrintsOnTheNetworkPrinter() throws Exception {
        lanPrinter = new NetworkPrinter(0);
        long corp = printingCompany(PHONE);
        long staffId = server.records(corp, "corp/staff").get(0).get("staffId").getAsLong();
        JsonObject saved = new JsonObject();
        saved.addProperty("staffId", staffId);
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
