// Stand-in for the unserved Landi EPT device SDK: thrown when logging in to the device service
// fails (RequestException).
package com.landicorp.android.eptapi.exception;

public class RequestException extends Exception {
    public RequestException(String message) {
        super(message);
    }
}
