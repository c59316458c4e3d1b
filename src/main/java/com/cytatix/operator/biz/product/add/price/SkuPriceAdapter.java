/*
 * Lists SKUs, each row showing its element values joined by spaces above a two-column grid of
 * editable prices. convert builds a SkuPriceEditAdapter for each row from its canInputPriceList.
 * It passes in the shared keyboard helper, the money scale, the multi-cost flag and the row's
 * adapter position.
 */
package com.cytatix.operator.biz.product.add.price;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.NumberKeyboardHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;

import java.util.List;

public class SkuPriceAdapter extends BaseQuickAdapter<ProductSkuModel, BaseViewHolder> {
    private final SpaceItemDecoration mDecoration;
    private final int mMoneyScale;
    private final boolean mMultiCostEnabled;
    /**
     * Stays null when the feature flag is on, so the nested adapters then receive no keyboard
     * helper.
     */
    private NumberKeyboardHelper mKeyboardUtil;

    public SkuPriceAdapter(int layoutResId, Activity activity, @Nullable List<ProductSkuModel> data, int moneyScale,
                           boolean multiCostEnabled) {
        super(layoutResId, data);

        mMoneyScale = moneyScale;
        mMultiCostEnabled = multiCostEnabled;
        if (!DeviceUtils.FeatureFlags.isEnabled()) {
            mKeyboardUtil = new NumberKeyboardHelper(activity);
            mKeyboardUtil.setEnabledState(true);
        }

        // A single decoration instance is shared by every row's grid.
        mDecoration = new SpaceItemDecoration(activity.getResources().getDimensionPixelOffset(R.dimen.dp_15), 0,
                2);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProductSkuModel item) {
        helper.setText(R.id.tv_sku_title, TextUtils.join(" ", item.elements));

        RecyclerView recyclerView = helper.getView(R.id.rv_price);
        // A new nested adapter is made on each bind, so a recycled row always shows the current
        // item's prices.
        SkuPriceEditAdapter priceCostAdapter = new SkuPriceEditAdapter(R.layout.item_of_sku_price_edit,
                item.canInputPriceList, mKeyboardUtil, helper.getAdapterPosition(), mMoneyScale, mMultiCostEnabled);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));

        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Removing the decoration before adding it keeps a recycled grid from collecting the same
        // decoration again on every bind.
        recyclerView.removeItemDecoration(mDecoration);
        recyclerView.addItemDecoration(mDecoration);

        recyclerView.setAdapter(priceCostAdapter);
    }
}
