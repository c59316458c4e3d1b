/*
 * Declares the call that injects a CopyProductDetailActivity's members.
 */
package com.cytatix.operator.biz.product.copyArchive;

public interface CopyProductDetailComponent {
   void inject(CopyProductDetailActivity items);
}
