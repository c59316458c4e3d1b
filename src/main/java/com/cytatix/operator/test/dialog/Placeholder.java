/*
 * Empty generic marker interface over T with no methods.
 */
package com.cytatix.operator.test.dialog;

public interface Placeholder<T> {
}
