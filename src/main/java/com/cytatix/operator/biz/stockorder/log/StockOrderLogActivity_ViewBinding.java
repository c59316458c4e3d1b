/*
 * Binds the log activity's top bar from the given root view on construction and clears it again in
 * unbind, following ButterKnife's Unbinder contract.
 */
package com.cytatix.operator.biz.stockorder.log;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.CommonTabActionBar;

public class StockOrderLogActivity_ViewBinding implements Unbinder {
  private StockOrderLogActivity target;

  public StockOrderLogActivity_ViewBinding(StockOrderLogActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", CommonTabActionBar.class);
  }

  @Override
  public void unbind() {
    StockOrderLogActivity target = this.target;
    // target is cleared on the first unbind, so a second call fails here instead of silently
    // nulling the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
  }
}
