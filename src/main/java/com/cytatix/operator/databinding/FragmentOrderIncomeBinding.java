/*
 * Binds R.layout.fragment_order_income, a FrameLayout holding an income RecyclerView and a no-data
 * TextView, to one object. inflate builds the tree and calls bind, which finds both views by id
 * and throws naming the first missing one.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class FragmentOrderIncomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvIncome;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private so a binding exists only after bind has found both views.
   */
  private FragmentOrderIncomeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvIncome, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rvIncome = rvIncome;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; attaching is done next only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_order_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderIncomeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // rv_income is checked before tv_no_data, so when both are absent the error names rv_income.
      id = R.id.rv_income;
      RecyclerView rvIncome = ViewBindings.findChildViewById(rootView, id);
      if (rvIncome == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast requires rootView to be a FrameLayout,
      // else ClassCastException.
      return new FragmentOrderIncomeBinding((FrameLayout) rootView, rvIncome, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
