/*
 * A RecyclerView adapter listing ProductExtend rows for a stock count search, each showing name,
 * attributes, location, image, stock and counted quantity. createItemView inflates a binding into
 * the adapter field, and createViewHolder wraps that same binding, so the two calls must stay
 * paired for each holder. onBindViewHolder passes the product at the given position to its holder.
 * The holder reads the quantity scale once, shows stock only under certain corp and warehouse
 * settings, and colours rows that have an inventory sheet entry differently.
 */
package com.cytatix.operator.biz.product.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.AdapterStockCountSearchProductListBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.widget.BaseRvAdapter;

import java.util.List;

import image.ImageLoadManager;
import app.logger.AppLog;

public class StockCountSearchProductListAdapter extends BaseRvAdapter<StockCountSearchProductListAdapter.StockCountSearchProductListViewHolder> {
    private Context context;
    private List<ProductExtend> products;
    /**
     * This field is static, so the last listener set is shared by all instances of the adapter.
     */
    private static StockCountListener listener;

    /**
     * Only the latest inflated row is held here; a holder built from any other binding would bind
     * the wrong views.
     */
    private AdapterStockCountSearchProductListBinding binding;

    StockCountSearchProductListAdapter(Context context, List<ProductExtend> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        binding = AdapterStockCountSearchProductListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return binding.getRoot();
    }

    @Override
    public void onBindViewHolder(@NonNull StockCountSearchProductListViewHolder holder, int position) {
        holder.setData(products.get(position));
    }

    @Override
    protected StockCountSearchProductListViewHolder createViewHolder(View itemView, int viewType) {
        return new StockCountSearchProductListViewHolder(context, binding);
    }

    public static class StockCountSearchProductListViewHolder extends BaseViewHolder {

        AdapterStockCountSearchProductListBinding binding;
        private final Context context;
        /**
         * Quantity decimal places, read once per holder; a later change in the sale settings
         * reaches only new holders.
         */
        private final int scale;

        StockCountSearchProductListViewHolder(Context context, @NonNull AdapterStockCountSearchProductListBinding binding) {
            super(binding.getRoot());
            this.context = context;
            this.binding = binding;
            scale = DIProvider.getShopManager().getSaleManager().getQtyScale();
        }


        @Override
        public int getContentId() {
            return R.id.root;
        }

        /**
         * Formatting errors are logged, and the stock is shown as the text "err" instead of
         * failing the bind.
         */
        protected String getStock(Product product) {
            try {
                return ProductUtils.formatStock(product.searchWarehouseStock, product, scale);
            } catch (Exception e) {
                AppLog.logException(e);
            }
            return "err";
        }

        public void setData(ProductExtend productExtend) {
            Product product = productExtend.product;
            // Products with bit 0x40 of productStatus set (isCombine) show the combo tag, and
            // their name gets the space_space string as a prefix.
            boolean isCombine = (product.productStatus & 0x40L) != 0;
            if (!isCombine) {
                binding.tvCombo.setVisibility(View.GONE);
                binding.tvTitle.setText(product.productName);
            } else {
                binding.tvCombo.setVisibility(View.VISIBLE);
                String productName = String.format("%s%s", binding.tvTitle.getContext().getString(R.string.space_space), product.productName);
                binding.tvTitle.setText(productName);
            }
            binding.tvProductAttr.setText(ProductUtils.getAttrText(product));
            // Location is shown only for ultimate department corps, and only when it is not empty.
            String location = "";
            if (CorpSettingUtils.isUltimateDepartment()) {
                location = ProductUtils.getLocation(product);
            }
            binding.tvLocation.setText(location);
            binding.tvLocation.setVisibility(TextUtils.isEmpty(location) ? View.GONE : View.VISIBLE);
            binding.ivVideo.setVisibility(TextUtils.isEmpty(product.video) ? View.GONE : View.VISIBLE);
            String url = product.getFirstImage();
            // Loads the first product image under the product_img_small key.
            ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", url, binding.ivImage);

            // Stock is shown only when the corp is ultimate and warehouses are enabled; otherwise
            // the stock text is cleared.
            if (DIProvider.getShopManager().getSaleManager().getCorpRead().isUltimate() && DIProvider.getSettingsHelper().isWarehouseEnabled()) {
                String auxiliaryStock = "";
                if (CorpSettingUtils.hasAuxiliaryUnit(product)) {
                    // The auxiliary stock is formatted with the same scale and shown in
                    // parentheses, followed directly by the auxiliary unit name.
                    auxiliaryStock = String.format("(%s%s)", NumberFormatUtils.formatQty(Double.valueOf(product.auxiliaryStock), scale), product.auxiliaryUnitName);
                }
                binding.tvStock.setText(getStock(product));
                binding.tvAssistUnit.setText(auxiliaryStock);
            } else {
                binding.tvStock.setText("");
            }

            InventoryProduct inventoryProduct = productExtend.stockInventorySheetProduct;
            // Without an inventory sheet entry, the count text is empty and the row is white; with
            // an entry, the count is shown and the background becomes color_FFFAF2.
            if (inventoryProduct == null) {
                binding.tvStockCount.setText("");
            } else {
                binding.tvStockCount.setText(ProductUtils.getStockCountText(context, inventoryProduct, scale));
            }
            itemView.setBackgroundColor(itemView.getContext().getResources().getColor(productExtend.stockInventorySheetProduct == null
                    ? R.color.white : R.color.color_FFFAF2));
        }
    }

    public interface StockCountListener {
    }

    public void setListener(StockCountListener listener) {
        StockCountSearchProductListAdapter.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return products != null ? products.size() : 0;
    }
}
