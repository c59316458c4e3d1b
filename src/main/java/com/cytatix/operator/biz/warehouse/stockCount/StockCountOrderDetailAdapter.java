/*
 * Lists the products of a stock count order in a RecyclerView, one row per InventoryProduct. Each
 * bind fills the row's binding with the name, a thumbnail, spec totals for SKU type 1, an optional
 * location, the stock text and two signed differences, and an optional remark. The colour of each
 * difference separates gain, loss and zero. The quantity scale fetched in the constructor formats
 * every number. Clicks on a row's delete area go to OnItemClickListener2 with the adapter
 * position, and other clicks fall back to the base holder.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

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
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.widget.BaseRvAdapter;

import java.util.List;

import image.ImageLoadManager;

public class StockCountOrderDetailAdapter
        extends BaseRvAdapter<StockCountOrderDetailAdapter.StockProductListViewHolder> {

    private Context context;
    private List<InventoryProduct> list;
    private OnItemClickListener2 itemClickListener;
    /**
     * Holds the binding inflated most recently by createItemView. createViewHolder passes it to
     * the new holder, so the two calls must be paired for each row.
     */
    private AdapterStockCountOrderDetailBinding binding;
    /**
     * The initial 2 is replaced in the constructor.
     */
    private int qtyScale = 2;

    StockCountOrderDetailAdapter(Context context, List<InventoryProduct> list) {
        this.context = context;
        this.list = list;
        // The scale is read once here, so rows bound later keep it even if the setting changes.
        qtyScale = CorpSettingUtils.getProductSettingCount();
    }

    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        binding = AdapterStockCountOrderDetailBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return binding.getRoot();
    }

    @Override
    public void onBindViewHolder(@NonNull StockProductListViewHolder holder, int position) {
        // The listener is re-applied on every bind, so a listener set through
        // setOnItemClickListener2 reaches existing rows only as they are rebound.
        holder.setItemClickListener(itemClickListener);
        holder.bindProduct(list.get(position));
    }

    @Override
    protected StockProductListViewHolder createViewHolder(View view, int viewType) {
        return new StockProductListViewHolder(context, binding, qtyScale);
    }

    public void setOnItemClickListener2(OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list != null ? list.size() : 0;
    }

    public static class StockProductListViewHolder extends BaseRvAdapter.BaseViewHolder {

        private final Context context;
        private AdapterStockCountOrderDetailBinding binding;

        private OnItemClickListener2 itemClickListener;
        private int qtyScale;

        StockProductListViewHolder(Context context,
                @NonNull AdapterStockCountOrderDetailBinding binding, int qtyScale) {
            super(binding.getRoot());
            this.context = context;
            this.binding = binding;
            this.qtyScale = qtyScale;
            // Only the delete area is wired to this holder's onClick here.
            binding.llDel.setOnClickListener(this);
        }

        public void bindProduct(InventoryProduct product) {

            binding.tvTitle.setText(product.productName);

            ImageLoadManager.getInstance().loadGoodsLogo("product_img_small",
                    product.productImg, binding.ivImage);

            if (product.productSkuType == 1) { //多规格
                binding.tvProductAttr.setVisibility(View.VISIBLE);
                // The format string receives countSpecTotal first, then specTotal.
                binding.tvProductAttr.setText(
                        String.format(context.getString(R.string.stock_count_order_spec),
                                product.countSpecTotal, product.specTotal));
            } else {
                // INVISIBLE keeps the attribute line's space in the layout, unlike the GONE used
                // below for location and remark.
                binding.tvProductAttr.setVisibility(View.INVISIBLE);
            }

            String locationText = "";
            // Locations are shown only under the ultimate department setting. An empty text from
            // either branch hides the view with GONE.
            if (CorpSettingUtils.isUltimateDepartment()) {
                locationText = ProductUtils.getInventoryLocationText(product);
            }
            binding.tvLocation.setText(locationText);
            binding.tvLocation.setVisibility(
                    TextUtils.isEmpty(locationText) ? View.GONE : View.VISIBLE);

            // The stock text comes from ProductUtils and uses the same scale as the differences.
            binding.count.tvStockCount.setText(
                    ProductUtils.getStockCountText(context, product, qtyScale));

            // A null difference blanks the text. For the colours: 0 with unit1StockStatus 1 gives
            // kpRed, any other 0 gives black, 3 gives color_2EB82F and -2 gives kpRed.
            if (product.unit1ProfitQuantity != null) {
                String profitCount = ProductUtils
                        .formatQuantityWithUnits(product.unit1ProfitQuantity, product.unitList,
                                qtyScale);
                binding.count.tvProfit.setText(profitCount);

                if (product.unit1ProfitQuantity == 0) {
                    binding.count.tvProfit.setTextColor(ContextCompat.getColor(context,
                            (product.unit1StockStatus == 1 ? R.color.kpRed : R.color.black)));
                } else {
                    binding.count.tvProfit.setTextColor(ContextCompat.getColor(context,
                            (product.unit1ProfitQuantity > 0 ? R.color.color_2EB82F
                                    : R.color.kpRed)));
                }
            } else {
                binding.count.tvProfit.setText("");
            }

            // Uses the same colour rules as the main unit, keyed on auxiliaryStockStatus. The text
            // is filled only when an auxiliary unit name exists, so a difference without one
            // leaves the view empty but still coloured.
            if (product.auxiliaryProfitQuantity != null) {
                String lossCount = "";
                if (!TextUtils.isEmpty(product.auxiliaryUnitName)
                        && (product.auxiliaryProfitQuantity != null)) {
                    lossCount = String.format(
                            context.getString(R.string.stock_count_product_assist_stock),
                            NumberFormatUtils
                                    .format(product.auxiliaryProfitQuantity, qtyScale),
                            product.auxiliaryUnitName);
                }
                binding.count.tvLoss.setText(lossCount);

                if (product.auxiliaryProfitQuantity == 0) {
                    binding.count.tvLoss.setTextColor(ContextCompat.getColor(context,
                            (product.auxiliaryStockStatus == 1 ? R.color.kpRed
                                    : R.color.black)));
                } else {
                    binding.count.tvLoss.setTextColor(ContextCompat.getColor(context,
                            (product.auxiliaryProfitQuantity > 0 ? R.color.color_2EB82F
                                    : R.color.kpRed)));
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

            binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }


        @Override
        public int getContentId() {
            // Reports the row root's id to the base view holder.
            return R.id.root;
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the row has no adapter
            // position. Such clicks, and clicks made while no listener is set, go to the base
            // handler.
            int position = getAdapterPosition();
            if (itemClickListener == null || position == -1) {
                super.onClick(v);
            } else {
                if (v.getId() == R.id.ll_del) {
                    itemClickListener.onItemClick(v, position);
                } else {
                    super.onClick(v);
                }
            }
        }

        public void setItemClickListener(OnItemClickListener2 itemClickListener) {
            this.itemClickListener = itemClickListener;
        }
    }


    public interface OnItemClickListener2 {

        /**
         * position is the adapter position of the tapped row.
         */
        void onItemClick(View view, int position);
    }
}
