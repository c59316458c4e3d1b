/*
 * Shows the product list for one business module, given as the "module" int extra set by start.
 * initData reads that extra, initViews chooses the title from it, and onStart finds the embedded
 * ProductListFragment2 once and loads it with a request from buildPageRequest. buildPageRequest
 * fills cart, supplier and business-type fields from the cart of the fragment's module. Clicks
 * open the add-product screen or the product search, each told which module it serves.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.product.add.AddProductActivity;
import com.cytatix.operator.biz.product.list.common.ProductListFragment2;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.databinding.ActivityModuleProductListBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.pojo.AccessoryCartEntity;
import com.cytatix.operator.pojo.RepairCartEntity;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.TransferCart;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.utils.AuthorityUtils;

public class ModuleProductListActivity extends Hilt_ModuleProductListActivity<ActivityModuleProductListBinding> implements View.OnClickListener {
    private ProductListFragment2 productListFragment;
    /**
     * -1 when the intent lacks the "module" extra; the title then falls back to R.string.product.
     */
    private int moduleType;
    /**
     * Kept between calls; buildPageRequest changes this one object in place.
     */
    private ProductPageRequest productPageRequest;

    // Scopes the product query to the cart of the module the list was opened from.
    private ProductPageRequest buildPageRequest() {
        if (null == productPageRequest) {
            productPageRequest = new ProductPageRequest();
        }
        productPageRequest.enableSearch = false;
        // Switches on the fragment's module rather than moduleType. Any other value leaves cartId,
        // supplierId and fromBizType as they were.
        switch (productListFragment.getModule()) {
            case 2:
                StockShoppingCart stockShoppingCart = DIProvider.getShopManager().getSyncManager().copyShoppingCart();
                productPageRequest.cartId = stockShoppingCart.cartId;
                // A default supplier sends 0. For example, isDefaultSupplier() true with
                // supplierId 5 gives 0, and false gives 5.
                productPageRequest.supplierId = stockShoppingCart.isDefaultSupplier() ? 0 : stockShoppingCart.supplierId;
                // Set to 2 for accessory orders, otherwise cleared to null.
                productPageRequest.fromBizType = StockManager.accessoryOrder ? 2 : null;
                break;
            case 3:
                TransferCart transferInCart = DIProvider.getShopManager().getTaskManager().getTransferCart();
                productPageRequest.cartId = transferInCart.cartId;
                break;
            case 10:
                productPageRequest.fromBizType = 2;
                // Without a loaded accessory cart the id is 0. A null repair cart below leaves
                // cartId as it was.
                productPageRequest.cartId = DIProvider.getShopManager().getMaterialManager().getCartId();

                break;
            case 11:
                RepairCartEntity repairCartEntity = DIProvider.getShopManager().getRepairManager().getCurrentCartCopy();
                if(null != repairCartEntity){
                    productPageRequest.cartId = repairCartEntity.getCartId();
                }
                break;
        }
        return productPageRequest;
    }

    @Override
    protected void initViews() {
        AuthorityUtils.applyVisibility(View.INVISIBLE, 1L, binding.ivAdd);
        // Module 10, or module 2 while accessoryOrder is set, gets auxiliary_material; module 11
        // gets repair_product; every other value, including -1, gets product.
        binding.actionBar.setTitle(getString(
                moduleType == 10
                        || (moduleType == 2 && StockManager.accessoryOrder)
                        ? R.string.auxiliary_material : (moduleType == 11 ? R.string.repair_product : R.string.product)));
        binding.actionBar.setLeftIcon(R.mipmap.back);
    }

    @Override
    protected void onViewsReady() {
        bindClickListeners(this, binding.ivAdd, binding.ivSearch);
    }

    @Override
    protected void initData() {
        moduleType = getIntent().getIntExtra("module", -1);
    }

    /**
     * Besides the module, puts the product search type and show_add_qty_view=true on the intent.
     */
    public static void start(Context context, int module) {
        Intent intent = new Intent(context, ModuleProductListActivity.class);
        intent.putExtra("search_type", SearchActivity.Type.SEARCH_PRODUCT);
        intent.putExtra("show_add_qty_view", true);
        intent.putExtra("module", module);
        context.startActivity(intent);
    }

    private void initProductListFragment() {
        // Guarded so that later onStart calls neither look up the fragment again nor reload its
        // list.
        if (null == productListFragment) {
            productListFragment = (ProductListFragment2) getSupportFragmentManager().findFragmentById(R.id.product_list_fragment);
            productListFragment.refreshListData(buildPageRequest());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                // Remaps the module for AddProductActivity: module 2 with accessoryOrder becomes
                // 10, and 11 becomes 6. For example, a repair list passes 6, and module 3 passes 3
                // unchanged.
                int module = productListFragment.getModule();
                if (module == 2 && StockManager.accessoryOrder) {
                    module = 10;
                }
                AddProductActivity.start(this, -1, "", true, false,
                        module == 11 ? 6 : module);
                break;
            case R.id.iv_search:
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("show_add_qty_view", true);
                // Search receives moduleType from the intent, not the fragment's module used by
                // the add button.
                SearchActivity.start(intent, this, SearchActivity.Type.SEARCH_PRODUCT, moduleType);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start; only the first call has any effect, because of the guard in
        // initProductListFragment.
        initProductListFragment();
    }

    @Override
    protected ActivityModuleProductListBinding createBinding() {
        return ActivityModuleProductListBinding.inflate(getLayoutInflater());
    }
}
