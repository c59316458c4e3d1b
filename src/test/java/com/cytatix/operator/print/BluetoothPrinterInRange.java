package com.cytatix.operator.print;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

/**
 * The Bluetooth receipt printer of the print tests: Robolectric's Bluetooth device, whose RFCOMM
 * sockets the app opens are read to the end as a printer does, keeping every byte it received.
 */
@Implements(BluetoothDevice.class)
public class BluetoothPrinterInRange extends ShadowBluetoothDevice {

    private static final ByteArrayOutputStream RECEIVED = new ByteArrayOutputStream();

    /** Every byte the app sent to the printer so far. */
    public static byte[] received() {
        synchronized (RECEIVED) {
            return RECEIVED.toByteArray();
        }
    }

    @Implementation
    @Override
    protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) throws IOException {
        BluetoothSocket socket = super.createRfcommSocketToServiceRecord(uuid);
        InputStream sink = ((ShadowBluetoothSocket) Shadow.extract(socket)).getOutputStreamSink();
        Thread reader = new Thread(() -> {
            byte[] buf = new byte[4096];
            try {
                for (int n; (n = sink.read(buf)) > 0; ) {
                    synchronized (RECEIVED) {
                        RECEIVED.write(buf, 0, n);
                    }
                }
            } catch (IOException closed) {
                // the app closed the connection
            }
        }, "bt-printer");
        reader.setDaemon(true);
        reader.start();
        return socket;
    }
}
