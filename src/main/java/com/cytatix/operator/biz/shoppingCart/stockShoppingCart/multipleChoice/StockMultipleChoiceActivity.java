/*
 * Hosts the multiple-choice stock screen: it shows the selection fragment in its container and
 * opens stock search from the action bar's right button. The selection fragment ends the screen
 * itself by setting RESULT_OK and pressing back after a save.
 */
package com.cytatix.operator.biz.shoppingCart.stockShoppingCart.multipleChoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cytatix.operator.R;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.databinding.ActivityMultipleChoiceBinding;
import com.cytatix.operator.utils.KpActivityManager;

public class StockMultipleChoiceActivity extends HiltBindingActivity<ActivityMultipleChoiceBinding> {

    @Override
    protected ActivityMultipleChoiceBinding createBinding() {
        return ActivityMultipleChoiceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        Bundle b = new Bundle();
        b.putBoolean("multiple_choice", true);

        StockMultipleChoiceFragment screenFragment = new StockMultipleChoiceFragment();
        KpActivityManager.showFragmentAsync(getSupportFragmentManager(), screenFragment, R.id.fragment_container);

        binding.actionBar.setRightOnClickListener(o -> openSearchActivity(o));
    }


    private void openSearchActivity(Object v) throws Exception {
        Intent intent = new Intent(this, SearchActivity.class);
        // The intent built here is handed to the search screen's start helper rather than started
        // directly.
        SearchActivity.start(intent, this, SearchActivity.Type.STOCK, 2);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from the started activity closes this screen as well; other results leave it
        // open.
        if (resultCode == Activity.RESULT_OK) {
            onBackPressed();
        }
    }

}
