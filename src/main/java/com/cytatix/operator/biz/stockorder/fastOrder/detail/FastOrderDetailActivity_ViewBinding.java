/*
 * Binds the fast order detail screen's views into fields of a FastOrderDetailActivity and wires
 * three debounced click handlers that all call its onViewClick. Twelve views are only assigned to
 * fields. The save button is both assigned and clickable, while the delete and second save views
 * are clickable only. The binding keeps the three clickable views in its own fields, so unbind can
 * detach their listeners after it has nulled the activity's fields. unbind may run only once.
 */
package com.cytatix.operator.biz.stockorder.fastOrder.detail;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FastOrderDetailActivity_ViewBinding implements Unbinder {
  private FastOrderDetailActivity target;

  /**
   * These three fields hold the clickable views for unbind; tvDeleteView and tvSave1View are the
   * only references to those views, since the activity has no field for them.
   */
  private View tvSaveView;

  private View tvDeleteView;

  private View tvSave1View;

  public FastOrderDetailActivity_ViewBinding(FastOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the widget class differs, naming the
    // field in the message.
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvHandlerPerson = Utils.findRequiredViewAsType(source, R.id.tv_handler_person, "field 'tvHandlerPerson'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llHandlerPerson = Utils.findRequiredViewAsType(source, R.id.ll_handler_person, "field 'llHandlerPerson'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.llStoreName = Utils.findRequiredViewAsType(source, R.id.ll_store_name, "field 'llStoreName'", LinearLayout.class);
    // tv_save is looked up once, then cast into the activity field and kept untyped for its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // All three listeners forward to one method, so onViewClick has to branch on the clicked view.
    // The debouncing drops a click that arrives while another debounced click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
      target.onViewClick(v);
      }
    });
    // tv_delete and tv_save1 are bound only for their clicks, so their descriptions name just the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClick'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
      target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save1, "method 'onViewClick'");
    tvSave1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
      target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FastOrderDetailActivity target = this.target;
    // this.target is cleared before anything else, so a repeat call throws instead of nulling
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProduct = null;
    target.tvUserName = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvOrderNumber = null;
    target.tvHandlerPerson = null;
    target.tvRemark = null;
    target.refreshLayout = null;
    target.llHandlerPerson = null;
    target.tvPhone = null;
    target.tvStoreName = null;
    target.llStoreName = null;
    // Of the three clickable views, only tvSave has an activity field, so it is the only one of
    // them nulled here.
    target.tvSave = null;

    // Listeners are detached through the binding's own fields, the only remaining references to
    // the delete and second save views.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvSave1View.setOnClickListener(null);
    tvSave1View = null;
  }
}
