/*
 * Activity hosting the quote product multi-select. initViews adds a
 * QuoteProductMultipleChoiceFragment to the container and wires the action bar's right button to
 * open SearchActivity in batch quoted-price mode. The search request is rebuilt from the
 * serialized request in this activity's intent with its filters cleared. A RESULT_OK from any
 * child screen finishes this activity as well.
 */
package com.cytatix.operator.biz.product.quotedPrice;

import android.content.Intent;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseFragment;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.databinding.ActivityQuoteMultipleChoiceBinding;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.SerializeUtils;

public class QuoteProductMultipleChoiceActivity extends Hilt_QuoteProductMultipleChoiceActivity<ActivityQuoteMultipleChoiceBinding> {
    private BaseFragment contentFragment;

    /**
     * Starts from the request passed under product_list_request, turns search on and clears
     * category ids, category, open and close flags, stock status and search text.
     */
    private ProductPageRequest buildSearchRequest() {
        ProductPageRequest request = (ProductPageRequest) SerializeUtils.deserialize(getIntent().getByteArrayExtra("product_list_request"));
        request.enableSearch = true;
        request.categoryIds.clear();
        request.category = 0L;
        request.openFlag = 0L;
        request.closeFlag = 0L;
        request.stockStatus = 0;
        request.searchText = null;
        return request;
    }

    private void openSearch(Object o) throws Exception {
        Intent intent = new Intent(this, SearchActivity.class);
        // Module falls back to -1 when the extra is absent and is passed both as an extra and as
        // an argument to SearchActivity.start.
        intent.putExtra("module", getIntent().getIntExtra("module", -1));
        intent.putExtra("product_list_request", SerializeUtils.serialize(buildSearchRequest()));
        SearchActivity.start(intent, this, SearchActivity.Type.BATCH_QUOTED_PRICE, getIntent().getIntExtra("module", -1));
    }

    @Override
    protected void initViews() {
        this.contentFragment = new QuoteProductMultipleChoiceFragment();
        KpActivityManager.showFragmentAsync(getSupportFragmentManager(), contentFragment, R.id.fragment_container);

        binding.actionBar.setRightOnClickListener(this::openSearch);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful child screen also closes this picker.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected ActivityQuoteMultipleChoiceBinding createBinding() {
        return ActivityQuoteMultipleChoiceBinding.inflate(getLayoutInflater());
    }
}
