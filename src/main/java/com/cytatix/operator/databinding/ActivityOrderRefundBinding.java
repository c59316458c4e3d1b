/*
 * Gives typed access to the children of the activity_order_refund layout, so callers need no
 * repeated id lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * looks up twenty-three required children one by one, leaves the block at the first null, and
 * throws NullPointerException with that view's resource name. Only when every lookup succeeds does
 * bind call the private constructor, which stores the views in public final fields under the
 * LinearLayout returned by getRoot.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberEditTextView;
import com.cytatix.operator.widget.NumberTextView;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityOrderRefundBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; its LinearLayout type depends on the cast in bind,
   * which throws ClassCastException for any other root class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and every public field below are final and assigned once by the constructor; bind
   * calls the constructor only after each lookup returned non-null, so none of them is null in a
   * built binding.
   */
  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final CheckBox cbPrint;

  @NonNull
  public final NumberEditTextView etMoney;

  /**
   * Guidelines are looked up like any other child, so removing either guideline id from the layout
   * makes bind fail even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final SettingJumpItem sjiStore;

  @NonNull
  public final TextView tvDebtMoney;

  @NonNull
  public final TextView tvNameAndCompany;

  @NonNull
  public final TextView tvOrderReceivableHint;

  @NonNull
  public final NumberTextView tvReceivableMoney;

  @NonNull
  public final TextView tvReceivedMoney;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View viewContent;

  @NonNull
  public final View viewInterval;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewPrice;

  @NonNull
  public final View viewPrint;

  /**
   * Private, so bind is the only source of instances. Nine TextView and five View parameters share
   * a type, so a swapped pair in the call at the end of bind would compile yet wire the wrong
   * views; the two orders must stay aligned.
   */
  private ActivityOrderRefundBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull CheckBox cbPrint,
      @NonNull NumberEditTextView etMoney, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ImageView ivArrow, @NonNull ImageView ivRemark,
      @NonNull SettingJumpItem sjiStore, @NonNull TextView tvDebtMoney,
      @NonNull TextView tvNameAndCompany, @NonNull TextView tvOrderReceivableHint,
      @NonNull NumberTextView tvReceivableMoney, @NonNull TextView tvReceivedMoney,
      @NonNull TextView tvRemark, @NonNull TextView tvSave, @NonNull TextView tvStore,
      @NonNull TextView tvTip, @NonNull TextView tvType, @NonNull View viewContent,
      @NonNull View viewInterval, @NonNull View viewLine1, @NonNull View viewPrice,
      @NonNull View viewPrint) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.cbPrint = cbPrint;
    this.etMoney = etMoney;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivArrow = ivArrow;
    this.ivRemark = ivRemark;
    this.sjiStore = sjiStore;
    this.tvDebtMoney = tvDebtMoney;
    this.tvNameAndCompany = tvNameAndCompany;
    this.tvOrderReceivableHint = tvOrderReceivableHint;
    this.tvReceivableMoney = tvReceivableMoney;
    this.tvReceivedMoney = tvReceivedMoney;
    this.tvRemark = tvRemark;
    this.tvSave = tvSave;
    this.tvStore = tvStore;
    this.tvTip = tvTip;
    this.tvType = tvType;
    this.viewContent = viewContent;
    this.viewInterval = viewInterval;
    this.viewLine1 = viewLine1;
    this.viewPrice = viewPrice;
    this.viewPrint = viewPrint;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to the LinearLayout root that was
   * passed into bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not turn the root's own layout_ attributes into layout
   * params, and nothing is attached.
   */
  @NonNull
  public static ActivityOrderRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params; attachToRoot stays
    // false so the call returns the layout root instead of parent, which bind needs in order to
    // cast it to LinearLayout.
    View root = inflater.inflate(R.layout.activity_order_refund, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so when a view is missing, the root has already been added to
    // parent before the exception is thrown.
    return bind(root);
  }

  /**
   * Does no inflation of its own, so it works on any view tree whose root holds these ids,
   * including one inflated elsewhere.
   */
  @NonNull
  public static ActivityOrderRefundBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the return so that control falls
    // to the throw below. Lookups run in the fixed order shown, so if several views are absent,
    // only the earliest in this sequence is named.
    missingId: {
      id = R.id.action_bar;
      // findChildViewById searches the views beneath rootView, not rootView itself; its generic
      // result is cast to the declared type, so a view of another class under this id throws
      // ClassCastException instead of reaching the null check.
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.cb_print;
      CheckBox cbPrint = ViewBindings.findChildViewById(rootView, id);
      if (cbPrint == null) {
        break missingId;
      }

      id = R.id.et_money;
      NumberEditTextView etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_remark;
      ImageView ivRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivRemark == null) {
        break missingId;
      }

      id = R.id.sji_store;
      SettingJumpItem sjiStore = ViewBindings.findChildViewById(rootView, id);
      if (sjiStore == null) {
        break missingId;
      }

      id = R.id.tv_debt_money;
      TextView tvDebtMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDebtMoney == null) {
        break missingId;
      }

      id = R.id.tv_name_and_company;
      TextView tvNameAndCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAndCompany == null) {
        break missingId;
      }

      id = R.id.tv_order_receivable_hint;
      TextView tvOrderReceivableHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderReceivableHint == null) {
        break missingId;
      }

      id = R.id.tv_receivable_money;
      NumberTextView tvReceivableMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivableMoney == null) {
        break missingId;
      }

      id = R.id.tv_received_money;
      TextView tvReceivedMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedMoney == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_content;
      View viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_interval;
      View viewInterval = ViewBindings.findChildViewById(rootView, id);
      if (viewInterval == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_price;
      View viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      id = R.id.view_print;
      View viewPrint = ViewBindings.findChildViewById(rootView, id);
      if (viewPrint == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups returned non-null.
      return new ActivityOrderRefundBinding((LinearLayout) rootView, actionBar, cbPrint, etMoney,
          guidelineLeft, guidelineRight, ivArrow, ivRemark, sjiStore, tvDebtMoney, tvNameAndCompany,
          tvOrderReceivableHint, tvReceivableMoney, tvReceivedMoney, tvRemark, tvSave, tvStore,
          tvTip, tvType, viewContent, viewInterval, viewLine1, viewPrice, viewPrint);
    }
    // Example: if tv_tip is the only absent view, id was set to R.id.tv_tip just before the break,
    // so getResourceName returns a name of the form package:id/tv_tip and that text ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure leaves no partial binding: the caller gets either a fully populated object or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
