/*
 * Screen for counting one product of a stock count sheet. startForResult passes the product id,
 * the sheet id and an optional barcode, and calls back only on RESULT_OK. initData copies the
 * extras into fields and the presenter. initViews binds a StockProductDetailAdapter to
 * presenter.rowItems and requests the detail, after which the presenter drives the screen through
 * the StockProductDetailView methods. The screen finishes with RESULT_OK from showEmptyView and
 * with RESULT_CANCELED from close.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.biz.stock.stockflow.StockFlowActivity;
import com.cytatix.operator.databinding.ActivityStockProductDetailBinding;
import com.cytatix.operator.pojo.Element;
import com.cytatix.operator.pojo.InventoryProduct;
import com.cytatix.operator.pojo.Product;

import selection.ActionCallback;

import javax.inject.Inject;

public class StockProductDetailActivity extends
        StockProductActivityBase<ActivityStockProductDetailBinding, StockCountPresenterContract> implements
        StockProductDetailView, StockProductDetailAdapter.StockProductDetailItemListener {

    @Inject
    StockProductDetailPresenter presenter;

    private long productId;
    private long sheetId;
    private StockProductDetailAdapter adapter;
    /**
     * Copied from each InventoryProduct that is shown. When true, a back press closes without
     * completing the count.
     */
    private boolean sameProduct = false;

    public static void startForResult(Activity activity, long productId, long stockSheetId,
            String barcode, ActionCallback resultCallback) {
        Intent intent = new Intent(activity, StockProductDetailActivity.class);
        intent.putExtra("product_id", productId);
        intent.putExtra("stock_inventory_sheet_id", stockSheetId);
        if (barcode != null) {
            intent.putExtra("barcode", barcode);
        }
        com.cytatix.operator.utils.activityresult.ActivityLauncher.forActivity(activity)
                .launch(intent,
                        (resultCode, data) -> notifyResult(resultCallback, resultCode, data));
    }

    @Override
    protected ActivityStockProductDetailBinding createBinding() {
        return ActivityStockProductDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected StockCountPresenterContract createPresenter() {
        // Returns the injected field, which is non-null only once injectOnce has run.
        return presenter;
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        binding.tvConfirm.setOnClickListener(this::onConfirmClick);
    }

    @Override
    protected void initViews() {
        adapter = new StockProductDetailAdapter(this,
                binding.keyboardWrap.getRoot(), presenter.rowItems, presenter.precision);
        adapter.setItemListener(this);
        binding.rvProductAttr.setLayoutManager(new LinearLayoutManager(this));
        binding.rvProductAttr.setItemAnimator(new DefaultItemAnimator());
        binding.rvProductAttr.setAdapter(adapter);
        // Uses the sheetId and productId read in initData. If the extras are missing, both are 0.
        presenter.loadProductDetail(sheetId, productId);
    }

    @Override
    protected void initData() {
        super.initData();
        productId = getIntent().getLongExtra("product_id", 0);
        presenter.barcode = getIntent().getStringExtra("barcode");
        sheetId = getIntent().getLongExtra("stock_inventory_sheet_id", 0);
    }

    @Override
    public void onBackPressed() {
        // Does not call super. A loaded product that is not the same product is completed through
        // the presenter, and anything else closes with RESULT_CANCELED.
        if (!sameProduct && presenter.product != null) {
            presenter.completeStockCount(sheetId, presenter.product);
        } else {
            close();
        }
    }

    private void onConfirmClick(View v) {
        presenter.submitStockCount();
    }

    private static void notifyResult(ActionCallback resultCallback, int resultCode, Intent data) {
        // Cancelled and other non-OK results are ignored, and a null callback is allowed.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (resultCallback != null) {
            resultCallback.call();
        }
    }

    @Override
    public void onFocusChanged(boolean isHide) {
    }

    @Override
    public void onTagSelected(Element element) {
        presenter.updateElement(element);
    }


    @Override
    public boolean isCloseable() {
        // Unlike the dialog, this screen reports itself as not closeable and ignores onClose and
        // onFocusChanged.
        return false;
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onTabSelected(Element element) {
        // Tab selection and tag selection both update the same presenter element.
        presenter.updateElement(element);
    }

    @Override
    public void showProductInfo(Product product) {
        // A null product is ignored. Otherwise its units, spec details and auxiliary unit name
        // open the stock flow screen.
        if (product != null) {
            StockFlowActivity
                    .start(hostActivity, product.unitList, product.specDetailList,
                            product.auxiliaryUnitName);
        }
    }

    @Override
    public void onStockFlowClicked(InventoryProduct item) {
        presenter.loadProductById(item.productId);
    }

    @Override
    public void showEmptyView() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showInventoryProduct(InventoryProduct product) {
        // sameProduct is stored first for onBackPressed. The total text is refreshed before the
        // rows are rebuilt from product, and then the list is redrawn and scrolled to the batch
        // the presenter has pending.
        sameProduct = product.sameProduct;
        presenter.resolveScanTarget();

        onAmountChanged();
        presenter.updateProductItems(product);

        refreshList();
        presenter.scrollToPendingBatch(binding.rvProductAttr);
    }

    @Override
    public void close() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void refreshList() {
        // The whole list is redrawn, since changes are not reported per item.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAmountChanged() {
        // Shows the total the presenter computes for its current product, using the shared
        // precision.
        binding.tvTotalStock
                .setText(presenter.getStockText(hostActivity, presenter.product, presenter.precision));
    }
}
