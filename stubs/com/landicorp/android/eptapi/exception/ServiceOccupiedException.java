// Stand-in for the unserved Landi EPT device SDK: thrown when logging in to the device service
// fails (ServiceOccupiedException).
package com.landicorp.android.eptapi.exception;

public class ServiceOccupiedException extends Exception {
    public ServiceOccupiedException(String message) {
        super(message);
    }
}
