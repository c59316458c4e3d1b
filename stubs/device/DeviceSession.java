// Stand-in for the unserved Landi EPT device SDK's service login (used by scanner.LandiScanner):
// this build runs on no Landi terminal, so login fails unless a run or test makes the service
// available; the login state is kept to be read.
package device;

import android.content.Context;

import com.landicorp.android.eptapi.exception.ReloginException;
import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.exception.ServiceOccupiedException;
import com.landicorp.android.eptapi.exception.UnsupportMultiProcess;

public final class DeviceSession {
    private static boolean serviceAvailable;
    private static String loggedInPackage;

    private DeviceSession() {
    }

    /** Makes the terminal's device service present (or absent) for later logins. */
    public static synchronized void setServiceAvailable(boolean available) {
        serviceAvailable = available;
        if (!available) {
            loggedInPackage = null;
        }
    }

    public static synchronized void login(Context context)
            throws RequestException, ServiceOccupiedException, ReloginException, UnsupportMultiProcess {
        if (!serviceAvailable) {
            throw new RequestException("no Landi device service");
        }
        String pkg = context.getPackageName();
        if (loggedInPackage != null && !loggedInPackage.equals(pkg)) {
            throw new ServiceOccupiedException("device service used by " + loggedInPackage);
        }
        loggedInPackage = pkg;
    }

    public static synchronized void logout() {
        loggedInPackage = null;
    }

    public static synchronized boolean isLoggedIn() {
        return loggedInPackage != null;
    }
}
