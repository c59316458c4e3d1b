/*
 * Renders each inventory product of the merged stock-count sheets as a read-only row in a
 * RecyclerView list. The adapter reads the quantity decimal scale from the corporation settings
 * once, at construction. It passes that scale to every view holder, which uses it to format stock
 * and profit/loss quantities. Rows bind straight from the product list the adapter was given, so
 * the caller changes that list and then notifies the adapter. Swipe-to-delete in the reused row
 * layout is turned off for every holder.
 */
package com.cytatix.operator.biz.warehouse.stockCount.merge;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.AdapterStockCountOrderDetailBinding;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.widget.BaseRvAdapter;

import java.util.List;

import image.ImageLoadManager;

class MergeProductAdapter extends BaseRvAdapter<MergeProductAdapter.MergeProductViewHolder> {

  /**
   * Held by reference, not copied; a null list makes the adapter report zero items.
   */
  private final List<InventoryProduct> products;

  /**
   * Holds the binding of the row inflated most recently; createViewHolder wraps this one, so it
   * relies on being called right after createItemView for the same row.
   */
  private AdapterStockCountOrderDetailBinding binding;

  private final int qtyScale;

  private final Context context;

  MergeProductAdapter(Context context, List<InventoryProduct> products) {
    this.context = context;
    this.products = products;
    // Read once here, so a later change to the setting does not affect rows of this adapter.
    qtyScale = CorpSettingUtils.getProductSettingCount();
  }

  @Override
  protected View createItemView(ViewGroup parent, int viewType) {
    binding = AdapterStockCountOrderDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return binding.getRoot();
  }

  @Override
  public void onBindViewHolder(@NonNull MergeProductViewHolder holder, int position) {
    holder.bindProduct(products.get(position));
  }

  @Override
  protected MergeProductViewHolder createViewHolder(View view, int viewType) {
    // The passed view is not used; the holder is built from the binding field set by the preceding
    // createItemView.
    return new MergeProductViewHolder(context, binding, qtyScale);
  }

  @Override
  public int getItemCount() {
    return products != null ? products.size() : 0;
  }

  static class MergeProductViewHolder extends BaseViewHolder {

    private final Context context;
    private final AdapterStockCountOrderDetailBinding binding;
    private final int qtyScale;

    MergeProductViewHolder(Context context, @NonNull AdapterStockCountOrderDetailBinding binding, int qtyScale) {
      super(binding.getRoot());
      this.context = context;
      this.binding = binding;
      this.qtyScale = qtyScale;

      // The row layout also serves a list where rows can be deleted, so swiping and the delete
      // button are switched off for this read-only screen.
      binding.swipeLayout.setSwipeEnable(false);
      binding.llDel.setVisibility(View.GONE);
    }

    void bindProduct(InventoryProduct product) {
      binding.tvTitle.setText(product.productName);
      ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", product.productImg, binding.ivImage);
      // Only products with SKU type 1 show the counted-spec/total-spec line; others make it
      // INVISIBLE, so its space is kept and row heights stay aligned.
      if (product.productSkuType == 1) {
        binding.tvProductAttr.setVisibility(View.VISIBLE);
        binding.tvProductAttr.setText(String.format(context.getString(R.string.stock_count_order_spec), product.countSpecTotal, product.specTotal));
      } else {
        binding.tvProductAttr.setVisibility(View.INVISIBLE);
      }
      binding.count.tvStockCount.setText(
          ProductUtils.getStockCountText(context, product, qtyScale));
      if (product.unit1ProfitQuantity != null) {
        //基本单位是否盈亏
        String basicUnitProfit =
                ProductUtils.formatQuantityWithUnits(product.unit1ProfitQuantity, product.unitList, qtyScale);
        binding.count.tvProfit.setText(basicUnitProfit);
        // Colour rule: a positive quantity such as 3 is green and a negative one such as -2 is
        // red. Zero is red only when unit1StockStatus is 1, and black otherwise.
        if (product.unit1ProfitQuantity == 0) {
          //如果是0的话就不要显示绿色了
          binding.count.tvProfit.setTextColor(
                  ContextCompat.getColor(context, product.unit1StockStatus == 1 ? R.color.kpRed : R.color.black));
        } else {
          binding.count.tvProfit.setTextColor(
                  ContextCompat.getColor(context, product.unit1ProfitQuantity > 0 ? R.color.color_2EB82F : R.color.kpRed));
        }
      } else {
        // With no profit quantity the text is cleared, because a recycled holder may still show
        // the previous product's value.
        binding.count.tvProfit.setText("");
      }

      if (product.auxiliaryProfitQuantity != null) {
        String assistUnitLoss = "";
        // Without an auxiliary unit name the text stays empty, but the colour below is still set
        // by the same rule as for the basic unit.
        if (!TextUtils.isEmpty(product.auxiliaryUnitName)) {
          assistUnitLoss =
              String.format(context.getString(R.string.stock_count_product_assist_stock),
                  MoneyFormatter.format(product.auxiliaryProfitQuantity,qtyScale),
                  product.auxiliaryUnitName);
        }
        binding.count.tvLoss.setText(assistUnitLoss);
        if (product.auxiliaryProfitQuantity == 0) {
          //如果是0的话就不要显示绿色了
          binding.count.tvLoss.setTextColor(
              ContextCompat.getColor(context, product.auxiliaryStockStatus == 1 ? R.color.kpRed : R.color.black));
        } else {
          binding.count.tvLoss.setTextColor(
              ContextCompat.getColor(context, product.auxiliaryProfitQuantity > 0 ? R.color.color_2EB82F : R.color.kpRed));
        }
      } else {
        binding.count.tvLoss.setText("");
      }
      if (!TextUtils.isEmpty(product.remark)) {
        binding.tvRemark.setVisibility(View.VISIBLE);
        binding.tvRemark.setText(product.remark);
      } else {
        binding.tvRemark.setVisibility(View.GONE);
      }
      // Set on every bind so a recycled row never keeps a different background.
      binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
    }

    @Override
    public int getContentId() {
      return R.id.root;
    }
  }
}
