/*
 * Abstract BaseDialog subclass whose no-argument constructor passes a null context upward.
 */
package com.cytatix.operator.widget;

public abstract class BottomDialog extends BaseDialog {

    protected BottomDialog() {
        super(null);
    }
}
