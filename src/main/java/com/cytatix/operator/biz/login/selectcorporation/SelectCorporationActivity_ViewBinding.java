/*
 * Finds the corporation list RecyclerView in the source view and stores it in the activity, then
 * clears the field again on unbind; unbind may run only once.
 */
package com.cytatix.operator.biz.login.selectcorporation;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class SelectCorporationActivity_ViewBinding implements Unbinder {
  private SelectCorporationActivity target;

  public SelectCorporationActivity_ViewBinding(SelectCorporationActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a RecyclerView.
    target.rvCorporation = Utils.findRequiredViewAsType(source, R.id.rv_corporation, "field 'rvCorporation'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectCorporationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCorporation = null;
  }
}
