package com.cytatix.operator.print;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.stub.printer.NetworkPrinter;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;

import java.util.Arrays;

/**
 * Job N227: the Feie/Xinye cloud printer setup. Its order template is chosen from the company's
 * Xinye templates (template type 13), kept in the company's settings, and shown when the setup is
 * opened again.
 * N222 over LPR: the staff member's saved printer (taken in at the first login, as in
 * NetworkPrintTest) is a line printer daemon on loopback at LPR's port 515, which the app's driver
 * factory gives to its LPR driver; a sales order's receipt reaches the daemon's queue as the data
 * file of a job.
 */
public class CloudPrintSetupTest extends PrintDriver {

    private static final String PHONE = "13800000184";

    private NetworkPrinter lprPrinter;

    @After
    public void stopPrinter() throws Exception {
        if (lprPrinter != null) lprPrinter.stop();
    }

    @Test
    public void theXinyeTemplateIsChosenAndKept() throws Exception {
        long corp = printingCompany(PHONE);
        lprPrinter = NetworkPrinter.lpr(515);
        savePrintSettings(corp, "LPR printer", 515);
        server.put(corp, "corp/print/template", JsonParser.parseString(
                "{templateId: 9013, name: 'Xinye sale', type: 13, mediaSize: 0, head: {field: []}, body: {field: []}, foot: {field: []}}").getAsJsonObject());
        Activity sale = loginWithPassword(PHONE, "secret-1");
        Activity settings = openSettings(sale);
        click(settings, R.id.sji_bills_printer_setting);
        Activity printSettings = next(settings);
        click(printSettings, R.id.rl_fei_e_template);
        Activity setup = next(printSettings);
        click(setup, R.id.rl_order_template);
        Activity templates = next(setup);
        View list = templates.getWindow().getDecorView();
        await(() -> shows(list, "Xinye sale"), "the company's Xinye template listed");
        clickInRow(list, "Xinye sale", R.id.rl_content);
        await(() -> server.received("corp/setting/update").stream().anyMatch(b -> b.contains("\"xinyeCloudPrintTemplate\":9013")),
                "the chosen template saved");
        returnResult(setup, templates);
        await(() -> shows(setup.findViewById(R.id.rl_order_template), "Xinye sale"), "the setup showing the template");
        setup.finish();

        click(printSettings, R.id.rl_fei_e_template);
        Activity again = next(printSettings);
        await(() -> shows(again.findViewById(R.id.rl_order_template), "Xinye sale"), "the template kept");
        assertTrue(server.records(corp, "corp/corporation/setting").get(0).get("xinyeCloudPrintTemplate").getAsLong() == 9013);
        again.finish();
        printSettings.finish();
        settings.finish();

        // N222 over LPR: a sales order printed from the order list goes to the saved printer at port 515
        sellTwoTeas(corp, sale);
        runPrintJob(printFromOrderList(sale));
        boolean[][] picture = receiptPicture(corp, 0);
        await(() -> !lprPrinter.jobs().isEmpty()
                && Arrays.deepEquals(picture, printed(lprPrinter.jobs().get(0), picture[0].length, picture.length)),
                "the receipt's picture in the LPR job's data file");
    }
}
