/*
 * Declares the call that injects a CopyProductActivity's members.
 */
package com.cytatix.operator.biz.product.copyArchive;

public interface CopyProductActivityComponent {
   void inject(CopyProductActivity items);
}
