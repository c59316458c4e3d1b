/*
 * A public key and value text pair, both null until set.
 */
package com.cytatix.operator.remote.model.response;

public class Properties {
    public String value;
    public String key;
}
