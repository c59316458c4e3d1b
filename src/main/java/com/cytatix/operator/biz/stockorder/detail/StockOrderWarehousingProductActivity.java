/*
 * Shows one warehoused product in detail: a header with image, name, attributes and total
 * quantity, plus a list with one row per SKU detail built by StockOrderWarehousingSpecAdapter. The
 * product arrives serialized under the "product" extra, as sent by StockOrderWarehousingActivity.
 */
package com.cytatix.operator.biz.stockorder.detail;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityStockWarehousingProductBinding;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.StockPartTaskProductExtend;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;

import image.ImageLoadManager;

public class StockOrderWarehousingProductActivity extends BaseBindingActivity<ActivityStockWarehousingProductBinding> {

    private StockPartTaskProductExtend product;
    private StockOrderWarehousingSpecAdapter specAdapter;
    private int quantityScale;

    @Override
    protected ActivityStockWarehousingProductBinding createBinding() {
        return ActivityStockWarehousingProductBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        Product p = product.product;
        // 图片
        ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", p.getFirstImage(), binding.ivImg);
        binding.tvProductName.setText(p.productName);
        binding.tvAttr.setText(ProductUtils.getProductAttrsDisplay(p));
        StockPartTaskProductExtend.StockPartProductDto dto = product.partProduct;
        // Quantities are formatted with the corporation's quantity scale; the auxiliary quantity
        // is shown in brackets only when an auxiliary unit name is present, otherwise that text is
        // cleared.
        binding.tvNum.setText(NumberFormatUtils.format(Double.valueOf(dto.priceQuantity), quantityScale));
        binding.tvUnitSymbol.setText(dto.quantityUnitName);
        binding.tvAssistUnit.setText(TextUtils.isEmpty(dto.auxiliaryUnitName) ? "" : String.format("(%s%s)", NumberFormatUtils.format(Double.valueOf(dto.auxiliaryQuantity), quantityScale), dto.auxiliaryUnitName));

        specAdapter = new StockOrderWarehousingSpecAdapter(this, product);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(specAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Both product and quantityScale are read by initViews, so this method must run before it.
        product = (StockPartTaskProductExtend) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product"));
        quantityScale = CorpSettingUtils.getProductSettingCount();
    }

    @Override
    protected void afterInit() {
        super.afterInit();
    }
}
