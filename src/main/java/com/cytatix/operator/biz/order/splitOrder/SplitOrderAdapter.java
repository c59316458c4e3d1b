/*
 * Binds each product row of the split-order list and routes quantity edits back to the activity.
 * Row state is found by saleProductId in a private copy of the activity's map. The SplitOrderItem
 * objects in it are shared, so selection changes made by the activity show on the next bind.
 * convert picks one of three modes from the product's flag bits. Batch products are read-only and
 * only report onBatchUnsupported. Spec products edit through onSpecClick. Plain products get an
 * inline main field and, when enabled, an auxiliary field; their watchers call the listener and
 * then refresh the check icon.
 */
package com.cytatix.operator.biz.order.splitOrder;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.widget.AddSubEditView;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.SimpleTextWatcher;

import app.keyboard.NumberKeyboardHelper;

import image.ImageLoadManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 拆单 选择商品
 **/
public class SplitOrderAdapter extends BaseQuickAdapter<ProductExtend, BaseViewHolder> {

  private final SplitOrderAdapterListener listener;
  private final Map<Long, SplitOrderItem> stateMap = new HashMap<>();
  /**
   * Passed to every quantity view and decimal input filter as the quantity scale.
   */
  private final int mQtyScale;
  private final NumberKeyboardHelper keyboardUtil;

  public SplitOrderAdapter(SplitOrderAdapterListener listener, NumberKeyboardHelper keyboardUtil,
      int qtyScale) {
    super(R.layout.adapter_split_order_product, null);
    this.listener = listener;
    this.mQtyScale = qtyScale;
    this.keyboardUtil = keyboardUtil;
  }

  /**
   * Finds the first row with a matching saleProductId. Header count is added because
   * notifyItemChanged takes adapter positions, which include headers. If nothing matches, nothing
   * happens.
   */
  public void refreshProduct(long id) {
    for (int i = 0; i < getData().size(); i++) {
      ProductExtend item = getData().get(i);
      if (item != null && item.saleProduct != null
          && item.saleProduct.saleProductId == id) {
        notifyItemChanged(i + getHeaderLayoutCount());
        break;
      }
    }
  }

  /**
   * Entries are copied, so later changes to the caller's map are not seen here, but the
   * SplitOrderItem objects are shared.
   */
  public void setStates(Map<Long, SplitOrderItem> stateMap) {
    this.stateMap.clear();
    this.stateMap.putAll(stateMap);
  }

