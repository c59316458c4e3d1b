/*
 * Binds the print-type dialog layout. Its ConstraintLayout root holds check boxes for cloud,
 * deliver, local and remote printing, a count input, three order rows, a delivery group with its
 * text and view, and title, cancel and confirm labels. Callers get an instance from inflate, which
 * inflates R.layout.dialog_print_type and passes the root to bind, or they call bind directly on a
 * tree inflated elsewhere. bind looks up all fourteen child views in a fixed order and stops at
 * the first one missing, so any binding it returns has every field set. The fields are final, so
 * one binding always refers to the same inflated tree.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberEditTextView;

public final class DialogPrintTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbCloudPrint;

  @NonNull
  public final CheckBox cbDeliverPrint;

  @NonNull
  public final CheckBox cbLocalPrint;

  @NonNull
  public final CheckBox cbRemotePrint;

  @NonNull
  public final NumberEditTextView etCount;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility or elevation applies to
   * the views the layout lists as its members, so code can toggle them together through this one
   * field.
   */
  @NonNull
  public final Group groupDeliver;

  @NonNull
  public final LinearLayout llOrderCloud;

  @NonNull
  public final LinearLayout llOrderLocal;

  @NonNull
  public final LinearLayout llOrderRemote;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDeliver;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDeliver;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogPrintTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbCloudPrint, @NonNull CheckBox cbDeliverPrint,
      @NonNull CheckBox cbLocalPrint, @NonNull CheckBox cbRemotePrint,
      @NonNull NumberEditTextView etCount, @NonNull Group groupDeliver,
      @NonNull LinearLayout llOrderCloud, @NonNull LinearLayout llOrderLocal,
      @NonNull LinearLayout llOrderRemote, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvDeliver, @NonNull TextView tvTitle,
      @NonNull View viewDeliver) {
    this.rootView = rootView;
    this.cbCloudPrint = cbCloudPrint;
    this.cbDeliverPrint = cbDeliverPrint;
    this.cbLocalPrint = cbLocalPrint;
    this.cbRemotePrint = cbRemotePrint;
    this.etCount = etCount;
    this.groupDeliver = groupDeliver;
    this.llOrderCloud = llOrderCloud;
    this.llOrderLocal = llOrderLocal;
    this.llOrderRemote = llOrderRemote;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDeliver = tvDeliver;
    this.tvTitle = tvTitle;
    this.viewDeliver = viewDeliver;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrintTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so layout params declared on the root element are not applied until the
    // caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrintTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_print_type, parent, false);
    // The inflater never attaches the view itself. Adding happens here only when attachToParent is
    // true, and in that case parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrintTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before it searches, so a break leaves id naming the view that was not
    // found and skips the constructor call.
    missingId: {
      id = R.id.cb_cloud_print;
      CheckBox cbCloudPrint = ViewBindings.findChildViewById(rootView, id);
      if (cbCloudPrint == null) {
        break missingId;
      }

      id = R.id.cb_deliver_print;
      CheckBox cbDeliverPrint = ViewBindings.findChildViewById(rootView, id);
      if (cbDeliverPrint == null) {
        break missingId;
      }

      id = R.id.cb_local_print;
      CheckBox cbLocalPrint = ViewBindings.findChildViewById(rootView, id);
      if (cbLocalPrint == null) {
        break missingId;
      }

      id = R.id.cb_remote_print;
      CheckBox cbRemotePrint = ViewBindings.findChildViewById(rootView, id);
      if (cbRemotePrint == null) {
        break missingId;
      }

      id = R.id.et_count;
      NumberEditTextView etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.group_deliver;
      // findChildViewById is generic, so the result is cast to the declared type here. A view of
      // another class carrying this id would throw ClassCastException instead of reaching the null
      // check.
      Group groupDeliver = ViewBindings.findChildViewById(rootView, id);
      if (groupDeliver == null) {
        break missingId;
      }

      id = R.id.ll_order_cloud;
      LinearLayout llOrderCloud = ViewBindings.findChildViewById(rootView, id);
      if (llOrderCloud == null) {
        break missingId;
      }

      id = R.id.ll_order_local;
      LinearLayout llOrderLocal = ViewBindings.findChildViewById(rootView, id);
      if (llOrderLocal == null) {
        break missingId;
      }

      id = R.id.ll_order_remote;
      LinearLayout llOrderRemote = ViewBindings.findChildViewById(rootView, id);
      if (llOrderRemote == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_deliver;
      TextView tvDeliver = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliver == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_deliver;
      View viewDeliver = ViewBindings.findChildViewById(rootView, id);
      if (viewDeliver == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, even when all fourteen children were found.
      return new DialogPrintTypeBinding((ConstraintLayout) rootView, cbCloudPrint, cbDeliverPrint,
          cbLocalPrint, cbRemotePrint, etCount, groupDeliver, llOrderCloud, llOrderLocal,
          llOrderRemote, tvCancel, tvConfirm, tvDeliver, tvTitle, viewDeliver);
    }
    // If the first thirteen lookups succeed and view_deliver is absent, id equals
    // R.id.view_deliver and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
