/*
 * Final class with no fields or methods; it provides nothing on its own.
 */
package com.cytatix.operator.biz.login;

public final class LoginModule {
}
