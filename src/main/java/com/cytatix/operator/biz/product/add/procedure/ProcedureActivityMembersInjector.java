/*
 * Writes the presenter straight into the activity's field, which must be visible within this
 * package.
 */
package com.cytatix.operator.biz.product.add.procedure;

public final class ProcedureActivityMembersInjector {
   public static void injectPresenter(ProcedureActivity instance, ProcedurePresenter presenter) {
      instance.procedurePresenter = presenter;
   }
}
