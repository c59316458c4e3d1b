/*
 * Declares an empty final class with no members in this package.
 */
package com.cytatix.operator.utils;

public final class UtilsPlaceholder {}
