/*
 * Screen for restoring deleted products. Its action bar's right button opens the search screen
 * with type REVERT_PRODUCT and request code 6. Any OK result that comes back closes this screen
 * through onBackPressed.
 */
package com.cytatix.operator.biz.more.setting.moresetting.revertProduct;

import android.content.Intent;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.databinding.ActivityRevertProductBinding;

/**
 * Desc:  还原商品
 */

public class RevertProductActivity extends BaseBindingActivity<ActivityRevertProductBinding> {

    private void openSearch(Object unused) throws Exception {
        Intent intent = new Intent(RevertProductActivity.this, SearchActivity.class);
        SearchActivity.start(intent, RevertProductActivity.this, SearchActivity.Type.REVERT_PRODUCT, 6);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any child screen that returns RESULT_OK closes this
        // one. Any other result leaves it open.
        if (resultCode == RESULT_OK) {
            onBackPressed();
        }
    }

    @Override
    protected void initViews() {
        binding.simpleActionbar.setRightOnClickListener(this::openSearch);
    }

    @Override
    protected ActivityRevertProductBinding createBinding() {
        return ActivityRevertProductBinding.inflate(getLayoutInflater());
    }
}
