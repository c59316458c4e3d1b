/*
 * Single-method callback receiving a T; FilterDialog's builder calls it on completion.
 */
package com.cytatix.operator.test.dialog;

public interface CompleteConsumer<T> {
    /**
     * 点击确定后的回调
     */
    void accept(T t);
}
