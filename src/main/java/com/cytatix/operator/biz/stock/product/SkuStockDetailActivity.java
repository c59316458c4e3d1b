/*
 * Shows one SKU's spec title, a total-stock string and a list of subtitle rows, all taken from the
 * launching Intent. `initData` fills the three fields from the extras and `initViews` reads them,
 * so the extras "total_stock", "stock_detail" and "sku_stock" must be present for the screen to
 * populate.
 */
package com.cytatix.operator.biz.stock.product;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.R;
import com.cytatix.operator.adapter.SimpleListSubtitleAdapter;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivitySkuStockDetailBinding;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ListDividerDecoration;

import java.util.List;

import selection.SubtitleItem;

public class SkuStockDetailActivity extends BaseBindingActivity<ActivitySkuStockDetailBinding> {
    private ProductSkuModel skuModel = null;
    /**
     * Already-formatted text from the caller; it is shown as given.
     */
    private String totalStock;
    private List<SubtitleItem> subtitleList;

    @Override
    protected ActivitySkuStockDetailBinding createBinding() {
        return ActivitySkuStockDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // The title is the SKU's spec elements joined with spaces.
        binding.tvTitle.setText(TextUtils.join(" ", skuModel.elements));
        binding.tvSubtitle.setText(totalStock);

        // The list is built once from the deserialized items and is not refreshed later.
        SimpleListSubtitleAdapter adapter = new SimpleListSubtitleAdapter(R.layout.item_of_list_subtitle,
                subtitleList);
        binding.rvSubtitle.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSubtitle.setHasFixedSize(true);
        binding.rvSubtitle.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.rvSubtitle.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        this.totalStock = getIntent().getStringExtra("total_stock");
        this.skuModel = (ProductSkuModel) SerializeUtils.deserialize(getIntent().getByteArrayExtra("stock_detail"));
        // Deserialized with a raw List cast, so the caller must put SubtitleItem objects under
        // this key.
        this.subtitleList = (List) SerializeUtils.deserialize(getIntent().getByteArrayExtra("sku_stock"));
    }
}
