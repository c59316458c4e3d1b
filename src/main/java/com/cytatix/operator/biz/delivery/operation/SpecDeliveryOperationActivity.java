/*
 * Shows the spec detail rows of one delivery product in a list and lets the user choose batches
 * for a single row or apply an all-select through the presenter. When done, it returns the edited
 * product as the activity result. initData deserializes the product from the intent and picks the
 * warehouse. initViews and bindProductInfo then read those fields, so initData has to run first. A
 * selection change takes one of two paths: handleSelectAllChange passes it to the presenter, or
 * the batch dialog writes quantities into the shared productExtend details and recomputes the
 * product totals. saveAndFinish serializes productExtend back into the result intent.
 */
package com.cytatix.operator.biz.delivery.operation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivitySpecDeliveryOperationBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.DvyProductExtend;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.ItemDragHelper;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.specificBatches.DeliveryBatchesDialog;

import app.callback.TaskDispatcher;
import image.ImageLoadManager;

import java.util.List;

import javax.inject.Inject;

public class SpecDeliveryOperationActivity
    extends BaseScanSpecDeliveryOperationActivity<ActivitySpecDeliveryOperationBinding, SpecDeliveryOperationPresenter>
    implements View.OnClickListener {

  /**
   * Delivery unit name chosen from dvyProduct.unitIndex in bindProductInfo and appended to the
   * overhang and surplus texts. It stays empty when the index is outside 0 to 4.
   */
  private String unitName = "";
  /**
   * Product being edited, deserialized from the intent. Its details and selected quantities are
   * changed in place and serialized into the result by saveAndFinish.
   */
  private DvyProductExtend productExtend;
  /**
   * Warehouse used for stock sums and batch lookups. It is forced to
   * Warehouse.SUPPLIER_WAREHOUSE_ID when product status flag 2048 is set.
   */
  private long warehouseId;

  //标记数据处理结果
  private boolean resultSaved;
  /**
   * Built in initViews over productExtend.dvyProduct.details, so the adapter and this activity
   * share the same Detail objects.
   */
  private SpecDeliveryOperationAdapter adapter;

  //批次
  private boolean batchModuleEnabled;
  /**
   * When true, checking all-select goes through batch stock loading instead of a direct submit.
   */
  private boolean batchEnabled;
  /**
   * Taken from the corporate setting for this product. It gates the auxiliary stock sum and the
   * per-detail auxiliary totals, while the overhang and surplus texts use
   * adapter.isAuxiliaryEnabled() instead.
   */
  private boolean auxiliaryEnabled;

  /**
   * createPresenter returns this field as it is, so it is null unless injection has already run.
   */
  @Inject
  SpecDeliveryOperationPresenter presenter;

  /**
   * Kept in a field so setAllSelectChecked can detach and reattach the same listener instance.
   */
  private final CompoundButton.OnCheckedChangeListener allSelectListener =
      (buttonView, isChecked) -> onAllSelectCheckedChanged(buttonView, isChecked);

  @Override
  protected SpecDeliveryOperationPresenter createPresenter() {
    return presenter;
  }

  @Override
  protected ActivitySpecDeliveryOperationBinding createBinding() {
    return ActivitySpecDeliveryOperationBinding.inflate(getLayoutInflater());
  }

  @Override
  protected void onViewsReady() {
    setClickListeners(this, binding.llAllSelect, binding.tvCancel, binding.tvSave, binding.ivProductImage);
    binding.cbAllSelect.setOnCheckedChangeListener(allSelectListener);
  }

  @Override
  protected void initViews() {
    auxiliaryEnabled = CorpSettingUtils.isAuxiliaryUnitEnabled(productExtend.productDetail);
    // Tests bit 1 of batchStatus: for example, 3 gives true and 2 gives false.
    batchEnabled = (productExtend.productDetail.batchStatus & 1L) != 0;

    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    binding.recyclerView.setHasFixedSize(true);
    binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    binding.recyclerView.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));

    // The selected SKU comes from the "sku_id" extra and is 0 when the extra is absent.
    adapter = new SpecDeliveryOperationAdapter(
        this,
        productExtend,
        getScreenHeight(),
        warehouseId,
        getIntent().getLongExtra("sku_id", 0));
    binding.recyclerView.setAdapter(adapter);
    adapter.setDetails(productExtend.dvyProduct.details);
    adapter.setOnItemClickListener((view, position) -> onSpecItemClick(view, position));

    // Must come after the adapter is created, because bindProductInfo reads
    // adapter.isAuxiliaryEnabled().
    bindProductInfo();
    updateSurplusQuantity(adapter.isAuxiliaryEnabled());
    // 模块权限
    batchModuleEnabled =
        (DIProvider.getShopManager().getSaleManager().getCorporationSetting().moduleFlag & 0x8) != 0;
    if (adapter.getSelectedSkuId() != null) {
      ItemDragHelper itemDragHelper = new ItemDragHelper(binding.recyclerView, true, hostActivity);
      // 找到与当前sku相匹配的规格
      for (int i = 0; i < adapter.getDetails().size(); i++) {
        // Every detail whose skuId matches the selected one is highlighted, not only the first.
        if (adapter.getDetails().get(i).skuId == adapter.getSelectedSkuId()) {
          itemDragHelper.highlightPosition(i);
        }
      }
    }
  }

  @Override
  protected void initData() {
    productExtend = (DvyProductExtend) SerializeUtils.deserialize(getIntent().getByteArrayExtra("DvyProductExtend"));
    // When deserialization yields null, the activity finishes and skips the warehouse setup, which
    // would otherwise dereference productExtend.
    if (productExtend == null) {
      finish();
      return;
    }

    warehouseId = getIntent().getLongExtra("warehouseId", 0);
    // Status flag 2048 overrides the warehouseId extra with the supplier warehouse.
    if (productExtend.productDetail.checkProductStatus(2048)) {
      warehouseId = Warehouse.SUPPLIER_WAREHOUSE_ID;
    }
  }

  @Override
  public void onBackPressed() {
    if (!resultSaved) {
      TwoButtonDialog dialog = new TwoButtonDialog.Builder()
          .setMessage(getString(R.string.sure_save_delivery_data))
          .setLeftText(getString(R.string.back))
          .setRightText(getString(R.string.retained_data))
          .build(this);
      // The left button saves and returns the edited product. The right button sets resultSaved
      // and re-enters onBackPressed, which then leaves through super without setting a result.
      dialog.setButtonClickListener(new TwoButtonDialog.ButtonClickListener() {
        @Override
        public void onRightClick(View view) {
          resultSaved = true;
          onBackPressed();
        }

        @Override
        public void onLeftClick(View view) {
          saveAndFinish();
        }
      });
      dialog.show();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ll_all_select:
        // Toggling the checkbox fires allSelectListener, so this path ends in
        // handleSelectAllChange.
        binding.cbAllSelect.setChecked(!binding.cbAllSelect.isChecked());
        break;
      // 全不选
      case R.id.tv_cancel:
        // Deselects without changing the checkbox, submitting an unchecked selection with no
        // batches.
        handleSelectAllChange(false);
        break;
      case R.id.tv_save:
        saveAndFinish();
        break;
      case R.id.iv_product_image:
        ProductUtils.previewProductImage(productExtend.productDetail);
        break;
      default:
        break;
    }
  }

  private void handleSelectAllChange(boolean isChecked) {
    // Only an all-select on a product with batchEnabled needs batch stock. Every other case,
    // including deselect, submits directly with null batches.
    if (isChecked && batchEnabled) {
      double deliverQuantity = 0;
      for (DvyProductExtend.DvyProduct.Detail detail : productExtend.dvyProduct.details) {
        // Sums the positive selected quantities: details with 3, 0 and -2 give 3, so the confirm
        // dialog appears.
        if (detail.selectDeliverQuantity != 0 && detail.selectDeliverQuantity > 0) {
          deliverQuantity =
              DoubleUtil.add2(Math.abs(deliverQuantity), Math.abs(detail.selectDeliverQuantity));
        }
      }
      // If some detail already has a positive selection, the user is asked first. Left unchecks
      // all-select again; right loads batch stock, as the no-selection branch does.
      if (deliverQuantity > 0) {
        ChooseDialog chooseDialog = new ChooseDialog.Builder(this)
            .setTitle2(getString(R.string.delivery_warehouse_select_all_tip))
            .build();
        chooseDialog.setLeftListener(
            dialog -> onChooseDialogCancel(dialog));
        chooseDialog.setRightListener(dialog -> onCancelConfirmed(dialog));
        chooseDialog.show();
        return;
      } else {
        presenter.loadBatchStock(this.productExtend, warehouseId);
      }
    } else {
      submitDelivery(isChecked, null);
    }
  }

  private void onAllSelectCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    handleSelectAllChange(isChecked);
  }

  /**
   * Batches are null for deselects and products without batchEnabled. saveSelectedBatches passes
   * the chosen list.
   */
  private void submitDelivery(boolean isChecked, List<ProBatchStockEntity> batchs) {
    presenter.applySelectionAsync(isChecked, batchModuleEnabled, batchEnabled, warehouseId, productExtend, batchs);
  }

  private void onChooseDialogCancel(Dialog dialog) {
    setAllSelectAsync(false);
  }

  private void onCancelConfirmed(Dialog dialog) {
    presenter.loadBatchStock(productExtend, warehouseId);
  }

  private void bindProductInfo() {
    Product product = productExtend.productDetail;
    binding.tvProductName.setText(product.productName);
    binding.tvProductAttr.setText(ProductUtils.getAttrText(product));
    String location = "";
    if (CorpSettingUtils.isUltimateDepartment()) {
      location = ProductUtils.getLocationText(product);
    }
    binding.tvLocation.setText(location);
    binding.tvLocation.setVisibility(TextUtils.isEmpty(location) ? View.GONE : View.VISIBLE);
    // unitIndex 0 to 4 picks unit1Name to unit5Name; any other value keeps the previous unitName.
    switch (productExtend.dvyProduct.unitIndex) {
      case 0:
        unitName = productExtend.dvyProduct.unit1Name;
        break;
      case 1:
        unitName = productExtend.dvyProduct.unit2Name;
        break;
      case 2:
        unitName = productExtend.dvyProduct.unit3Name;
        break;
      case 3:
        unitName = productExtend.dvyProduct.unit4Name;
        break;
      case 4:
        unitName = productExtend.dvyProduct.unit5Name;
        break;
      default:
        break;
    }
    // Only shown when the auxiliary unit is enabled: should − (real + selected). Example: 10 − (3 + 4) =
    // 3.
    String auxiliaryOverhang = "";
    if (adapter.isAuxiliaryEnabled()) {
      auxiliaryOverhang = String.format(
          "(%s%s)",
          NumberFormatUtils.format(DoubleUtil.subtract2(productExtend.dvyProduct.shouldDeliverAuxiliaryQuantity,
              productExtend.dvyProduct.realDeliverAuxiliaryQuantity
                  + productExtend.dvyProduct.selectDeliverAuxiliaryQuantity), getScreenHeight()),
          productExtend.productDetail.auxiliaryUnitName);
    }
    // The main-unit overhang is should minus real, without the selected quantity. For example,
    // should 10 and real 3 show 7 followed by unitName.
    binding.tvOverhang.setText(
        String.format("%s %s%s%s", getString(R.string.overhang1),
            NumberFormatUtils.format(DoubleUtil.subtract2(productExtend.dvyProduct.shouldDeliverQuantity,
                productExtend.dvyProduct.realDeliverQuantity), getScreenHeight()), unitName, auxiliaryOverhang));

    if (!TextUtils.isEmpty(productExtend.dvyProduct.productRemark)) {
      binding.lineRemark.setVisibility(View.VISIBLE);
      binding.tvRemark.setVisibility(View.VISIBLE);
      binding.tvRemark.setText(productExtend.dvyProduct.productRemark);
    } else {
      binding.lineRemark.setVisibility(View.GONE);
      binding.tvRemark.setVisibility(View.GONE);
      binding.tvRemark.setText("");
    }

    double stock = 0;
    double auxiliaryStock = 0;
    // For each SKU, only the first stock entry matching warehouseId counts because of the break.
    // The totals add across SKUs, so 5 and 2.5 give 7.5.
    for (ProductSkuModel productSkuModel : product.productSkuModels) {
      for (ProductSkuModel.Stocks stocks : productSkuModel.stocks) {
        if (stocks.warehouseId == warehouseId) {
          stock = DoubleUtil.add2(stock, stocks.stock);
          if (auxiliaryEnabled) {
            auxiliaryStock = DoubleUtil.add2(auxiliaryStock, stocks.auxiliaryStock);
          }
          break;
        }
      }
    }
    // Reused for the stock line, where the auxiliary part follows auxiliaryEnabled rather than the
    // adapter flag.
    auxiliaryOverhang = "";
    if (auxiliaryEnabled) {
      auxiliaryOverhang = String.format(
          "(%s%s)", NumberFormatUtils.format(auxiliaryStock, getScreenHeight()), product.auxiliaryUnitName);
    }
    binding.tvStock.setText(
        String.format("%s: %s%s", getString(R.string.stock),
            ProductUtils.formatProductQuantity(stock, product, getScreenHeight()),
            auxiliaryOverhang));
    binding.ivVideo.setVisibility(TextUtils.isEmpty(productExtend.productDetail.video) ? View.GONE : View.VISIBLE);
    String imgUrl = product.getFirstImage();
    ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", imgUrl, binding.ivProductImage);
  }

  private void onSpecItemClick(View v, final int position) {
    // Clears the initial SKU highlight and redraws that row before handling the click.
    adapter.setSelectedSkuId(null);
    adapter.notifyItemChanged(position);
    DvyProductExtend.DvyProduct.Detail detail = adapter.getDetail(position);
    // Null details and details marked notClick are ignored. The batch dialog opens only when bit 1
    // of batchStatus is set.
    if (detail != null && !detail.notClick) {
      // 批次
      if ((productExtend.productDetail.batchStatus & 0x1) != 0) {
        showBatchSelectDialog(detail);
      }
    }
  }

  /**
   * 刷新规格列表.
   */
  private void refreshList() {
    hideKeyboard();
    adapter.notifyDataSetChanged();
    updateSurplusQuantity(adapter.isAuxiliaryEnabled());
  }

  /**
   * 在主线程刷新规格列表.
   */
  @SuppressLint("NotifyDataSetChanged")
  public void refreshListAsync() {
    // Posts refreshList to the main thread through TaskDispatcher, so it can be called from
    // another thread.
    TaskDispatcher.getInstance().runOnMain(() -> refreshList());
  }

  private void setAllSelectChecked(boolean checked) {
    // The listener is removed during the programmatic setChecked so the change does not re-enter
    // handleSelectAllChange and submit again.
    binding.cbAllSelect.setOnCheckedChangeListener(null);
    binding.cbAllSelect.setChecked(checked);
    binding.cbAllSelect.setOnCheckedChangeListener(allSelectListener);
  }

  /**
   * 异步方式勾选“全选”.
   */
  public void setAllSelectAsync(boolean checked) {
    TaskDispatcher.getInstance().runOnMain(() -> setAllSelectChecked(checked));
  }

  /**
   * 应用批次选择结果.
   */
  public void saveSelectedBatches(List<ProBatchStockEntity> selectedBatches, boolean isUserTrigger) {
    // Applies the given batches as a checked all-select through submitDelivery.
    submitDelivery(true, selectedBatches);
  }

  /**
   * 取消勾选“全选”.
   */
  public void deselectAll() {
    setAllSelectAsync(false);
  }

  /**
   * 批次
   */
  @SuppressLint("NotifyDataSetChanged")
  private void showBatchSelectDialog(DvyProductExtend.DvyProduct.Detail detail) {
    // The dialog is scoped to this detail's skuId and the current warehouse.
    DeliveryBatchesDialog dialog =
        new DeliveryBatchesDialog(this, detail.skuId, this.productExtend, warehouseId);
    dialog.setOnConfirmListener((checkedList, deliverQuantity, deliverAuxiliaryQuantity) -> {
      // Confirm writes the batches and quantities straight into the shared Detail. It then
      // unchecks all-select, because the selection is now per row.
      detail.skuBatchs = checkedList;
      detail.selectDeliverQuantity = deliverQuantity;
      detail.selectDeliverAuxiliaryQuantity = deliverAuxiliaryQuantity;
      setAllSelectAsync(false);
      adapter.notifyDataSetChanged();
      // The product totals are reset to 0 and rebuilt from every detail: 2 and 3 give 5. The
      // auxiliary total stays 0 when auxiliaryEnabled is false.
      productExtend.dvyProduct.selectDeliverQuantity = 0;
      productExtend.dvyProduct.selectDeliverAuxiliaryQuantity = 0;
      for (DvyProductExtend.DvyProduct.Detail d : productExtend.dvyProduct.details) {
        productExtend.dvyProduct.selectDeliverQuantity =
            DoubleUtil.add2(productExtend.dvyProduct.selectDeliverQuantity, d.selectDeliverQuantity);
        if (auxiliaryEnabled) {
          productExtend.dvyProduct.selectDeliverAuxiliaryQuantity =
              DoubleUtil.add2(productExtend.dvyProduct.selectDeliverAuxiliaryQuantity, d.selectDeliverAuxiliaryQuantity);
        }
      }
      updateSurplusQuantity(adapter.isAuxiliaryEnabled());
    });

    dialog.show();
  }

  private void saveAndFinish() {
    // Set before onBackPressed so the save prompt is skipped and super.onBackPressed runs.
    resultSaved = true;
    Intent intent = new Intent();
    intent.putExtra("DvyProductExtend", SerializeUtils.serialize(productExtend));
    setResult(Activity.RESULT_OK, intent);
    onBackPressed();
  }

  /**
   * The flag only decides whether the auxiliary remainder, should − (real + selected), is
   * appended. Callers pass adapter.isAuxiliaryEnabled().
   */
  public void updateSurplusQuantity(boolean isAllSelected) {
    String auxiliaryQuantity = "";
    if (isAllSelected) {
      auxiliaryQuantity = String.format("(%s%s)", NumberFormatUtils.format(
              DoubleUtil.subtract2(productExtend.dvyProduct.shouldDeliverAuxiliaryQuantity,
                  productExtend.dvyProduct.realDeliverAuxiliaryQuantity
                      + productExtend.dvyProduct.selectDeliverAuxiliaryQuantity), getScreenHeight()),
          productExtend.productDetail.auxiliaryUnitName);
    }

    // negativeQuantity sums |selected| over details where real differs from should. isNegative
    // stays true only if every detail's should is below zero, and also when the list is empty.
    double negativeQuantity = 0;
    boolean isNegative = true;
    for (DvyProductExtend.DvyProduct.Detail detail : productExtend.dvyProduct.details) {
      isNegative &= detail.shouldDeliverQuantity < 0;
      if (detail.realDeliverQuantity != detail.shouldDeliverQuantity) {
        negativeQuantity += Math.abs(detail.selectDeliverQuantity);
      }
    }

    // Example: product should 10, real 2, and open selections 3 and -1 give 10 − 2 − 4 = 4. If
    // every detail is negative, with should −10, real −2 and selections summing to 4, the result
    // is −8 − (−4) = −4.
    double surplusQuantity =
        DoubleUtil.subtract2(
            DoubleUtil.subtract2(
                productExtend.dvyProduct.shouldDeliverQuantity,
                productExtend.dvyProduct.realDeliverQuantity),
            isNegative ? -negativeQuantity : negativeQuantity);
    binding.tvSurplusQty.setText(
        String.format("%s: %s%s%s", getString(R.string.surplus_delivery),
            NumberFormatUtils.format(surplusQuantity, getScreenHeight()), unitName, auxiliaryQuantity));
  }

}
