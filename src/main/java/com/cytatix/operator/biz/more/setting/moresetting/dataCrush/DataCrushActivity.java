/*
 * Offers two options: the first opens DataCrushDetailActivity with type 1, and the second shows a
 * DataCrushWarningDialog. The screen closes itself when a result of RESULT_OK comes back.
 */
package com.cytatix.operator.biz.more.setting.moresetting.dataCrush;

import android.content.Intent;
import android.view.View;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityDataCrushBinding;
import com.cytatix.operator.widget.DataCrushWarningDialog;

public class DataCrushActivity extends BaseBindingActivity<ActivityDataCrushBinding> implements View.OnClickListener {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Views with any other id do nothing.
        switch (v.getId()) {
            case R.id.data_crush_type1:
                DataCrushDetailActivity.start(this, 1);
                break;
            case R.id.data_crush_type2:
                DataCrushWarningDialog dataCrushWarningDialog = new DataCrushWarningDialog(hostActivity);
                dataCrushWarningDialog.show();
                break;
        }
    }

    @Override
    protected void afterInit() {
        // Runs after init, so the binding's views exist when the listeners are attached.
        setClickListeners(this, binding.dataCrushType1, binding.dataCrushType2);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected ActivityDataCrushBinding createBinding() {
        return ActivityDataCrushBinding.inflate(getLayoutInflater());
    }
}
