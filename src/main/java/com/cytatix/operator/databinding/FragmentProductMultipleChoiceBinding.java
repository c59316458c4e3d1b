/*
 * Holds typed references to the views of the fragment_product_multiple_choice layout, whose root
 * is a LinearLayout. Both inflate overloads end in bind, and callers with an already inflated tree
 * can call bind directly. bind looks up five child views by id and passes them to the private
 * constructor. Because every field is final and non-null, an instance exists only if all five
 * views were found.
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

public final class FragmentProductMultipleChoiceBinding implements ViewBinding {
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
  public final TextView tvSelectCount;

  private FragmentProductMultipleChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAllSelect, @NonNull View gap, @NonNull LinearLayout llAllSelect,
      @NonNull LinearLayout llBottom, @NonNull TextView tvSelectCount) {
    this.rootView = rootView;
    this.cbAllSelect = cbAllSelect;
    this.gap = gap;
    this.llAllSelect = llAllSelect;
    this.llBottom = llBottom;
    this.tvSelectCount = tvSelectCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater build layout params for that
    // parent, and the view is then added by hand below. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_product_multiple_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductMultipleChoiceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view that
    // was not found. For example, if cb_all_select is found but gap is not, the exception names
    // the gap resource.
    missingId: {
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

      id = R.id.tv_select_count;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      // This line is reached only after all five lookups succeed. The cast requires the bound root
      // to be a LinearLayout.
      return new FragmentProductMultipleChoiceBinding((LinearLayout) rootView, cbAllSelect, gap,
          llAllSelect, llBottom, tvSelectCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
