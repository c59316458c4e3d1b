/*
 * Inflates or wraps the logistics-input layout and gives callers typed references to its nine
 * required views. Both inflate overloads end in bind, which looks up each id in a fixed order,
 * stops at the first one that is absent and throws NullPointerException naming it. Only when every
 * view is found does bind build the holder, whose root is the LinearLayout. Instances share no
 * state, and the private constructor sets each field once.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Binding for R.layout.activity_input_logistics: the carrier row, the tracking number with its scan
 * button, the deliveryman row (shown through its group) and the Complete button.
 */
public final class ActivityInputLogisticsBinding implements ViewBinding {
  /**
   * The typed root returned by getRoot; bind casts the passed view to LinearLayout only after
   * every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTrackingNumber;

  /**
   * A ConstraintLayout Group: visibility set on it is applied to each view it references, so one
   * field toggles all of them together.
   */
  @NonNull
  public final Group groupDeliveryman;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCourierName;

  @NonNull
  public final TextView tvDeliveryman;

  @NonNull
  public final TextView tvSwitchCourier;

  @NonNull
  public final View viewCourier;

  @NonNull
  public final View viewDeliveryman;

  private ActivityInputLogisticsBinding(@NonNull LinearLayout rootView, @NonNull EditText etTrackingNumber, @NonNull Group groupDeliveryman, @NonNull ImageView ivScan, @NonNull TextView tvComplete, @NonNull TextView tvCourierName, @NonNull TextView tvDeliveryman, @NonNull TextView tvSwitchCourier, @NonNull View viewCourier, @NonNull View viewDeliveryman) {
    this.rootView = rootView;
    this.etTrackingNumber = etTrackingNumber;
    this.groupDeliveryman = groupDeliveryman;
    this.ivScan = ivScan;
    this.tvComplete = tvComplete;
    this.tvCourierName = tvCourierName;
    this.tvDeliveryman = tvDeliveryman;
    this.tvSwitchCourier = tvSwitchCourier;
    this.viewCourier = viewCourier;
    this.viewDeliveryman = viewDeliveryman;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and it makes
    // inflate return the layout's own root rather than parent, which is what bind needs;
    // attachToParent true therefore requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_input_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputLogisticsBinding bind(@NonNull View rootView) {
    // The first view not found stops the lookups; its id is named in the exception.
    int id;
    missingId: {
      id = R.id.et_tracking_number;
      // The generic lookup takes its type from the variable, so a view with this id but of another
      // class fails here with ClassCastException.
      EditText etTrackingNumber = ViewBindings.findChildViewById(rootView, id);
      if (etTrackingNumber == null) {
        break missingId;
      }

      id = R.id.group_deliveryman;
      Group groupDeliveryman = ViewBindings.findChildViewById(rootView, id);
      if (groupDeliveryman == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      // Example: if tv_complete is absent, id still holds R.id.tv_complete when the break jumps
      // past the constructor, and the message ends in its resource name, id/tv_complete.
      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_courier_name;
      TextView tvCourierName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourierName == null) {
        break missingId;
      }

      id = R.id.tv_deliveryman;
      TextView tvDeliveryman = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryman == null) {
        break missingId;
      }

      id = R.id.tv_switch_courier;
      TextView tvSwitchCourier = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchCourier == null) {
        break missingId;
      }

      id = R.id.view_courier;
      View viewCourier = ViewBindings.findChildViewById(rootView, id);
      if (viewCourier == null) {
        break missingId;
      }

      id = R.id.view_deliveryman;
      View viewDeliveryman = ViewBindings.findChildViewById(rootView, id);
      if (viewDeliveryman == null) {
        break missingId;
      }

      return new ActivityInputLogisticsBinding((LinearLayout) rootView, etTrackingNumber, groupDeliveryman, ivScan, tvComplete, tvCourierName, tvDeliveryman, tvSwitchCourier, viewCourier, viewDeliveryman);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
