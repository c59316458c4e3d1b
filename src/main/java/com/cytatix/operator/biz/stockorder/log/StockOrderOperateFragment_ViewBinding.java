/*
 * Finds the operate fragment's list, empty-state image and data container in the given root view,
 * stores them on the fragment, and nulls them again in unbind so the fragment keeps no views
 * afterwards.
 */
package com.cytatix.operator.biz.stockorder.log;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class StockOrderOperateFragment_ViewBinding implements Unbinder {
  private StockOrderOperateFragment target;

  public StockOrderOperateFragment_ViewBinding(StockOrderOperateFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view found is not of the named
    // class.
    target.rvOrderOperate = Utils.findRequiredViewAsType(source, R.id.rv_operate, "field 'rvOrderOperate'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StockOrderOperateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrderOperate = null;
    target.ivEmpty = null;
    target.rlData = null;
  }
}
