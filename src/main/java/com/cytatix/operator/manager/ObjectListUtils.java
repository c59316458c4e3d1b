/*
 * Wraps one value in a one-element list built by ImmutableLists.copyOf.
 */
package com.cytatix.operator.manager;

import com.cytatix.operator.biz.customer.ImmutableLists;

import java.util.List;

public final class ObjectListUtils {
    public static List wrapAsList(Object value) {
        return ImmutableLists.copyOf(new Object[]{value});
    }

}
