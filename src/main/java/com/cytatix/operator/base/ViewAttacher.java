/*
 * Contract for binding a BaseView to an implementer and later unbinding it.
 */
package com.cytatix.operator.base;

public interface ViewAttacher {
    void bindView(BaseView baseView);
    void unbindView(BaseView baseView);
}
