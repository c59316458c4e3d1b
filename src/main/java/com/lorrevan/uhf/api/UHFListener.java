/*
 * Callback contract a reader uses to push barcodes, tag reads, connection and work-mode changes,
 * errors and key presses to the application, one method per event kind.
 */
package com.lorrevan.uhf.api;

import com.lorrevan.uhf.api.exception.UHFException;
import com.lorrevan.uhf.api.model.ConnectionState;
import com.lorrevan.uhf.api.model.TagInfo;
import com.lorrevan.uhf.api.model.WorkMode;

/**
 * Callbacks from a reader to the application.
 */
public interface UHFListener {

    void onScanResult(String barcode);

    void onTag(TagInfo tag);

    void onConnectionStateChanged(ConnectionState state, String message);

    void onError(UHFException exception);

    void onWorkModeChanged(WorkMode mode);

    void onKeyEvent(boolean pressed);
}
