/*
 * Lists a product's stock batches, one row each: the batch view shows the number, expiry and
 * production dates, and the text shows the stock in the unit list plus, when a sub-unit name is
 * given, the auxiliary stock. Edit and delete taps go to the hosting context, which must implement
 * OnBatchActionListener. Each tap passes the parent position given at construction and the row's
 * adapter position.
 */
package com.cytatix.operator.biz.product.productDetail;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.widget.BatchDateView;
import com.cytatix.operator.widget.SwipeMenuLayout;

import java.util.List;

public class BatchStockAdapter extends BaseQuickAdapter<ProBatchStockEntity, BaseViewHolder> {

  private final boolean isShowAvailable;
  private final List<Product.Unit> mUnitList;
  private final String mSubUnitName;
  private final int mBatchViewFlag;
  private final int mParentPosition;
  private final boolean mCanEdit;

  public BatchStockAdapter(int layoutResId, @Nullable List<ProBatchStockEntity> data,
      List<Product.Unit> units, String subUnitName, int batchViewFlag, int parentPosition, boolean canEdit, boolean isShowAvailable) {
    super(layoutResId, data);
    this.mUnitList = units;
    this.mSubUnitName = subUnitName;
    this.mParentPosition = parentPosition;
    this.mBatchViewFlag = batchViewFlag;
    this.mCanEdit = canEdit;
    this.isShowAvailable = isShowAvailable;
  }

  @Override
  protected void convert(@NonNull final BaseViewHolder helper, final ProBatchStockEntity item) {

    BatchDateView batchDateView = helper.getView(R.id.batchDateView);
    // Decimal places come from the corporation product setting on every bind, not from a field.
    int quantityDecimal = CorpSettingUtils.getProductSettingCount();
    batchDateView.setState(mBatchViewFlag)
        .setMoreVisible(false)
        .setBatchNum(item.batchNo)
        .setExpiryDate(item.failureTime)
        .setDateInProduced(item.manufactureTime);

    // Without a sub-unit name only the main stock follows the stock1 label; with one, the
    // auxiliary stock is appended in brackets, e.g. auxiliaryStock 2.5 with sub-unit box adds
    // (2.5box).
    helper.setText(R.id.tv_batch, TextUtils.isEmpty(mSubUnitName) ? mContext.getString(R.string.stock1) +
            ProductUtils.formatQuantityWithUnits(item.stock, mUnitList, quantityDecimal) :
        mContext.getString(R.string.stock1) + ProductUtils.formatQuantityWithUnits(item.stock, mUnitList, quantityDecimal) +
            "(" + NumberFormatUtils.format(Double.valueOf(item.auxiliaryStock), quantityDecimal) + mSubUnitName + ")");

    // BaseViewHolder.setGone shows the view when the flag is true, so the edit icon is visible
    // only when mCanEdit is set.
    helper.setGone(R.id.iv_edit_batch, mCanEdit);

    // The batch position is read at tap time, so it follows any move since binding; the cast fails
    // if the context does not implement the interface.
    helper.getView(R.id.iv_edit_batch).setOnClickListener(v ->
        ((OnBatchActionListener) mContext).onEditBatch(mParentPosition, helper.getAdapterPosition()));

    if (isShowAvailable) {
      // Available amounts come from the entity's getAvailableStock and getAvailableAuxStock with
      // true, formatted like the stock line.
      String unitText = !TextUtils.isEmpty(mSubUnitName) ? String.format("(%s%s)",
          NumberFormatUtils.format(Double.valueOf(item.getAvailableAuxStock(true)), quantityDecimal), mSubUnitName) : "";

      String availableStock = ProductUtils.formatQuantityWithUnits(item.getAvailableStock(true), mUnitList, quantityDecimal);

      helper.setText(R.id.tv_available_stock, String.format(mContext.getString(R.string.available_format1), availableStock, unitText));
      helper.setGone(R.id.tv_available_stock, true);
    } else {
      helper.setGone(R.id.tv_available_stock, false);
    }

    // The delete action appears only for batches whose stock is exactly 0.
    helper.setGone(R.id.ll_del, item.stock == 0);
    helper.getView(R.id.ll_del).setOnClickListener(v -> {
      // Closes the swipe menu before handing the delete to the host.
      SwipeMenuLayout swipeMenuLinearLayout = helper.getView(R.id.swipe_layout);
      swipeMenuLinearLayout.smoothClose();

      ((OnBatchActionListener) mContext).onDeleteBatch(mParentPosition, helper.getAdapterPosition());
    });
  }

  public interface OnBatchActionListener {
    void onEditBatch(int position, int batchPos);

    void onDeleteBatch(int position, int batchPos);
  }
}
