/*
 * Draws a product row for picking sub-accessories: the common product views are filled, the price,
 * copy, edit and empty views are hidden, and a quantity stepper is shown. Changes on the stepper
 * are written straight to the product manager's accessory store. Rows whose product already has an
 * accessory there get a highlighted background and show the stored quantity.
 */
package com.cytatix.operator.biz.product.list.subAuxiliaryMaterial;

import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.product.list.common.BaseProductViewHolder;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SubAccessories;
import com.cytatix.operator.utils.NumberFormatUtils;

public class SubAuxiliaryMaterialProductViewHolder extends BaseProductViewHolder {

  public SubAuxiliaryMaterialProductViewHolder(View itemView) {
    super(itemView);
  }

  @Override
  public void setData(ProductExtend productExtend, String queryMsg, int mMoneyScale, int mQtyScale) {
    // Fields are stored before the null check, so a row with no product keeps whatever its views
    // showed from an earlier bind.
    this.productExtend = productExtend;
    context = itemView.getContext();
    final Product product = productExtend.product;
    this.mQtyScale = mQtyScale;
    this.mMoneyScale = mMoneyScale;
    if (product == null) {
      return;
    }

    setCommonView(product, null, queryMsg);

    tvPriceType.setText("");
    tvPrice.setText("");
    tvPriceSymbol.setText("");
    tvLast.setVisibility(View.GONE);
    tvCopy.setVisibility(View.GONE);
    tvEdit.setVisibility(View.GONE);
    empty.setVisibility(View.GONE);
    tvPriceType.setVisibility(View.GONE);

    addSubView.setVisibility(View.VISIBLE);
    addSubView.setQuantityConfig(1.0, mQtyScale, multiSpec, false);
    addSubView.setAllowNegative(false);
    // A quantity of 0 removes the accessory; any other value updates the stored accessory, or one
    // built from the product if none exists, and then adds it back. E.g. stepping from 0 to 1
    // creates an accessory with quantity 1.
    addSubView.setListener(quantity -> {
      ProductManager productManager = DIProvider.getShopManager().getCustomerManager();

      if (quantity == 0) {
        productManager.removeAccessory(product.productId);
      } else {
        SubAccessories accessory = productManager.getAccessory(product.productId);
        if (accessory == null) {
          accessory = productManager.toSubAccessories(product);
        }
        accessory.quantity = quantity;
        productManager.addAccessory(accessory);
      }
    });

    // The stored accessory decides both the quantity text and the background, so a row reflects
    // the store each time it is bound.
    SubAccessories subAccessory = DIProvider.getShopManager().getCustomerManager().getAccessory(product.productId);
    if (subAccessory != null) {
      addSubView.setQuantityText(NumberFormatUtils.format(subAccessory.quantity, mQtyScale));
      itemView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.color_FFFAF2));
    } else {
      addSubView.setQuantityText("");
      itemView.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.white));
    }
  }
}
