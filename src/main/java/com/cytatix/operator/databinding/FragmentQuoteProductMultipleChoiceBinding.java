/*
 * Gives typed, non-null handles to eight child views of a layout whose root is a LinearLayout, so
 * callers avoid repeated id lookups. Either inflate overload builds the view tree from the layout
 * resource and passes it to bind, or a caller hands an existing tree straight to bind. bind
 * resolves every required id in a fixed order and only then calls the private constructor, so an
 * instance exists only when all eight views were found; its fields never change afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class FragmentQuoteProductMultipleChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAllSelect;

  @NonNull
  public final View gap;

  @NonNull
  public final LinearLayout llAllSelect;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ConstraintLayout llQuoteCart;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSelectCount;

  /**
   * Reached only from bind, after each argument has passed a null check, which is what lets the
   * fields carry NonNull.
   */
  private FragmentQuoteProductMultipleChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAllSelect, @NonNull View gap, @NonNull LinearLayout llAllSelect,
      @NonNull LinearLayout llBottom, @NonNull ConstraintLayout llQuoteCart,
      @NonNull TextView tvProductCount, @NonNull TextView tvSave, @NonNull TextView tvSelectCount) {
    this.rootView = rootView;
    this.cbAllSelect = cbAllSelect;
    this.gap = gap;
    this.llAllSelect = llAllSelect;
    this.llBottom = llBottom;
    this.llQuoteCart = llQuoteCart;
    this.tvProductCount = tvProductCount;
    this.tvSave = tvSave;
    this.tvSelectCount = tvSelectCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuoteProductMultipleChoiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached;
    // the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuoteProductMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params for the root, while
    // attaching is always left to the next step.
    View root = inflater.inflate(R.layout.fragment_quote_product_multiple_choice, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuoteProductMultipleChoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names exactly the view that failed;
      // ids after it are never looked up.
      id = R.id.cb_all_select;
      CheckBox cbAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbAllSelect == null) {
        break missingId;
      }

      id = R.id.gap;
      View gap = ViewBindings.findChildViewById(rootView, id);
      if (gap == null) {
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

      id = R.id.ll_quote_cart;
      ConstraintLayout llQuoteCart = ViewBindings.findChildViewById(rootView, id);
      if (llQuoteCart == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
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

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when
      // every child was found.
      return new FragmentQuoteProductMultipleChoiceBinding((LinearLayout) rootView, cbAllSelect,
          gap, llAllSelect, llBottom, llQuoteCart, tvProductCount, tvSave, tvSelectCount);
    }
    // getResourceName yields a package-qualified name of the form package:id/entry, so a missing
    // gap view produces a message ending in id/gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
