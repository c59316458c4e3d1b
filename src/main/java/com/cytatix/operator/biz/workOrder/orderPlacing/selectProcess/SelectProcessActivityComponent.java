/*
 * Single injection entry point that fills SelectProcessActivity's fields.
 */
package com.cytatix.operator.biz.workOrder.orderPlacing.selectProcess;

public interface SelectProcessActivityComponent {
    void inject(SelectProcessActivity selectProcessActivity);
}
