/*
 * Writes the given ManagerRegistry into a MainProductListFragment's productManager field, which
 * must be non-private for this assignment.
 */
package com.cytatix.operator.biz.product;

import com.cytatix.operator.manager.ManagerRegistry;

/**
 * 商品管理列表成员注入
 */


public final class MainProductListFragmentMembersInjector {
    public static void injectManager(MainProductListFragment instance, ManagerRegistry productManager) {
        instance.productManager = productManager;
    }
}
