/*
 * Component-side contract that fills the injected members of a ProcedureActivity.
 */
package com.cytatix.operator.biz.product.add.procedure;

public interface ProcedureActivityInjector {
   void injectActivity(ProcedureActivity activity);
}
