/*
 * Generic interface over T with an empty body.
 */
package com.cytatix.operator.test.dialog;

public interface ValueHolder<T> {

}
