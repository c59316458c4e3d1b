/*
 * Package-level constants for the permission helpers: a log tag and a static lock object.
 */
package com.cytatix.operator.utils.rxpermission;

public class PermissionConstants {

    static final String TAG = "a";

    static final Object LOCK = new Object();

}
