/*
 * Returns obj when it is non-null, otherwise defaultObj.
 */
package com.cytatix.operator.biz.print.template;

import java.util.Objects;

public final class NullFallback {
    public static Object firstNonNull(Object obj, Object defaultObj) {
        if (obj != null) {
            return obj;
        }
        // If both arguments are null, this throws NullPointerException with the message
        // defaultObj.
        return Objects.requireNonNull(defaultObj, "defaultObj");
    }
}
