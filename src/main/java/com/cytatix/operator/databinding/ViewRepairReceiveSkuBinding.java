/*
 * Holds references for a SKU receive row: three TextViews, a LinearLayout root, and two nested
 * ViewRepairReceiveQtyBinding instances rather than raw views. bind finds each nested part's root
 * view by id and binds it with ViewRepairReceiveQtyBinding.bind. As a result, each nested binding
 * carries its own full set of quantity widgets. inflate creates the layout without attaching it,
 * optionally adds it to a parent, and delegates to bind.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * A view binding for the `view_repair_receive_sku.xml` layout file.
 */
public final class ViewRepairReceiveSkuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding whose getRoot returns the child view found under receive_qty_qualified; its
   * fields are that child's widgets.
   */
  @NonNull
  public final ViewRepairReceiveQtyBinding receiveQtyQualified;

  /**
   * A separate binding over a second child view. Its widgets are different objects from those in
   * receiveQtyQualified, even though both use the same binding class.
   */
  @NonNull
  public final ViewRepairReceiveQtyBinding receiveQtyUnqualified;

  @NonNull
  public final TextView tvReceivable;

  @NonNull
  public final TextView tvReceivableAux;

  @NonNull
  public final TextView tvSpecName;

  private ViewRepairReceiveSkuBinding(@NonNull LinearLayout rootView,
      @NonNull ViewRepairReceiveQtyBinding receiveQtyQualified,
      @NonNull ViewRepairReceiveQtyBinding receiveQtyUnqualified,
      @NonNull TextView tvReceivable, @NonNull TextView tvReceivableAux,
      @NonNull TextView tvSpecName) {
    this.rootView = rootView;
    this.receiveQtyQualified = receiveQtyQualified;
    this.receiveQtyUnqualified = receiveQtyUnqualified;
    this.tvReceivable = tvReceivable;
    this.tvReceivableAux = tvReceivableAux;
    this.tvSpecName = tvSpecName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRepairReceiveSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRepairReceiveSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent true adds the root afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_repair_receive_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRepairReceiveSkuBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // id tracks only this method's own lookups. A view missing inside a nested part throws from
    // ViewRepairReceiveQtyBinding.bind and never reaches the throw below.
    missingId: {
      id = R.id.receive_qty_qualified;
      View receiveQtyQualified = ViewBindings.findChildViewById(rootView, id);
      if (receiveQtyQualified == null) {
        break missingId;
      }
      // Binds right away, so a nested failure stops here before receive_qty_unqualified or any
      // TextView is looked up.
      ViewRepairReceiveQtyBinding binding_receiveQtyQualified = ViewRepairReceiveQtyBinding.bind(receiveQtyQualified);

      id = R.id.receive_qty_unqualified;
      View receiveQtyUnqualified = ViewBindings.findChildViewById(rootView, id);
      if (receiveQtyUnqualified == null) {
        break missingId;
      }
      // Binds the second child independently; the first nested binding has already fully succeeded
      // by this point.
      ViewRepairReceiveQtyBinding binding_receiveQtyUnqualified = ViewRepairReceiveQtyBinding.bind(receiveQtyUnqualified);

      id = R.id.tv_receivable;
      TextView tvReceivable = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivable == null) {
        break missingId;
      }

      id = R.id.tv_receivable_aux;
      TextView tvReceivableAux = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivableAux == null) {
        break missingId;
      }

      id = R.id.tv_spec_name;
      TextView tvSpecName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, after both nested
      // bindings were built.
      return new ViewRepairReceiveSkuBinding((LinearLayout) rootView, binding_receiveQtyQualified,
          binding_receiveQtyUnqualified, tvReceivable, tvReceivableAux, tvSpecName);
    }
    // The name comes from the last id set in this method. For example, a missing tv_receivable_aux
    // reports that id, even though both nested bindings succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
