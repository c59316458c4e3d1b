/*
 * Binds the warning summary content layout, whose root is a RelativeLayout, to four typed child
 * views. inflate creates the tree from R.layout.item_of_warning_summary_content and passes the
 * root to bind, which finds each child by id and builds one holder. Three of the children are
 * NumberTextView. bind can also be called on a view inflated elsewhere, and it throws if any child
 * id is missing.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.NumberTextView;

public final class ItemOfWarningSummaryContentBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot, which returns the RelativeLayout type
   * rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final NumberTextView tvTime;

  @NonNull
  public final NumberTextView tvWarningProductLess;

  @NonNull
  public final NumberTextView tvWarningProductMore;

  private ItemOfWarningSummaryContentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ll, @NonNull NumberTextView tvTime,
      @NonNull NumberTextView tvWarningProductLess,
      @NonNull NumberTextView tvWarningProductMore) {
    this.rootView = rootView;
    this.ll = ll;
    this.tvTime = tvTime;
    this.tvWarningProductLess = tvWarningProductLess;
    this.tvWarningProductMore = tvWarningProductMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfWarningSummaryContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does no attaching, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfWarningSummaryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching happens below so the returned root is the
    // item's own view.
    View root = inflater.inflate(R.layout.item_of_warning_summary_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfWarningSummaryContentBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the id of the view that was not found.
    int id;
    // The four ids are checked in field order and the first not found ends the search, so a layout
    // lacking tv_time reports tv_time even if later ids are also absent.
    missingId: {
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_time;
      NumberTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_warning_product_less;
      NumberTextView tvWarningProductLess = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningProductLess == null) {
        break missingId;
      }

      id = R.id.tv_warning_product_more;
      NumberTextView tvWarningProductMore = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningProductMore == null) {
        break missingId;
      }

      return new ItemOfWarningSummaryContentBinding((RelativeLayout) rootView, ll, tvTime,
          tvWarningProductLess, tvWarningProductMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
