/*
 * Screen for adding or editing one product line of a transfer order. start packs the product into
 * the intent. initData restores it and picks how to load it, and the presenter answers through the
 * ProductTransferView methods. An order-placing fragment holds the input, and a stock detail
 * fragment is built lazily for the second tab. Saving goes through the fragment's buildOrderItem
 * and then the presenter. productExtend is shared state: the copy from the intent is kept, and
 * only its product field is replaced by what loads.
 */
package com.cytatix.operator.biz.transfer.product;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.stock.product.StockProductDetailFragment;
import com.cytatix.operator.databinding.ActivityTransferProductDetailBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.TransferManager;
import com.cytatix.operator.pojo.ProBatchStockEntity;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.utils.AppConfig;
import com.cytatix.operator.utils.CallbackUtils;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.ProductUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ChooseDialog;

import java.util.List;

import javax.inject.Inject;

/**
 * 展示商品信息，输入商品数量，以及后续的操作
 * */
public class TransferProductDetailActivity extends HiltScanBindingActivity<ActivityTransferProductDetailBinding, TransferProductDetailPresenter> implements ProductTransferView, View.OnClickListener {
    private ProductExtend productExtend;
    /**
     * Row number of this line in the order, shown by pdView. It stays null until it comes from the
     * intent or from loadProductIndex.
     */
    private Integer transferProductIndex;
    @Inject
    TransferManager warehouseManager;
    private boolean isDetailTab;
    private boolean showDetailTitle;
    private StockProductDetailFragment stockDetailFragment;

    private TransferOrderPlacingFragment orderPlacingFragment;

    @Inject
    AppConfig appSettings;
    @Inject
    TransferProductDetailPresenter presenter;


    @Override
    protected TransferProductDetailPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected ActivityTransferProductDetailBinding createBinding() {
        return ActivityTransferProductDetailBinding.inflate(getLayoutInflater());
    }




    /**
     * 添加商品
     *
     * @param skuProduct 根据ProductExtend类，判断是新增
     *                   还是编辑
     */
    public static void start(Context context, ProductExtend skuProduct, String barcode, Integer transferProductIndex) {
        ProductExtend copyProductExtend = SerializeUtils.deepCopy(skuProduct);
        Intent intent = new Intent(context, TransferProductDetailActivity.class);
        intent.putExtra("product_id", copyProductExtend.product.productId);
        // The product leaves the serialized extra and travels only as its id, which must be read
        // out first. initData reloads it through the presenter by that id or by the order line id.
        copyProductExtend.product = null;
        intent.putExtra("productExtend", SerializeUtils.serialize(copyProductExtend));
        // Both extras are optional; initData uses hasExtra to tell a missing index apart from
        // index 0.
        if (transferProductIndex != null) {
            intent.putExtra("transferProductIndex", transferProductIndex);
        }
        if (barcode != null) {
            intent.putExtra("barcode", barcode);
        }
        context.startActivity(intent);
    }


    public TransferProductDetailPresenter getPresenter() {
        return mvpPresenter;
    }

    private void confirmDelete() {
        TransferCart transferCart = DIProvider.getShopManager().getTaskManager().getTransferCart();
        // In edit mode the last remaining product cannot be deleted, so a hint is shown instead of
        // the confirm dialog.
        if (transferCart.isEdit()
                && transferCart.productCount == 1) {
            showToastRes(R.string.del_shopping_cart_product_hint);
            return;
        }
        ChooseDialog.builder(this).setTitle(R.string.sure_del).setOnConfirmListener((dialog) -> deleteTransferOrderProduct(dialog)).show();
    }


    private void deleteTransferOrderProduct(Dialog dialog) {
        mvpPresenter.removeTransferProduct(productExtend.transferOrderProductEntity.transferOrderProductId);
    }

    @Override
    protected void initData() {
        // Falls back to -1 when the extra is missing; this id is used only on the plain product
        // path at the end.
        long productId = getIntent().getLongExtra("product_id", -1);
        productExtend = (ProductExtend) SerializeUtils.deserialize(getIntent().getByteArrayExtra("productExtend"));
        transferProductIndex = getIntent().hasExtra("transferProductIndex") ? getIntent().getIntExtra("transferProductIndex", 0) : null;
        showDetailTitle = appSettings.isDetailTabEnabled();
        orderPlacingFragment = new TransferOrderPlacingFragment();
        // Checked before any load, so a product needing an out-warehouse closes the screen without
        // starting a request.
        if (productExtend != null && closedWithoutOutWarehouse(productExtend.product)) {
            return;
        }
        // A nonzero conflictStatus loads by order line id on the transfer-order path. For example,
        // status 1 with line id 55 calls loadProduct(55, true).
        if (productExtend != null
            && productExtend.transferOrderProductEntity != null
            && productExtend.transferOrderProductEntity.conflictStatus != 0) {
            mvpPresenter.loadProduct(
                productExtend.transferOrderProductEntity.transferOrderProductId,
                true
            );
            return;
        }
        mvpPresenter.loadProduct(productId, false);
    }



    @Override
    protected void initView() {
        // Two titles exist only when the detail setting is on, so tab 1 can be selected only in
        // that case.
        if (showDetailTitle) {
            binding.orderPlacingActionbar.setTitlesRes(getString(R.string.transfer_product), getString(R.string.detail));
        } else {
            binding.orderPlacingActionbar.setTitlesRes(getString(R.string.transfer_product));
        }
        KpActivityManager.showFragment(getSupportFragmentManager(), orderPlacingFragment, R.id.fl_container, true);
        // Delete appears only for an existing order line. The index comes from the intent or, when
        // the line id is nonzero, is fetched.
        if (productExtend != null && productExtend.transferOrderProductEntity != null) {
            binding.tvDel.setVisibility(View.VISIBLE);
            if (transferProductIndex != null) {
                showCount(transferProductIndex);
            } else if (productExtend.transferOrderProductEntity.transferOrderProductId != 0) {
                mvpPresenter.loadProductIndex(productExtend.transferOrderProductEntity.transferOrderProductId);
            }
        }
    }


