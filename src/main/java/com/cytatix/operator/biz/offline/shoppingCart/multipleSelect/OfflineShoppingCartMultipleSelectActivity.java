/*
 * Hosts the multiple-select screen in a view-binding layout, with injection handled by
 * HiltInjectableActivity. initViews does nothing here.
 */
package com.cytatix.operator.biz.offline.shoppingCart.multipleSelect;

import android.content.Intent;

import com.cytatix.operator.databinding.ActivityOfflineShoppingCartMultipleSelectBinding;

public class OfflineShoppingCartMultipleSelectActivity extends HiltInjectableActivity<ActivityOfflineShoppingCartMultipleSelectBinding> {

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A RESULT_OK from a screen this activity started also closes this activity, so a finished
    // batch edit leaves the selection screen too.
    if (resultCode == RESULT_OK) {
      onBackPressed();
    }
  }

  @Override
  protected void initViews() {

  }

  @Override
  protected ActivityOfflineShoppingCartMultipleSelectBinding createBinding() {
    return ActivityOfflineShoppingCartMultipleSelectBinding.inflate(getLayoutInflater());
  }
}
