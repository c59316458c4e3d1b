/*
 * Holds typed references to the views of the rebate clear-debt layout so callers reach them
 * without repeated lookups. Either inflate overload creates the view tree from
 * R.layout.activity_rebate_clear_debt and passes it to bind. bind finds each required child by id
 * and either builds the binding or throws. bind can also be called directly on a tree that already
 * exists. Once built, the object only hands out the same view references, and getRoot returns the
 * LinearLayout at the top of the tree.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityRebateClearDebtBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it receives to LinearLayout, so any other root
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and assigned once by the constructor, so it always points at
   * the same view inside rootView for the life of the binding; bind ensures none of them is null.
   */
  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final NumberEditTextView etMoney;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final TextView tvNameAndCompany;

  @NonNull
  public final TextView tvRebateHint;

  @NonNull
  public final NumberTextView tvRebateMoney;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View viewContent;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewPrice;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling here.
   */
  private ActivityRebateClearDebtBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull NumberEditTextView etMoney,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull ImageView ivArrow, @NonNull ImageView ivRemark, @NonNull TextView tvNameAndCompany,
      @NonNull TextView tvRebateHint, @NonNull NumberTextView tvRebateMoney,
      @NonNull TextView tvRemark, @NonNull TextView tvSave, @NonNull TextView tvType,
      @NonNull View viewContent, @NonNull View viewLine, @NonNull View viewPrice) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.etMoney = etMoney;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivArrow = ivArrow;
    this.ivRemark = ivRemark;
    this.tvNameAndCompany = tvNameAndCompany;
    this.tvRebateHint = tvRebateHint;
    this.tvRebateMoney = tvRebateMoney;
    this.tvRemark = tvRemark;
    this.tvSave = tvSave;
    this.tvType = tvType;
    this.viewContent = viewContent;
    this.viewLine = viewLine;
    this.viewPrice = viewPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not turned into layout params
   * until the caller adds the view to a container.
   */
  @NonNull
  public static ActivityRebateClearDebtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the view is added to it with
   * addView.
   */
  @NonNull
  public static ActivityRebateClearDebtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build matching layout params for the root; attaching
    // stays false here and is done separately below, so bind receives the layout root in both
    // cases.
    View root = inflater.inflate(R.layout.activity_rebate_clear_debt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout and which contains all fifteen ids below,
   * however it was created.
   */
  @NonNull
  public static ActivityRebateClearDebtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and the first null ends the block: if both et_money and tv_save
    // were absent, the error would name et_money.
    missingId: {
      id = R.id.action_bar;
      // findChildViewById searches below rootView rather than rootView itself and returns null
      // when no view has the id; the result is cast to the local's type, so a view of another
      // class under this id throws ClassCastException.
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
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

      id = R.id.tv_name_and_company;
      TextView tvNameAndCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvNameAndCompany == null) {
        break missingId;
      }

      id = R.id.tv_rebate_hint;
      TextView tvRebateHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRebateHint == null) {
        break missingId;
      }

      id = R.id.tv_rebate_money;
      NumberTextView tvRebateMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRebateMoney == null) {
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_price;
      View viewPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewPrice == null) {
        break missingId;
      }

      return new ActivityRebateClearDebtBinding((LinearLayout) rootView, actionBar, etMoney,
          guidelineLeft, guidelineRight, ivArrow, ivRemark, tvNameAndCompany, tvRebateHint,
          tvRebateMoney, tvRemark, tvSave, tvType, viewContent, viewLine, viewPrice);
    }
    // Turns the numeric id into its full resource name, such as package:id/et_money, so the
    // message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
