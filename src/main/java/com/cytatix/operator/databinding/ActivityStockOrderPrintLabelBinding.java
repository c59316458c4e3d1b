/*
 * Gives an activity typed, non-null access to the views of the stock-order print-label layout, so
 * it does not need repeated findViewById calls. Both inflate overloads end in bind. Bind looks up
 * each required id in the order the fields are declared and throws on the first one it cannot
 * find. Otherwise it hands every view to the private constructor. A built binding only holds final
 * references into the view tree it was bound to, so callers keep one instance per inflated tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_stock_order_print_label; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityStockOrderPrintLabelBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose LinearLayout return type narrows the View declared
   * by ViewBinding, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other public view fields, this is set once by the constructor after bind has checked
   * it for null, so callers can use it without a null test.
   */
  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final CheckBox cbAllSelect;

  @NonNull
  public final ClearableEditText etSearch;

  @NonNull
  public final ImageView ivEmptyImage;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llAllSelect;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvVolumeSet;

  /**
   * Private so that bind is the only way to build a binding, which is what keeps the non-null
   * guarantee on every field.
   */
  private ActivityStockOrderPrintLabelBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull CheckBox cbAllSelect,
      @NonNull ClearableEditText etSearch, @NonNull ImageView ivEmptyImage,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llAllSelect,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView recyclerView, @NonNull TextView tvPrint,
      @NonNull TextView tvSelectCount, @NonNull TextView tvVolumeSet) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.cbAllSelect = cbAllSelect;
    this.etSearch = etSearch;
    this.ivEmptyImage = ivEmptyImage;
    this.ivSearch = ivSearch;
    this.llAllSelect = llAllSelect;
    this.llSearch = llSearch;
    this.recyclerView = recyclerView;
    this.tvPrint = tvPrint;
    this.tvSelectCount = tvSelectCount;
    this.tvVolumeSet = tvVolumeSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * until something adds it.
   */
  @NonNull
  public static ActivityStockOrderPrintLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is then called on it.
   */
  @NonNull
  public static ActivityStockOrderPrintLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes LayoutInflater return the layout's own root instead of parent,
    // which bind needs for its LinearLayout cast. When a parent is given, it still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_stock_order_print_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockOrderPrintLabelBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Every break jumps straight to the throw below. The label may share its name with the later
    // String because Java keeps labels and variables in separate namespaces.
    missingId: {
      id = R.id.action_bar;
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.cb_all_select;
      CheckBox cbAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbAllSelect == null) {
        break missingId;
      }

      id = R.id.et_search;
      ClearableEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_empty_image;
      ImageView ivEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImage == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_all_select;
      LinearLayout llAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (llAllSelect == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Lookups stop at the first gap. With tv_print and tv_volume_set both absent, this check
      // breaks first and the error names tv_print only.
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

      // The cast throws ClassCastException if bind was given a root of another type, even when
      // every child was found.
      return new ActivityStockOrderPrintLabelBinding((LinearLayout) rootView, actionBar,
          cbAllSelect, etSearch, ivEmptyImage, ivSearch, llAllSelect, llSearch, recyclerView,
          tvPrint, tvSelectCount, tvVolumeSet);
    }
    // getResourceName yields the package:type/entry form, so the message shows a readable id name
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
