package com.cytatix.operator.widget;

/**
 * A final class that declares no members and holds no values.
 */
public final class WidgetConstants {
}
