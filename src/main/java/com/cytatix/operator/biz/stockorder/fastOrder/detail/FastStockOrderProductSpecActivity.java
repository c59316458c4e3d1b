/*
 * Shows one ordered product's header and a list of its spec details. The header includes image,
 * name, sale price, total and auxiliary quantities, discount and remark. initViews reads
 * productExtend, which is set only in initData by deserializing the intent's "product" byte array.
 * The spec list is handed to FastOrderProductSpecAdapter along with the whole ProductExtend.
 */
package com.cytatix.operator.biz.stockorder.fastOrder.detail;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityFastStockOrderProductSpecBinding;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.LanguageUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;

import image.ImageLoadManager;

public class FastStockOrderProductSpecActivity extends BaseBindingActivity<ActivityFastStockOrderProductSpecBinding> {
    /**
     * Null until initData deserializes it.
     */
    private ProductExtend productExtend;

    @Override
    protected ActivityFastStockOrderProductSpecBinding createBinding() {
        return ActivityFastStockOrderProductSpecBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        ImageLoadManager.getInstance().loadGoodsLogo("product_img_small",
                productExtend.product.getFirstImage(),
                binding.ivImg);

        binding.tvPriceSymbol.setText(LanguageUtil.getCurrencySymbol());
        binding.tvProductName.setText(productExtend.product.productName);


        // The price symbol, price and unit-price symbol are tied to product permission 32L, with
        // INVISIBLE passed as the visibility value.
        AuthorityUtils.applyVisibility(View.INVISIBLE, 32L, binding.tvPriceSymbol, binding.tvPrice, binding.tvUnitPriceSymbol);

        SaleOrderData data = productExtend.saleProduct;
        // The first detail supplies the price-unit, unit and auxiliary-unit names, so details must
        // not be empty.
        SaleOrderData.Detail detail = data.details.get(0);
        boolean isSectionPrice = (productExtend.product.productStatus & 0x80L) != 0;
        String priceUnitNameStr = detail.priceUnitName;
        String salePrice = data.getSaleSectionPrice(isSectionPrice, getScreenWidth());
        // With a price-unit name, the price and unit are combined through format_sale_price;
        // otherwise the bare price is shown.
        binding.tvPrice.setText(!TextUtils.isEmpty(priceUnitNameStr) ? String.format(getString(R.string.format_sale_price), salePrice, priceUnitNameStr) : salePrice);

        String unitNameStr = detail.unitName;
        binding.tvNum.setText(NumberFormatUtils.formatNumber(Double.valueOf(data.totalQty), getScreenHeight()));
        binding.tvUnitSymbol.setText(TextUtils.isEmpty(unitNameStr) ? "" : unitNameStr);
        // The auxiliary total appears in parentheses only when the product has auxiliary units
        // enabled; otherwise the view is cleared.
        binding.tvAssistUnit.setText(
                CorpSettingUtils.isAuxiliaryUnitEnabled(productExtend.product) ?
                        String.format("(%s%s)",
                                NumberFormatUtils.formatNumber(Double.valueOf(data.totalAuxQty), getScreenHeight()),
                                detail.auxiliaryUnitName
                        ) : ""
        );
        showDiscount();

        // 商品备注
        binding.tvProductRemark.setVisibility(TextUtils.isEmpty(data.remark) ? View.GONE : View.VISIBLE);
        // A null or empty remark hides the view and sets empty text.
        binding.tvProductRemark.setText(TextUtils.isEmpty(data.remark) ? "" : data.remark);

        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(new FastOrderProductSpecAdapter(productExtend));
    }

    /**
     * A discount shows only for products that are neither section-priced nor free and whose
     * selected price is below the list price. The value is selectPrice divided by price times 100
     * at 2 decimals, so 8.0 against 10.0 gives 80.
     */
    public void showDiscount() {
        boolean isSectionPrice = (productExtend.product.productStatus & 0x80L) != 0;
        SaleOrderData data = productExtend.saleProduct;
        SaleOrderData.Detail detail = data.details.get(0);
        if (!isSectionPrice && !productExtend.saleProduct.isFree() && detail.selectPrice < detail.price) {
            binding.tvDiscount.setVisibility(View.VISIBLE);
            binding.tvDiscount.setText(
                    String.format(
                            getString(R.string.discount_format),
                            NumberFormatUtils.formatNumber(Double.valueOf((detail.selectPrice / detail.price) * 100), 2)
                    )
            );
        } else {
            binding.tvDiscount.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // The cast requires the bytes to hold a serialized ProductExtend.
        productExtend = (ProductExtend) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product"));
    }
}
