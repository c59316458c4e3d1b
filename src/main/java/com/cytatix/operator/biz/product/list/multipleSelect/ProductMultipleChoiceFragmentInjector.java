package com.cytatix.operator.biz.product.list.multipleSelect;

/**
 * Injects the members of a {@link ProductMultipleChoiceFragment}.
 */
public interface ProductMultipleChoiceFragmentInjector {
    /**
     * Each call sets the injected fields of the fragment that this presenter drives.
     */
    void injectFragment(ProductMultipleChoiceFragment fragment);
}
