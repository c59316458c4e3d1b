/*
 * Declares an empty final class with no constants, fields or methods.
 */
package com.cytatix.operator.manager;

public final class ManagerConstants {
}
