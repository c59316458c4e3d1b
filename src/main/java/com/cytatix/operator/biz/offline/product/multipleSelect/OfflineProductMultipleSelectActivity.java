/*
 * Hosts the offline product multi-select screen: it inflates its binding, does no view setup of
 * its own, and closes itself once a launched screen returns RESULT_OK.
 */
package com.cytatix.operator.biz.offline.product.multipleSelect;

import android.content.Intent;

import com.cytatix.operator.databinding.ActivityOfflienProductMultipleSelectBinding;

/**
 * 离线商品多选页面
 */
public class OfflineProductMultipleSelectActivity extends OfflineProductMultipleSelectBaseActivity<ActivityOfflienProductMultipleSelectBinding> {


    @Override
    protected ActivityOfflienProductMultipleSelectBinding createBinding() {
        return ActivityOfflienProductMultipleSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts, so a success result from any activity started here pops this
        // screen.
        if (resultCode == RESULT_OK) {
            onBackPressed();
        }
    }
}
