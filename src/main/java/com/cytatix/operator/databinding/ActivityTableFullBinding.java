/*
 * Turns the table screen's layout into an object whose typed fields point at its four child views.
 * Both inflate overloads build the view tree and pass it to bind. Bind looks each id up under the
 * root in a fixed order and stops at the first one it cannot find. Only when every lookup succeeds
 * does it cast the root and call the private constructor.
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
import com.cytatix.operator.widget.KpSmartTable;

import com.flyco.tablayout.SegmentTabLayout;

/**
 * Binds activity_table_full; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivityTableFullBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return it without a cast; the one cast happens in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KpSmartTable smartTable;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvReturn;

  private ActivityTableFullBinding(@NonNull LinearLayout rootView, @NonNull KpSmartTable smartTable,
      @NonNull SegmentTabLayout tabLayout, @NonNull TextView tvEdit, @NonNull TextView tvReturn) {
    this.rootView = rootView;
    this.smartTable = smartTable;
    this.tabLayout = tabLayout;
    this.tvEdit = tvEdit;
    this.tvReturn = tvReturn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTableFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTableFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the layout root's layout parameters are built for it, while
    // attaching is left to the next step; with attachToParent true the parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_table_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTableFullBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path;
    // reaching the return means all four views were found.
    missingId: {
      id = R.id.smart_table;
      KpSmartTable smartTable = ViewBindings.findChildViewById(rootView, id);
      if (smartTable == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_return;
      TextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      return new ActivityTableFullBinding((LinearLayout) rootView, smartTable, tabLayout, tvEdit,
          tvReturn);
    }
    // getResourceName turns the int id into its full name, so a missing tab_layout gives "Missing
    // required view with ID: <package>:id/tab_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
