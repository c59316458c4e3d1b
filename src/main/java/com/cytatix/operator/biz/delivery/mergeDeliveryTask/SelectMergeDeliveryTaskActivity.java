/*
 * Hosts a DeliveryListFragment in the container of a generic fragment layout and gives that
 * container a grey background. A new fragment is created and added only when the fragment manager
 * holds none in the container. A fragment restored after the activity is recreated is reused this
 * way and not added twice.
 */
package com.cytatix.operator.biz.delivery.mergeDeliveryTask;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.delivery.DeliveryListFragment;
import com.cytatix.operator.utils.KpActivityManager;

/**
 * 选择合并拣货任务
 */
public class SelectMergeDeliveryTaskActivity extends Hilt_SelectMergeDeliveryTaskActivity {

    @Override
    protected void initContent(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_fagment);
        findViewById(R.id.container).setBackgroundResource(R.color.color_EBEBEB);
        DeliveryListFragment fragment = (DeliveryListFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment == null) {
            fragment = new DeliveryListFragment();
            KpActivityManager.addFragmentAsync(getSupportFragmentManager(), fragment, R.id.container);
        }
    }
}
