/*
 * Gives typed, non-null access to the four check boxes and five linear layouts of the repair-order
 * permission layout. The inflate overloads produce the view tree and pass its root to bind. bind
 * resolves all nine children in one pass and builds a holder whose fields are final. bind can also
 * be called on a root inflated elsewhere. Each instance holds only references to views, so several
 * bindings over separate inflations share nothing.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Binds layout_permission_repair_order; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class LayoutPermissionRepairOrderBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbRepairOrder;

  @NonNull
  public final CheckBox cbRepairOrderCancel;

  @NonNull
  public final CheckBox cbRepairOrderEdit;

  @NonNull
  public final CheckBox cbRepairReceiveOrderInvalid;

  @NonNull
  public final LinearLayout llRepairOrder;

  @NonNull
  public final LinearLayout llRepairOrderCancel;

  @NonNull
  public final LinearLayout llRepairOrderDetail;

  @NonNull
  public final LinearLayout llRepairOrderEdit;

  @NonNull
  public final LinearLayout llRepairReceiveOrderInvalid;

  /**
   * Takes parameters in the same order bind resolves them, check boxes before layouts, and does no
   * checks of its own.
   */
  private LayoutPermissionRepairOrderBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbRepairOrder, @NonNull CheckBox cbRepairOrderCancel,
      @NonNull CheckBox cbRepairOrderEdit, @NonNull CheckBox cbRepairReceiveOrderInvalid,
      @NonNull LinearLayout llRepairOrder, @NonNull LinearLayout llRepairOrderCancel,
      @NonNull LinearLayout llRepairOrderDetail, @NonNull LinearLayout llRepairOrderEdit,
      @NonNull LinearLayout llRepairReceiveOrderInvalid) {
    this.rootView = rootView;
    this.cbRepairOrder = cbRepairOrder;
    this.cbRepairOrderCancel = cbRepairOrderCancel;
    this.cbRepairOrderEdit = cbRepairOrderEdit;
    this.cbRepairReceiveOrderInvalid = cbRepairReceiveOrderInvalid;
    this.llRepairOrder = llRepairOrder;
    this.llRepairOrderCancel = llRepairOrderCancel;
    this.llRepairOrderDetail = llRepairOrderDetail;
    this.llRepairOrderEdit = llRepairOrderEdit;
    this.llRepairReceiveOrderInvalid = llRepairReceiveOrderInvalid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the inflater does not apply the layout_ attributes of the
   * layout's root element. This is the same as the three-argument overload called with null and
   * false.
   */
  @NonNull
  public static LayoutPermissionRepairOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only for layout parameters and never lets it attach. It then
   * calls addView itself when attachToParent is true, and that path needs a non-null parent.
   */
  @NonNull
  public static LayoutPermissionRepairOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_permission_repair_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nine lookups run in a fixed order, check boxes first, then layouts, and the first absent id
   * ends the labeled block. For example, a tree with no cb_repair_order_edit and no
   * ll_repair_order fails naming cb_repair_order_edit. Views found before the failure are dropped.
   */
  @NonNull
  public static LayoutPermissionRepairOrderBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.cb_repair_order;
      CheckBox cbRepairOrder = ViewBindings.findChildViewById(rootView, id);
      if (cbRepairOrder == null) {
        break missingId;
      }

      id = R.id.cb_repair_order_cancel;
      CheckBox cbRepairOrderCancel = ViewBindings.findChildViewById(rootView, id);
      if (cbRepairOrderCancel == null) {
        break missingId;
      }

      id = R.id.cb_repair_order_edit;
      CheckBox cbRepairOrderEdit = ViewBindings.findChildViewById(rootView, id);
      if (cbRepairOrderEdit == null) {
        break missingId;
      }

      id = R.id.cb_repair_receive_order_invalid;
      CheckBox cbRepairReceiveOrderInvalid = ViewBindings.findChildViewById(rootView, id);
      if (cbRepairReceiveOrderInvalid == null) {
        break missingId;
      }

      id = R.id.ll_repair_order;
      LinearLayout llRepairOrder = ViewBindings.findChildViewById(rootView, id);
      if (llRepairOrder == null) {
        break missingId;
      }

      id = R.id.ll_repair_order_cancel;
      LinearLayout llRepairOrderCancel = ViewBindings.findChildViewById(rootView, id);
      if (llRepairOrderCancel == null) {
        break missingId;
      }

      id = R.id.ll_repair_order_detail;
      LinearLayout llRepairOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (llRepairOrderDetail == null) {
        break missingId;
      }

      id = R.id.ll_repair_order_edit;
      LinearLayout llRepairOrderEdit = ViewBindings.findChildViewById(rootView, id);
      if (llRepairOrderEdit == null) {
        break missingId;
      }

      id = R.id.ll_repair_receive_order_invalid;
      LinearLayout llRepairReceiveOrderInvalid = ViewBindings.findChildViewById(rootView, id);
      if (llRepairReceiveOrderInvalid == null) {
        break missingId;
      }

      // The LinearLayout cast is checked here, after all nine lookups. A wrong root type therefore
      // shows up as a ClassCastException, not as the missing-view error.
      return new LayoutPermissionRepairOrderBinding((LinearLayout) rootView, cbRepairOrder,
          cbRepairOrderCancel, cbRepairOrderEdit, cbRepairReceiveOrderInvalid, llRepairOrder,
          llRepairOrderCancel, llRepairOrderDetail, llRepairOrderEdit, llRepairReceiveOrderInvalid);
    }
    // Only a break reaches this, so id is the one whose lookup returned null. getResourceName
    // converts it for the message, and the result is an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
