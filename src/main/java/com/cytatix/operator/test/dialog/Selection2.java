/*
 * Generic marker interface over T that declares no members.
 */
package com.cytatix.operator.test.dialog;

public interface Selection2<T> {

}
