/*
 * Turns the transfer checkout layout into an object holding its thirteen child views: an action
 * bar, two check boxes, an image, a scrolling list and eight text views. Instances exist only
 * through inflate or bind, because the constructor is private. Inflate builds the view tree and
 * hands it to bind. Bind resolves every id, reports the first absent one, and casts the root only
 * after all lookups succeed. Once built, every field keeps the same view reference, because each
 * field is final.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ScrollRecyclerView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_transfer_checkout; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityTransferCheckoutBinding implements ViewBinding {
  /**
   * Held as the concrete LinearLayout so getRoot narrows ViewBinding's View return type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final CheckBox cbCloudPrint;

  @NonNull
  public final CheckBox cbPrint;

  @NonNull
  public final ImageView ivRemark;

  @NonNull
  public final ScrollRecyclerView rvRemarkImage;

  @NonNull
  public final TextView tvCloudPrint;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvIn;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSave;

  /**
   * Only stores references; because only bind calls it, every instance has passed bind's lookups.
   */
  private ActivityTransferCheckoutBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull CheckBox cbCloudPrint, @NonNull CheckBox cbPrint,
      @NonNull ImageView ivRemark, @NonNull ScrollRecyclerView rvRemarkImage,
      @NonNull TextView tvCloudPrint, @NonNull TextView tvComplete, @NonNull TextView tvIn,
      @NonNull TextView tvOperator, @NonNull TextView tvOut, @NonNull TextView tvPrint,
      @NonNull TextView tvRemark, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.cbCloudPrint = cbCloudPrint;
    this.cbPrint = cbPrint;
    this.ivRemark = ivRemark;
    this.rvRemarkImage = rvRemarkImage;
    this.tvCloudPrint = tvCloudPrint;
    this.tvComplete = tvComplete;
    this.tvIn = tvIn;
    this.tvOperator = tvOperator;
    this.tvOut = tvOut;
    this.tvPrint = tvPrint;
    this.tvRemark = tvRemark;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout root gets no parent-derived layout parameters and is
   * left unattached.
   */
  @NonNull
  public static ActivityTransferCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand below, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_transfer_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferCheckoutBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Lookups run in alphabetical order of id name, from action_bar to tv_save; if both cb_print
    // and tv_save are missing, the break happens at cb_print and only that id is reported.
    missingId: {
      id = R.id.action_bar;
      // The generic result type comes from this assignment, so a view of another class under
      // action_bar throws ClassCastException here instead of yielding null.
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.cb_cloud_print;
      CheckBox cbCloudPrint = ViewBindings.findChildViewById(rootView, id);
      if (cbCloudPrint == null) {
        break missingId;
      }

      id = R.id.cb_print;
      CheckBox cbPrint = ViewBindings.findChildViewById(rootView, id);
      if (cbPrint == null) {
        break missingId;
      }

      id = R.id.iv_remark;
      ImageView ivRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivRemark == null) {
        break missingId;
      }

      id = R.id.rv_remark_image;
      ScrollRecyclerView rvRemarkImage = ViewBindings.findChildViewById(rootView, id);
      if (rvRemarkImage == null) {
        break missingId;
      }

      id = R.id.tv_cloud_print;
      TextView tvCloudPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudPrint == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_in;
      TextView tvIn = ViewBindings.findChildViewById(rootView, id);
      if (tvIn == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView tvOut = ViewBindings.findChildViewById(rootView, id);
      if (tvOut == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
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

      // The LinearLayout cast runs only after all thirteen lookups succeed, so a missing child is
      // reported before a wrong root type is.
      return new ActivityTransferCheckoutBinding((LinearLayout) rootView, actionBar, cbCloudPrint,
          cbPrint, ivRemark, rvRemarkImage, tvCloudPrint, tvComplete, tvIn, tvOperator, tvOut,
          tvPrint, tvRemark, tvSave);
    }
    // getResourceName gives the full name, such as "<package>:id/tv_save", so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
