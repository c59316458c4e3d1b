/*
 * Gives typed access to the views of the customer multiple-choice layout: a select-all check box,
 * a search field with icons, bottom bars, a save button and selection count texts. inflate builds
 * the tree from R.layout.activity_customer_multiple_choice and passes the root to bind. bind looks
 * up twelve required children in a fixed order. It returns a fully populated binding, or it throws
 * for the first child not found. The fields are final and set only once.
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
import com.cytatix.operator.widget.ClearableEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityCustomerMultipleChoiceBinding implements ViewBinding {
  /**
   * Holds the layout root returned by getRoot. The cast in bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAllSelect;

  @NonNull
  public final ClearableEditText cetSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Four LinearLayout fields (llAllSelect, llBottom, llBottom1, llSearch) share a type and are
   * told apart only by the id each was found under.
   */
  @NonNull
  public final LinearLayout llAllSelect;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottom1;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvSelectedCount;

  /**
   * Private, so instances come only from bind once all twelve views are known to be non-null.
   * Several arguments share a type (four LinearLayout, three TextView, two ImageView), so a
   * swapped argument would compile yet bind the wrong view.
   */
  private ActivityCustomerMultipleChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAllSelect, @NonNull ClearableEditText cetSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivSearch, @NonNull LinearLayout llAllSelect,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llBottom1,
      @NonNull LinearLayout llSearch, @NonNull SimpleActionBar topBar, @NonNull TextView tvSave,
      @NonNull TextView tvSelectCount, @NonNull TextView tvSelectedCount) {
    this.rootView = rootView;
    this.cbAllSelect = cbAllSelect;
    this.cetSearch = cetSearch;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.llAllSelect = llAllSelect;
    this.llBottom = llBottom;
    this.llBottom1 = llBottom1;
    this.llSearch = llSearch;
    this.topBar = topBar;
    this.tvSave = tvSave;
    this.tvSelectCount = tvSelectCount;
    this.tvSelectedCount = tvSelectedCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityCustomerMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root that bind expects, while a given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_customer_multiple_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerMultipleChoiceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Example: if ll_bottom1 is absent, the first six lookups succeed, id becomes R.id.ll_bottom1,
    // and that lookup returns null. The break then carries that id to the message, which names
    // ll_bottom1 even if later views are missing too.
    missingId: {
      id = R.id.cb_all_select;
      CheckBox cbAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbAllSelect == null) {
        break missingId;
      }

      id = R.id.cet_search;
      ClearableEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
      if (cetSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom1;
      LinearLayout llBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (llBottom1 == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found their view. The cast fails with
      // ClassCastException for a root that is not a LinearLayout.
      return new ActivityCustomerMultipleChoiceBinding((LinearLayout) rootView, cbAllSelect,
          cetSearch, ivBack, ivSearch, llAllSelect, llBottom, llBottom1, llSearch, topBar, tvSave,
          tvSelectCount, tvSelectedCount);
    }
    // Converts the id of the missing view into its resource name so the error shows a readable id
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
