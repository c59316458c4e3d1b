/*
 * Host activity for the multi-select shopping cart. It inflates its binding and closes itself on
 * any successful result.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart.multipleSelect;

import android.app.Activity;
import android.content.Intent;

import com.cytatix.operator.databinding.ActivityShoppingCartMultipleSelectBinding;

/**
 * 多选购物车
 */

public class ShoppingCartMultipleSelectActivity extends HiltBaseBindingActivity<ActivityShoppingCartMultipleSelectBinding> {

    @Override
    protected void initViews() {

    }

    @Override
    protected ActivityShoppingCartMultipleSelectBinding createBinding() {
        return ActivityShoppingCartMultipleSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK returned to this activity, whatever the request code, closes the screen
        // and goes back.
        if (resultCode == Activity.RESULT_OK) {
            onBackPressed();
        }
    }
}
