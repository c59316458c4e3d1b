/*
 * Declares an empty final class with no fields or methods.
 */
package com.cytatix.operator.manager;

public final class Reserved {
}
