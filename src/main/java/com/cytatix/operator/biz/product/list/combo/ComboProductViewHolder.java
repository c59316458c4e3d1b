/*
 * Fills one combo product row and wires its quantity stepper. The row's product and scales are
 * stored in inherited fields, shared views are set through setCommonView, and the price range is
 * shown. A stepper change either forwards a click to the row for multi-spec products, removes the
 * combo SKU on zero, or rebuilds the combo sub-products from the product's default unit and passes
 * them to the customer manager. After the listener is set, the combo data is rebuilt from the
 * customer manager, and it decides the shown quantity and the row background.
 */
package com.cytatix.operator.biz.product.list.combo;

import android.util.Pair;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.product.list.common.BaseProductViewHolder;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.ComboProductData;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SubProduct;
import com.cytatix.operator.utils.AttrUtils;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;

public class ComboProductViewHolder extends BaseProductViewHolder {
  public ComboProductViewHolder(View view) {
    super(view);
  }

  @Override
  public void setData(ProductExtend productExtend,String searchText,int mMoneyScale,int mQtyScale) {
    // These fields are assigned before the null check, so a row with a null product still holds
    // its ProductExtend and scales but leaves its views as they were.
    this.productExtend = productExtend;
    this.context = itemView.getContext();
    Product product = this.productExtend.product;
    this.mQtyScale = mQtyScale;
    this.mMoneyScale = mMoneyScale;
    if (product == null) {
      return;
    }

    setCommonView(product, null, searchText);

    // The first text of the pair goes to tvPrice and the second to tvProductUnit.
    Pair<String, String> priceRangeText =
        ProductUtils.getPriceRangeText(this.productExtend, false, this.mMoneyScale, module);
    // tvPriceType is hidden again below, whatever this call decides for it.
    AuthorityUtils.applyVisibility(4,64L,tvPrice,tvPriceSymbol,tvProductUnit,tvPriceType);
    tvPrice
        .setText(priceRangeText.first);
    tvProductUnit.setText(priceRangeText.second);
    // In selection mode tvLast keeps its layout space by staying INVISIBLE; otherwise it takes no
    // space.
    tvLast.setVisibility(isSelectProduct ? View.INVISIBLE : View.GONE);
    tvCopy.setVisibility(View.GONE);
    tvEdit.setVisibility(View.GONE);
    empty.setVisibility(View.GONE);
    tvPriceType.setVisibility(View.GONE);
    addSubView.setVisibility(View.VISIBLE);
    // productStatus 中的 4 位标记多规格商品
    multiSpec = (product.productStatus & 4L) != 0L;
    addSubView.setup(1, mQtyScale, multiSpec, false);

    addSubView.setMultiSpec(multiSpec);

    // A new listener is set on every bind. multiSpec and this.productExtend are fields, read when
    // the listener fires, while product is the local captured at this bind.
    addSubView.setListener(quantity -> {
      if (multiSpec) {
        // Multi-spec quantities are not changed here; the row's click is triggered instead.
        root.performClick();
      } else {
        ProductManager productManager = DIProvider.getShopManager().getCustomerManager();
        if (quantity == 0) {
          // 数量为 0,则清除已添加的组合子商品
          productManager.removeComboSku(
              this.productExtend.comboProductData.details.get(0).skuId);
        } else {
          // With no combo data yet, a single SubProduct is created; it takes the first SKU's id
          // when the product has SKUs, and otherwise skuId stays unset.
          if (this.productExtend.comboProductData == null) {
            this.productExtend.comboProductData = new ComboProductData();
            SubProduct comboSubProduct = new SubProduct();
            comboSubProduct.quantity = quantity;
            if (!this.productExtend.product.productSkuModels.isEmpty()) {
              comboSubProduct.skuId = this.productExtend.product.productSkuModels.get(0).skuId;
            }
            this.productExtend.comboProductData.details.add(comboSubProduct);
          }
          // Falls back to unit 0 when the default index is past the end of unitList; with two
          // units and an index of 2, unit 0 is used.
          int unitIndex = 0;
          if (product.productDefaultUnitIndex < product.unitList.size()) {
            unitIndex = product.productDefaultUnitIndex;
          }
          Product.Unit productUnit = this.productExtend.product.unitList.get(unitIndex);
          // Every detail gets the same quantity and the default unit's data, whatever unit it had
          // before, plus the product's identity, attributes and media.
          for (SubProduct subProduct : this.productExtend.comboProductData.details) {
            subProduct.quantity=quantity;
            subProduct.unitIndex =unitIndex;
            subProduct.unitName =productUnit.unitName;
            subProduct.unitRatio =productUnit.unitRatio;
            // priceList, video and imageList are assigned by reference, so they are the product's
            // own objects, not copies.
            subProduct.priceList =productUnit.priceList;
            // costPrice is the product cost scaled by the chosen unit's ratio.
            subProduct.costPrice =DoubleUtil
                .multiply2(this.productExtend.product.productCostPrice, subProduct.unitRatio);
            subProduct.productId = this.productExtend.product.productId;
            subProduct.productNo = this.productExtend.product.productNo;
            subProduct.productName = this.productExtend.product.productName;

            subProduct.productAttr1=this.productExtend.product.productAttr1;
            subProduct.productAttr2=this.productExtend.product.productAttr2;
            subProduct.productAttr3=this.productExtend.product.productAttr3;
            subProduct.productAttr4=this.productExtend.product.productAttr4;
            subProduct.productAttr5=this.productExtend.product.productAttr5;
            subProduct.productAttr6=this.productExtend.product.productAttr6;
            subProduct.productAttr7=this.productExtend.product.productAttr7;
            subProduct.productAttr8=this.productExtend.product.productAttr8;
            subProduct.attrList= AttrUtils.copyAttrList(this.productExtend.product.attrList);

            subProduct.video =this.productExtend.product.video;
            subProduct.imageList =this.productExtend.product.imageList;

          }
          // The whole ProductExtend, with its rewritten details, is passed on, not just the
          // changed quantity.
          productManager.addComboFromExtend(this.productExtend);
        }
      }
    });

    // comboProductData is replaced on every bind, so details created by the listener last only
    // until the row is bound again.
    this.productExtend.comboProductData =
        DIProvider.getShopManager().getCustomerManager().buildComboData(product, false);

    // No data or no details means nothing of this combo is added yet, so the quantity text is
    // blank and the row is white.
    if (this.productExtend.comboProductData == null || this.productExtend.comboProductData.details.isEmpty()) {
      addSubView.setQuantityText("");
      itemView.setBackgroundColor(itemView.getContext()
          .getResources()
          .getColor(R.color.white));
    } else {
      // Called even for multi-spec products, which overrides the setMultiSpec call above. totalQty
      // is then shown at the quantity scale on a tinted background.
      addSubView.setMultiSpec(false);
      addSubView.setQuantityText(
          NumberFormatUtils.format(this.productExtend.comboProductData.totalQty,mQtyScale));
      itemView.setBackgroundColor(itemView.getContext()
          .getResources()
          .getColor(R.color.color_FFFAF2));
    }
  }
}
