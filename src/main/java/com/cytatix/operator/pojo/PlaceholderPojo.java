/*
 * Final class with no fields and only a public no-argument constructor.
 */
package com.cytatix.operator.pojo;

public final class PlaceholderPojo {

    public PlaceholderPojo() {
    }
}
