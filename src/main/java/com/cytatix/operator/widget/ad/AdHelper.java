/*
 * A final class with no fields or methods.
 */
package com.cytatix.operator.widget.ad;

public final class AdHelper {
}
