/*
 * Both static methods have empty bodies, so calling them leaves the view unchanged whatever list
 * or bitmap is passed.
 */
package com.cytatix.operator.biz.customer.financeflow;

import android.graphics.Bitmap;

import java.util.List;

/**
 * No-op handlers taking a {@link FinanceFlowView}.
 */
public final class FinanceFlowViewHelper {

    public static void showFinanceFlowList(FinanceFlowView view, List flowList) {
    }

    public static void showBitmap(FinanceFlowView view, Bitmap bitmap) {
    }
}
