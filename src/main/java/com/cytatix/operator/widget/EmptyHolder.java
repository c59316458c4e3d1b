/*
 * Final class with only an empty no-argument constructor and no state.
 */
package com.cytatix.operator.widget;

public final class EmptyHolder {
    public EmptyHolder() {

    }
}
