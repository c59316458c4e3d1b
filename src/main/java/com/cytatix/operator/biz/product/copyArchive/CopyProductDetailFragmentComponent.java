/*
 * Declares the single method that fills a CopyProductDetailFragment's dependencies.
 */
package com.cytatix.operator.biz.product.copyArchive;

public interface CopyProductDetailFragmentComponent {
    void inject(CopyProductDetailFragment fragment);
}
