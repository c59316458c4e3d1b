/*
 * Shows products matching a scanned barcode, or a given list of product ids, in an embedded
 * ProductListFragment2. parseIntent builds the ProductPageRequest and the title from an intent.
 * initViews parses the launch intent, onStart finds the fragment once and loads it, and
 * onNewIntent reparses and reloads the same fragment. The fragment reference is obtained in
 * onStart, so onNewIntent relies on onStart having already run.
 */
package com.cytatix.operator.biz.product.list;

import android.content.Intent;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.product.list.common.ProductListFragment2;
import com.cytatix.operator.databinding.ActivityScanCodeProductBinding;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.utils.SerializeUtils;

import java.util.List;

import scanner.ScanHost;

public class ScanCodeProductActivity extends HiltScanCodeProductActivity<ActivityScanCodeProductBinding> {
    private int module;
    private String barcode;
    private ProductPageRequest pageRequest;
    private ProductListFragment2 listFragment;

    private void parseIntent(Intent intent) {
        // module defaults to 1 when the extra is absent and goes to the request factory together
        // with the barcode.
        module = intent.getIntExtra("module", 1);
        barcode = intent.getStringExtra("barcode");
        pageRequest = ProductPageRequest.createScanCodeRequest(barcode, module);
        // With a serialized productIdList, the screen lists those ids instead of searching: the
        // search key and scan flag are cleared and the title changes. Without the list, the title
        // shows the barcode.
        byte[] data = intent.getByteArrayExtra("productIdList");
        if (data == null) {
            binding.actionBar.setTitle(getString(R.string.search_barcode1) + barcode);
        } else {
            pageRequest.searchKey = null;
            pageRequest.onScan = false;
            // The deserialized list becomes the includeIds filter of the request.
            pageRequest.includeIds = (List) SerializeUtils.deserialize(data);
            binding.actionBar.setTitle(getString(R.string.select_product));
        }
    }

    private void attachListFragment() {
        // The guard makes the lookup and first load happen only once, even though onStart runs
        // each time the screen returns to the foreground. Later reloads come from onNewIntent.
        if (listFragment == null) {
            listFragment = (ProductListFragment2) getSupportFragmentManager().findFragmentById(R.id.product_list_fragment);
            listFragment.refreshListData(pageRequest);
            // The list's own filter view is hidden on this screen.
            listFragment.getBinding().productListFilterView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        parseIntent(intent);
        listFragment.refreshListData(pageRequest);
    }

    @Override
    public ScanHost.ScanStateListener getDefaultScanCallback() {
        // No default scan handler is supplied to the scanning host.
        return null;
    }

    @Override
    protected void initViews() {
        parseIntent(getIntent());
    }

    @Override
    protected void onStart() {
        super.onStart();
        attachListFragment();
    }

    @Override
    protected ActivityScanCodeProductBinding createBinding() {
        return ActivityScanCodeProductBinding.inflate(getLayoutInflater());
    }

    public String getBarcode() {
        return barcode;
    }
}
