package com.cytatix.operator.utils;

import android.view.View;

/**
 * Staff permission checks for order screens and showing views by permission; the checks are
 * those of {@link AuthorityUtils}.
 */
public class ViewUtils {

    /** An order permission bit of the staff (1 create, 4 edit, 32 advanced, ...). */
    public static boolean hasPermission(long authority) {
        return AuthorityUtils.isOrderAllowed(authority);
    }

    public static boolean canOperate(long authority) {
        return AuthorityUtils.isOrderAllowed(authority);
    }

    /** An order-extend (function) permission bit of the staff. */
    public static boolean isFunctionEnabled(long authority) {
        return AuthorityUtils.hasOrderExtendPermission(authority);
    }

    /** Shows the views when the permission of the given kind is held, hides them (GONE) if not. */
    public static void applyPermission(int type, long authority, View... views) {
        AuthorityUtils.applyVisibility(type, authority, views);
    }

    public static void bindPermission(int type, long authority, View... views) {
        AuthorityUtils.applyVisibility(type, authority, views);
    }

    public static void setPermissionVisibility(int type, long authority, View... views) {
        AuthorityUtils.applyVisibility(type, authority, views);
    }
}
