/*
 * Looks up products matching a scanned barcode in the offline product store and shows them in the
 * embedded OfflineProductListFragment, with the barcode in the action bar title. initViews loads
 * the first intent's results, onStart finds the fragment once and hands it the list, and
 * onNewIntent reloads and pushes new results to the same fragment.
 */
package com.cytatix.operator.biz.offline.product;

import android.content.Intent;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityOfflineScanCodeProductBinding;
import com.cytatix.operator.manager.offline.OfflineProductManager;
import com.cytatix.operator.pojo.Product;

import java.util.List;

import javax.inject.Inject;

public class OfflineScanCodeProductActivity extends ScanCodeProductBaseActivity<ActivityOfflineScanCodeProductBinding> {
    private OfflineProductListFragment productListFragment;
    private List<Product> list;
    @Inject
    OfflineProductManager scanProductManager;

    @Override
    protected ActivityOfflineScanCodeProductBinding createBinding() {
        return ActivityOfflineScanCodeProductBinding.inflate(getLayoutInflater());
    }

    private void handleIntent(Intent intent) {
        String barcode = intent.getStringExtra("barcode");
        list = scanProductManager.getProductsByKeyword(barcode);
        binding.actionBar.setTitle(getString(R.string.search_barcode) + barcode);
    }

    @Override
    protected void initViews() {
        handleIntent(getIntent());
    }

    private void attachFragment() {
        if (productListFragment == null) {
            productListFragment = (OfflineProductListFragment) getSupportFragmentManager().findFragmentById(R.id.product_list_fragment);
            productListFragment.setScanResults(list);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
        // Relies on onStart having already found the fragment; before that productListFragment is
        // null.
        productListFragment.setScanResults(list);
    }

    @Override
    protected void onStart() {
        super.onStart();
        attachFragment();
    }
}
