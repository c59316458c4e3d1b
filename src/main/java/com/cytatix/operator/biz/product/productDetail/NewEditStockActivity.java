/*
 * Lets the user set the real stock of one SKU in one warehouse. The launcher serializes the unit
 * list and the SKU into the intent; initData reads them back, picks the Stocks entry for the given
 * warehouse and copies its stock and auxiliary stock into realityStock and realityAuxiliaryStock.
 * initViews shows the loaded and available amounts and binds the stock editor, whose listener
 * keeps those two fields current. Saving sends both values to the presenter, or closes at once
 * when nothing changed. showStockChangeTip reports the gain or loss and then closes.
 */
package com.cytatix.operator.biz.product.productDetail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityNewEditStockBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.remote.model.request.EditStockRequest;
import com.cytatix.operator.utils.DeviceUtils;
import com.cytatix.operator.utils.DoubleUtil;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StockFlagChecker;
import com.cytatix.operator.widget.NewEditStockView;

import app.keyboard.NumberKeyboardHelper;

import java.util.List;

import javax.inject.Inject;

public class NewEditStockActivity extends NewEditStockActivityBase<ActivityNewEditStockBinding, NewEditStockPresenter> {
    @Inject
    StockFlagChecker productPermission;
    /**
     * Stays null until initData finds a Stocks entry whose warehouseId matches the intent; the
     * save, view and tip code all read it.
     */
    private ProductSkuModel.Stocks stocks = null;
    private List<Product.Unit> unitList;
    private String subUnitName;
    private long productId;
    private long skuId;

    /**
     * Both working values start at the loaded amounts and change only through the editor's
     * StockChangeListener.
     */
    private double realityStock;//实际库存
    private double realityAuxiliaryStock;//实际库存
    private boolean showAvailableStock;

    /**
     * Differences are taken only to detect "no change". E.g. reality 12 against loaded 10 gives 2
     * and a request is sent. If both differences count as zero at getScreenHeight(), the screen
     * closes without a request.
     */
    private void saveStock(View view) {
        double subtract = DoubleUtil.subtract2(realityStock, stocks.stock);
        double subAuxiliary = DoubleUtil.subtract2(realityAuxiliaryStock, stocks.auxiliaryStock);
        if (NumberParser.isZeroWithinPrecision(subtract, getScreenHeight()) && NumberParser.isZeroWithinPrecision(subAuxiliary, getScreenHeight())) {
            finish();
            return;
        }

        // The request carries the new absolute amounts, not the differences, along with the
        // version and warehouse of the loaded Stocks entry.
        EditStockRequest request = new EditStockRequest();
        request.corpId = DIProvider.getStaffManager().getSession().getCorpId();
        request.productId = productId;
        request.remark = binding.etRemark.getText().toString();
        request.skuId = skuId;
        request.stock = realityStock;
        request.auxiliaryStock = realityAuxiliaryStock;
        request.version = stocks.version;
        request.warehouseId = stocks.warehouseId;
        presenter.saveStock(request);
    }

    /**
     * The unit list and SKU model travel as serialized byte arrays; the extra keys must match the
     * ones read in initData.
     */
    public static void launchEditStock(Context context, List<Product.Unit> unitList, ProductSkuModel selectStocks, String subUnitName, long productId, long warehouseId, boolean showAvailableStock) {
        Intent intent = new Intent(context, NewEditStockActivity.class);
        intent.putExtra("product_unit_list", SerializeUtils.serialize(unitList));
        intent.putExtra("stock_detail", SerializeUtils.serialize(selectStocks));
        intent.putExtra("product_sub_unit_name", subUnitName);
        intent.putExtra("product_id", productId);
        intent.putExtra("warehouseId", warehouseId);
        intent.putExtra("is_show_available_stock", showAvailableStock);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        // The available-stock row needs both the checker's flag and the caller's flag, which
        // defaults to true when absent.
        boolean isShow = productPermission.isAvailableStockFlag1Enabled() && showAvailableStock;
        binding.llStock.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // Available is stock minus locked stock, e.g. stock 10 with lockStock 3 shows 7; with a
        // sub-unit name, the auxiliary amount minus its own lock follows in brackets.
        if (TextUtils.isEmpty(subUnitName)) {
            binding.tvRealityStock.setText(ProductUtils.formatQuantityWithUnits(stocks.stock, unitList, getScreenHeight()));
            binding.tvAvailableStock.setText(ProductUtils.formatQuantityWithUnits(stocks.stock - stocks.lockStock, unitList, getScreenHeight()));
        } else {
            String stock = ProductUtils.formatQuantityWithUnits(stocks.stock, unitList, getScreenHeight())
                    + "(" + NumberFormatUtils.format(stocks.auxiliaryStock, getScreenHeight()) + subUnitName + ")";
            binding.tvRealityStock.setText(stock);

            String availableStock = ProductUtils.formatQuantityWithUnits(stocks.stock - stocks.lockStock, unitList, getScreenHeight())
                    + "(" + NumberFormatUtils.format(stocks.auxiliaryStock - stocks.lockAuxiliaryStock, getScreenHeight()) + subUnitName + ")";
            binding.tvAvailableStock.setText(availableStock);
        }


        // The in-app number keyboard is passed unless the system keyboard feature flag is on, in
        // which case null goes in.
        binding.etStock.bind(!DeviceUtils.FeatureFlags.isSystemKeyboard() ? new NumberKeyboardHelper(hostActivity) : null, getScreenHeight());
        // The text-change listener is off while bindProduct fills in the loaded amounts and is
        // turned back on after it.
        binding.etStock.setAddTextChangedListener(false);
        // The Product built here carries only the sub-unit name and the unit list; no other field
        // is set.
        Product mProduct = new Product();
        mProduct.auxiliaryUnitName = subUnitName;
        mProduct.unitList = unitList;
        binding.etStock.bindProduct(mProduct, stocks.stock, stocks.auxiliaryStock, new NewEditStockView.StockChangeListener() {
            @Override
            public void onStockChanged(double stock) {
                realityStock = stock;
            }

            @Override
            public void onAuxStockChanged(double auxiliaryStock) {
                realityAuxiliaryStock = auxiliaryStock;
            }
        });
        binding.etStock.setAddTextChangedListener(true);
    }

