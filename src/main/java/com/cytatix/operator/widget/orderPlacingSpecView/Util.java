package com.cytatix.operator.widget.orderPlacingSpecView;

/**
 * Hand-offs between the spec grid and the screen that hosts it.
 */
public final class Util {

    private Util() {
    }

    /**
     * Returns the screen to the spec grid after a quantity was typed: the listener is told that a
     * spec is selected again (not in batch mode), so scanning and key input resume.
     */
    public static void showSpec(OrderPlacingSpecView.OnOrderPlacingSpecClickListener listener) {
        if (listener != null) {
            listener.onSpecSelected(false);
        }
    }
}
