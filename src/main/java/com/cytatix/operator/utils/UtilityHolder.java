/*
 * Declares only an empty final class with no members.
 */
package com.cytatix.operator.utils;

public final class UtilityHolder {}
