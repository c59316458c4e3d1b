/*
 * Binds the views of one attribute row to its holder's fields and routes taps on the row's custom
 * icon to the holder's onViewClicked. The constructor looks up each view by id inside the given
 * row view, and unbind clears those same fields and detaches the click listener. Unbind may run
 * only once for each binding.
 */
package com.cytatix.operator.biz.product.add;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.KpSpinner;

public class CustomAdapter$AttrAdapterHolder_ViewBinding implements Unbinder {
  private CustomAdapter.AttrAdapterHolder target;

  /**
   * Kept only so unbind can remove the click listener set on the icon.
   */
  private View viewIvCustom;

  public CustomAdapter$AttrAdapterHolder_ViewBinding(final CustomAdapter.AttrAdapterHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvCustom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tvCustom'", TextView.class);
    target.etCustom = Utils.findRequiredViewAsType(source, R.id.et_custom, "field 'etCustom'", EditText.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", KpSpinner.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    // The icon is found without a type check because it only receives a listener, which is
    // debounced and forwards each tap to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_custom, "method 'onViewClicked'");
    viewIvCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CustomAdapter.AttrAdapterHolder target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCustom = null;
    target.etCustom = null;
    target.spinner = null;
    target.root = null;

    viewIvCustom.setOnClickListener(null);
    viewIvCustom = null;
  }
}
