/*
 * Maps the fragment_stock_multiple_choice layout onto seven final view fields: a CheckBox, three
 * LinearLayouts and three TextViews. The inflate overloads inflate the layout and pass the root to
 * bind. Bind looks up each id in field order and builds the object only when all seven are found.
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
 * Binds fragment_stock_multiple_choice; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class FragmentStockMultipleChoiceBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, which returns it already narrowed to LinearLayout.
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

  @NonNull
  public final TextView tvChangeNum;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvSelectCount;

  private FragmentStockMultipleChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAllSelect, @NonNull LinearLayout llAllSelect,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llEmpty, @NonNull TextView tvChangeNum,
      @NonNull TextView tvDel, @NonNull TextView tvSelectCount) {
    this.rootView = rootView;
    this.cbAllSelect = cbAllSelect;
    this.llAllSelect = llAllSelect;
    this.llBottom = llBottom;
    this.llEmpty = llEmpty;
    this.tvChangeNum = tvChangeNum;
    this.tvDel = tvDel;
    this.tvSelectCount = tvSelectCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false means the returned view is the layout root rather than the parent.
    // The parent only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_stock_multiple_choice, parent, false);
    // A true flag requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout. A missing view or a view of the wrong type
   * ends in an exception instead of a partial binding.
   */
  @NonNull
  public static FragmentStockMultipleChoiceBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Any break from this block skips the constructor and reaches the error path with id still
    // naming the lookup that failed.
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

      id = R.id.tv_change_num;
      TextView tvChangeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeNum == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      // The cast runs after the seven lookups, so a non-LinearLayout root fails here with
      // ClassCastException.
      return new FragmentStockMultipleChoiceBinding((LinearLayout) rootView, cbAllSelect,
          llAllSelect, llBottom, llEmpty, tvChangeNum, tvDel, tvSelectCount);
    }
    // For example, if tv_del and tv_select_count are both absent, the lookups stop at tv_del and
    // only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
