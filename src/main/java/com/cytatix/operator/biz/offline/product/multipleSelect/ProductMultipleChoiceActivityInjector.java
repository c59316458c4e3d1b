package com.cytatix.operator.biz.offline.product.multipleSelect;

/**
 * The name the activity and fragment components use for the offline product multiple-select screen's injector; the inject method is
 * {@link ActivityInjector}'s.
 */
public interface ProductMultipleChoiceActivityInjector extends ActivityInjector {
}
