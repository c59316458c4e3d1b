/*
 * Declares an empty final class that has no members or behavior.
 */
package com.cytatix.operator.manager.offline;

public final class BaseActivity3 {}