    @Override
    public void showCount(Integer count) {
        transferProductIndex=count;
        binding.pdView.setIndex(count);
    }



    /************************************基础UI初始化*************************************/

    @Override
    protected void onBindingReady() {
        bindClickListeners(this, binding.tvDel, binding.tvSave);
        binding.orderPlacingActionbar.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.orderPlacingActionbar.setCurrentTab(position);
                // Tab 1 is the detail tab: it hides the bottom bar and shows the stock detail
                // fragment, and any other tab returns to the order-placing fragment.
                isDetailTab = position == 1;
                binding.llBottom.setVisibility(isDetailTab ? View.GONE: View.VISIBLE);
                if (!isDetailTab) {
                    orderPlacingFragment.focusInput();
                    KpActivityManager.showFragment(getSupportFragmentManager(), orderPlacingFragment, R.id.fl_container, true);
                } else {
                    binding.appBarLayout.setExpanded(true);
                    // The detail fragment is created on first selection and receives the product
                    // once, right after it is shown; later loads reach it in showProduct.
                    boolean isNeedBindProduct = false;
                    if (stockDetailFragment == null) {
                        isNeedBindProduct = true;
                        stockDetailFragment = new StockProductDetailFragment();
                    }
                    KpActivityManager.showFragment(getSupportFragmentManager(), stockDetailFragment, R.id.fl_container, true);
                    if (isNeedBindProduct) {
                        stockDetailFragment.setProduct(productExtend.product);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    public void scanBarcode(String barcode) {
        mvpPresenter.loadProductByBarcode(barcode);
    }

    /**
     * newExtend and barcode are null for a manual save and set when a scan found a product. The
     * presenter hands both back to showProductStock after saving.
     */
    public void saveProductDetail(ProductExtend newExtend, String barcode) {
        ProductExtend newProduct = orderPlacingFragment.buildOrderItem(newExtend, barcode);
        mvpPresenter.updateTransferProduct(newProduct, newExtend, barcode);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_del) {
            confirmDelete();
        } else if (id == R.id.tv_save) {
            save();
        }
    }

    public void save() {
        //点击保存的操作
        saveProductDetail(null, null);
    }

    /**
     * A product with bit 1 of batchStatus set needs a default outbound warehouse; without one the
     * screen shows a hint and closes. Checked with the intent's product and again once it loads.
     */
    private boolean closedWithoutOutWarehouse(Product product) {
        // Returns false when there is no product, the bit is clear or an out-warehouse is set. For
        // example, batchStatus 5 has bit 1 set, so with no default out-warehouse the screen
        // closes.
        if (product == null
                || (product.batchStatus & 1L) == 0
                || warehouseManager.getDefaultOutWarehouse() != null) {
            return false;
        }
        showToastRes(R.string.select_out_warehouse);
        finish();
        return true;
    }

    @Override
    public void showProduct(ProductExtend productExtend) {
        // A loaded result with no product backs out of the screen.
        CallbackUtils.runIfTrue(productExtend.product == null, this::onBackPressed);
        if (closedWithoutOutWarehouse(productExtend.product)) {
            return;
        }
        // The parameter shadows the field. Only the loaded product is copied, so the order line
        // and other intent data in this.productExtend are what the fragment binds.
        this.productExtend.product = productExtend.product;
        binding.pdView.setProduct(productExtend.product, 3, getScreenWidth(), getScreenHeight());
        binding.pdView.setIndex(transferProductIndex);
        orderPlacingFragment.bindProduct(this.productExtend);
        if (stockDetailFragment != null && stockDetailFragment.isAdded()) {
            stockDetailFragment.setProduct(productExtend.product);
        }
        hideKeyboard();
    }

    @Override
    public void showProductStock(ProductExtend productExtend, String code) {
        // A null extend marks a manual save and shows a toast; a scanned product is matched
        // through ProductUtils instead. Both cases then leave the screen through showEmpty.
        if (productExtend == null) {
            showToastRes(R.string.save_succeed);
        } else {
            ProductUtils.handleProductMatch(this, productExtend, code, 3, null);
        }

        hideKeyboard();
        showEmpty();
    }

    @Override
    public void showProductInfo(Product product) {
        // A null result leaves the field as restored from the intent, where start set it to null,
        // so showProduct then backs out.
        CallbackUtils.ifNotNull(product, this::setProduct);
        showProduct(productExtend);
    }

    @Override
    public void showEmpty() {
        onBackPressed();
    }

    private void setProduct(Product product){
        productExtend.product = product;
    }

    @Override
    public void showProductWithName(ProductExtend productExtend, String code) {
        // A barcode that resolves to a product first saves the current line, carrying that product
        // and code along.
        saveProductDetail(productExtend, code);
    }

    @Override
    public void showBatchStocks(List<ProBatchStockEntity> proBatchStockEntities) {
        orderPlacingFragment.onBatchStockLoaded(proBatchStockEntities);
    }

    @Override
    public void showTransferSuccess() {
        // Called after save or barcode-lookup errors to turn scanning back on in the fragment.
        orderPlacingFragment.setScanEnabled(true);
    }
}
