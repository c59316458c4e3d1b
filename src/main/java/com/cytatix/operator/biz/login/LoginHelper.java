/*
 * Declares a final class that has no fields or methods.
 */
package com.cytatix.operator.biz.login;

public final class LoginHelper {

}
