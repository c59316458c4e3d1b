/*
 * Provides typed access to the fragment_quote_cart layout, whose root is a ConstraintLayout, and
 * to four views inside it. Inflating through either overload runs bind, which checks each id in
 * turn. bind throws at the first id it cannot find; otherwise it returns an instance whose final
 * fields are all set.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class FragmentQuoteCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lyContainer;

  @NonNull
  public final RelativeLayout lyTopContainer;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final View vEmpty;

  private FragmentQuoteCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lyContainer, @NonNull RelativeLayout lyTopContainer,
      @NonNull RecyclerView rvProduct, @NonNull View vEmpty) {
    this.rootView = rootView;
    this.lyContainer = lyContainer;
    this.lyTopContainer = lyTopContainer;
    this.rvProduct = rvProduct;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuoteCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuoteCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root; the parent, when given,
    // only supplies layout params. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_quote_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuoteCartBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves it pointing at the missing view. For
    // example, if ly_container and ly_top_container are found but rv_product is not, the exception
    // names rv_product.
    missingId: {
      id = R.id.ly_container;
      ConstraintLayout lyContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyContainer == null) {
        break missingId;
      }

      id = R.id.ly_top_container;
      RelativeLayout lyTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyTopContainer == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.v_empty;
      View vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout.
      return new FragmentQuoteCartBinding((ConstraintLayout) rootView, lyContainer, lyTopContainer,
          rvProduct, vEmpty);
    }
    // Converts the id to its resource name so the exception message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
