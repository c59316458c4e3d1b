/*
 * Declares no members and is final, so it cannot be subclassed.
 */
package com.cytatix.operator.common.date;

public final class DateRangeConstants {
}