    @Override
    protected void initData() {
        super.initData();

        // A missing warehouse extra reads as 0 and then matches only a Stocks entry whose
        // warehouseId is 0.
        long warehouseId = getIntent().getLongExtra("warehouseId", 0);
        ProductSkuModel details = (ProductSkuModel) SerializeUtils.deserialize(getIntent().getByteArrayExtra("stock_detail"));
        unitList = (List<Product.Unit>) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product_unit_list"));
        productId = getIntent().getLongExtra("product_id", 0);
        subUnitName = getIntent().getStringExtra("product_sub_unit_name");
        showAvailableStock = getIntent().getBooleanExtra("is_show_available_stock", true);
        if (details != null) {
            skuId = details.skuId;
            // The first entry for the warehouse wins; any later entry with the same id is ignored.
            for (ProductSkuModel.Stocks sk : details.stocks) {
                if (sk.warehouseId == warehouseId) {
                    stocks = sk;
                    break;
                }
            }

            // The return keeps the reality fields from being read off a null entry.
            if (stocks == null) {
                showToastRes(R.string.nit);
                finish();
                return;
            }
            realityStock = stocks.stock;
            realityAuxiliaryStock = stocks.auxiliaryStock;
        } else {
            showToastRes(R.string.nit);
            finish();
        }
    }

    /**
     * 显示库存变更，Toast
     */
    public void showStockChangeTip() {
        // The main-unit and auxiliary changes are joined with a comma only when both are present,
        // e.g. loaded 10 and 5 against reality 12 and 3 gives the get_more text for 2, a comma,
        // then the lose text for 2 followed by the sub-unit name.
        StringBuilder stringBuilder = new StringBuilder();
        if (realityStock > stocks.stock) {
            // 盘赢
            stringBuilder.append(String.format(getString(R.string.get_more),
                    ProductUtils.formatQuantityWithUnits(realityStock - stocks.stock, unitList, getScreenHeight())));

        } else if (realityStock < stocks.stock) {
            // 盘亏
            stringBuilder.append(String.format(getString(R.string.lose),
                    ProductUtils.formatQuantityWithUnits(stocks.stock - realityStock, unitList, getScreenHeight())));
        }

        if (realityAuxiliaryStock > stocks.auxiliaryStock) {
            // 盘赢
            stringBuilder.append(stringBuilder.length() > 0 ? "," : "")
                    .append(String.format(getString(R.string.get_more), NumberFormatUtils.format(Double.valueOf(realityAuxiliaryStock - stocks.auxiliaryStock), getScreenHeight())))
                    .append(subUnitName);

        } else if (realityAuxiliaryStock < stocks.auxiliaryStock) {
            // 盘亏
            stringBuilder.append(stringBuilder.length() > 0 ? "," : "")
                    .append(String.format(getString(R.string.lose), NumberFormatUtils.format(Double.valueOf(stocks.auxiliaryStock - realityAuxiliaryStock), getScreenHeight())))
                    .append(subUnitName);
        }
        // The toast is skipped when neither amount changed, but the screen closes either way.
        if (!TextUtils.isEmpty(stringBuilder)) {
            showToastMessage(stringBuilder.toString());
        }
        finish();
    }


    @Override
    protected void afterInit() {
        binding.tvSave.setOnClickListener(view -> saveStock(view));
    }

    @Override
    protected NewEditStockPresenter createPresenter() {
        return new NewEditStockPresenter();
    }

    @Override
    protected ActivityNewEditStockBinding createBinding() {
        return ActivityNewEditStockBinding.inflate(getLayoutInflater());
    }
}
