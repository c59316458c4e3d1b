/*
 * Exposes the views of the item_point_rule layout as final fields. The layout is a
 * ConstraintLayout root holding a nested ConstraintLayout, an ImageView, two LinearLayouts, three
 * TextViews and a plain View. inflate builds the tree, attaches it to parent on request, then
 * hands it to bind. bind looks up the eight children by id in field order and constructs the
 * binding only if all are found; otherwise it throws, naming the first absent id. Every instance
 * therefore carries eight non-null child references plus the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class ItemPointRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so any widget class at view_title_under passes the lookup.
   */
  @NonNull
  public final View viewTitleUnder;

  private ItemPointRuleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout body,
      @NonNull ImageView ivMore, @NonNull LinearLayout llMore, @NonNull LinearLayout llProduct,
      @NonNull TextView tvCustomer, @NonNull TextView tvProduct, @NonNull TextView tvTitle,
      @NonNull View viewTitleUnder) {
    this.rootView = rootView;
    this.body = body;
    this.ivMore = ivMore;
    this.llMore = llMore;
    this.llProduct = llProduct;
    this.tvCustomer = tvCustomer;
    this.tvProduct = tvProduct;
    this.tvTitle = tvTitle;
    this.viewTitleUnder = viewTitleUnder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not resolved against a container, and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false; the explicit addView
    // attaches the root before binding. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_point_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointRuleBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // For example, if every child exists except view_title_under, seven lookups succeed and the
    // eighth breaks out with id equal to R.id.view_title_under.
    missingId: {
      id = R.id.body;
      ConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_product;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_title_under;
      View viewTitleUnder = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleUnder == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens last, so a root of another type throws
      // ClassCastException only after all children are found.
      return new ItemPointRuleBinding((ConstraintLayout) rootView, body, ivMore, llMore, llProduct,
          tvCustomer, tvProduct, tvTitle, viewTitleUnder);
    }
    // id still holds the failed lookup's identifier, turned into its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
