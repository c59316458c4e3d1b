/*
 * Lists a product's SKU models on a stock detail screen, each row showing either a nested batch
 * list or a single stock line. Settings shared by every row are set through updateOtherData and
 * setCanEdit. Neither method notifies the adapter, so existing rows only change after the caller
 * refreshes the list.
 */
package com.cytatix.operator.biz.product.productDetail;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;

import java.util.ArrayList;
import java.util.List;

public class StockDetailAdapter extends BaseQuickAdapter<ProductSkuModel, BaseViewHolder> {
   /**
    * Starts false, so the add-batch and edit-stock views stay hidden until setCanEdit(true).
    */
   private boolean mCanEdit;  //用来控制是否能够点击增加批次 和 修改库存

   /**
    * Passed unchanged to each nested BatchStockAdapter, together with the unit list and sub unit
    * name.
    */
   private int mBatchViewFlag = 0;
   private String mSubUnitName = "";
   private boolean mIsSpec = false;
   /**
    * Holds a copy: updateOtherData clears it and adds the caller's units, so later edits to the
    * caller's list don't show here.
    */
   private final List<Product.Unit> mUnitList = new ArrayList<>();
   private boolean mIsBatch;
   /**
    * Read once in the constructor; a later change to the permission does not reach this adapter.
    */
   private final boolean isShowAvailable;


   public StockDetailAdapter(int layoutResId, @Nullable List<ProductSkuModel> data, boolean isBatch) {
      super(layoutResId, data);
      mIsBatch = isBatch;
      isShowAvailable = DIProvider.getSettingsHelper().hasAvailableStockPermission();
   }

   public void updateOtherData(List<Product.Unit> unitList, String subUnitName, int batchViewFlag, boolean isBatch, boolean isSpec) {
      mUnitList.clear();
      mUnitList.addAll(unitList);
      mSubUnitName = subUnitName;
      mBatchViewFlag = batchViewFlag;
      mIsBatch = isBatch;
      mIsSpec = isSpec;
   }


   @Override
   protected void convert(@NonNull BaseViewHolder helper, ProductSkuModel item) {
      // The setGone flag here means visible: true shows the view, false hides it.
      helper.setGone(R.id.ll_sku, mIsSpec);
      helper.setText(R.id.tv_sku_name, TextUtils.join(",", item.elements));
      helper.setGone(R.id.tv_add_batch, mCanEdit && mIsBatch);
      // Fetched on every bind and passed to each number formatting call below.
      int productSettingCount = CorpSettingUtils.getProductSettingCount();
      if (mIsBatch) {
         helper.setGone(R.id.ll_stock, false);
         helper.setGone(R.id.rv_batch, true);
         // A new BatchStockAdapter and layout manager are built on every bind, including when a
         // recycled holder is rebound.
         BatchStockAdapter batchStockAdapter = new BatchStockAdapter(R.layout.adapter_item_batch_stock,
                 item.batchStockList, mUnitList, mSubUnitName, mBatchViewFlag,
                 helper.getAdapterPosition(), mCanEdit, isShowAvailable);
         RecyclerView recyclerView = helper.getView(R.id.rv_batch);
         recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
         recyclerView.setAdapter(batchStockAdapter);

      } else {
         helper.setGone(R.id.ll_stock, true);
         helper.setGone(R.id.rv_batch, false);
         // Reads only the first stock entry, so item.stocks must be non-empty. Without a sub unit
         // name the text is the label plus the formatted stock; with one, the auxiliary stock and
         // the unit name follow in parentheses.
         helper.setText(R.id.tv_stock, TextUtils.isEmpty(mSubUnitName) ?
                 (mContext.getString(R.string.stock1)
                         + ProductUtils.formatQuantityWithUnits(item.stocks.get(0).stock, mUnitList, productSettingCount)) :
                 (mContext.getString(R.string.stock1)
                         + ProductUtils.formatQuantityWithUnits(item.stocks.get(0).stock, mUnitList, productSettingCount)
                         + "(" + NumberFormatUtils.formatNumber(item.stocks.get(0).auxiliaryStock, productSettingCount)
                         + mSubUnitName + ")"));
         helper.setGone(R.id.iv_edit_stock, mCanEdit);

         if (isShowAvailable) {
            // auxStr is empty when there is no sub unit name, so the format's second slot gets an
            // empty string.
            String auxStr = !TextUtils.isEmpty(mSubUnitName) ?
                    String.format("(%s%s)", NumberFormatUtils.formatNumber(item.stocks.get(0).getAvailableAuxStock(), productSettingCount), mSubUnitName) : "";
            String stockStr = ProductUtils.formatQuantityWithUnits(item.stocks.get(0).getAvailableStock(), mUnitList, productSettingCount);
            helper.setText(R.id.tv_available_stock, String.format(mContext.getString(R.string
                    .available_format1), stockStr, auxStr));
            helper.setGone(R.id.tv_available_stock, true);
         } else {
            helper.setGone(R.id.tv_available_stock, false);
         }
      }
      // Registered on every bind, even while either view is hidden.
      helper.addOnClickListener(R.id.tv_add_batch, R.id.iv_edit_stock);
   }

   /**
    * Does not notify the adapter; the new value reaches rows only as they are bound again.
    */
   public void setCanEdit(boolean canEdit) {
      mCanEdit = canEdit;
   }
}
