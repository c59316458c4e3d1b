/*
 * Declares an empty final utility class with no fields or methods.
 */
package com.cytatix.operator.utils;

public final class PlaceholderUtils {}
