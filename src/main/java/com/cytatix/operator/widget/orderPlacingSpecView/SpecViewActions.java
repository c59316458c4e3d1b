/*
 * Static entry points that each take an order-placing spec click listener. Every body is empty, so
 * each call returns at once without using the listener or any other argument.
 */
package com.cytatix.operator.widget.orderPlacingSpecView;

public final class SpecViewActions {

    public static void reset(OrderPlacingSpecView.OnOrderPlacingSpecClickListener listener) {
    }

    public static void refreshSpec(OrderPlacingSpecView.OnOrderPlacingSpecClickListener
                                    listener) {
    }

    public static void hideSpec(OrderPlacingSpecView.OnOrderPlacingSpecClickListener listener) {
    }

    public static void showSpec(OrderPlacingSpecView.OnOrderPlacingSpecClickListener listener) {
    }

    /**
     * The selected flag is accepted but not read by the body below.
     */
    public static void setSelectedState(OrderPlacingSpecView.OnOrderPlacingSpecClickListener listener, boolean selected) {
    }

    public static void clearSpec(OrderPlacingSpecView.OnOrderPlacingSpecClickListener listener) {
    }
}
