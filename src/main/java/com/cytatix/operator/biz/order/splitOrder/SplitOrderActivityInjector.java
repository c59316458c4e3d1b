package com.cytatix.operator.biz.order.splitOrder;

/**
 * The name the activity and fragment components use for the split order screen's injector; the inject method is
 * {@link ActivityComponent}'s.
 */
public interface SplitOrderActivityInjector extends ActivityComponent {
}
