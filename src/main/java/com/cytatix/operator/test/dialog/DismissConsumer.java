/*
 * Single-method callback that receives one value of type T.
 */
package com.cytatix.operator.test.dialog;

public interface DismissConsumer<T> {
    void accept(T t);
}
