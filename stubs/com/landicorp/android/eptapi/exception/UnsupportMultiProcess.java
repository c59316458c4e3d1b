// Stand-in for the unserved Landi EPT device SDK: thrown when logging in to the device service
// fails (UnsupportMultiProcess).
package com.landicorp.android.eptapi.exception;

public class UnsupportMultiProcess extends Exception {
    public UnsupportMultiProcess(String message) {
        super(message);
    }
}
