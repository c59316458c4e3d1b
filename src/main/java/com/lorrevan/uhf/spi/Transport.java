/*
 * Byte channel to a reader that is opened, written and closed, reporting to a listener.
 */
package com.lorrevan.uhf.spi;

import com.lorrevan.uhf.api.exception.TransportException;

public interface Transport {

    void setListener(TransportListener listener);

    void open() throws TransportException;

    void close() throws TransportException;

    boolean isOpen();

    void write(byte[] data) throws TransportException;
}
