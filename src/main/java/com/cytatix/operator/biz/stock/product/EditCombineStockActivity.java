/*
 * Edits the stock of a single SKU in one warehouse and shows a live combined available stock
 * figure while the number is typed. initData reads the warehouse, units and SKU from the intent
 * and closes the screen if the SKU has no stock entry for that warehouse. initViews then sets up
 * the input and asks the presenter for the product's stock, which arrives in onStocksLoaded.
 * Saving builds an EditStockRequest with the entry's version and passes it to the presenter.
 * showResultAndExit reports the gained or lost amount and closes the screen.
 */
package com.cytatix.operator.biz.stock.product;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.keyboard.NumberKeyboardHelper;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityEditCombineStockBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.ProductSkuStock;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.EditStockRequest;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.TextInputHelper;
import com.cytatix.operator.widget.SimpleTextWatcher;

import java.util.List;

/**
 * 修改库存信息
 */
public class EditCombineStockActivity extends BaseMvpBindingActivity<ActivityEditCombineStockBinding, EditCombineStockPresenter>
    implements View.OnClickListener {

    private Warehouse warehouse;
    private List<Product.Unit> units;

    /**
     * Available stock (stock minus locked) for this warehouse. It stays 0 until onStocksLoaded
     * runs, or if that warehouse is absent from the loaded list.
     */
    private double currentStock = 0.0;

    /**
     * The SKU's stock in this warehouse when the screen opened. newStock follows the text field.
     */
    private double originalStock;
    private double newStock;
    private ProductSkuModel.Stocks selectedStocks = null;
    private long skuId;
    private long productId;

    /**
     * 启动该Activity
     *
     * @param context      启动者
     * @param warehouse    仓库信息
     * @param units        选中商品的计量单位
     * @param stockDetails 该商品的库存列表
     * @param productId    商品id
     */
    public static void start(Context context, Warehouse warehouse, List<Product.Unit> units, ProductSkuModel stockDetails, long productId) {
        // Each object is sent as a serialized byte array, which initData deserializes under the
        // same keys.
        Intent intent = new Intent(context, EditCombineStockActivity.class);
        intent.putExtra("warehouse", SerializeUtils.serialize(warehouse));
        intent.putExtra("product_unit_list", SerializeUtils.serialize(units));
        intent.putExtra("product_id", productId);
        intent.putExtra("stock_detail", SerializeUtils.serialize(stockDetails));
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        setClickListeners(this, binding.save.tvSave);

        if (DIProvider.getShopManager().getSaleManager().isBranchEnabled()) {
            binding.tvWarehouseName.setVisibility(View.VISIBLE);
            binding.tvWarehouseName.setText(TextUtils.isEmpty(warehouse.warehouseName) ? "" : warehouse.warehouseName);
        } else {
            binding.tvWarehouseName.setVisibility(View.GONE);
            binding.line.setVisibility(View.GONE);
        }
        // Only the first unit's name is shown next to the field.
        binding.tvUnitName.setText(units.get(0).unitName);

        if (DeviceUtils.FeatureFlags.useSystemKeyboard()) {
            TextInputHelper.setupSoftInput(binding.etStock);
        } else {
            NumberKeyboardHelper numberKeyboard = new NumberKeyboardHelper(hostActivity);
            numberKeyboard.setEnabledState(false);
            numberKeyboard.attach(binding.etStock);
            numberKeyboard.setEnabledState(true);
        }
        TextInputHelper.setDecimalFilter(binding.etStock, 8, getScreenHeight());
        binding.etStock.setText(NumberFormatUtils.format(originalStock, getScreenHeight()));
        binding.etStock.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Displayed figure = currentStock + originalStock − newStock. Example: available
                // 10, original 4 and typed 6 gives 8.
                newStock = NumberParser.parseDouble(s.toString());
                binding.tvCombineAvailableStock.setText(getResources().getString(R.string.combine_available_stock,
                    NumberFormatUtils.format(currentStock + originalStock - newStock, getScreenHeight())));
            }
        });

        presenter.loadProductStock(productId);
    }

    /**
     * Recomputes the same figure as the text watcher, using the first entry whose warehouse
     * matches, so it stays right whether the load ends before or after typing.
     */
    public void onStocksLoaded(List<ProductSkuStock> skuStocks) {
        currentStock = 0;
        for (ProductSkuStock stocks : skuStocks) {
            if (stocks.warehouseId == warehouse.warehouseId) {
                currentStock = stocks.stock - stocks.lockStock;
                break;
            }
        }
        binding.tvCombineAvailableStock.setText(getResources().getString(R.string.combine_available_stock,
            NumberFormatUtils.format(currentStock + originalStock - newStock, getScreenHeight())));
    }

    @Override
    protected void initData() {
        super.initData();
        productId = getIntent().getLongExtra("product_id", 0);
        warehouse = (Warehouse) SerializeUtils.deserialize(getIntent().getByteArrayExtra("warehouse"));
        ProductSkuModel stockDetails = (ProductSkuModel) SerializeUtils.deserialize(
            getIntent().getByteArrayExtra("stock_detail"));
        units = (List<Product.Unit>) SerializeUtils.deserialize(
            getIntent().getByteArrayExtra("product_unit_list"));
        skuId = stockDetails.skuId;
        for (ProductSkuModel.Stocks stocks : stockDetails.stocks) {
            if (stocks.warehouseId == warehouse.warehouseId) {
                selectedStocks = stocks;
                break;
            }
        }
        // Without a stock entry for this warehouse there is nothing to edit, so the screen shows a
        // message and closes.
        if (selectedStocks == null) {
            showToastRes(R.string.nit);
            finish();
            return;
        }
        // Both values start equal, so saving an untouched field sends nothing.
        newStock = originalStock = selectedStocks.stock;
    }

    /**
     * A higher new value shows the gain, otherwise the loss, formatted with the units. Example:
     * original 4 and new 6 shows a gain of 2.
     */
    public void showResultAndExit() {
        if (newStock > originalStock) {
            showToastMessage(String.format(getString(R.string.get_more),
                ProductUtils.formatQuantityWithUnits(newStock - originalStock, units, getScreenHeight())));
        } else {
            showToastMessage(String.format(getString(R.string.lose),
                ProductUtils.formatQuantityWithUnits(originalStock - newStock, units, getScreenHeight())));
        }
        onBackPressed();
    }

    @Override
    protected ActivityEditCombineStockBinding createBinding() {
        return ActivityEditCombineStockBinding.inflate(getLayoutInflater());
    }

    @Override
    protected EditCombineStockPresenter createPresenter() {
        return new EditCombineStockPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                // An unchanged value closes the screen without a request.
                if (newStock == originalStock) {
                    this.onBackPressed();
                    return;
                }
                EditStockRequest request = new EditStockRequest();
                request.corpId = DIProvider.getStaffManager().getCurrentStaff().corpId;
                request.productId = productId;
                request.remark = binding.etRemark.getText().toString().trim();
                request.skuId = skuId;
                request.stock = newStock;
                // The version and warehouse id come from the entry chosen in initData.
                request.version = selectedStocks.version;
                request.warehouseId = selectedStocks.warehouseId;
                presenter.saveStock(request);
                break;
            default:
        }
    }
}
