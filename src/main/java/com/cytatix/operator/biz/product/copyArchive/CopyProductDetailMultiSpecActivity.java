package com.cytatix.operator.biz.product.copyArchive;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import b0.b_2;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityCopyProductDetailMultiSpecBinding;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.ScreenUtils2;

import java.util.List;

import n0.a_2;
import y.c;

/**
 * Shows a product's SKU price table. Everything it displays comes from the MutilSpecIntentParams
 * passed under "intent_params".
 */
public class CopyProductDetailMultiSpecActivity extends CopyProductDetailMultiSpecActivityHiltBase<ActivityCopyProductDetailMultiSpecBinding> {

    private int unitIndex = 0;
    private List<Product.Unit> units;
    private int priceIndex;
    private double priceRatio = 1.0;
    private Product product;


    @Override
    protected void initViews() {
        // The table style is set before the data is loaded. loadTableData reads product, so
        // initData must already have set it, or this throws.
        initTableStyle();
        loadTableData();
    }

    private void initTableStyle() {
        b_2 commonCellColor = new b_2<c>(){
                @Override
                public int c(c t) {
                    // A cell gets the F9FAFC fill only when its b is odd and its c is at or beyond
                    // specDetailList.size() - 1. For example, with 3 specs that means c >= 2.
                    // Every other cell is white.
                    if (t.b % 2 == 1 && t.c >= product.specDetailList.size() - 1 ) {
                        return ContextCompat.getColor(hostActivity, R.color.color_F9FAFC);
                    } else {
                        return ContextCompat.getColor(hostActivity, R.color.white);
                    }
                }

                @Override
                public int a(c cell) {
                    return super.a(cell);
                }
            };

        binding.smartTable.getConfig()
                .T(commonCellColor)
                .O(new b0.a_2(getResources().getColor(R.color.color_EBEBEB)))
                .Z(false)
                .b0(false)
                .a0(false)
                .P(new j0.b_2(a_2.a(hostActivity, 1.0F), ContextCompat.getColor(hostActivity, R.color.color_D4D4D4)))
                .U(new j0.b_2(a_2.a(hostActivity, 1.0F), ContextCompat.getColor(hostActivity, R.color.color_D4D4D4)))
                .R(new j0.a_2(a_2.b(hostActivity, 14.0F), ContextCompat.getColor(hostActivity, R.color.black)))
                .V(new j0.a_2(a_2.b(hostActivity, 14.0F), ContextCompat.getColor(hostActivity, R.color.black)))
                .Q(a_2.a(hostActivity, 22.0F))
                .S(a_2.a(hostActivity, 12.0F))
                .W(a_2.a(hostActivity, 22.0F))
                .c0(a_2.a(hostActivity, 12.0F))
                .X(ScreenUtils2.getScreenWidth(this));

    }

    private void loadTableData() {
        // unitIndex, priceIndex and priceRatio are passed through unchanged, so the table shows
        // the same price level and ratio as the page that opened it.
        List tableRowList = ProductUtils.buildSkuTableModels(product.productSkuModels, getScreenWidth(), unitIndex, priceIndex, priceRatio);
        List columnHeaderList = ProductUtils.buildTableHeaders(hostActivity, product.specDetailList);
        k0.a_2 table = new k0.a_2<>(getString(R.string.diff_spec_diff_price), tableRowList, columnHeaderList);
        binding.smartTable.setTableData(table);
    }

    @Override
    protected void initData() {
        //从上级页面获取相关参数
        Intent intent = getIntent();
        // A missing "intent_params" extra leaves params null, and the next line throws.
        MutilSpecIntentParams params = intent.getParcelableExtra("intent_params");
        unitIndex = params.unitIndex;
        product = params.product;
        units = params.units;
        priceIndex = params.priceIndex;
        // This replaces the 1.0 default. A ratio of 0.9 would show every price at 90%.
        priceRatio = params.priceRatio;
    }

    @Override
    protected void afterInit() {
        binding.tvReturn.setOnClickListener(this::onReturnClick);
    }

    private void onReturnClick(View view) {
        finish();
    }

    @Override
    protected ActivityCopyProductDetailMultiSpecBinding createBinding() {
        return ActivityCopyProductDetailMultiSpecBinding.inflate(getLayoutInflater());
    }
}
