/*
 * Maps the fragment_shopping_cart_multiple_select layout onto nine final view fields, one of them
 * the app's own SimpleActionBar. The inflate overloads inflate the layout and hand its root to
 * bind. Bind checks the ids in the same order as the fields and builds the object only when all
 * nine are present.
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
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds fragment_shopping_cart_multiple_select; every view listed is required, and the root must
 * be a LinearLayout.
 */
public final class FragmentShoppingCartMultipleSelectBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, and always the view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAllSelect;

  @NonNull
  public final LinearLayout llAllSelect;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Found under simple_text_action_bar; if the view there is of another type, bind throws
   * ClassCastException.
   */
  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  @NonNull
  public final TextView tvBatchDel;

  @NonNull
  public final TextView tvBatchUpdatePrice;

  @NonNull
  public final TextView tvBatchUpdateQty;

  @NonNull
  public final TextView tvSelectCount;

  /**
   * Called only by bind, after it has confirmed that every argument is non-null.
   */
  private FragmentShoppingCartMultipleSelectBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAllSelect, @NonNull LinearLayout llAllSelect,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llEmpty,
      @NonNull SimpleActionBar simpleTextActionBar, @NonNull TextView tvBatchDel,
      @NonNull TextView tvBatchUpdatePrice, @NonNull TextView tvBatchUpdateQty,
      @NonNull TextView tvSelectCount) {
    this.rootView = rootView;
    this.cbAllSelect = cbAllSelect;
    this.llAllSelect = llAllSelect;
    this.llBottom = llBottom;
    this.llEmpty = llEmpty;
    this.simpleTextActionBar = simpleTextActionBar;
    this.tvBatchDel = tvBatchDel;
    this.tvBatchUpdatePrice = tvBatchUpdatePrice;
    this.tvBatchUpdateQty = tvBatchUpdateQty;
    this.tvSelectCount = tvSelectCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingCartMultipleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingCartMultipleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching happens separately, so the
    // returned view is the layout root either way.
    View root = inflater.inflate(R.layout.fragment_shopping_cart_multiple_select, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every id is required, so a single missing view aborts the whole bind.
   */
  @NonNull
  public static FragmentShoppingCartMultipleSelectBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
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

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.simple_text_action_bar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      id = R.id.tv_batch_del;
      TextView tvBatchDel = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchDel == null) {
        break missingId;
      }

      id = R.id.tv_batch_update_price;
      TextView tvBatchUpdatePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchUpdatePrice == null) {
        break missingId;
      }

      id = R.id.tv_batch_update_qty;
      TextView tvBatchUpdateQty = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchUpdateQty == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      // The cast runs after the nine lookups, so a root that is not a LinearLayout but has all the
      // ids fails here with ClassCastException.
      return new FragmentShoppingCartMultipleSelectBinding((LinearLayout) rootView, cbAllSelect,
          llAllSelect, llBottom, llEmpty, simpleTextActionBar, tvBatchDel, tvBatchUpdatePrice,
          tvBatchUpdateQty, tvSelectCount);
    }
    // For example, if tv_batch_del is missing, id stops at R.id.tv_batch_del and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
