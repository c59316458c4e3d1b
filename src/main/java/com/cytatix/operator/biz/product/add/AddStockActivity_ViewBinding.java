/*
 * Looks up the recycler, the total label and the empty field by id and stores them in the
 * activity's fields, failing if any is missing or of the wrong type. It also wires the save view
 * to onViewClicked through a debouncing listener. unbind clears those fields and the listener.
 * Calling unbind twice throws IllegalStateException, because target is nulled on the first call.
 */
package com.cytatix.operator.biz.product.add;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class AddStockActivity_ViewBinding implements Unbinder {
  private AddStockActivity target;

  /**
   * Kept so that unbind can remove its click listener.
   */
  private View saveView;

  public AddStockActivity_ViewBinding(final AddStockActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.tvTotalStock = Utils.findRequiredViewAsType(source, R.id.tv_total_stock, "field 'tvTotalStock'", TextView.class);
    target.etEmpty = Utils.findRequiredViewAsType(source, R.id.et_empty, "field 'etEmpty'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddStockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvTotalStock = null;
    target.etEmpty = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
