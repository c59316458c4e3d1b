/*
 * The pay fragment's binding: the constructor fills three view fields from source, and unbind
 * empties them after checking that it has not already run.
 */
package com.cytatix.operator.biz.stockorder.log;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class StockOrderPayFragment_ViewBinding implements Unbinder {
  private StockOrderPayFragment target;

  public StockOrderPayFragment_ViewBinding(StockOrderPayFragment target, View source) {
    this.target = target;

    target.rvOrderIncome = Utils.findRequiredViewAsType(source, R.id.rv_income, "field 'rvOrderIncome'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StockOrderPayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the views be collected once the fragment's view is torn down while the
    // fragment itself stays alive.
    target.rvOrderIncome = null;
    target.ivEmpty = null;
    target.rlData = null;
  }
}
