// Stand-in for the unserved Landi EPT device SDK: thrown when logging in to the device service
// fails (ReloginException).
package com.landicorp.android.eptapi.exception;

public class ReloginException extends Exception {
    public ReloginException(String message) {
        super(message);
    }
}
