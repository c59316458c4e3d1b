package com.cytatix.operator.utils;

import android.view.View;

/**
 * Product permission checks of the product screens (see {@link AuthorityUtils}).
 */
public class ViewFlagUtils {

    /** A product permission bit of the staff. */
    public static boolean hasFlag(long authority) {
        return AuthorityUtils.hasProductPermission(authority);
    }

    public static boolean checkFlag(long authority) {
        return AuthorityUtils.hasProductPermission(authority);
    }

    public static boolean hasPermission(long authority) {
        return AuthorityUtils.hasProductPermission(authority);
    }

    /** Shows the views only with the permission of the given kind (hidden with GONE). */
    public static void applyFlag(int type, long authority, View... views) {
        AuthorityUtils.applyVisibility(type, authority, views);
    }

    public static void hideWithoutPermission(int type, long authority, View... views) {
        AuthorityUtils.applyVisibility(type, authority, views);
    }
}
