/*
 * Declares the call that injects a CopyProductListFragment's members.
 */
package com.cytatix.operator.biz.product.copyArchive;

public interface CopyProductListComponent {
   void inject(CopyProductListFragment items);
}
