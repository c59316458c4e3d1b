/*
 * Full-screen table of a product's SKU models, with one tab per product unit when there is more
 * than one unit. initViews reads the product id, the serialized unit and spec lists and the
 * freight cost from the intent, then loadSkuModels fetches the models from the offline or online
 * manager. The first result styles the table, and every result rebuilds its rows and columns. The
 * edit action caches the current models and opens SkuPriceEditActivity; a result of 10016 from it
 * marks the data as changed and reloads it. On back, changed data is cached and the screen
 * finishes with result 10016.
 */
package com.cytatix.operator.biz.product.add;

import com.bin.david.form.data.format.bg.BaseBackgroundFormat;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.utils.DensityUtils;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.style.LineStyle;
import com.bin.david.form.data.table.TableData;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.biz.product.add.price.SkuPriceEditActivity;
import com.cytatix.operator.databinding.ActivityTableFullBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;

import java.util.ArrayList;
import java.util.List;

import app.callback.Callback;

public class TableFullActivity extends BaseBindingActivity<ActivityTableFullBinding> implements View.OnClickListener {

    private List<Product.Unit> productUnits;
    /**
     * Index into productUnits for the tab shown; refreshTable reads that unit's unitRatio, so the
     * index must stay below productUnits.size().
     */
    private int selectedUnitIndex = 0;
    private List<Spec> specs;
    /**
     * Created once in initViews and refilled in place by updateSkuModels, so saveAndNavigate
     * always caches the list currently shown.
     */
    private List<ProductSkuModel> skuModels;
    /**
     * Set in initViews before the first load; it chooses the data source and hides the edit
     * action.
     */
    private boolean isOffline = false;
    private double freightCost;
    private long productId;
    /**
     * Refers to this activity, so anonymous callbacks can use it as a Context.
     */
    private Activity activityContext;
    /**
     * Set only when the price editor returns 10016; onBackPressed then caches the models and
     * finishes with a result instead of a plain back.
     */
    private boolean needsSave = false;

    /**
     * reloaded is false only on the first load, so table styling is applied once and later loads
     * only rebuild the data.
     */
    private void updateSkuModels(boolean reloaded, List<ProductSkuModel> list) {
        skuModels.clear();
        // Replaces the contents rather than the reference, so the list stays shared with the save
        // path.
        skuModels.addAll(list);
        if (!reloaded) {
            configureTable();
        }
        refreshTable();
    }

    private void loadSkuModels(final boolean refresh) {
        // Both sources call hideKeyboard on success and on error; on error the table keeps its
        // previous rows.
        showToast("");
        if (isOffline) {
            addDisposable(DIProvider.getOfflineManager().getPrintComponent()
                    .fetchSkuModels("local.big_data.sku_model.to_table_full", new Callback<List<ProductSkuModel>>() {
                        @Override
                        public void onSuccess(List<ProductSkuModel> data) {
                            hideKeyboard();
                            updateSkuModels(refresh, data);
                        }

                        @Override
                        public void onError(Throwable t) {
                            hideKeyboard();
                        }
                    }));
        } else {
            addDisposable(DIProvider.getShopManager().getCustomerManager()
                    .loadSkuModels("local.big_data.sku_model.to_table_full", new Callback<List<ProductSkuModel>>() {
                        @Override
                        public void onSuccess(List<ProductSkuModel> data) {
                            hideKeyboard();
                            updateSkuModels(refresh, data);
                        }

                        @Override
                        public void onError(Throwable t) {
                            hideKeyboard();
                        }
                    }));
        }
    }

    private void configureTable() {
        BaseCellBackgroundFormat<CellInfo> backgroundFormat = new BaseCellBackgroundFormat<CellInfo>() {
            @Override
            public int getBackGroundColor(CellInfo cellInfo) {
                // Cells on an odd row and in column specs.size() - 1 or later get the shaded colour.
                // All other cells are white.
                if (cellInfo.row % 2 == 1 && cellInfo.col >= specs.size() - 1) {
                    // For example, with 3 specs the threshold is column 2, so row 1 column 2 is
                    // shaded, while row 1 column 0 and row 2 column 2 are white; with no specs the
                    // threshold is -1 and every cell on an odd row is shaded.
                    return ContextCompat.getColor(activityContext, R.color.color_F9FAFC);
                } else {
                    return ContextCompat.getColor(activityContext, R.color.white);
                }
            }

            @Override
            public int getTextColor(CellInfo cellInfo) {
                return super.getTextColor(cellInfo);
            }
        };

        // Sizes are converted from dp and sp to pixels with this activity's density: grid lines
        // are 1dp and text is 14sp for both headers and content. The table title and both sequence
        // strips are hidden.
        binding.smartTable.getConfig()
                .setContentCellBackgroundFormat(backgroundFormat)
                .setColumnTitleBackground(new BaseBackgroundFormat(getResources().getColor(R.color.color_EBEBEB)))
                .setShowTableTitle(false)
                .setShowXSequence(false)
                .setShowYSequence(false)
                .setColumnTitleGridStyle(new LineStyle(DensityUtils.dp2px(this, 1f),
                        ContextCompat.getColor(this, R.color.color_D4D4D4)))
                .setContentGridStyle(new LineStyle(DensityUtils.dp2px(this, 1f),
                        ContextCompat.getColor(this, R.color.color_D4D4D4)))
                .setColumnTitleStyle(new FontStyle(DensityUtils.sp2px(this, 14f),
                        ContextCompat.getColor(this, R.color.black)))
                .setContentStyle(new FontStyle(DensityUtils.sp2px(this, 14f),
                        ContextCompat.getColor(this, R.color.black)))
                .setColumnTitleHorizontalPadding(DensityUtils.dp2px(this, 22f))
                .setColumnTitleVerticalPadding(DensityUtils.dp2px(this, 12f))
                .setHorizontalPadding(DensityUtils.dp2px(this, 22f))
                .setVerticalPadding(DensityUtils.dp2px(this, 12f));
    }

