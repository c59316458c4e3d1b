/*
 * Shows one product line of a transfer order: its cost, image, name, quantity, remark and a
 * per-sku list. launch() serializes a copy of the ProductExtend into a byte-array extra, and
 * initData() deserializes it into productExtend. initViews() reads that field, so it depends on
 * initData() having run first. Tapping the product info row opens the product's detail screen.
 */
package com.cytatix.operator.biz.transfer.orderDetail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.biz.product.productDetail.ProductDetailActivity;
import com.cytatix.operator.databinding.ActivityTransferOrderSpecBinding;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ListDividerDecoration;

import image.ImageLoadManager;

public class TransferOrderSpecActivity extends BaseBindingActivity<ActivityTransferOrderSpecBinding> {

    private ProductExtend productExtend;

    public static void launch(Context context, ProductExtend productExtend) {
        Intent intent = new Intent(context, TransferOrderSpecActivity.class);

        // The sku models are replaced on the copy returned by deepCopy, not on the object the
        // caller passed.
        ProductExtend extend = SerializeUtils.deepCopy(productExtend);
        Product prod = extend.product;
        prod.productSkuModels = ProductUtils.copySkuModels(prod);

        // The key "product" must match the one initData reads, and the bytes must come from
        // SerializeUtils.serialize so deserialize can read them back.
        intent.putExtra("product", SerializeUtils.serialize(extend));
        context.startActivity(intent);
    }

    @Override
    protected ActivityTransferOrderSpecBinding createBinding() {
        return ActivityTransferOrderSpecBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // The cast back to ProductExtend pairs with the serialize call in launch.
        productExtend = (ProductExtend) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product"));

    }

    @Override
    protected void initViews() {
        // 成本
        binding.tvCost.setText(String.format("%s: %s",
                getString(R.string.cost),
                productExtend.transferOrderProductEntity.totalCostStr(getScreenWidth())));
        // Cost shows only with product permission 32L; INVISIBLE rather than GONE keeps the view's
        // space in the layout.
        binding.tvCost.setVisibility(AuthorityUtils.hasProductPermission(32L) ? View.VISIBLE : View.INVISIBLE);

        // 产品图片
        ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", productExtend.product.getFirstImage(), binding.ivProductImage);
        // 产品名称
        binding.tvProductName.setText(productExtend.product.productName);
        // 出库数量
        String quantityUnitName = productExtend.transferOrderProductEntity.quantityUnitName;
        // Bit 0x200 of productStatus gates the auxiliary quantity: a status of 0x201 gives 0x201 &
        // 0x200 = 0x200, which is non-zero, while 0x001 gives 0.
        boolean hasAuxiliaryStatus = (productExtend.product.productStatus & 0x200L) != 0L;
        StringBuilder numberText = new StringBuilder(String.format(getString(R.string.transfer_order_quantity_number_format),
                NumberFormatUtils.formatNumber(productExtend.transferOrderProductEntity.quantity, getScreenHeight()), quantityUnitName));
        if (hasAuxiliaryStatus) {
            String auxiliaryUnitName = productExtend.transferOrderProductEntity.auxiliaryUnitName;
            // Even with the bit set, the bracketed auxiliary part is added only when an auxiliary
            // unit name exists.
            if (!TextUtils.isEmpty(auxiliaryUnitName)) {
                numberText.append(String.format("(%s%s)", NumberFormatUtils.formatNumber(productExtend.transferOrderProductEntity.auxiliaryQuantity, getScreenHeight()), auxiliaryUnitName));
            }
        }
        binding.tvNumber.setText(numberText);
        // 备注
        binding.tvProductRemark.setVisibility(TextUtils.isEmpty(productExtend.transferOrderProductEntity.productRemark) ? View.GONE : View.VISIBLE);
        // An empty or null remark hides the view and sets empty text, so no earlier value is left
        // in it.
        binding.tvProductRemark.setText(TextUtils.isEmpty(productExtend.transferOrderProductEntity.productRemark) ? "" : productExtend.transferOrderProductEntity.productRemark);
        // 产品规格
        TransferOrderSpecAdapter adapter = new TransferOrderSpecAdapter(productExtend);
        binding.rvProduct.setLayoutManager(new LinearLayoutManager(this));
        // Tells RecyclerView that adapter changes do not resize the list view itself, which lets
        // it skip some layout passes.
        binding.rvProduct.setHasFixedSize(true);
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
        binding.rvProduct.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.rvProduct.setAdapter(adapter);

        binding.rlProductInfo.setOnClickListener(this::onProductInfoClick);
    }

    private void onProductInfoClick(View view) {
        ProductDetailActivity.launchProductDetail(this, productExtend.product.productId);
    }
}
