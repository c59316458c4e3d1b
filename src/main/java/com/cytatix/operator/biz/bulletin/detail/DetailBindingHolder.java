/*
 * Declares an empty final class with no fields or methods.
 */
package com.cytatix.operator.biz.bulletin.detail;

public final class DetailBindingHolder {
}
