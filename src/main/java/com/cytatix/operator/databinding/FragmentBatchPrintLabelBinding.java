/*
 * Holds typed references to the five required views of the fragment_batch_print_label layout.
 * inflate builds the tree and passes it to bind. bind finds the views under the root in a fixed
 * order, throws NullPointerException naming the first id it cannot find, and otherwise creates the
 * binding. The references are final, so the binding never reflects views that are added or
 * replaced later.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Binds fragment_batch_print_label; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class FragmentBatchPrintLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a CheckBox or a subclass; the lookup's result is cast to this type, so a view of
   * another class throws ClassCastException.
   */
  @NonNull
  public final CheckBox cbAllSelect;

  @NonNull
  public final LinearLayout llAllSelect;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvVolumeSet;

  /**
   * Reached only from bind, so every argument has already been found; nothing is checked here.
   */
  private FragmentBatchPrintLabelBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAllSelect, @NonNull LinearLayout llAllSelect, @NonNull TextView tvPrint,
      @NonNull TextView tvSelectCount, @NonNull TextView tvVolumeSet) {
    this.rootView = rootView;
    this.cbAllSelect = cbAllSelect;
    this.llAllSelect = llAllSelect;
    this.tvPrint = tvPrint;
    this.tvSelectCount = tvSelectCount;
    this.tvVolumeSet = tvVolumeSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatchPrintLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams until a container adds it.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; the root is added by hand when attachToParent is true, which
   * needs a non-null parent or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentBatchPrintLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_batch_print_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a missing view throws after the root has already been
    // placed in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBatchPrintLabelBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Each failed check breaks here instead of returning, which skips the constructor; e.g. a
    // missing tv_select_count stops the search at the fourth lookup and the message names
    // tv_select_count.
    missingId: {
      id = R.id.cb_all_select;
      CheckBox cbAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbAllSelect == null) {
        break missingId;
      }

      id = R.id.ll_all_select;
      LinearLayout llAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (llAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.tv_volume_set;
      TextView tvVolumeSet = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeSet == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound tree is not a LinearLayout.
      return new FragmentBatchPrintLabelBinding((LinearLayout) rootView, cbAllSelect, llAllSelect,
          tvPrint, tvSelectCount, tvVolumeSet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
