package com.cytatix.operator.biz.cloudstore.visitor;

/**
 * Injects the members of {@link VisitorRecordFragment}.
 */
public interface FragmentInjector {

    /**
     * Called at most once per fragment instance, from injectIfNeeded.
     */
    void injectFragment(VisitorRecordFragment fragment);
}
