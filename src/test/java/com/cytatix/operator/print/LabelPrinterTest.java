package com.cytatix.operator.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.ListView;

import com.cytatix.operator.R;

import org.junit.Test;

import java.util.HashSet;
import java.util.List;

/**
 * Jobs N234 and N238: the label print settings take the local (Bluetooth) label printer; a label
 * printer in range is paired and chosen on the printer screen they open, and the settings show the
 * printer type and the printer when opened again.
 */
public class LabelPrinterTest extends PrintDriver {

    private static final String PHONE = "13800000185";

    @Test
    public void theBluetoothLabelPrinterIsChosenAndKept() {
        printingCompany(PHONE);
        Activity sale = loginWithPassword(PHONE, "secret-1");
        Activity settings = openSettings(sale);
        click(settings, R.id.sji_label_printer_setting);
        Activity labels = next(settings);
        String local = labels.getString(R.string.local_printer);
        click(labels, R.id.rl_type);
        clickText(dialogShowing(labels, local), local);
        assertTrue(shows(labels.findViewById(R.id.rl_type), local));

        click(labels, R.id.rl_printer);
        Activity devices = next(labels);
        BluetoothDevice printer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66");
        shadowOf(printer).setName("JC-B3S label");
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new HashSet<>(List.of(printer)));
        devices.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        ListView found = devices.findViewById(R.id.lv_printers);
        await(() -> found.getCount() == 1, "the label printer in range listed");
        found.performItemClick(found.getChildAt(0), 0, 0);
        assertEquals("JC-B3S label", text(devices, R.id.tv_connected_device));
        devices.finish();
        labels.finish();

        click(settings, R.id.sji_label_printer_setting);
        Activity again = next(settings);
        assertTrue(shows(again.findViewById(R.id.rl_type), local));
        assertTrue(shows(again.findViewById(R.id.rl_printer), "JC-B3S label"));
    }
}
