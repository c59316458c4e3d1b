/*
 * Shows a read-only SmartTable of SKU rows for one multi-spec product. initData copies the
 * product, unit, price column and price ratio out of a parcelable passed with the launching
 * intent. initViews then styles the table and fills it with rows and headers that ProductUtils
 * builds from the product's SKU models and spec list. Both the table data and the cell background
 * callback read product, so they depend on initData having set it first. The return button simply
 * finishes the screen.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.utils.DensityUtils;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.style.LineStyle;
import com.bin.david.form.data.table.TableData;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;


import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityCopyProductDetailMultiSpecBinding;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.ScreenUtils2;

import java.util.List;


public class CopyProductDetailMultiSpecActivity extends CopyProductDetailMultiSpecActivityHiltBase<ActivityCopyProductDetailMultiSpecBinding> {

    private int unitIndex = 0;
    private List<Product.Unit> units;
    private int priceIndex;
    /**
     * Stays 1.0, meaning prices are not scaled, until initData copies the caller's ratio over it.
     */
    private double priceRatio = 1.0;
    private Product product;


    @Override
    protected void initViews() {
        initTableStyle();
        loadTableData();
    }

    private void initTableStyle() {
        // This callback runs per content cell while the table draws and reads product each time,
        // so product must already be set when the table is shown.
        BaseCellBackgroundFormat commonCellColor = new BaseCellBackgroundFormat<CellInfo>(){
                @Override
                public int getBackGroundColor(CellInfo t) {
                    // A cell gets the F9FAFC fill only when its row is odd and its col is at or beyond
                    // specDetailList.size() - 1. For example, with 3 specs that means col >= 2.
                    // Every other cell is white.
                    if (t.row % 2 == 1 && t.col >= product.specDetailList.size() - 1 ) {
                        return ContextCompat.getColor(hostActivity, R.color.color_F9FAFC);
                    } else {
                        return ContextCompat.getColor(hostActivity, R.color.white);
                    }
                }

                @Override
                public int getTextColor(CellInfo cell) {
                    // Keeps the library's default text colour; only the background is customised.
                    return super.getTextColor(cell);
                }
            };

        // Title, row numbers and column letters are all hidden, so only column headers and content
        // cells show. The minimum width is the screen width, so a table with few columns still
        // fills the screen. Sizes are given in dp and sp and converted to pixels for the current
        // density.
        binding.smartTable.getConfig()
                .setContentCellBackgroundFormat(commonCellColor)
                .setColumnTitleBackground(new BaseBackgroundFormat(getResources().getColor(R.color.color_EBEBEB)))
                .setShowTableTitle(false)
                .setShowXSequence(false)
                .setShowYSequence(false)
                .setColumnTitleGridStyle(new LineStyle(DensityUtils.dp2px(hostActivity, 1.0F), ContextCompat.getColor(hostActivity, R.color.color_D4D4D4)))
                .setContentGridStyle(new LineStyle(DensityUtils.dp2px(hostActivity, 1.0F), ContextCompat.getColor(hostActivity, R.color.color_D4D4D4)))
                .setColumnTitleStyle(new FontStyle(DensityUtils.sp2px(hostActivity, 14.0F), ContextCompat.getColor(hostActivity, R.color.black)))
                .setContentStyle(new FontStyle(DensityUtils.sp2px(hostActivity, 14.0F), ContextCompat.getColor(hostActivity, R.color.black)))
                .setColumnTitleHorizontalPadding(DensityUtils.dp2px(hostActivity, 22.0F))
                .setColumnTitleVerticalPadding(DensityUtils.dp2px(hostActivity, 12.0F))
                .setHorizontalPadding(DensityUtils.dp2px(hostActivity, 22.0F))
                .setVerticalPadding(DensityUtils.dp2px(hostActivity, 12.0F))
                .setMinTableWidth(ScreenUtils2.getScreenWidth(this));

    }

    private void loadTableData() {
        // unitIndex, priceIndex and priceRatio choose which unit, which price column and what
        // multiplier the row builder uses for every SKU row.
        List tableRowList = ProductUtils.buildSkuTableModels(product.productSkuModels, getScreenWidth(), unitIndex, priceIndex, priceRatio);
        List columnHeaderList = ProductUtils.buildTableHeaders(hostActivity, product.specDetailList);
        // The table title string is passed in, but it does not appear because
        // setShowTableTitle(false) was set above.
        TableData table = new TableData<>(getString(R.string.diff_spec_diff_price), tableRowList, columnHeaderList);
        binding.smartTable.setTableData(table);
    }

    @Override
    protected void initData() {
        //从上级页面获取相关参数
        Intent intent = getIntent();
        // The caller must put a MutilSpecIntentParams under "intent_params". Without it, params is
        // null and the field reads below throw.
        MutilSpecIntentParams params = intent.getParcelableExtra("intent_params");
        unitIndex = params.unitIndex;
        product = params.product;
        units = params.units;
        priceIndex = params.priceIndex;
        priceRatio = params.priceRatio;
    }

    @Override
    protected void afterInit() {
        binding.tvReturn.setOnClickListener(this::onReturnClick);
    }

    private void onReturnClick(View view) {
        // Closes without setting a result.
        finish();
    }

    @Override
    protected ActivityCopyProductDetailMultiSpecBinding createBinding() {
        return ActivityCopyProductDetailMultiSpecBinding.inflate(getLayoutInflater());
    }
}
