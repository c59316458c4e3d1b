/*
 * Shows one product's unit names, its cost and one row of prices for each configured price type,
 * drawn from a Product and a ProductSetting. bindProduct can be called before or after the views
 * exist: it always stores both objects, and it fills the views only once tvUnit is bound.
 * initViews, run from onActivityCreated, calls it again when a product was stored. Each price row
 * joins that price type's price from every unit into one comma-separated string. The fragment
 * registers itself as the scan listener but does nothing with scans.
 */
package com.cytatix.operator.biz.product;

import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cytatix.operator.R;
import com.cytatix.operator.adapter.AdapterItem;
import com.cytatix.operator.base.ScanFragment;
import com.cytatix.operator.biz.product.add.CustomAdapter;
import scanner.ScanHelper;
import com.cytatix.operator.data.AppDataManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import menu.PriceItem;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ViewFlagUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailFragment extends ScanFragment implements ScanHelper.ScanCallback {
    @BindView
    RecyclerView rvPrice;
    @BindView
    LinearLayout llUnit;
    @BindView
    TextView tvUnit;
    @BindView
    View unitLine;
    @BindView
    TextView tvCost;
    @BindView
    LinearLayout llCost;

    /**
     * Stored by bindProduct so initViews can replay it once the views are ready; null until then.
     */
    private Product product;
    private ProductSetting productSetting;
    private CustomAdapter adapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_detail, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }


    /**
     * Reads product.unitList when bindProduct has already stored a product, and then builds the
     * rows for it.
     */
    private void initViews() {
        rvPrice.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPrice.setHasFixedSize(true);
        rvPrice.setItemAnimator(new DefaultItemAnimator());
        // bindProduct fills this adapter, so it must exist before bindProduct gets past its tvUnit
        // check.
        adapter = new CustomAdapter(false, false);

        // hide the unit row when flag bit 4 is off and the product has fewer than two units
        if (product != null && (AppDataManager.getInstance().getSettingManager().getSetting().productFlag & 4L) == 0L && product.unitList.size() < 2
                ) {
            llUnit.setVisibility(View.GONE);
            unitLine.setVisibility(View.GONE);
        }
        ViewFlagUtils.updateVisibility(4, 32L, llCost);
        if (product != null) bindProduct(product, productSetting);
    }

    public void bindProduct(Product product, ProductSetting productSetting) {
        this.product = product;
        this.productSetting = productSetting;
        // A null tvUnit means the views are not bound yet; the stored product is shown later by
        // initViews.
        if (tvUnit == null) return;
        // The row hides when unitList exists and either flag bit 4 is off with fewer than two
        // units, or there is exactly one unit whose name is empty; for example, one unnamed unit
        // hides it even with bit 4 on.
        if (product.unitList != null && ((AppDataManager.getInstance().getSettingManager().getSetting().productFlag & 4L) == 0L && product.unitList.size() < 2
                || product.unitList.size() == 1 && TextUtils.isEmpty(product.unitList.get(0).unitName))) {
            llUnit.setVisibility(View.GONE);
            unitLine.setVisibility(View.GONE);
        }
        updateUnitAndCost();
        List<AdapterItem> list = new ArrayList<>();
        // Price type i reads index i of every unit's priceList, so each unit needs at least as
        // many prices as there are price types.
        for (int i = 0; i < productSetting.priceTypeList.size(); i++) {
            ProductSetting.PriceType priceType = productSetting.priceTypeList.get(i);
            PriceItem priceItem = new PriceItem(priceType);
            priceItem.setValue(buildPriceText(i));
            list.add(priceItem);
        }
        adapter.setData(list);
        rvPrice.setAdapter(adapter);
    }

    private void updateUnitAndCost() {
        String unitText = "";
        for (int i = 0; i < product.unitList.size(); i++) {
            // Joins names with a full-width comma; for example, units box and piece give
            // box，piece.
            unitText = String.format("%s%s%s", unitText, i == 0 ? "" : "，", product.unitList.get(i).unitName);
        }
        tvUnit.setText(unitText);
        // Appends /name of the first unit only when that name is non-empty, so a cost whose first
        // unit is box shows as the formatted cost followed by /box.
        tvCost.setText(String.format("%s%s", NumberFormatUtils.format(Double.valueOf(product.productCostPrice), precision),
                product.unitList != null && product.unitList.size() > 0 && !TextUtils.isEmpty(product.unitList.get(0).unitName) ? "/" + product
                        .unitList.get(0).unitName : ""));
    }

    private String buildPriceText(int priceIndex) {
        String text = "";
        for (int i = 0; i < product.unitList.size(); i++) {
            text = String.format("%s%s%s", text, i == 0 ? "" : "，", NumberFormatUtils.format(Double.valueOf(product.unitList.get(i).priceList.get(priceIndex).price),
                    precision));
        }
        return text;
    }

    @Override
    public ScanHelper.ScanCallback getScanListener() {
        return this;
    }

    @Override
    public void onScanResult(String s) {
    }
}
