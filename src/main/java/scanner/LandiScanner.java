/*
 * Scan host for the built-in scanner reached through the eptapi InnerScanner: releasing the scan
 * key starts a scan. The listener plays a sound, broadcasts the cleaned code as a SCANRESULT value
 * extra and clears the scanning flag. The device session is logged in on resume and logged out on
 * pause. The flag keeps a second start from being issued while one scan is running.
 */
package scanner;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.KeyEvent;

import app.config.AppConfig;

import device.DeviceSession;

import com.cytatix.operator.utils.VoicePlayer;
import com.landicorp.android.eptapi.exception.ReloginException;
import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.exception.ServiceOccupiedException;
import com.landicorp.android.eptapi.exception.UnsupportMultiProcess;

import java.util.concurrent.atomic.AtomicBoolean;

public class LandiScanner implements ScanHost {

    private com.landicorp.android.eptapi.device.InnerScanner scanner;

    private AtomicBoolean scanning = new AtomicBoolean(false);


    private com.landicorp.android.eptapi.device.InnerScanner.ScanListener callback;

    public LandiScanner() {
        scanner = com.landicorp.android.eptapi.device.InnerScanner.getInstance();
        // Success, timeout and failure each clear the flag, so the next key release can start a
        // new scan.
        callback = new com.landicorp.android.eptapi.device.InnerScanner.ScanListener() {

            @Override
            public void onScanSuccess(String barcode) {

                VoicePlayer.getInstance().play("di");

                Intent it = new Intent("android.intent.action.SCANRESULT");
                barcode = barcode.trim().replace("\n", "").replace("\r", "");
                it.putExtra("value", barcode);
                AppConfig.getInstance().getContext().sendBroadcast(it);


                scanning.set(false);
            }

            @Override
            public void onScanTimeOut() {
                scanning.set(false);
            }

            @Override
            public void onScanFail(int arg0) {
                scanning.set(false);
            }
        };
    }

    /**
     * Login errors are only printed; the method returns normally and scanning may still be
     * attempted.
     */
    public void bindService() {
        try {
            DeviceSession.login(AppConfig.getInstance().getContext());
        } catch (RequestException e) {
            e.printStackTrace();
        } catch (ServiceOccupiedException e) {
            e.printStackTrace();
        } catch (ReloginException e) {
            e.printStackTrace();
        } catch (UnsupportMultiProcess e) {
            e.printStackTrace();
        }
    }

    public void unbindService() {
        DeviceSession.logout();
    }

    public synchronized void startScanning() {
        // Ignores the request while a scan is in progress.
        if (scanning.get()) {
            return;
        }

        scanning.set(true);

        // The listener is set before starting so that results of this scan reach it.
        scanner.setOnScanListener(callback);
        scanner.start(5);
    }

    public synchronized void stopScanning() {
        scanning.set(false);

        scanner.stopListen();
        scanner.stop();
    }

    @Override
    public void onDestroy() {
        scanner.stopListen();
        scanner.stop();
    }

    @SuppressLint("InlinedApi")
    private boolean isScanKey(int keyCode) {
        return keyCode == 80;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (isScanKey(keyCode)) {
            // A canceled key release stops the scan instead of starting one.
            if (event.isCanceled()) {
                stopScanning();
            } else {
                startScanning();
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press itself is consumed so nothing else reacts to it; the work happens on
        // release.
        if (isScanKey(keyCode)) {
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        // Logs out of the session, then stops the scanner and clears the flag.
        unbindService();
        stopScanning();
    }

    @Override
    public void onResume() {
        bindService();
    }
}
