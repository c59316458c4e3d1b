/*
 * Binds the views of the offline shopping cart multiple-select layout into one object with a
 * typed, final public field per view. Both inflate methods build the view tree from
 * R.layout.fragment_offline_shopping_cart_multiple_select and pass its root to bind. bind looks up
 * each of the twelve child views by id and throws if any is absent, so a returned binding never
 * holds a null field. getRoot returns the LinearLayout at the top of that tree.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class FragmentOfflineShoppingCartMultipleSelectBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; it stays private and is reached through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAllSelect;

  @NonNull
  public final FragmentContainerView commonShoppingCartFragment;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView ivEmptyImage;

  @NonNull
  public final LinearLayout llAllSelect;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llEmpty;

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
   * Private so that instances come only from bind, after all twelve lookups have found their
   * views.
   */
  private FragmentOfflineShoppingCartMultipleSelectBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAllSelect, @NonNull FragmentContainerView commonShoppingCartFragment,
      @NonNull TextView hint, @NonNull ImageView ivEmptyImage, @NonNull LinearLayout llAllSelect,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llEmpty,
      @NonNull SimpleActionBar simpleTextActionBar, @NonNull TextView tvBatchDel,
      @NonNull TextView tvBatchUpdatePrice, @NonNull TextView tvBatchUpdateQty,
      @NonNull TextView tvSelectCount) {
    this.rootView = rootView;
    this.cbAllSelect = cbAllSelect;
    this.commonShoppingCartFragment = commonShoppingCartFragment;
    this.hint = hint;
    this.ivEmptyImage = ivEmptyImage;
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

  /**
   * Inflates without a parent, so the root is not attached and gets no layout params from a
   * parent; the caller adds getRoot to a container itself.
   */
  @NonNull
  public static FragmentOfflineShoppingCartMultipleSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineShoppingCartMultipleSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false for
    // attachToRoot makes inflate return the layout root itself rather than parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.fragment_offline_shopping_cart_multiple_select, parent, false);
    // When attachToParent is true, parent must not be null, since the root is then added to it
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in a fixed order and stops at the first one not found, so a layout lacking
   * several views reports only the earliest of them.
   */
  @NonNull
  public static FragmentOfflineShoppingCartMultipleSelectBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cb_all_select;
      CheckBox cbAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbAllSelect == null) {
        break missingId;
      }

      id = R.id.common_shopping_cart_fragment;
      FragmentContainerView commonShoppingCartFragment = ViewBindings.findChildViewById(rootView, id);
      if (commonShoppingCartFragment == null) {
        break missingId;
      }

      // Each id is set before its lookup; a layout without the hint view, for example, passes the
      // first two checks and breaks here with id equal to R.id.hint.
      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.iv_empty_image;
      ImageView ivEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyImage == null) {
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

      id = R.id.simple_text_actionBar;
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

      // Reached only when all twelve lookups succeeded; the cast needs the given view to be a
      // LinearLayout, or it throws ClassCastException.
      return new FragmentOfflineShoppingCartMultipleSelectBinding((LinearLayout) rootView,
          cbAllSelect, commonShoppingCartFragment, hint, ivEmptyImage, llAllSelect, llBottom,
          llEmpty, simpleTextActionBar, tvBatchDel, tvBatchUpdatePrice, tvBatchUpdateQty,
          tvSelectCount);
    }
    // Reached only through a break, so id holds the view that was not found. The message then
    // carries its full name, such as "com.cytatix.operator:id/hint".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller can receive a binding with a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
