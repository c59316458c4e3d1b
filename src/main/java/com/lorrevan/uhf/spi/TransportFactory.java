/*
 * Builds one Transport instance from a given transport configuration.
 */
package com.lorrevan.uhf.spi;

import com.lorrevan.uhf.api.config.TransportConfig;

public interface TransportFactory {

    Transport create(TransportConfig config);
}
