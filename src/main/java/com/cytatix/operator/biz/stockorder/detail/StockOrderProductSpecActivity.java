/*
 * Full-screen detail for one stock-order product that was passed in as serialized bytes. initData
 * restores the ProductExtend from the "product" extra, and initViews then fills the header and
 * lists every SKU through StockOrderProductSpecAdapter. initViews reads productExtend, so it
 * depends on initData having run first.
 */
package com.cytatix.operator.biz.stockorder.detail;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityStockOrderProductSpecBinding;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.LanguageUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;

import image.ImageLoadManager;

public class StockOrderProductSpecActivity extends BaseBindingActivity<ActivityStockOrderProductSpecBinding> {

    /**
     * Set only by initData. Every view method here reads it without a null check.
     */
    private ProductExtend productExtend;

    @Override
    protected void initViews() {
        ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", productExtend.product.getFirstImage(),
                binding.ivImg);
        binding.tvPriceSymbol.setText(LanguageUtils.getCurrencySymbol());
        binding.tvProductName.setText(productExtend.product.productName);
        AuthorityUtils
                .applyVisibility(View.INVISIBLE, 32L, binding.tvPriceSymbol, binding.tvPrice);
        // Bit 0x80 of productStatus is the sectionPrice flag given to getSaleSectionPrice.
        boolean sectionPrice = (productExtend.product.productStatus & 0x80L) != 0;
        StockOrderProduct orderProduct = productExtend.stockOrderProduct;
        String totalSymbol = orderProduct.priceUnitName;
        String price = orderProduct.getSaleSectionPrice(sectionPrice, getScreenWidth());
        // Unlike the list row, price and unit share one view here. With no unit name the price
        // stands alone; otherwise both go into format_sale_price.
        binding.tvPrice.setText(TextUtils.isEmpty(totalSymbol)? price : String.format(getString(R.string.format_sale_price), price, totalSymbol));
        StockOrderProduct specProduct = productExtend.stockOrderProduct;
        String quantityUnitName = specProduct.quantityUnitName;
        binding.tvNum.setText(NumberFormatUtils.formatNumber(specProduct.priceQuantity, getScreenHeight()));
        // A null or empty unit name is shown as an empty string.
        binding.tvUnitSymbol.setText(TextUtils.isEmpty(quantityUnitName) ? "" : quantityUnitName);
        binding.tvAssistUnit.setText(!CorpSettingUtils.isAuxiliaryUnitStatusEnabled(productExtend.product) ? "" :
                String.format("(%s%s)", NumberFormatUtils.formatNumber(productExtend.stockOrderProduct.auxiliaryQuantity, getScreenHeight()),
                        productExtend.stockOrderProduct.auxiliaryUnitName));
        binding.tvProductRemark.setVisibility(TextUtils.isEmpty(productExtend.stockOrderProduct.productRemark) ? View.GONE : View.VISIBLE);
        binding.tvProductRemark.setText(TextUtils.isEmpty(productExtend.stockOrderProduct.productRemark) ? ""
                : productExtend.stockOrderProduct.productRemark);

        // The discount badge is computed from the first SKU only, before the per-SKU list is
        // attached.
        updateDiscountView();
        StockOrderProductSpecAdapter adapter = new StockOrderProductSpecAdapter(productExtend);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(adapter);
    }

    /**
     * 展示折扣信息
     */
    public void updateDiscountView() {
        // The badge is shown only for a non-section, non-free product whose first SKU price is
        // below its original price. For example, 6 against an original of 8 shows 75 at scale 2.
        // skuList must not be empty.
        boolean sectionPrice = (productExtend.product.productStatus & 0x80L) != 0;
        StockOrderProduct.Detail detail = productExtend.stockOrderProduct.skuList.get(0);
        if (!sectionPrice && !productExtend.stockOrderProduct.freeProductFlag &&
                detail.purchasePrice < detail.purchaseOrigionPrice) {
            binding.tvDiscount.setVisibility(View.VISIBLE);
            binding.tvDiscount.setText(String.format(getString(R.string.discount_format),
                    NumberFormatUtils.formatNumber(detail.purchasePrice / detail.purchaseOrigionPrice * 100, 2)));
        } else {
            binding.tvDiscount.setVisibility(View.GONE);
        }
    }

    @Override
    protected ActivityStockOrderProductSpecBinding createBinding() {
        return ActivityStockOrderProductSpecBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // Reads the byte array under the "product" key and casts the result to ProductExtend.
        productExtend = (ProductExtend) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product"));
    }
}
