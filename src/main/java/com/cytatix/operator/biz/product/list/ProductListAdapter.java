/*
 * Binds each ProductExtend to a ProductViewHolder inflated from adapter_productlist_item1. Each
 * row receives the screen's fromType, the current search text, two scale values read once at
 * construction, and one shared slide listener.
 */
package com.cytatix.operator.biz.product.list;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.widget.SwipeMenuLayout;

public class ProductListAdapter extends BaseQuickAdapter<ProductExtend, ProductViewHolder> {
    private final int mMoneyScale;
    private final int mQtyScale;
    private SwipeMenuLayout.OnSlideListener onSlideListener;
    private String searchText;
    private final int fromType;

    public ProductListAdapter(int fromType) {
        super(R.layout.adapter_productlist_item1);
        this.fromType = fromType;
        // Both values are read once, from getTotalCount and getPageSize, so later changes in the
        // sale manager are not seen by this adapter.
        mMoneyScale = DIProvider.getShopManager().getSaleManager().getTotalCount();
        mQtyScale = DIProvider.getShopManager().getSaleManager().getPageSize();
    }

    @Override
    protected void convert(ProductViewHolder productViewHolder, ProductExtend product) {
        // Each bind sets fromType and calls init on the holder before setData.
        productViewHolder.setFromType(fromType);
        productViewHolder.init(this, null, false, false, 6);
        productViewHolder.setData(product, searchText, mMoneyScale, mQtyScale);
        productViewHolder.setOnSlideListener(onSlideListener);
    }

    public void setOnSlideListener(SwipeMenuLayout.OnSlideListener onSlideListener) {
        this.onSlideListener = onSlideListener;
    }

    /**
     * Takes effect only for rows bound afterwards, because convert passes it to setData.
     */
    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
}
