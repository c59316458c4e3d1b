/*
 * Callbacks a Transport uses to report received bytes, open, close and errors.
 */
package com.lorrevan.uhf.spi;

import com.lorrevan.uhf.api.exception.TransportException;

public interface TransportListener {

    void onData(byte[] data);

    void onOpened();

    void onClosed();

    void onError(TransportException error);
}
