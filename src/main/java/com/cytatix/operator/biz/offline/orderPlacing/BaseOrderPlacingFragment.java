package com.cytatix.operator.biz.offline.orderPlacing;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.Product;

import java.util.List;

/**
 * Base of OfflineOrderPlacingFragment (injection through OfflineOrderPlacingBaseFragment): the
 * calls that the offline order-placing screen makes on its entry fragment, the click binding run
 * once the views exist, and the spec-grid events that the entry form handles the same way as a
 * save (input done) or ignores.
 */
abstract class BaseOrderPlacingFragment<R extends ViewBinding> extends OfflineOrderPlacingBaseFragment<R> {

    /**
     * Binds the form's click listeners; runs once the views exist.
     */
    protected abstract void bindClickListeners();

    /**
     * The product to place (with its line when it is already on the order).
     */
    public abstract void setProductExtend(OfflineProductExtend productExtend);

    /**
     * Saves the line; when editing from the cart, the result goes back with the cart products and
     * remark.
     */
    public abstract void saveOrder(boolean isShoppingCartEdit, List<Product> cartProducts, String customRemark);

    public abstract void showDeleteDialog();

    public abstract void clearGift();

    public abstract void onSaveClick();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (binding != null) {
            bindClickListeners();
        }
    }

    /**
     * Finishing the spec input saves the line.
     */
    public void onSpecInputDone() {
        onSaveClick();
    }

    public void onSpecCleared() {
    }

    public void onSpecRefresh() {
    }

    public void onSpecSelected(boolean isBatchMode) {
    }
}
