/*
 * Hosts a ProductListFragment in the container of a shared fragment layout.
 */
package com.cytatix.operator.biz.product;

import android.os.Bundle;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBizActivity;
import com.cytatix.operator.utils.FragmentUtils;

public class ProductRecordActivity extends BaseBizActivity {

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fagment);
        ProductListFragment productListFragment = (ProductListFragment) getSupportFragmentManager().findFragmentById(R
                .id.container);
        // After the activity is recreated, the fragment manager restores the fragment itself, so a
        // new one is added only when none is found, which avoids a duplicate.
        if (productListFragment == null) {
            productListFragment = new ProductListFragment();
            FragmentUtils.addFragment(getSupportFragmentManager(), productListFragment, R.id.container);
        }
    }
}
