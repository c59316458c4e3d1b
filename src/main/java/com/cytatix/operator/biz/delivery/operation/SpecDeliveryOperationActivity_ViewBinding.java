/*
 * Binds the spec delivery operation screen. The constructor stores ten required views into the
 * activity's fields and attaches debouncing listeners to three further views, each forwarding to
 * onViewClicked, which must dispatch by the clicked view's id. unbind can run once, nulling the
 * fields and removing the three listeners.
 */
package com.cytatix.operator.biz.delivery.operation;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class SpecDeliveryOperationActivity_ViewBinding implements Unbinder {
  private SpecDeliveryOperationActivity target;

  /**
   * None of the clickable views are activity fields, so these three references are the only way
   * unbind can detach their listeners.
   */
  private View llAllSelectView;

  private View tvCancelView;

  private View tvSaveView;

  public SpecDeliveryOperationActivity_ViewBinding(final SpecDeliveryOperationActivity target,
      View source) {
    this.target = target;

    // A missing id or a wrong view class throws, naming the quoted field in the message.
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'ivProductImage'", ImageView.class);
    target.tvProductHint = Utils.findRequiredViewAsType(source, R.id.tv_product_hint, "field 'tvProductHint'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductAttr = Utils.findRequiredViewAsType(source, R.id.tv_product_attr, "field 'tvProductAttr'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvOverhang = Utils.findRequiredViewAsType(source, R.id.tv_overhang, "field 'tvOverhang'", TextView.class);
    // Plain View lookup with no type check, so the layout may use any view class for line_remark.
    target.lineRemark = Utils.findRequiredView(source, R.id.line_remark, "field 'lineRemark'");
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The checkbox receives no listener; taps reach onViewClicked through the ll_all_select
    // container.
    target.cbAllSelect = Utils.findRequiredViewAsType(source, R.id.cb_all_select, "field 'cbAllSelect'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_all_select, "method 'onViewClicked'");
    llAllSelectView = view;
    // Debounced: a tap arriving before the previous debounced click's re-enable runs on the main
    // thread is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SpecDeliveryOperationActivity target = this.target;
    // The first call nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProductImage = null;
    target.tvProductHint = null;
    target.tvProductName = null;
    target.tvProductAttr = null;
    target.tvStock = null;
    target.tvOverhang = null;
    target.lineRemark = null;
    target.tvRemark = null;
    target.recyclerView = null;
    target.cbAllSelect = null;

    // Removing the listeners drops the captured activity reference that the views would otherwise
    // hold.
    llAllSelectView.setOnClickListener(null);
    llAllSelectView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
