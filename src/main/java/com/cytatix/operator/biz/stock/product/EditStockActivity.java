/*
 * Lets an operator set a new stock quantity for one SKU in one warehouse and submit it. `launch`
 * packs the warehouse, unit list, product id, SKU model, specs and sub-unit name into Intent
 * extras. `initData` unpacks them and picks the SKU's stock entry for that warehouse, closing the
 * screen if there is none. `initViews` reads those fields to build the header and the quantity
 * input, whose edits flow through `onStockChanged` into `currentStock`. Save sends `currentStock`
 * with the entry's version to the presenter, and `showResultAndExit` toasts the gain or loss
 * against `originalStock`.
 */
package com.cytatix.operator.biz.stock.product;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity;
import com.cytatix.operator.biz.stock.stockflow.StockFlowActivity;
import com.cytatix.operator.databinding.ActivityEditStockBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.EditStockRequest;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.utils.AuthorityUtils;

import java.util.List;

import app.keyboard.NumberKeyboardHelper;
import com.cytatix.operator.widget.RemarkDialog;

public class EditStockActivity extends BaseMvpBindingActivity<ActivityEditStockBinding, EditStockPresenter>
        implements View.OnClickListener {
    private Warehouse warehouse;
    private ProductSkuModel skuModel = null;
    private ProductSkuModel.Stocks stocks = null;
    /**
     * Quantity in the matched stock entry when the screen opened; it is the baseline for the
     * unchanged-save check and for the gain/loss toast.
     */
    private double originalStock;
    /**
     * Starts equal to `originalStock` and then follows each edit reported by the input field.
     */
    private double currentStock;
    private long productId;
    private long skuId;
    private List<Product.Unit> unitList;

    /**
     * With a single unit the "real quantity" line is hidden; with several it stays visible and
     * shows the value across units.
     */
    private void initStockInput() {
        if (unitList.size() == 1) {
            binding.tvRealQuantity.setVisibility(View.GONE);
        }


        binding.etStock.setQtyScale(getScreenHeight());
        // Text-change listening is off while the field is configured and is turned back on only
        // after the starting quantity has been set below.
        binding.etStock.setAddTextChangedListener(false);
        binding.etStock.alignStockRight();

        // 使用系统键盘时不设置自定义数字键盘
        binding.etStock.setKeyboardUtil(!DeviceUtils.FeatureFlags.useSystemKeyboard() ? new NumberKeyboardHelper(hostActivity) : null);

        // The input widget gets a minimal Product holding only the id and unit list, and starts at
        // `originalStock`.
        Product product = new Product();
        product.productId = this.productId;
        product.unitList = this.unitList;
        binding.etStock.setProduct(product, originalStock, false, false, false, (newQty) -> onStockChanged(newQty));

        binding.etStock.setAddTextChangedListener(true);
    }

    /**
     * Keeps `currentStock` in step with the field, so that Save, the real-quantity text and the
     * gain/loss toast all use the edited value.
     */
    private void onStockChanged(double newQty) {
        EditStockActivity.this.currentStock = newQty;
        updateRealQuantity();
    }

    private void openStockFlow(View view) {
        // Specs and the sub-unit name are read straight from the launch extras; no field stores
        // them.
        List<Spec> specs = (List) SerializeUtils.deserialize(getIntent().getByteArrayExtra("spec_detail_list"));
        String productSubUnitName = getIntent().getStringExtra("product_sub_unit_name");
        StockFlowActivity.start(hostActivity, unitList, specs, productSubUnitName);
    }

    /**
     * Ignores cancelled results and results without data. An empty remark brings back the
     * placeholder text and the edit icon, and `onClick` later maps that placeholder to an empty
     * remark.
     */
    private void onRemarkResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            String remark = data.getStringExtra("productRemark");
            if (TextUtils.isEmpty(remark)) {
                binding.tvRemark.setText(getString(R.string.add_remark));
                binding.ivEdit.setVisibility(View.VISIBLE);
            } else {
                binding.tvRemark.setText(remark);
                binding.ivEdit.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Puts the chosen remark in the remark line and hides the edit icon; only `remark` is used.
     */
    private void setRemarkText(String title, String remark) {
        binding.tvRemark.setText(remark);
        binding.ivEdit.setVisibility(View.GONE);
    }

    /**
     * Each object is serialized to bytes under the key that `initData` or `openStockFlow` reads
     * back, so the key names here and there must match.
     */
    public static void launch(Context context, Warehouse warehouse, List<Product.Unit> unitList, ProductSkuModel skuModel, long productId, List<Spec> specs, String productSubUnitName) {
        Intent intent = new Intent(context, EditStockActivity.class);
        intent.putExtra("warehouse", SerializeUtils.serialize(warehouse));
        intent.putExtra("product_unit_list", SerializeUtils.serialize(unitList));
        intent.putExtra("product_id", productId);
        intent.putExtra("stock_detail", SerializeUtils.serialize(skuModel));
        intent.putExtra("spec_detail_list", SerializeUtils.serialize(specs));
        intent.putExtra("product_sub_unit_name", productSubUnitName);

        context.startActivity(intent);
    }

    @Override
    protected EditStockPresenter createPresenter() {
        return new EditStockPresenter();
    }

    @Override
    protected ActivityEditStockBinding createBinding() {
        return ActivityEditStockBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void afterInit() {
        setClickListeners(this, binding.llRemark, binding.save.tvSave, binding.ivHistory);
        // The top bar's right area opens stock flow; `initViews` sets its visibility by
        // permission.
        binding.topBar.getRightRelativeLayout().setOnClickListener(view -> openStockFlow(view));
    }

    @Override
    protected void initViews() {
        binding.save.tvSave.setBackgroundResource(R.drawable.selector_blue_radius);

        boolean isShowStockName = DIProvider.getShopManager().getSaleManager().isOnlineFlagSet();
        // Elements are joined with spaces, so a single empty element counts as no SKU, while two
        // empty elements give " " and count as a SKU.
        boolean isShowSku = !TextUtils.isEmpty(TextUtils.join(" ", skuModel.elements));

        // Four layouts: flag and SKU give spec plus warehouse name; flag only gives warehouse
        // name; SKU only gives spec; neither hides the header and divider.
        if (isShowStockName) {
            if (isShowSku) {
                binding.llTop.setVisibility(View.VISIBLE);
                binding.line.setVisibility(View.VISIBLE);
                binding.tvSpec.setVisibility(View.VISIBLE);
                binding.tvSpec.setText(TextUtils.join(" ", skuModel.elements));
                binding.tvWarehouseName.setVisibility(View.VISIBLE);
                binding.tvWarehouseName.setText(TextUtils.isEmpty(warehouse.warehouseName) ? "" : warehouse.warehouseName);
            } else {
                binding.llTop.setVisibility(View.VISIBLE);
                binding.line.setVisibility(View.VISIBLE);
                binding.tvSpec.setVisibility(View.GONE);
                binding.tvWarehouseName.setVisibility(View.VISIBLE);
                binding.tvWarehouseName.setText(TextUtils.isEmpty(warehouse.warehouseName) ? "" : warehouse.warehouseName);
            }
        } else {
            if (isShowSku) {
                binding.llTop.setVisibility(View.VISIBLE);
                binding.line.setVisibility(View.VISIBLE);
                binding.tvSpec.setVisibility(View.VISIBLE);
                binding.tvSpec.setText(TextUtils.join(" ", skuModel.elements));
                binding.tvWarehouseName.setVisibility(View.GONE);
            } else {
                binding.llTop.setVisibility(View.GONE);
                binding.line.setVisibility(View.GONE);
            }
        }
        AuthorityUtils.applyVisibility(4, 262144L,
                binding.topBar.getRightRelativeLayout());

        // The input is built before the first `updateRealQuantity` call, so the real-quantity text
        // shows the starting stock right away.
        initStockInput();
        updateRealQuantity();
    }

    @Override
    protected void initData() {
        super.initData();
        // With no "product_id" extra the id is 0.
        this.productId = getIntent().getLongExtra("product_id", 0);
        this.warehouse = (Warehouse) SerializeUtils.deserialize(getIntent().getByteArrayExtra("warehouse"));
        this.skuModel = (ProductSkuModel) SerializeUtils.deserialize(getIntent().getByteArrayExtra("stock_detail"));
        this.unitList = (List) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product_unit_list"));
        this.skuId = skuModel.skuId;

        // Takes the first stock entry whose warehouse id matches; later duplicates are ignored.
        for (ProductSkuModel.Stocks stock : skuModel.stocks) {
            if (stock.warehouseId == warehouse.warehouseId) {
                this.stocks = stock;
                break;
            }
        }

        // Without a matching entry there is no version or baseline to edit against, so the screen
        // shows a toast and finishes; the early return leaves both quantities at 0.
        if (stocks == null) {
            showToastRes(R.string.nit);
            finish();
            return;
        }

        this.originalStock = stocks.stock;
        this.currentStock = this.originalStock;
    }

    /**
     * Any case that is not a gain is reported as a loss, so equal values give a loss of 0.
     * Example: original 10, current 7 reports a loss of 3, formatted in the product's units.
     */
    public void showResultAndExit() {
        if (currentStock > originalStock) {
            double gain = currentStock - originalStock;
            String diffText = ProductUtils.formatQuantityWithUnits(gain, unitList, getScreenHeight());
            showToastMessage(String.format(getString(R.string.get_more), diffText));
        } else {
            double lose = originalStock - currentStock;
            String diffText = ProductUtils.formatQuantityWithUnits(lose, unitList, getScreenHeight());
            showToastMessage(String.format(getString(R.string.lose), diffText));
        }
        onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_history:
                RemarkDialog remarkDialog = new RemarkDialog(hostActivity, getScreenWidth());
                remarkDialog.setOnRemarkSelectedListener(this::setRemarkText);
                // The location key passed here scopes which saved remarks the dialog offers.
                remarkDialog.setTitleAndLocation(getString(R.string.remark), "local.product.stock.edit");
                remarkDialog.showDialog();
                break;

            case R.id.tv_save:
                // Exact double comparison: if the quantity is unchanged, the screen closes without
                // sending a request.
                if (currentStock == originalStock) {
                    onBackPressed();
                    return;
                }

                EditStockRequest editStockRequest = new EditStockRequest();
                editStockRequest.corpId = DIProvider.getStaffManager().getSession().getCorpId();
                editStockRequest.productId = this.productId;
                String remark = binding.tvRemark.getText().toString();
                // The placeholder text stands for "no remark", so it is sent as an empty string.
                if (remark.equals(getString(R.string.add_remark))) {
                    remark = "";
                }
                editStockRequest.remark = remark;
                editStockRequest.skuId = this.skuId;
                editStockRequest.stock = this.currentStock;
                // The version and warehouse id come from the stock entry matched in `initData`.
                editStockRequest.version = this.stocks.version;
                editStockRequest.warehouseId = stocks.warehouseId;
                presenter.editStock(editStockRequest);
                break;

            case R.id.ll_remark:
                Intent intent = new Intent(hostActivity, AddRemarkActivity.class);
                // The placeholder is stripped before the current remark goes to the remark page;
                // its result returns through `onRemarkResult`.
                intent.putExtra("add_remark_type", 38);
                String currentRemark = binding.tvRemark.getText().toString();
                if (currentRemark.equals(getString(R.string.add_remark))) {
                    currentRemark = "";
                }
                intent.putExtra("productRemark", currentRemark);
                ActivityLauncher.forFragmentActivity(this)
                        .launch(intent, this::onRemarkResult);
                break;
        }
    }

    private void updateRealQuantity() {
        // Formats `currentStock` across the product's units and inserts it into the real-quantity
        // template.
        String formattedQty = ProductUtils.formatQuantityWithUnits(currentStock, unitList, getScreenHeight());
        String real = String.format(getString(R.string.real_quantity), formattedQty);
        binding.tvRealQuantity.setText(real);
    }
}
