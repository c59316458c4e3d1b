/*
 * Assigns the ProductManager straight into the presenter's package-visible field rather than
 * through a constructor or setter.
 */
package com.cytatix.operator.biz.product.add.procedure;

import com.cytatix.operator.manager.ProductManager;

public final class ProcedurePresenterMembersInjector {
   public static void injectManager(ProcedurePresenter instance, ProductManager manager) {
      instance.productManager = manager;
   }
}
