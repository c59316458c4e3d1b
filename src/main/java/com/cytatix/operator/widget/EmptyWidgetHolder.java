/*
 * Declares an empty public final class that has no members of its own.
 */
package com.cytatix.operator.widget;

public final class EmptyWidgetHolder {
}
