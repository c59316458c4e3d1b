/*
 * Quick adapter that binds ProductExtend rows to MultiSelectProductViewHolder items in a
 * multi-select product list. The owner sets the selection map, the select-all mode and the search
 * text as plain fields, and convert passes them, together with money and quantity scales read once
 * from the sale manager, to each holder as it binds. Changing those fields only affects rows bound
 * afterwards, because this class never refreshes rows itself.
 */
package com.cytatix.operator.biz.product.list.multipleSelect;

import android.util.LongSparseArray;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;

public class MultiSelectAdapter extends BaseQuickAdapter<ProductExtend, MultiSelectProductViewHolder> {

  private int module;
  private String searchText;
  /**
   * Flips how selectedProducts is read by the holders: when true, a row is checked unless its
   * product is in the map.
   */
  private boolean selectAll;
  private LongSparseArray<Product> selectedProducts;
  private int mMoneyScale;
  private int mQtyScale;

  public MultiSelectAdapter(int module) {
    super(R.layout.adapter_productlist_item1);
    this.module = module;
    // Both scales are read once at construction, so a scale changed later is not picked up by this
    // adapter.
    mMoneyScale = DIProvider.getShopManager().getSaleManager().getMoneyScale();
    mQtyScale = DIProvider.getShopManager().getSaleManager().getQtyScale();
  }

  @Override
  protected void convert(MultiSelectProductViewHolder helper, ProductExtend item) {
    helper.init(this, null, false, false, module);
    helper.setData(item, selectedProducts, selectAll, mMoneyScale, mQtyScale, searchText);
    // Clicks on the row root and on the stock label are sent to the adapter's child-click
    // listener.
    helper.addOnClickListener(R.id.root);
    helper.addOnClickListener(R.id.tv_show_stock);
  }

  public void selectAll(boolean select) {
    this.selectAll = select;
  }

  public void setSearchText(String searchText) {
    this.searchText = searchText;
  }

  public void setSelectedProducts(LongSparseArray<Product> selectedProducts) {
    this.selectedProducts = selectedProducts;
  }
}
