/*
 * Declares an empty final class ManagerConstants2 with no members.
 */
package com.cytatix.operator.manager;

public final class ManagerConstants2 {}
