/*
 * Binds each detail row of a sale order line. For a multi-spec product it shows the spec, storage
 * location, quantity, the cost and profit that permissions allow, the price, sent amounts and any
 * discount; for other products it hides that block. Every row may also show a work order link and
 * a nested list of batch details. The activity supplies the flags and the shared sale data through
 * the constructor, and the quantity and money decimal scales are read from corporation settings
 * when the adapter is built.
 */
package com.cytatix.operator.biz.order.orderproduct;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;

import java.util.List;

public class OrderProductDetailAdapter extends
    BaseQuickAdapter<SaleOrderData.Detail, BaseViewHolder> {

  /**
   * Decimal places for quantities and money, read once when the adapter is created, so a later
   * settings change appears only in a newly built adapter.
   */
  private final int mQtyScale = CorpSettingUtils.getProductSettingCount();
  private final int mMoneyScale = CorpSettingUtils.getCorpAttrCount();
  private final boolean mShowSend;
  /**
   * Batch flag of 0, 1 or 2 as the activity computes it, passed on unchanged to each batch list.
   */
  private final int mBatchFlag;
  private final boolean mMultiSpec;
  private final boolean showCostOrProfit;
  private final Product product;
  /**
   * Sale-level data shared by every row, used for the multi-price checks and the multi-price
   * amount.
   */
  private final SaleOrderData mSaleProduct;

  OrderProductDetailAdapter(int layoutResId, @Nullable List<SaleOrderData.Detail> data,
      int batchFlag, boolean showSend, boolean multiSpec, boolean showCostOrProfit, Product product,
      SaleOrderData saleOrderData) {
    super(layoutResId, data);
    mShowSend = showSend;
    mBatchFlag = batchFlag;
    mMultiSpec = multiSpec;
    this.showCostOrProfit = showCostOrProfit;
    this.product = product;
    this.mSaleProduct = saleOrderData;
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, SaleOrderData.Detail item) {
    if (mMultiSpec) {
      // With this adapter library, setGone(id, true) makes the view visible, and false removes it
      // from the layout.
      helper.setGone(R.id.ll_detail, true);

      // Spec values are joined with spaces, so elements Red and XL read "Red XL".
      helper.setText(R.id.tv_spec, TextUtils.join(" ", item.elements));
      String locations = ProductUtils.getLocationsBySkuId(product, item.skuId);
      helper.setText(R.id.tv_location, String.format("%s: %s",
          mContext.getString(R.string.storage_location), locations));
      // The location text is always set but shown only when the SKU has locations.
      helper.setGone(R.id.tv_location, !TextUtils.isEmpty(locations));

      helper.setText(R.id.tv_quantity_unit, item.unitName);
      helper.setText(R.id.tv_sale_number,
          String.format(mContext.getString(R.string.stock_order_quantity_number_format),
              NumberFormatUtils.format(item.quantity, mQtyScale)));
      // 进货价&毛利
      if (AuthorityUtils.hasProductPermission(32L) && AuthorityUtils.isOrderAllowed(
          16384L)) {
        // With both permissions, cost and gross margin each get their own view.
        helper.setGone(R.id.ll_cost, true);
        helper.setGone(R.id.tv_cost, true);
        helper.setGone(R.id.tv_gross_margin, true);
        helper.setText(R.id.tv_cost, getCostStr(item));
        helper.setText(R.id.tv_gross_margin, getProfitStr(item));
      } else if (AuthorityUtils.hasProductPermission(32L)) {
        // 进货价, 不显示毛利
        helper.setGone(R.id.ll_cost, true);
        helper.setGone(R.id.tv_cost, true);
        helper.setGone(R.id.tv_gross_margin, false);
        helper.setText(R.id.tv_cost, getCostStr(item));
      } else if (AuthorityUtils.isOrderAllowed(16384L)) {
        // 毛利, 不显示进货价
        helper.setGone(R.id.ll_cost, true);
        helper.setGone(R.id.tv_cost, true);
        helper.setGone(R.id.tv_gross_margin, false);
        // With only the order permission, the profit text goes into tv_cost while tv_gross_margin
        // stays hidden.
        helper.setText(R.id.tv_cost, getProfitStr(item));
      } else {
        // 都不显示
        helper.setGone(R.id.ll_cost, false);
      }

      helper.setText(R.id.tv_price_symbol, LanguageUtils.getCurrencySymbol());

      boolean isMultiPriceDetailMode = mSaleProduct.isMultiPriceDetailMode();
      // In multi-price detail mode the unit suffix is empty and every row shows the sale's whole
      // multiPriceProductAmount instead of its own selectPrice.
      helper.setText(R.id.tv_sale_unit, isMultiPriceDetailMode || TextUtils.isEmpty(item.priceUnitName)
              ? ""
              : mContext.getString(R.string.format_sale_price, "", item.priceUnitName));
      helper.setText(R.id.tv_sale_price,
          NumberFormatUtils.format(isMultiPriceDetailMode? mSaleProduct.multiPriceProductAmount: item.selectPrice, mMoneyScale));
      if (mShowSend) {
        helper.setGone(R.id.tv_sent, true);
        // The sent text shows the delivered quantity and unit, plus the auxiliary quantity and
        // unit when the row has an auxiliary unit.
        if (TextUtils.isEmpty(item.auxiliaryUnitName)) {
          helper.setText(R.id.tv_sent, mContext.getString(R.string.sent_format2,
              NumberFormatUtils.format(item.realDeliverQuantity, mQtyScale), item.unitName));
        } else {
          helper.setText(R.id.tv_sent, mContext.getString(R.string.sent_format3,
              NumberFormatUtils.format(item.realDeliverQuantity, mQtyScale), item.unitName,
              NumberFormatUtils.format(item.realDeliverAuxiliaryQuantity, mQtyScale),
              item.auxiliaryUnitName));
        }
      } else {
        helper.setGone(R.id.tv_sent, false);
      }

      // This is a percent of the list price: a ratio of 0.8 gives 80 and shows the discount label,
      // while 100 or more, or 0, hides it.
      double discount = DoubleUtil.divide2(item.selectPrice, item.price) * 100;

      boolean showCopySaleProductDetail =
          mSaleProduct.multiPriceMode != null && mSaleProduct.multiPriceMode == 1
              && mSaleProduct.multiPriceDetail != null
              && mSaleProduct.multiPriceDetail.multiPrices != null;


      if (showCopySaleProductDetail) {
        //多价格下 不展示折扣
        helper.setGone(R.id.tv_discount, false);
      } else if (discount < 100 && discount > 0) {
        helper.setGone(R.id.tv_discount, true);
        String discountStr = mContext.getString(R.string.order_product_discount_format,
            item.priceName, NumberFormatUtils.format(discount, 2), "%");
        // Spaces are stripped from the whole formatted label, including any inside the price name.
        discountStr = discountStr.replace(" ", "");
        helper.setText(R.id.tv_discount, discountStr);
      } else {
        helper.setGone(R.id.tv_discount, false);
      }
    } else {
      helper.setGone(R.id.ll_detail, false);
      // The location text is cleared so that a reused row view shows none from an earlier binding.
      helper.setText(R.id.tv_location, "");
      helper.setGone(R.id.tv_location, false);
    }

    // The line's work order (made for it), opened as its page by the activity.
    helper.setGone(R.id.ll_work_order, !TextUtils.isEmpty(item.workOrderId));
    // Registers the view for the item child click listener that the activity sets in afterInit.
    helper.addOnClickListener(R.id.ll_work_order);

    List<SaleOrderData.SaleProductBatchDetailEntity> batchDetails = item.batchDetails;
    if (batchDetails != null && !batchDetails.isEmpty()) {
      helper.setVisible(R.id.rv_batch, true);
      // A new batch adapter is built on every bind, using the row's own units and the shared batch
      // flag.
      OrderProductDetailBatchAdapter orderProductDetailBatchAdapter =
          new OrderProductDetailBatchAdapter(
              R.layout.adapter_item_order_product_detail_batch,
              item.batchDetails, item.auxiliaryUnitName, item.unitName, mBatchFlag);
      RecyclerView recyclerView = helper.getView(R.id.rv_batch);
      recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
      // Reused holders keep their decorations, so the spacing is added only once; without this
      // check the gaps would grow with each rebind.
      if (recyclerView.getItemDecorationCount() == 0) {
        recyclerView.addItemDecoration(new SpaceItemDecoration(
            mContext.getResources().getDimensionPixelOffset(R.dimen.dp_10),
            1));
      }
      recyclerView.setHasFixedSize(true);
      recyclerView.setAdapter(orderProductDetailBatchAdapter);
    } else {
      // With this library setVisible(false) makes the list invisible, so it still takes up its
      // space.
      helper.setVisible(R.id.rv_batch, false);
    }
  }

  private String getProfitStr(SaleOrderData.Detail item) {
    // Profit at the money scale, or "****" when showCostOrProfit is false.
    return mContext.getString(R.string.profit_format,
        showCostOrProfit ? NumberFormatUtils.format(item.profit, mMoneyScale) : "****");
  }

  private String getCostStr(SaleOrderData.Detail item) {
    // Cost is multiplied by priceUnitRatio, so a cost of 2.5 with ratio 12 shows 30; without a
    // price unit name, the format with no unit is used.
    if (TextUtils.isEmpty(item.priceUnitName)) {
      return mContext.getString(R.string.format_cost1,
          showCostOrProfit ? NumberFormatUtils.format(item.cost * item.priceUnitRatio, mMoneyScale)
              : "****");
    } else {
      return mContext.getString(R.string.format_cost,
          showCostOrProfit ? NumberFormatUtils.format(item.cost * item.priceUnitRatio, mMoneyScale)
              : "****", item.priceUnitName);
    }
  }
}
