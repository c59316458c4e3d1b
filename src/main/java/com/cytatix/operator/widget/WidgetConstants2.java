package com.cytatix.operator.widget;

/**
 * Final class that declares no members.
 */
public final class WidgetConstants2 {
}
