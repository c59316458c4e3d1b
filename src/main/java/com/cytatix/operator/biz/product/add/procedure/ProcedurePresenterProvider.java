/*
 * Builds a ProcedurePresenter with its no-argument constructor, returning a new instance per call.
 */
package com.cytatix.operator.biz.product.add.procedure;

public final class ProcedurePresenterProvider {
   public static ProcedurePresenter newPresenter() {
      return new ProcedurePresenter();
   }
}
