package com.cytatix.operator.base;

/**
 * Declares an empty, final class that has no members of its own.
 */
public final class MarkerJ {}
