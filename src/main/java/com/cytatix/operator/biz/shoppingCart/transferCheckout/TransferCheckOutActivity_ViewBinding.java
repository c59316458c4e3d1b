/*
 * Connects a transfer checkout activity to its layout: the constructor finds each view by id under
 * the given root, casts it, stores it on the activity, and sends clicks from nine views to the
 * activity's single onClick. It also keeps its own reference to each clickable view and loads two
 * colors and two strings onto the activity. unbind must be called once, after the views are no
 * longer needed; it clears the activity's view fields and removes every listener set here.
 */
package com.cytatix.operator.biz.shoppingCart.transferCheckout;

import android.content.Context;
import android.content.res.Resources;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class TransferCheckOutActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value is how unbind detects that it has already run.
   */
  private TransferCheckOutActivity target;

  /**
   * Kept only so unbind can remove each listener. tvPrintView and ivRemarkView have no matching
   * field on the activity, so these private references are the only handles to those views here.
   */
  private View tvOutView;
  private View tvInView;
  private View tvOperatorView;
  private View tvRemarkView;
  private View tvCompleteView;
  private View tvSaveView;
  private View cbPrintView;
  private View tvPrintView;
  private View ivRemarkView;

  /**
   * source must contain every id used below. findRequiredView and castView throw rather than
   * return null when a view is missing or has the wrong type, and the quoted text such as "field
   * 'tvOut'" goes into that error, so a bad layout fails here rather than later in onClick.
   */
  public TransferCheckOutActivity_ViewBinding(TransferCheckOutActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", SimpleActionBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_out, "field 'tvOut' and method 'onClick'");
    target.tvOut = Utils.castView(view, R.id.tv_out, "field 'tvOut'", TextView.class);
    tvOutView = view;
    // Every click here goes to the one onClick, so that method must branch on view.getId().
    // The debouncing listener drops repeat clicks that arrive before the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // This calls through the captured constructor parameter, not the field, so clearing
        // this.target in unbind does not stop it; only removing the listener cuts the link from
        // the view to the activity.
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_in, "field 'tvIn' and method 'onClick'");
    target.tvIn = Utils.castView(view, R.id.tv_in, "field 'tvIn'", TextView.class);
    tvInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_operator, "field 'tvOperator' and method 'onClick'");
    target.tvOperator = Utils.castView(view, R.id.tv_operator, "field 'tvOperator'", TextView.class);
    tvOperatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remark, "field 'tvRemark' and method 'onClick'");
    target.tvRemark = Utils.castView(view, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    tvRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_print, "field 'cbPrint' and method 'onClick'");
    target.cbPrint = Utils.castView(view, R.id.cb_print, "field 'cbPrint'", CheckBox.class);
    cbPrintView = view;
    // A CheckBox toggles itself before its click listener runs, so onClick sees the new
    // checked state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // ivOut is looked up as a field only and gets no click listener in this class.
    target.ivOut = Utils.findRequiredViewAsType(source, R.id.iv_out, "field 'ivOut'", ImageView.class);
    // tv_print and iv_remark are bound for clicks only, with no activity field, so onClick can
    // recognise them solely by view.getId().
    tvPrintView = Utils.findRequiredView(source, R.id.tv_print, "method 'onClick'");
    tvPrintView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    ivRemarkView = Utils.findRequiredView(source, R.id.iv_remark, "method 'onClick'");
    ivRemarkView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    // Both colors and both strings are read once from the root view's context; unbind leaves them
    // on the activity, since they are plain values that hold no view.
    Context context = source.getContext();
    Resources resources = context.getResources();
    target.black = ContextCompat.getColor(context, R.color.black);
    target.gray = ContextCompat.getColor(context, R.color.gray_A3);

    target.selectInWarehouse = resources.getString(R.string.select_in_warehouse);
    target.selectOutWarehouse = resources.getString(R.string.select_out_warehouse);
  }

  @Override
  public void unbind() {
    TransferCheckOutActivity target = this.target;
    // The first call sets target to null just below, so a second call always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after its layout has gone.
    target.actionBar = null;
    target.tvOut = null;
    target.tvIn = null;
    target.tvOperator = null;
    target.tvRemark = null;
    target.tvComplete = null;
    target.tvSave = null;
    target.cbPrint = null;
    target.ivOut = null;

    // Each listener captures the activity, so it is detached before the handle is dropped; only
    // the views bound for clicks have one.
    tvOutView.setOnClickListener(null);
    tvOutView = null;
    tvInView.setOnClickListener(null);
    tvInView = null;
    tvOperatorView.setOnClickListener(null);
    tvOperatorView = null;
    tvRemarkView.setOnClickListener(null);
    tvRemarkView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    cbPrintView.setOnClickListener(null);
    cbPrintView = null;
    tvPrintView.setOnClickListener(null);
    tvPrintView = null;
    ivRemarkView.setOnClickListener(null);
    ivRemarkView = null;
  }
}
