/*
 * Binds ProductExtend rows into BaseProductViewHolder items, using one of three layouts chosen
 * from the selection and add-quantity flags. A full bind passes the presenter, flags, module,
 * scales, search text and slide listener to the row. A bind with payloads only refreshes price and
 * quantity. The scales start from the sale manager and can be replaced through setScale.
 */
package com.cytatix.operator.biz.product.list.common;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.widget.SwipeMenuLayout;

import java.util.List;

public class BaseProductListAdapter extends BaseQuickAdapter<ProductExtend, BaseProductViewHolder> {

  private final ProductListPresenter productListPresenter;
  private final boolean showAddQtyView;
  private final boolean isSelectProduct;

  private SwipeMenuLayout.OnSlideListener onSlideListener;
  private final int module;
  private int mMoneyScale;
  private int mQtyScale;
  private String searchText;

  BaseProductListAdapter(ProductListPresenter productListPresenter, boolean showAddQtyView,
      boolean isSelectProduct, int module) {
    // The selection flag wins: (true, any) gives item2, (false, true) gives item3 and (false,
    // false) gives item1.
    super(isSelectProduct ? R.layout.adapter_productlist_item2 : showAddQtyView ? R.layout.adapter_productlist_item3
        : R.layout.adapter_productlist_item1);

    this.showAddQtyView = showAddQtyView;
    this.isSelectProduct = isSelectProduct;
    this.module = module;
    mMoneyScale = DIProvider.getShopManager().getSaleManager().getMoneyScale();
    mQtyScale = DIProvider.getShopManager().getSaleManager().getQtyScale();
    this.productListPresenter = productListPresenter;
  }

  /**
   * New scales reach only rows bound after this call; visible rows keep their old formatting until
   * they are bound again.
   */
  public void setScale(int moneyScale,int qtyScale){
    this.mQtyScale = qtyScale;
    this.mMoneyScale = moneyScale;
  }

  @Override
  protected void convert(BaseProductViewHolder productListViewHolder,
      ProductExtend productExtend) {
    productListViewHolder.init(this, productListPresenter, showAddQtyView, isSelectProduct,
        module);
    productListViewHolder.setData(productExtend, searchText,mMoneyScale,mQtyScale);
    // The slide listener is set on each bind, so one set later reaches rows only as they are bound
    // again.
    productListViewHolder.setOnSlideListener(onSlideListener);
  }

  @Override
  protected void convertPayloads(@NonNull BaseProductViewHolder helper, ProductExtend item,
      @NonNull List<Object> payloads) {
    // The payload contents are not inspected; any payload refreshes only price and quantity.
    helper.refreshPriceAndQty(item);
  }

  /**
   * 传入的是列表中的位置，这里加上 HeaderView 的数量，换算成 notifyItemChanged(position,payload) 需要的总布局 position。
   */
  public final void refreshNotifyItemChanged(int position, Object payload) {
    // For example, with one header view, list position 3 becomes adapter position 4.
    position += getHeaderLayoutCount();
    notifyItemChanged(position, payload);
  }

  public void setOnSlideListener(SwipeMenuLayout.OnSlideListener onSlideListener) {
    this.onSlideListener = onSlideListener;
  }

  public void setSearchText(String text) {
    searchText = text;
  }
}
