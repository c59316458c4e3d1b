/*
 * Screen contract for the transfer shopping cart: the methods a view implements so that cart
 * totals, product lists, per-row updates, dialogs, loading states and closing can be driven from
 * outside the view.
 */
package com.cytatix.operator.biz.shoppingCart.transferShoppingCart;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.pojo.TransferOrderProduct;

import java.util.List;

public interface TransferCartView extends BaseView {
    void showCartSummary(TransferCart cart);

    void clearProducts();

    void showProducts(List<ProductExtend> extend, boolean isLoadMore);

    @Override
    void showToast(String msg);

    void hideKeyboard();

    /**
     * position is the row index in the product list to refresh with orderProduct.
     */
    void updateProduct(TransferOrderProduct orderProduct, int position);

    void showProductError(ProductExtend productExtend, String errorMsg);

    void showCart(TransferCart transferCart);

    void finishPage();

    void showLoading();

    void showSuccess(String msg);

    @Override
    void showErrorCode(int errorCode);

    void dismissDialog();

    void showCount(int count);

    void showEmpty();
}
