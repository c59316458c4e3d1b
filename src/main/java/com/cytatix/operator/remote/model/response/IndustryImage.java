/*
 * Holds a text data and name pair together with a long key.
 */
package com.cytatix.operator.remote.model.response;

public class IndustryImage {
    public String data;
    public String name;
    public long key;
}