  @Override protected void convert(@NonNull BaseViewHolder helper, ProductExtend productExtend) {
    SplitOrderItem state = getState(productExtend);
    // Rows lacking state, product or saleProduct get no binding at all.
    if (state == null || productExtend.product == null || productExtend.saleProduct == null) {
      return;
    }

    // Registers v_check so taps reach the activity's item-child click listener, which toggles
    // selection.
    helper.addOnClickListener(R.id.v_check);
    helper.itemView.setOnClickListener(v -> {
      // The lowest bit of batchStatus is the same test as hasBatch below; tapping such a row only
      // shows the unsupported notice.
      if ((productExtend.product.batchStatus & 1L) != 0) {
        listener.onBatchUnsupported();
      }
    });
    ImageLoadManager.getInstance()
        .loadGoodsLogo("product_img_small", productExtend.product.getFirstImage(),
            helper.getView(R.id.iv_image));
    helper.setText(R.id.tv_title, productExtend.product.productName);
    helper.setText(R.id.tv_product_attr, ProductUtils.getProductAttrsDisplay(productExtend.product));

    ImageView ivCheck = helper.getView(R.id.iv_check);
    ivCheck.setSelected(state.selected);

    // hasSpec tests bit value 4 of productStatus and hasBatch bit value 1 of batchStatus. The
    // branch below checks batch first, so a product with both flags is handled as batch.
    boolean hasSpec = (productExtend.product.productStatus & 4L) != 0;
    boolean hasBatch = (productExtend.product.batchStatus & 1L) != 0;
    // Only the first detail line is shown and edited. It is null when the product has no detail
    // lines, which blanks the unit and keeps the auxiliary field hidden.
    SaleOrderData.Detail originDetail = productExtend.saleProduct.details.isEmpty() ? null
        : productExtend.saleProduct.details.get(0);
    String unitName = originDetail == null ? "" : originDetail.unitName;
    String auxUnitName = "";
    if (CorpSettingUtils.isAuxiliaryUnitEnabled(productExtend.product)) {
      String effectiveAuxUnitName = (originDetail == null || TextUtils.isEmpty(originDetail.auxiliaryUnitName))
          ? productExtend.product.auxiliaryUnitName
          : originDetail.auxiliaryUnitName;
      // The baseline auxiliary total is shown in brackets; for example, formatted quantity 2 and
      // unit box give (2box). The detail's unit name wins over the product's unless it is empty.
      String auxiliaryQty = NumberFormatUtils.format(
          Double.valueOf(state.baseItem.saleProduct.totalAuxQty), CorpSettingUtils.getProductSettingCount());
      auxUnitName = String.format("(%s%s)", auxiliaryQty, effectiveAuxUnitName);
    }
    // The original quantity comes from baseItem, so it stays fixed while the user edits the
    // current copy.
    helper.setText(R.id.tv_original_qty, helper.itemView.getContext().getString(
        R.string.split_order_order_qty,
        NumberFormatUtils.format(Double.valueOf(state.baseItem.saleProduct.totalQty),
            CorpSettingUtils.getProductSettingCount()),
        unitName,
        auxUnitName));

    AddSubEditView addSubEditView = helper.getView(R.id.add_sub_view);
    AddSubEditView addSubView = helper.getView(R.id.add_sub_view_aux);
    View rlAuxQuantity = helper.getView(R.id.rl_aux_quantity);
    TextView tvAuxUnit = helper.getView(R.id.tv_aux_unit);
    TextView btnChooseSpec = helper.getView(R.id.tv_spec_total_count);
    TextView tvBatchStatus = helper.getView(R.id.tv_batch_status);
    TextView tvBatch = helper.getView(R.id.tv_batch);
    setBatchStatus(tvBatchStatus, productExtend.saleProduct.batchDeliveryType);

    // These lines reset every setting a recycled row may carry over from another mode:
    // focusability, the qty-area click listener and the text watcher. The branch below then
    // adjusts them.
    addSubEditView.setQtyParams(1, mQtyScale, hasSpec, false);
    addSubEditView.getEtQty().setFocusable(true);
    addSubEditView.getEtQty().setFocusableInTouchMode(true);
    addSubEditView.setAllowNegative(false);
    addSubEditView.setSpecChooserVisible(hasSpec);
    addSubEditView.setKeyboardUtil(keyboardUtil);
    addSubEditView.setQtyAreaClickListener(null);
    addSubEditView.setListener(new SimpleTextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
    });
    // Auxiliary controls start hidden and only the plain branch shows them; INVISIBLE keeps their
    // layout space.
    addSubView.setVisibility(View.GONE);
    rlAuxQuantity.setVisibility(View.INVISIBLE);

