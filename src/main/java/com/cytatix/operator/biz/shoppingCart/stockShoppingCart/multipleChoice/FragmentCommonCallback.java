/*
 * Receives events from the shared stock list fragment on the multiple-choice screen and hands each
 * one, together with this callback, to the shared default handlers. The fragment field ties the
 * callback back to its screen: when the list reports its loaded products, the callback asks that
 * screen to switch between its bottom action bar and its empty view.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.multipleChoice;

import android.view.View;

import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.OnCommonListenerDefaults;
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.common.StockCommonFragment;
import com.cytatix.operator.pojo.ProductExtend;

import java.util.List;

/**
 * Adapter that passes list events to shared defaults. Only onProductsLoaded is specific to this
 * screen.
 */
public final class FragmentCommonCallback implements StockCommonFragment.OnCommonListener {
    public final StockMultipleChoiceFragment fragment;

    public FragmentCommonCallback(StockMultipleChoiceFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(View v, int position, ProductExtend m){
        OnCommonListenerDefaults.onItemClick(this, v, position, m);
    }
    public boolean isEditable(){
        return OnCommonListenerDefaults.isEditable(this);
    }
    @Override
    public final void onProductsLoaded(List<ProductExtend> u){
        // A null or empty list shows the empty view and hides the bottom bar; any other list does
        // the reverse.
        StockMultipleChoiceFragment.refreshEmptyState(fragment,u);
    }

    public void onItemLongClick(View v, int position, ProductExtend m){
        OnCommonListenerDefaults.onItemLongClick(this, v, position, m);
    }
    public void onLoadFinished(){
        OnCommonListenerDefaults.onLoadFinished(this);
    }

    public void onItemChecked(int position, ProductExtend model, boolean isSelected, boolean isSelectable){
        OnCommonListenerDefaults.onItemChecked(this, position, model, isSelected, isSelectable);
    }
}
