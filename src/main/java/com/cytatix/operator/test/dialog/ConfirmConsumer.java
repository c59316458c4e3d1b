/*
 * Single-method callback receiving a T; FilterDialog's builder calls it when the dialog shows.
 */
package com.cytatix.operator.test.dialog;

public interface ConfirmConsumer<T> {
    void accept(T t);
}
