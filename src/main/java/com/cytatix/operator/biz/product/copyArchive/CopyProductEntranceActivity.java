/*
 * Entry screen for copying products between corporations. When it starts, it asks the presenter
 * for trader and product counts, and showProductList writes them into a tip. showProductList also
 * hides the lower-corp button when the response type is 1. The upper-corp button opens the product
 * multiple-choice list with a serialized page request. The lower-corp button opens the copy screen
 * and closes this one when that screen returns RESULT_OK.
 */
package com.cytatix.operator.biz.product.copyArchive;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.product.list.multipleSelect.ProductMultipleChoiceActivity;
import com.cytatix.operator.databinding.ActivityCopyProductEntranceBinding;
import com.cytatix.operator.pojo.TradersAndProductsResp;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;

import javax.inject.Inject;

public class CopyProductEntranceActivity extends HiltCopyProductEntranceBase<ActivityCopyProductEntranceBinding, CopyProductEntrancePresenter> implements CopyProductEntranceView {

    /**
     * Filled by injection and handed to the base class through createPresenter, which is where the
     * inherited presenter field used in initViews comes from.
     */
    @Inject
    CopyProductEntrancePresenterImpl entrancePresenter;

    private ProductPageRequest productRequest;

    @Override
    protected void initViews() {
        presenter.loadTradersAndProducts();
    }

    @Override
    protected void initData() {
        super.initData();
        initProductRequest();
    }

    /**
     * Creates the request only once but overwrites combineType and enableSearch on every call, so
     * calling it again resets those two fields on the same object.
     */
    private ProductPageRequest initProductRequest() {
        if (productRequest == null) {
            productRequest = new ProductPageRequest();
        }

        productRequest.combineType = 1;
        productRequest.enableSearch = false;
        return productRequest;
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        binding.tvUpperCorp.setOnClickListener(this::onUpperCorpClick);
        binding.tvLowerCorp.setOnClickListener(this::onLowerCorpClick);
    }

    private void onUpperCorpClick(View view) {
        // The list is started without waiting for a result, so nothing on this screen reacts when
        // it closes.
        Intent intent = new Intent(this, ProductMultipleChoiceActivity.class);
        intent.putExtra("module", 6);
        intent.putExtra("Record", false);
        intent.putExtra("product_list_request", SerializeUtils.serialize(productRequest));
        startActivity(intent);
    }

    private void onLowerCorpClick(View view) {
        Intent intent = new Intent(this, CopyProductActivity.class);

        // Launched through ActivityLauncher so the result arrives in onCopyResult instead of
        // onActivityResult.
        ActivityLauncher.forFragmentActivity(this).launch(intent, this::onCopyResult);
    }

    private void onCopyResult(int resultCode, Intent data) {
        // Only RESULT_OK closes the entrance; any other result, such as backing out, leaves it
        // open.
        if (resultCode == Activity.RESULT_OK)
            finish();
    }


    @Override
    protected ActivityCopyProductEntranceBinding createBinding() {
        return ActivityCopyProductEntranceBinding.inflate(getLayoutInflater());
    }


    @Override
    protected CopyProductEntrancePresenter createPresenter() {
        return entrancePresenter;
    }

    @Override
    public void showProductList(TradersAndProductsResp resp) {
        binding.lyTips.setVisibility(View.VISIBLE);
        // The format string receives the trader count first and the product count second.
        binding.tvTips.setText(String.format(getString(R.string.copy_product_entrance), resp.traders, resp.products));
        binding.tvLowerCorp.setVisibility(resp.type == 1 ? View.GONE : View.VISIBLE);
    }
}
