/*
 * Puts a ProductRecordFragment into the container of a generic fragment layout when the activity
 * builds its content.
 */
package com.cytatix.operator.biz.customer.productrecord;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cytatix.operator.R;
import com.cytatix.operator.utils.KpActivityManager;

public class ProductRecordActivity extends ProductRecordBaseActivity {

    @Override
    protected void initContent(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_fagment);

        ProductRecordFragment mProductRecordFragment = (ProductRecordFragment) getSupportFragmentManager()
                .findFragmentById(R.id.container);

        // The lookup runs first so that a fragment restored into the container after recreation is
        // reused instead of a second one being added.
        if (mProductRecordFragment == null) {
            // Create the fragment
            mProductRecordFragment = new ProductRecordFragment();
            KpActivityManager.addFragmentAsync(getSupportFragmentManager(), mProductRecordFragment, R.id.container);
        }
    }
}
