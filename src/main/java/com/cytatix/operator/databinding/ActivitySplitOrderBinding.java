/*
 * Binds the activity_split_order layout, a ConstraintLayout with a search field, a list, a confirm
 * row and an embedded keyboard, to typed final fields. Both inflate overloads inflate the layout
 * and call bind, which resolves each child by id in a fixed order and throws on the first one
 * missing. The keyboard entry differs from the rest: its view is found like the others and then
 * wrapped with ContentKeyboardBinding.bind, so the field holds a nested binding for that sub-tree.
 * An exception from that nested bind propagates out of this one before the remaining views are
 * looked up.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivitySplitOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  @NonNull
  public final ClearableEditText etSearch;

  @NonNull
  public final ImageView ivEmptyImage;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Holds the nested binding for the keyboard_view sub-tree, not the view itself.
   */
  @NonNull
  public final ContentKeyboardBinding keyboardView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSelectCount;

  private ActivitySplitOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull ClearableEditText etSearch,
      @NonNull ImageView ivEmptyImage, @NonNull ImageView ivSearch,
      @NonNull ContentKeyboardBinding keyboardView, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvConfirm, @NonNull TextView tvSelectCount) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.etSearch = etSearch;
    this.ivEmptyImage = ivEmptyImage;
    this.ivSearch = ivSearch;
    this.keyboardView = keyboardView;
    this.llBottom = llBottom;
    this.llSearch = llSearch;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
    this.tvSelectCount = tvSelectCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens before bind, so if bind then throws, the root has already been added to
    // parent.
    View root = inflater.inflate(R.layout.activity_split_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplitOrderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // With et_search missing, the block is left while id holds et_search, and the later lookups,
    // including the keyboard, never run.
    missingId: {
      id = R.id.action_bar;
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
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

      id = R.id.keyboard_view;
      // Looked up as a plain View because only the binding built from it is stored.
      View keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a view; any exception
      // it throws leaves this method directly, skipping the missing-id message below.
      ContentKeyboardBinding binding_keyboardView = ContentKeyboardBinding.bind(keyboardView);

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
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

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivitySplitOrderBinding((ConstraintLayout) rootView, actionBar, etSearch,
          ivEmptyImage, ivSearch, binding_keyboardView, llBottom, llSearch, recyclerView, tvConfirm,
          tvSelectCount);
    }
    // Turns the last assigned id into its resource name, e.g.
    // "com.cytatix.operator:id/tv_select_count", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
