/*
 * Lets the user edit the stock of a product's SKUs in one warehouse at once, laid out as a spec
 * table with the first spec as rows, the second as columns and an optional third spec as a strip
 * of selectable tabs. initData reads the product, warehouse, units and specs from the intent, then
 * loads the SKU models asynchronously. The table, keyboard and third-spec tabs are built only in
 * the success callback. The adapter reports edited totals back through onTotalQtyChanged, which
 * keeps per-third-spec-element sums in specQuantities for the total label. saveStock turns the
 * edited SKU values into one ProductStock for the warehouse, carrying each entry's stock version,
 * and closes the screen with RESULT_OK on success.
 */
package com.cytatix.operator.biz.stock.product;

import android.content.Intent;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cytatix.operator.biz.stock.product.SpecStockAdapter;
import app.callback.Callback;
import app.keyboard.NumberKeyboardHelper;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.databinding.ActivityBatchUpdateStockBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.ProductStock;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.specTable.BaseSpecTableAdapter;
import com.cytatix.operator.widget.specTable.SpecTableView;
import com.cytatix.operator.widget.RemarkDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Registered in initView as the SpecStockAdapter's TotalListener, so total changes and batch-mode
 * changes come back to this activity.
 */
public class BatchUpdateStockActivity extends Hilt_BatchUpdateStockActivity<ActivityBatchUpdateStockBinding>
        implements BaseSpecTableAdapter.TotalListener, View.OnClickListener {

    @Inject
    ProductManager stockRepository;
    @Inject
    CorporationManager warehouseConfig;

    /**
     * Created only when the system keyboard is not used and the product has fewer than two units.
     * Otherwise it stays null, so every use is null-checked and the table receives null.
     */
    private NumberKeyboardHelper numberKeyboard;
    /**
     * Null until loadSkuModels succeeds, and saveStock returns early while it is null.
     * prepareSpecTable seeds each model's value from this warehouse's stock before the table shows
     * it.
     */
    public List<ProductSkuModel> skuModels;

    private long productId;
    private long warehouseId;
    private List<Product.Unit> unitList;
    private List<Spec> specList;
    private int quantityScale;
    private String warehouseName;
    private SpecStockAdapter specAdapter;
    private SpecTableView<Element, ProductSkuModel> specTableView;
    /**
     * Position of the selected tab inside llSpec3. onTotalQtyChanged uses it to find the label to
     * update.
     */
    private int selectedSpec3Index = 0;
    private SpecElement selectedSpecElement = null;
    /**
     * Stock sum per third-spec element id. The overall total shown at the bottom is the sum of all
     * its values.
     */
    private LongSparseArray<Double> specQuantities = new LongSparseArray<>();

    @Override
    protected void initData() {
        productId = getIntent().getLongExtra("product_id", 0L);
        warehouseId = getIntent().getLongExtra("warehouseId", 0L);
        warehouseName = getIntent().getStringExtra("warehouseName");
        // unitList and specList must be present, because initView and prepareSpecTable read their
        // sizes.
        unitList = (List<Product.Unit>) SerializeUtils.deserialize(
                getIntent().getByteArrayExtra("product_unit_list"));
        specList = (List<Spec>) SerializeUtils.deserialize(
                getIntent().getByteArrayExtra("spec_detail_list"));
        // Passed to every quantity formatting call and to the table, so all displayed numbers
        // share it.
        quantityScale = getScreenHeight();
        loadSkuModels();
    }

    private void loadSkuModels() {
        showToast("");
        addDisposable(stockRepository.loadSkuModels("local.big_data.sku_model.to_batch_update_stock",
                new Callback<List<ProductSkuModel>>() {
                    @Override
                    public void onSuccess(List<ProductSkuModel> result) {
                        // On error no views are built and skuModels stays null, so the screen
                        // keeps its empty layout and saveStock does nothing.
                        hideKeyboard();
                        skuModels = result;
                        initViewAfterLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideKeyboard();
                    }

                }));
    }

    private void initViewAfterLoad() {
        initView();
    }

    @Override
    protected void initViews() {

    }

    private void initView() {
        binding.topBar.setSubTitle(warehouseConfig.isBranchEnabled() ? warehouseName : "");

        specTableView = new SpecTableView<Element, ProductSkuModel>(this);
        specAdapter = new SpecStockAdapter(this, unitList);
        specAdapter.setTotalListener(this);
        specTableView.setSpecTableAdapter(specAdapter);
        binding.rlBody.addView(specTableView);

        // With two or more units no custom keyboard is created.
        if (!DeviceUtils.FeatureFlags.useSystemKeyboard() && unitList.size() < 2) {
            numberKeyboard = new NumberKeyboardHelper(this);
            numberKeyboard.setEnabledState(false);
        }

        //第三个规格显示逻辑
        if (specList.size() == 3) {
            // The tab strip becomes visible only when there are exactly three specs.
            binding.hsSpec3.setVisibility(View.VISIBLE);
        }
        // The loop acts only at index 2, so it selects the first element of the third spec when
        // that spec has elements. With fewer than three specs, or an empty third spec,
        // selectedSpecElement stays null and onTotalQtyChanged skips the per-tab sums.
        for (int i = 1; i < specList.size(); i++) {
            Spec spec = specList.get(i);
            if (spec.specElements.isEmpty()) {
                continue;
            }
            if (i == 2) {
                selectedSpecElement = spec.specElements.get(0);
                renderSpec3Views(specList.get(2).specElements);

                specAdapter.setSpec3Element(selectedSpecElement);
                break;
            }
        }
        prepareSpecTable();
    }

    /**
     * Sums this warehouse's stock over every SKU that contains the given element and stores the
     * sum under the element id. Only the first matching warehouse entry per SKU counts. Example:
     * SKUs A (3) and B (2.5) contain element 7 and C does not, so 7 maps to 5.5.
     */
    private void calculateSpecStock(List<ProductSkuModel> skuModels, SpecElement spec) {
        double stock = 0;
        for (ProductSkuModel skuModel : skuModels) {
            boolean noSpec = true;
            for (Element element : skuModel.elements) {
                if (element.elementId == spec.elementId) {
                    noSpec = false;
                    break;
                }
            }
            if (noSpec) {
                continue;
            }
            for (ProductSkuModel.Stocks skuStock : skuModel.stocks) {
                if (skuStock.warehouseId == warehouseId) {
                    stock = DoubleUtil.add2(stock, skuStock.stock);
                    break;
                }
            }
        }
        specQuantities.put(spec.elementId, stock);
    }

    private void renderSpec3Views(List<SpecElement> specList) {
        // Clearing first keeps child positions in llSpec3 equal to element positions, which
        // selectedSpec3Index relies on.
        binding.llSpec3.removeAllViews();
        View firstSpec3View = null;
        for (int i = 0; i < specList.size(); i++) {
            SpecElement specElement = specList.get(i);
            calculateSpecStock(skuModels, specElement);
            View view = LayoutInflater.from(this).inflate(R.layout.item_spec3_view, binding.llSpec3, false);
            TextView tvQty = view.findViewById(R.id.tv_spec_qty);
            TextView tvSpecName = view.findViewById(R.id.tv_spec_name);
            if (i == 0) {
                firstSpec3View = view;
            }
            Double qty = specQuantities.get(specElement.elementId);
            // A zero or missing sum hides the label instead of showing 0.
            if (qty == null || qty == 0) {
                tvQty.setVisibility(View.GONE);
            } else {
                tvQty.setText(NumberFormatUtils.format(qty, quantityScale));
            }
            tvSpecName.setText(specElement.elementName);
            binding.llSpec3.addView(view);
            int finalI = i;
            view.setOnClickListener(v -> onSpec3Selected(finalI, tvSpecName, specElement, v));
        }

        // Clicking the first tab after layout runs onSpec3Selected, so the first element starts
        // highlighted and is handed to the adapter.
        if (firstSpec3View != null) {
            View view = firstSpec3View;
            firstSpec3View.post(() -> {
                view.performClick();
            });
        }
    }

    /**
     * When enableResetFlagOnHide is false, focus moves to the hidden etEmpty field and away from
     * the table's inputs. The custom keyboard, if any, is then enabled or disabled.
     */
    private void applyKeyboardState(boolean enableResetFlagOnHide, boolean enableInput) {
        if (!enableResetFlagOnHide) {
            binding.etEmpty.requestFocus();
        }
        if (numberKeyboard != null) {
            numberKeyboard.setEnabledState(enableInput);
        }
    }

    @Override
    public void setOperateEnabled(boolean inputEnable, boolean delayHideSoftInput) {
        if (numberKeyboard != null) {
            numberKeyboard.setEnabledState(false);
            numberKeyboard.hideKeyboard();
        }
        if (binding != null) {
            binding.etEmpty.postDelayed(() -> {
                applyKeyboardState(delayHideSoftInput, inputEnable);
            }, 100);
        }
    }

    @Override
    public void onBatchModeChanged(boolean isBatch) {
    }

    @Override
    public void onTotalQtyChanged(double totalQty) {
        if (selectedSpecElement != null) {
            specQuantities.put(selectedSpecElement.elementId, totalQty);
            View specView = binding.llSpec3.getChildAt(selectedSpec3Index);
            if (specView != null) {
                TextView tvQty = specView.findViewById(R.id.tv_spec_qty);
                if (tvQty != null) {
                    tvQty.setVisibility(totalQty != 0 ? View.VISIBLE : View.GONE);
                    tvQty.setText(NumberFormatUtils.format(totalQty, quantityScale));
                }
            }

            //计算总库存
            totalQty = 0;
            for (int i = 0; i < specQuantities.size(); i++) {
                totalQty = DoubleUtil.add2(totalQty, specQuantities.valueAt(i));
            }
        }
        binding.tvTotalStock.setText(ProductUtils.formatQuantityWithUnits(totalQty, unitList, quantityScale));
    }

    private void onSpec3Selected(int spec3SelectedIndex, TextView tvSpecName, SpecElement specElement, View view) {
        // Moves focus off the table and re-enables input after the delay before the adapter
        // switches elements.
        setOperateEnabled(true, false);
        selectedSpec3Index = spec3SelectedIndex;
        // Greys every other tab name. Only the chosen tab gets the highlight colour below.
        for (int i = 0; i < binding.llSpec3.getChildCount(); i++) {
            if (spec3SelectedIndex == i) {
                continue;
            }
            View specView = binding.llSpec3.getChildAt(i);
            TextView tvName = specView.findViewById(R.id.tv_spec_name);
            tvName.setTextColor(ContextCompat.getColor(this, R.color.color_7F7F7F));
        }
        tvSpecName.setTextColor(ContextCompat.getColor(this, R.color.kpOrange));
        selectedSpecElement = specElement;
        specAdapter.setSpec3Element(selectedSpecElement);
    }

    @Override
    protected void afterInit() {
        setClickListeners(this, binding.llAddRemark, binding.ivHistory, binding.tvSave);
    }

    @Override
    protected ActivityBatchUpdateStockBinding createBinding() {
        return ActivityBatchUpdateStockBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_history:
                // Offers remarks stored under local.product.stock.edit, the same key saveStock
                // adds to after a successful save.
                RemarkDialog dialog = new RemarkDialog(this, quantityScale);
                dialog.setOnRemarkSelectedListener(this::onRemarkSelected);
                dialog.setTitleAndKey(getString(R.string.remark), "local.product.stock.edit");
                dialog.showDialog();
                break;
            case R.id.ll_add_remark:
                Intent addRemarkIntent = new Intent(this, AddRemarkActivity.class);
                addRemarkIntent.putExtra("add_remark_type", 27);
                // If the placeholder text is displayed, an empty remark is passed, so the editor
                // starts blank.
                String originalContent = binding.tvRemark.getText().toString();
                addRemarkIntent.putExtra("productRemark",
                        originalContent.equals(getString(R.string.add_remark)) ? "" : originalContent);
                ActivityLauncher.forFragmentActivity(this)
                        .launch(addRemarkIntent, (result, data) -> onAddRemarkResult(result, data));
                break;
            case R.id.tv_save:
                saveStock();
                break;
            default:
        }
    }

    private void onRemarkSelected(String imageUrl, String remarkContent) {
        // Only the text is used; imageUrl is not read.
        binding.tvRemark.setText(remarkContent);
    }

    /**
     * 接收备注
     */
    private void onAddRemarkResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            String remark = data.getStringExtra("productRemark");
            // An empty result restores the placeholder text.
            binding.tvRemark.setText(TextUtils.isEmpty(remark) ? getString(R.string.add_remark) : remark);
        }
    }

    /**
     * 保存库存信息
     */
    private void saveStock() {
        if (skuModels == null) {
            return;
        }
        // Total rows are skipped. Each other SKU sends its edited value, its elements and the
        // version of its entry for this warehouse; the version is not set if there is no such
        // entry.
        List<ProductStock.Detail> details = new ArrayList<>();
        for (ProductSkuModel skuModel : skuModels) {
            if (skuModel.isTotal()) {
                continue;
            }
            ProductStock.Detail detail = new ProductStock.Detail();
            detail.skuId = skuModel.skuId;
            detail.stock = skuModel.getValue();
            detail.elements = skuModel.elements;
            for (ProductSkuModel.Stocks stocks : skuModel.stocks) {
                if (stocks.warehouseId == warehouseId) {
                    detail.version = stocks.version;
                    break;
                }
            }
            details.add(detail);
        }
        ProductStock productStock = new ProductStock();
        productStock.warehouseId = warehouseId;
        productStock.details = details;

        showErrorCode(R.string.saving);
        List<ProductStock> productStocks = new ArrayList<>();
        productStocks.add(productStock);
        // Sent as displayed. On success a non-empty remark is added to the recent items shown by
        // the history dialog.
        String remark = binding.tvRemark.getText().toString();
        addDisposable(stockRepository.batchUpdateStock(productStocks, productId, remark,
                new Callback<VoidResp>() {
                    @Override
                    public void onSuccess(VoidResp result) {
                        if (!TextUtils.isEmpty(remark)) {
                            DataManager.getInstance().addRecentItem(
                                    "local.product.stock.edit", remark, false);
                        }
                        hideKeyboard();
                        // RESULT_OK tells the caller that the stock changed.
                        setResult(RESULT_OK);
                        onBackPressed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideKeyboard();
                    }

                }));
    }

    /**
     * 图表数据转换：SkuModel转SpecTable
     */
    private void prepareSpecTable() {
        // Rows come from the first spec. Columns come from the second spec, or form a single
        // column when there is only one spec. With no specs the method returns before touching
        // tvSave.
        List<SpecElement> leftSpecs, topSpecs;
        if (specList.size() == 1) {
            topSpecs = new ArrayList<>();
            leftSpecs = specList.get(0).specElements;
        } else if (specList.size() > 1) {
            leftSpecs = specList.get(0).specElements;
            topSpecs = specList.get(1).specElements;
        } else {
            return;
        }
        // A trailing element with a null object is appended to each axis as the totals row and
        // column. For a single spec the column takes the fill-in-all title instead. The ends are
        // added to the specs' own element lists, not to copies.
        SpecElement leftEnd = new SpecElement();
        leftEnd.setObject(null);
        leftEnd.setTitle(getString(R.string.print_total));
        SpecElement topEnd = new SpecElement();
        if (specList.size() != 1) {
            topEnd.setObject(null);
            topEnd.setTitle(getString(R.string.print_total));
        } else {
            topEnd.setTitle(getString(R.string.fill_in_all_update));
        }
        leftSpecs.add(leftEnd);
        topSpecs.add(topEnd);

        // Each model's value starts at its current stock in this warehouse. Models with no entry
        // for it keep their existing value.
        for (ProductSkuModel skuModel : skuModels) {
            for (ProductSkuModel.Stocks stocks : skuModel.stocks) {
                if (stocks.warehouseId == warehouseId) {
                    skuModel.setValue(stocks.stock);
                    break;
                }
            }
        }

        // Save stays disabled until refreshSkuTable fills the table 50 ms later.
        binding.tvSave.setEnabled(false);
        specTableView.postDelayed(() -> refreshSkuTable(leftSpecs, topSpecs), 50);
    }

    /**
     * The axis lists are passed as new ArrayList copies, while skuModels is passed itself. Save is
     * re-enabled only if the table view exists.
     */
    private void refreshSkuTable(List<? extends Element> leftSpecs, List<? extends Element> topSpecs) {
        if (specTableView != null) {
            binding.tvSave.setEnabled(true);
            specTableView.setDataWithScroll(new ArrayList<>(leftSpecs), new ArrayList<>(topSpecs), skuModels,
                    numberKeyboard, quantityScale);
        }
    }
}
