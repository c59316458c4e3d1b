/*
 * Binds each ProductExtend to a SubAuxiliaryMaterialProductViewHolder, passing the current search
 * text and the money and quantity scales; the holder does all the drawing.
 */
package com.cytatix.operator.biz.product.list.subAuxiliaryMaterial;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.ProductExtend;

public class SubAuxiliaryMaterialProductListAdapter extends BaseQuickAdapter<ProductExtend, SubAuxiliaryMaterialProductViewHolder> {

  private String searchText;
  /**
   * Both scales are read once, when the adapter is built, so later changes in the sale manager are
   * not seen by an existing adapter.
   */
  private int mMoneyScale = DIProvider.getShopManager().getSaleManager().getMoneyScale();
  private int mQtyScale = DIProvider.getShopManager().getSaleManager().getQtyScale();

  public SubAuxiliaryMaterialProductListAdapter() {
    super(R.layout.adapter_productlist_item1);
  }

  @Override
  protected void convert(SubAuxiliaryMaterialProductViewHolder helper, ProductExtend item) {
    helper.init(this, null, true, false, 10);
    helper.setData(item, searchText, mMoneyScale, mQtyScale);
  }

  /**
   * Applies only to rows bound afterwards; rows already shown keep the old text until they are
   * rebound.
   */
  public void setSearchText(String s) {
    this.searchText = s;
  }
}
