/*
 * Declares the call that injects a CopyProductEntranceActivity's members.
 */
package com.cytatix.operator.biz.product.copyArchive;

public interface CopyProductEntranceComponent {
   void inject(CopyProductEntranceActivity items);
}
