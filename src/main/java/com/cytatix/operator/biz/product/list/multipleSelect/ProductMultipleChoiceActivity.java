/*
 * Host screen for multi-select over a product list that places ProductMultipleChoiceFragment in
 * the container and turns the action bar's right button into a search entry. The search opens
 * SearchActivity in PRODUCT_MULTIPLE mode with the module from this screen's own intent and a copy
 * of the list request with its filters reset. When any launched screen returns RESULT_OK, this
 * screen finishes too.
 */
package com.cytatix.operator.biz.product.list.multipleSelect;

import android.content.Intent;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseFragment;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.databinding.ActivityMultipleChoiceBinding;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.SerializeUtils;

public class ProductMultipleChoiceActivity extends Hilt_ProductMultipleChoiceActivity<ActivityMultipleChoiceBinding> {

  private BaseFragment contentFragment;

  private ProductPageRequest buildSearchRequest() {
    // The intent must carry a serialized ProductPageRequest under product_list_request; the cast
    // fails on any other type.
    ProductPageRequest request = (ProductPageRequest) SerializeUtils.deserialize(getIntent().
        getByteArrayExtra("product_list_request"));
    // Turns searching on and resets the category list, category, open and close flags, stock
    // status and search text, so filters from the list are not carried into the search.
    request.enableSearch = true;
    request.categoryIds.clear();
    request.category = 0;
    request.openFlag = 0;
    request.closeFlag = 0;
    request.stockStatus = 0;
    request.searchText = null;

    return request;
  }

  private void openSearch(Object v) {
    Intent intent = new Intent(this, SearchActivity.class);
    // A module of -1 is sent when this screen's intent has none.
    intent.putExtra("module", getIntent().getIntExtra("module", -1));
    intent.putExtra("product_list_request", SerializeUtils.serialize(buildSearchRequest()));
    SearchActivity.start(intent, this, SearchActivity.Type.PRODUCT_MULTIPLE,
        getIntent().getIntExtra("module", -1));
  }

  @Override
  protected void initViews() {
    contentFragment = new ProductMultipleChoiceFragment();
    KpActivityManager
        .showFragmentAsync(getSupportFragmentManager(), contentFragment, R.id.fragment_container);
    binding.actionBar.setRightOnClickListener(v -> openSearch(v));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any RESULT_OK closes this screen whatever the request code; other results leave it open.
    if (resultCode == RESULT_OK) {
      finish();
    }
  }

  @Override
  protected ActivityMultipleChoiceBinding createBinding() {
    return ActivityMultipleChoiceBinding.inflate(getLayoutInflater());
  }
}
