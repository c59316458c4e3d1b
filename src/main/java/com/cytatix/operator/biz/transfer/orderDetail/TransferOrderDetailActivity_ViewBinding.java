/*
 * Looks up the transfer order detail screen's views by id inside a source view and stores them in
 * the activity's fields. It also attaches listeners to three views, and each listener forwards to
 * the activity's onClick. The constructor does all the binding in one pass. unbind is the matching
 * teardown and must come after it: it clears the activity's fields first, then detaches the three
 * listeners through references this object keeps.
 */
package com.cytatix.operator.biz.transfer.orderDetail;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Connects the detail screen's layout views to the activity's fields and routes three taps to
 * onClick. A second unbind throws rather than passing silently.
 */
public class TransferOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind, so a null value here is how unbind
   * detects a repeated call.
   */
  private TransferOrderDetailActivity target;

  /**
   * Kept so unbind can detach the listener, because by that point the activity's ivMore field has
   * already been nulled.
   */
  private View viewIvMore;

  private View viewTvRemark;

  /**
   * iv_remark has no field on the activity, so this is the only reference through which its
   * listener can be removed.
   */
  private View viewIvRemark;

  /**
   * A lookup fails with an exception whose message uses the quoted description if the id is absent
   * from source or the view has another type; fields assigned before the failing lookup stay set.
   */
  public TransferOrderDetailActivity_ViewBinding(final TransferOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvOut = Utils.findRequiredViewAsType(source, R.id.tv_out, "field 'tvOut'", TextView.class);
    target.tvIn = Utils.findRequiredViewAsType(source, R.id.tv_in, "field 'tvIn'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tv_operator, "field 'tvOperator'", TextView.class);
    // tv_remark needs both a field and a listener, so it is fetched once as a plain View, cast for
    // the field, and the same View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_remark, "field 'tvRemark' and method 'onClick'");
    target.tvRemark = Utils.castView(view, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    viewTvRemark = view;
    // Every listener calls the same onClick, which must tell the sources apart by v.getId().
    // The debouncing listener drops a rapid repeat tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the final target, so this view holds a reference to the activity
        // until unbind removes the listener.
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_remark, "method 'onClick'");
    viewIvRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is nulled so the clearing below can still reach the
    // activity.
    TransferOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOut = null;
    target.tvIn = null;
    target.tvNum = null;
    target.tvOrderNum = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.tvOperator = null;
    target.tvRemark = null;
    target.recyclerView = null;
    target.ptrLayout = null;
    target.ivMore = null;
    target.llBottom = null;

    // The kept view references are used here because the activity's matching fields were nulled
    // just above.
    viewTvRemark.setOnClickListener(null);
    viewTvRemark = null;
    viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    viewIvRemark.setOnClickListener(null);
    viewIvRemark = null;
  }
}