    private void refreshTable() {
        // Rows depend on the selected unit and its unitRatio, so a tab switch only needs this
        // rebuild and no reload; productUnits must not be empty.
        List rows = ProductUtils.buildSkuTableRows(
                skuModels,
                getScreenWidth(),
                selectedUnitIndex,
                productUnits.get(selectedUnitIndex).unitRatio,
                (productId & 0x800L) != 0,
                CorpSettingUtils.getCorpSettingRead().checkOpenCostType(4));
        // Headers come only from specs and do not change with the selected unit; the same 0x800
        // bit test and corp setting check are passed as for the rows, so rows and headers agree.
        List columns = ProductUtils.buildTableHeadersWithPrice(
                this, 
                specs, 
                false,
                (productId & 0x800L) != 0,
                CorpSettingUtils.getCorpSettingRead().checkOpenCostType(4));
        TableData tableData = new TableData<>(
                getString(R.string.diff_spec_diff_price), rows, columns);
        binding.smartTable.setTableData(tableData);
    }

    /**
     * action decides what happens after the models are cached: going back to the caller or opening
     * the price editor.
     */
    private void saveAndNavigate(final String action) {
        showToast("");
        addDisposable(DIProvider.getShopManager().getCustomerManager()
                .cacheSkuModels(action, skuModels, new Callback<VoidResp>() {
                    // Handles the price editor's result; any result other than 10016 leaves the
                    // table as it is.
                    private void handleActivityResult(int resultCode, Intent data) {
                        if (resultCode == 10016) {
                            needsSave = true;
                            // refresh is true, so updateSkuModels skips configureTable and only
                            // rebuilds the data.
                            loadSkuModels(true);
                        }
                    }

                    @Override
                    public void onSuccess(VoidResp data) {
                        hideKeyboard();
                        // Any other action string only caches the models and does nothing more.
                        switch (action) {
                            case "local.big_data.sku_model.to_add_product":
                                // The caller receives result 10016 with no intent data.
                                setResult(10016);
                                finish();
                                break;
                            case "local.big_data.sku_model.to_sku_price_edit":
                                // The serialized unit and spec lists are passed on as received, so
                                // the editor works from the same inputs as this screen.
                                Intent intent = SkuPriceEditActivity.newIntent(activityContext,
                                        getIntent().getByteArrayExtra("product_unit_list"),
                                        getIntent().getByteArrayExtra("spec_detail_list"),
                                        67,
                                        productId);
                                // The freight cost is only passed on when that corp setting check
                                // succeeds.
                                if (CorpSettingUtils.getCorpSettingRead().checkOpenCostType(4)) {
                                    intent.putExtra("freight_cost", freightCost);
                                }
                                // Inside the callback, this::handleActivityResult refers to the
                                // callback's own private method.
                                ActivityLauncher.forActivity(activityContext)
                                        .launch(intent, this::handleActivityResult);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        hideKeyboard();
                    }
                }));
    }

    @Override
    protected ActivityTableFullBinding createBinding() {
        return ActivityTableFullBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBackPressed() {
        if (needsSave) {
            // The screen only finishes after caching succeeds; if caching fails, it stays open.
            saveAndNavigate("local.big_data.sku_model.to_add_product");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void initViews() {
        // Defaults to 0 when the extra is missing, so the 0x800 bit test is false.
        productId = getIntent().getLongExtra("product", 0L);

        // Both lists are required: productUnits is indexed on every refresh, and specs is read by
        // the header builder and the background format.
        productUnits = (List<Product.Unit>) SerializeUtils.deserialize(
                getIntent().getByteArrayExtra("product_unit_list"));
        specs = (List<Spec>) SerializeUtils.deserialize(
                getIntent().getByteArrayExtra("spec_detail_list"));
        freightCost = getIntent().getDoubleExtra("freight_cost", 0.0);
        
        skuModels = new ArrayList<>();
        activityContext = this;

        // A single unit needs no tabs, so selectedUnitIndex stays 0.
        if (productUnits.size() == 1) {
            binding.tabLayout.setVisibility(View.GONE);
        } else {
            binding.tabLayout.setVisibility(View.VISIBLE);
            String[] titles = new String[productUnits.size()];
            for (int i = 0; i < productUnits.size(); i++) {
                titles[i] = productUnits.get(i).unitName;
            }
            binding.tabLayout.setTabData(titles);

            binding.tabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // Tab positions match productUnits indexes because the titles were built in
                    // list order.
                    selectedUnitIndex = position;
                    refreshTable();
                }

                @Override
                public void onTabReselect(int position) {
                }
            });
        }

        // Boolean.parseBoolean yields true only for "true" in any letter case, so any other stored
        // value, or a missing one, means online.
        isOffline = Boolean.parseBoolean(
                DataManager.getInstance().loadUserStringOrDefault("local.offline.model", "false"));
        // Offline mode hides the edit action; saveAndNavigate always caches through the online
        // customer manager.
        binding.tvEdit.setVisibility(isOffline ? View.GONE : View.VISIBLE);
        // isOffline must be set before this call because it picks the data source.
        loadSkuModels(false);
    }

    @Override
    protected void afterInit() {
        setClickListeners(this, binding.tvReturn, binding.tvEdit);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_edit) {
            saveAndNavigate("local.big_data.sku_model.to_sku_price_edit");
        } else if (id == R.id.tv_return) {
            // The return button goes through onBackPressed, so pending changes are saved the same
            // way as with the system back.
            onBackPressed();
        }
    }
}
