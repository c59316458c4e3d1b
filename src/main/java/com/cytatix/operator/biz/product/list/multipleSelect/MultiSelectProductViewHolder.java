/*
 * Row for the multi-select product list that reuses the base product row binding, then trims it
 * down to a check mark and a price line. Swiping is turned off and the share, edit, copy,
 * same-product-order and empty views are hidden. The check mark reflects the selection, and the
 * price and unit texts are recomputed from the module and the order settings.
 */
package com.cytatix.operator.biz.product.list.multipleSelect;

import android.util.LongSparseArray;
import android.util.Pair;
import android.view.View;

import com.cytatix.operator.biz.product.list.common.BaseProductViewHolder;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.widget.SwipeMenuLayout;

public class MultiSelectProductViewHolder extends BaseProductViewHolder {

  public MultiSelectProductViewHolder(View itemView) {
    super(itemView);
  }

  public void setData(ProductExtend productExtend, LongSparseArray<Product> selectedProducts,
      boolean selectAll, int moneyScale, int qtyScale, String searchText) {
    Product product = productExtend.product;
    this.mQtyScale = qtyScale;
    this.mMoneyScale = moneyScale;
    // A row without a product keeps the new scales but is not rebound, so its views keep whatever
    // they last showed.
    if (product == null) {
      return;
    }

    setData(productExtend, searchText, moneyScale, qtyScale);

    if (itemView instanceof SwipeMenuLayout) {
      ((SwipeMenuLayout) itemView).setSwipeEnable(false);
    }
    tvWechatShare.setVisibility(View.GONE);
    tvEdit.setVisibility(View.GONE);
    tvCopy.setVisibility(View.GONE);
    tvSameProductOrder.setVisibility(View.GONE);
    empty.setVisibility(View.GONE);
    ivCheck.setVisibility(View.VISIBLE);
    if (selectedProducts != null) {
      // The check is picked XOR selectAll: with selectAll false, a product in the map is checked;
      // with selectAll true, the map holds exclusions, so a product in it is unchecked. If the map
      // is null, the check keeps its previous state.
      boolean picked = selectedProducts.get(product.productId) != null;
      ivCheck.setSelected(picked != selectAll);
    }

    boolean isOffShelf = (productExtend.product.productStatus & 0x80L) != 0;
    boolean showPrice = orderSettingBean.showPrice;
    // The price text depends on whether the price was changed only when bit 0x80 is clear, module
    // is 1 and prices are both shown and editable; in every other case it follows showPrice alone.
    boolean isSameProductPrice = !isOffShelf && module == 1 && showPrice && orderSettingBean.editPrice;
    Pair pair = ProductUtils.getPriceRangeText(productExtend,
        isSameProductPrice ? !ProductUtils.hasPriceChanged(productExtend) : showPrice, mMoneyScale, module);
    // The pair's first element is the price text and the second is the unit text.
    tvPrice.setText((CharSequence) pair.first);
    tvProductUnit.setText((CharSequence) pair.second);
  }
}
