/*
 * Binds ProductExtend rows into ComboProductViewHolder items for a combo product list. The money
 * and quantity decimal scales are read from the sale manager once, at construction, and each bind
 * passes them, with the current search text, to the row.
 */
package com.cytatix.operator.biz.product.list.combo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.ProductExtend;

public class ComboProductListAdapter extends BaseQuickAdapter<ProductExtend, ComboProductViewHolder> {

  private String searchText;
  private boolean isSelectProduct;
  private int mMoneyScale;
  private int mQtyScale;

  public ComboProductListAdapter(boolean isSelectProduct) {
    // The selection flag picks between two row layouts and is also kept, so each bind can tell the
    // view holder which mode it is in.
    super(isSelectProduct ? R.layout.adapter_productlist_item2 : R.layout.adapter_productlist_item1);
    this.isSelectProduct = isSelectProduct;
    mMoneyScale = DIProvider.getShopManager().getSaleManager().getMoneyScale();
    mQtyScale = DIProvider.getShopManager().getSaleManager().getQtyScale();
  }

  @Override
  protected void convert(ComboProductViewHolder comboProductViewHolder, ProductExtend productExtend) {
    // Compared with BaseProductListAdapter's call, the presenter slot is null and the add-quantity
    // slot is fixed to true.
    comboProductViewHolder.init(this, null, true, isSelectProduct, 7);
    comboProductViewHolder.setData(productExtend, searchText,mMoneyScale,mQtyScale);
  }

  public void setSearchText(String text) {
    // searchText is read only in convert, so the new text reaches a row only when it is bound
    // again; visible rows need a refresh to show it.
    searchText = text;
  }
}