    if (hasBatch) {
      btnChooseSpec.setVisibility(View.GONE);
      // Batch rows are display-only: clicks report the unsupported notice and the field cannot
      // take focus.
      addSubEditView.setOnClickListener(v -> listener.onBatchUnsupported());
      addSubEditView.setQtyAreaClickListener(v -> listener.onBatchUnsupported());
      addSubEditView.setQty(NumberFormatUtils.format(productExtend.saleProduct.totalQty,
          CorpSettingUtils.getProductSettingCount()));
      addSubEditView.getEtQty().setFocusable(false);
      addSubEditView.getEtQty().setFocusableInTouchMode(false);
    } else if (hasSpec) {
      // Spec rows show the total across specs on the chooser button and are edited in the spec
      // dialog instead of inline.
      btnChooseSpec.setVisibility(View.VISIBLE);
      btnChooseSpec.setText(NumberFormatUtils.format(Double.valueOf(productExtend.saleProduct.totalQty),
          CorpSettingUtils.getProductSettingCount()));
      addSubEditView.setOnClickListener(v -> listener.onSpecClick(state));
    } else {
      btnChooseSpec.setVisibility(View.GONE);
      addSubEditView.setOnClickListener(null);
      final SaleOrderData.Detail detail = originDetail;

      NumberEditTextView etQty = addSubEditView.getEtQty();
      etQty.setSelectAllOnFocus(true);
      etQty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
      TextInputHelper.setDecimalInputFilter(etQty, 8, mQtyScale);
      // The field is filled before the watcher below is attached, so that watcher does not see the
      // initial value.
      addSubEditView.setQty(NumberFormatUtils.format(productExtend.saleProduct.totalQty,
          CorpSettingUtils.getProductSettingCount()));
      addSubEditView.setListener(new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          // After each edit, the activity rounds and stores the value and recomputes
          // state.selected, which is then mirrored on the check icon.
          addSubEditView.resetState();
          listener.onProductQuantityChanged(state, detail, NumberUtils.parseDouble(s.toString()));
          ivCheck.setSelected(state.selected);
        }
      });

      // The auxiliary editor appears only when the auxiliary unit is enabled and there is a detail
      // line to write into.
      if (CorpSettingUtils.isAuxiliaryUnitEnabled(productExtend.product) && originDetail != null) {
        addSubView.setVisibility(View.VISIBLE);
        rlAuxQuantity.setVisibility(View.VISIBLE);
        tvAuxUnit.setText(TextUtils.isEmpty(originDetail.auxiliaryUnitName)
            ? productExtend.product.auxiliaryUnitName
            : originDetail.auxiliaryUnitName);
        addSubView.setQtyParams(1, mQtyScale, false, false);
        addSubView.setAllowNegative(false);
        addSubView.setKeyboardUtil(keyboardUtil);
        final SaleOrderData.Detail auxDetail = originDetail;

        NumberEditTextView etAuxQty = addSubView.getEtQty();
        etAuxQty.setSelectAllOnFocus(true);
        etAuxQty.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        TextInputHelper.setDecimalInputFilter(etAuxQty, 8, mQtyScale);
        // Unlike the main field, this shows the detail's own auxiliaryQuantity rather than a
        // product total.
        addSubView.setQty(NumberFormatUtils.format(auxDetail.auxiliaryQuantity,
            CorpSettingUtils.getProductSettingCount()));
        addSubView.setListener(new SimpleTextWatcher() {
          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            addSubView.resetState();
            // Writes to the same first detail line as the main field.
            listener.onAuxiliaryQuantityChanged(state, auxDetail, NumberUtils.parseDouble(s.toString()));
            ivCheck.setSelected(state.selected);
          }
        });
      }
    }

    // Batch text is hidden and its click cleared for every row, whatever the mode.
    tvBatch.setVisibility(View.GONE);
    tvBatch.setOnClickListener(null);
  }

  /**
   * Returns null when saleProduct is missing or no state was registered for its id.
   */
  private SplitOrderItem getState(ProductExtend productExtend) {
    if (productExtend.saleProduct == null) {
      return null;
    }
    return stateMap.get(productExtend.saleProduct.saleProductId);
  }

  /**
   * Delivery types 1 to 5 map to their labels; any other value, such as 0, hides the view.
   */
  private void setBatchStatus(TextView tvBatchStatus, int status) {
    int nameResId = 0;
    switch (status) {
      case 1:
        nameResId = R.string.batch_item1;
        break;
      case 2:
        nameResId = R.string.batch_item2;
        break;
      case 3:
        nameResId = R.string.batch_item3;
        break;
      case 4:
        nameResId = R.string.batch_item4;
        break;
      case 5:
        nameResId = R.string.batch_item5;
        break;
    }

    tvBatchStatus.setVisibility(nameResId == 0 ? View.GONE : View.VISIBLE);
    if (nameResId != 0) {
      tvBatchStatus.setText(nameResId);
    }
  }

  /**
   * Implemented by SplitOrderActivity. The first argument is the row's SplitOrderItem, and detail
   * may be null for rows without detail lines.
   */
  public interface SplitOrderAdapterListener {

    void onProductQuantityChanged(SplitOrderItem productExtend, SaleOrderData.Detail detail, double value);

    void onAuxiliaryQuantityChanged(SplitOrderItem productExtend, SaleOrderData.Detail detail, double value);

    void onSpecClick(SplitOrderItem productExtend);

    void onBatchUnsupported();
  }
}
