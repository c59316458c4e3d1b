/*
 * A UHFReader that is bound through attach to an Android context, init options and a transport.
 */
package com.lorrevan.uhf.spi;

import android.content.Context;

import com.lorrevan.uhf.api.UHFReader;
import com.lorrevan.uhf.api.config.InitOptions;
import com.lorrevan.uhf.api.exception.UHFException;

public interface UHFEngine extends UHFReader {

    void attach(Context context, InitOptions options, Transport transport) throws UHFException;
}
