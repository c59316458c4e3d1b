/*
 * Shows one product line of a sale order: a header with image, name, price, quantities, batch
 * delivery type and remark, and a list of per-spec detail rows below it. The start method
 * serializes the product data into the intent along with two display flags. initData restores them
 * and copies the detail rows, initViews fills the header and builds an OrderProductDetailAdapter
 * over those rows, and afterInit attaches click handling to that adapter. That order is required,
 * since each step reads what the one before produced. Taps open an image preview, the product
 * page, a work order web page or a multi-price dialog.
 */
package com.cytatix.operator.biz.order.orderproduct;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.base.KpWebViewActivity;
import com.cytatix.operator.biz.product.productDetail.ProductDetailActivity;
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity;
import com.cytatix.operator.databinding.ActivityOrderProductDetailBinding;
import com.cytatix.operator.databinding.DialogMultiPriceDetailBinding;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.BottomViewBindingDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.MultiPriceDetailDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import image.ImageLoadManager;

public class OrderProductDetailActivity extends
    Hilt_OrderProductDetailActivity<ActivityOrderProductDetailBinding> implements
    View.OnClickListener {

  @Inject
  KpOperatorApiManager apiManager;

  /**
   * Rows for the adapter, held in a separate list that initData fills from the restored sale data.
   */
  private List<SaleOrderData.Detail> details;
  private boolean showSend = false;//是否显示 已发送
  /**
   * Defaults to true when the extra is absent; when false, cost and profit amounts are shown as
   * "****" instead of numbers.
   */
  private boolean showCostOrProfit;
  private ProductExtend productExtend;
  private OrderProductDetailAdapter adapter;

  public static void start(Context context, ProductExtend productExtend, boolean showSend,
      boolean showCostOrProfit) {
    Intent intent = new Intent(context, OrderProductDetailActivity.class);

    // The SKU models of the deep copy are replaced with the result of copySkuModels before the
    // copy is serialized into a byte array extra, which initData deserializes.
    ProductExtend copy = SerializeUtils.deepCopy(productExtend);
    copy.product.productSkuModels = ProductUtils.copySkuModels(copy.product);
    intent.putExtra("productExtend", SerializeUtils.serialize(copy));
    intent.putExtra("show_send", showSend);
    intent.putExtra("show_cost_or_profit", showCostOrProfit);
    context.startActivity(intent);
  }

  @Override
  protected void afterInit() {
    // Uses the adapter built in initViews; the only child view that convert registers for clicks
    // is the work order view.
    setClickListeners(this, binding.ivProductImage, binding.rlProductInfo);
    adapter.setOnItemChildClickListener(
        (adapter, view, position) -> onWorkOrderClick(adapter, view, position));
  }

  @Override
  protected void initViews() {
    SaleOrderData saleOrderData = productExtend.saleProduct;
    Product product = this.productExtend.product;
    // The joint-mall icon and its border are shown or hidden together, depending on this product
    // status check.
    if (product.checkProductStatus(2048)) {
      binding.ivJointMallIcon.setVisibility(View.VISIBLE);
      binding.vJointMallBorder.setVisibility(View.VISIBLE);
    } else {
      binding.ivJointMallIcon.setVisibility(View.GONE);
      binding.vJointMallBorder.setVisibility(View.GONE);
    }
    // The header reads its units from the first detail row, so the sale data must hold at least
    // one detail; an empty list throws here.
    SaleOrderData.Detail detail = saleOrderData.details.get(0);
    ImageLoadManager.getInstance()
        .loadGoodsLogo("product_img_small", product.getFirstImage(), binding.ivProductImage);
    // 产品名
    StringBuilder name = new StringBuilder();
    // The name gets a leading spacing string only in the case where tvSpecial is made visible.
    if (product.checkProductStatus(1024)) {
      name.append(getString(R.string.space_space));
      binding.tvSpecial.setVisibility(View.VISIBLE);
    } else {
      binding.tvSpecial.setVisibility(View.GONE);
    }
    name.append(product.productName);
    binding.tvProductName.setText(name);

    String attrText = ProductUtils.getProductAttrsDisplay(product);
    binding.tvProductAttr.setText(attrText);
    binding.tvProductAttr.setVisibility(TextUtils.isEmpty(attrText) ? View.GONE : View.VISIBLE);

    // Profit is shown only with this order permission, and even then it is masked as "****" when
    // showCostOrProfit is false.
    if (AuthorityUtils.isOrderAllowed(16384L)) {
      binding.tvGrossMargin.setVisibility(View.VISIBLE);
      binding.tvGrossMargin.setText(getString(R.string.profit_format,
          showCostOrProfit ? NumberFormatUtils.format(saleOrderData.getProductProfit(),
              getScreenWidth()) : "****"));
    } else {
      binding.tvGrossMargin.setVisibility(View.GONE);
    }

    binding.tvGift.setVisibility(saleOrderData.isFree() ? View.VISIBLE : View.GONE);
    binding.tvPriceTitle.setText(LanguageUtils.getCurrencySymbol());

    String priceUnitName = detail.priceUnitName;
    // Bit 0x80 of productStatus is passed to getSaleSectionPrice and decides how that price text
    // is built.
    boolean hasGotPriceGroup = (product.productStatus & 0x80L) != 0;
    // In multi-price detail mode the header shows the sale's multiPriceProductAmount; otherwise it
    // shows the section price built from the sale data.
    String productPrice = saleOrderData.isMultiPriceDetailMode()
        ? NumberFormatUtils.format(saleOrderData.multiPriceProductAmount, getScreenWidth())
        : saleOrderData.getSaleSectionPrice(hasGotPriceGroup, getScreenWidth());
    binding.tvSalePrice.setText(productPrice);
    // There is no unit suffix in multi-price detail mode or when the price unit name is empty; a
    // price unit named box gives "/box".
    binding.tvSaleUnit.setText(
        saleOrderData.isMultiPriceDetailMode() || TextUtils.isEmpty(priceUnitName) ? ""
            : "/" + priceUnitName);

    // multiPriceMode is nullable, so it is checked for null before it is compared with 1; the
    // price detail link appears only when a multi-price list is present.
    boolean showCopySaleProductDetail =
        saleOrderData.multiPriceMode != null && saleOrderData.multiPriceMode == 1
            && saleOrderData.multiPriceDetail != null
            && saleOrderData.multiPriceDetail.multiPrices != null;

    binding.tvPriceDetail.setVisibility(showCopySaleProductDetail ? View.VISIBLE : View.GONE);
    if (showCopySaleProductDetail) {
      // The listener captures the first detail row, whose unit name and unit index are passed to
      // the dialog.
      binding.tvPriceDetail.setOnClickListener(
          view -> showMultiPriceDialog(product, saleOrderData, detail, view));
    }

    // 销售数量
    String quantityUnit = detail.unitName;
    // The unit is appended with no separator, so a total of 12 with unit pcs reads "12pcs".
    if (TextUtils.isEmpty(quantityUnit)) {
      binding.tvSaleNumber.setText(
          NumberFormatUtils.format(saleOrderData.totalQty, getScreenHeight()));
    } else {
      binding.tvSaleNumber.setText(
          NumberFormatUtils.format(saleOrderData.totalQty, getScreenHeight()) + quantityUnit);
    }
    // Visibility comes from showSend alone; the sent text below is set in both branches either
    // way.
    binding.tvSend.setVisibility(showSend ? View.VISIBLE : View.GONE);
    //销售/实发辅单位数量
    if (TextUtils.isEmpty(product.auxiliaryUnitName)) {
      // Without an auxiliary unit, the sub-unit line is hidden and the sent text carries only the
      // main delivered quantity and its unit.
      binding.tvSubUnitNumber.setVisibility(View.GONE);
      binding.tvSend.setText(String.format(getString(R.string.sent_format),
          NumberFormatUtils.format(saleOrderData.realDeliverQuantity, getScreenHeight()),
          quantityUnit));
    } else {
      // With an auxiliary unit, the total auxiliary quantity is shown, and the sent text adds the
      // delivered auxiliary quantity with that unit.
      binding.tvSubUnitNumber.setVisibility(View.VISIBLE);
      binding.tvSubUnitNumber.setText(getString(R.string.stock_count_product_assist_stock,
          NumberFormatUtils.format(saleOrderData.totalAuxQty, getScreenHeight()),
          product.auxiliaryUnitName));
      binding.tvSend.setText(getString(R.string.sent_format1,
          NumberFormatUtils.format(saleOrderData.realDeliverQuantity, getScreenHeight()),
          quantityUnit, NumberFormatUtils.format(saleOrderData.realDeliverAuxQuantity,
              getScreenHeight()), product.auxiliaryUnitName));
    }

    // Batch delivery types 1 to 5 each have their own label; any other value, 0 included, hides
    // the label.
    switch (saleOrderData.batchDeliveryType) {
      case 1:
        binding.tvBatch.setVisibility(View.VISIBLE);
        binding.tvBatch.setText(R.string.batch_item1);
        break;
      case 2:
        binding.tvBatch.setVisibility(View.VISIBLE);
        binding.tvBatch.setText(R.string.batch_item2);
        break;
      case 3:
        binding.tvBatch.setVisibility(View.VISIBLE);
        binding.tvBatch.setText(R.string.batch_item3);
        break;
      case 4:
        binding.tvBatch.setVisibility(View.VISIBLE);
        binding.tvBatch.setText(R.string.batch_item4);
        break;
      case 5:
        binding.tvBatch.setVisibility(View.VISIBLE);
        binding.tvBatch.setText(R.string.batch_item5);
        break;
      default:
        binding.tvBatch.setVisibility(View.GONE);
    }

    // 备注
    binding.llRemark.setVisibility(
        TextUtils.isEmpty(saleOrderData.remark) ? View.GONE : View.VISIBLE);
    // An empty or null remark hides the whole remark block and clears its text.
    binding.tvProductRemark.setText(
        TextUtils.isEmpty(saleOrderData.remark) ? "" : saleOrderData.remark);

    // This gives the batch flag for the adapter: a batchStatus of 6 (bits 4 and 2 both set) gives
    // 0, 4 alone gives 1, and 2 alone or 0 gives 2.
    boolean canChooseBatch =
        (product.batchStatus & 4L) != 0 && (product.batchStatus
            & 2L) != 0;
    int batchFlag = canChooseBatch ? 0
        : ((product.batchStatus & 4L) != 0 ? 1 : 2);
    // Bit 4 of productStatus makes the adapter fill each row's spec detail block; otherwise rows
    // show only the work order and batch parts.
    boolean isMultiSpec = (product.productStatus & 4) != 0;

    adapter = new OrderProductDetailAdapter(R.layout.item_of_order_spec_detail, details, batchFlag,
        showSend, isMultiSpec, showCostOrProfit, product, saleOrderData);
    binding.rvProduct.setLayoutManager(new LinearLayoutManager(this));
    binding.rvProduct.setHasFixedSize(true);
    binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
    binding.rvProduct.addItemDecoration(
        new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
    binding.rvProduct.setAdapter(adapter);
  }

  @Override
  protected void initData() {
    showSend = getIntent().getBooleanExtra("show_send", false);
    showCostOrProfit = getIntent().getBooleanExtra("show_cost_or_profit", true);
    productExtend = (ProductExtend) SerializeUtils.deserialize(
        getIntent().getByteArrayExtra("productExtend"));

    details = new ArrayList<>();
    // The adapter gets this new list rather than the sale data's own details list.
    details.addAll(productExtend.saleProduct.details);
  }

  @Override
  public void onClick(View view) {
    int i = view.getId();
    if (i == R.id.iv_product_image) {
      Product product = ProductUtils.createBlankProductCopy(this.productExtend.product);
      // The preview gets the product returned by createBlankProductCopy; with neither a first
      // image nor a video, the tap is ignored.
      if (TextUtils.isEmpty(product.getFirstImage()) && TextUtils.isEmpty(product.video)) {
        return;
      }
      Intent intent = new Intent(this, ProductImagePreviewActivity.class);
      intent.putExtra("product", SerializeUtils.serialize(product));
      startActivity(intent);
    } else if (i == R.id.rl_product_info) {
      // Opens the product page by productId alone, not with the restored product data.
      ProductDetailActivity.launchProductDetail(hostActivity, productExtend.product.productId);
    }
  }

  private void onWorkOrderClick(BaseQuickAdapter adapter, View view, int position) {
    // Negative positions and missing items are ignored; the row is read from the adapter field,
    // which is the adapter this listener is set on.
    if (position < 0) {
      return;
    }
    SaleOrderData.Detail item = this.adapter.getItem(position);
    if (item == null) {
      return;
    }
    int id = view.getId();
    if (id == R.id.ll_work_order) { // 工单
      // The work order page URL comes from apiManager and opens in a web view without an action
      // bar.
      String workOrderDetailUrl = apiManager.getWorkOrderDetailUrl(item.workOrderId);
      KpWebViewActivity.startWithNoActionBar(hostActivity, workOrderDetailUrl, "", false, true);
    }
  }

  /**
   * Here the productExtend parameter is the sale data; a missing unit name is passed as an empty
   * string, and a zero multiPriceProductAmount is passed as null.
   */
  private void showMultiPriceDialog(Product product, SaleOrderData productExtend,
      SaleOrderData.Detail detail, View it) {
    BottomViewBindingDialog<DialogMultiPriceDetailBinding> dialog = new MultiPriceDetailDialog(
        this,
        product.productName,
        productExtend.multiPriceDetail,
        product,
        getScreenHeight(),
        getScreenWidth(),
        productExtend.totalQty,
        productExtend.totalAuxQty,
        TextUtils.isEmpty(detail.unitName) ? "" : detail.unitName,
        detail.unitIndex,
        productExtend.multiPriceProductAmount == 0 ? null : productExtend.multiPriceProductAmount
    );
    dialog.show();
  }

  @Override
  protected ActivityOrderProductDetailBinding createBinding() {
    return ActivityOrderProductDetailBinding.inflate(getLayoutInflater());
  }
}
