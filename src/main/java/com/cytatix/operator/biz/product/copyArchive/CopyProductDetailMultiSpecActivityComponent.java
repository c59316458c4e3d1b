/*
 * Declares the one method that injects a CopyProductDetailMultiSpecActivity's dependencies.
 */
package com.cytatix.operator.biz.product.copyArchive;

public interface CopyProductDetailMultiSpecActivityComponent {

    // 商品多规格详情页
    void inject(CopyProductDetailMultiSpecActivity activity);

}
