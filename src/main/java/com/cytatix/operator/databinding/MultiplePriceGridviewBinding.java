/*
 * Binds the multiple-price grid layout, a LinearLayout root with ten required children, including
 * two horizontal scroll views of different classes, a CustomGridView, an image and several
 * LinearLayout containers. inflate builds the tree from R.layout.multiple_price_gridview and
 * passes it to bind, which finds each child by id and keeps it in a final field. A binding is
 * returned only once all ten are found; otherwise bind reports the first absent id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.CustomGridView;
import com.cytatix.operator.widget.multiplePrice.KpHorizontalScrollView;
import com.cytatix.operator.widget.multiplePrice.KpHorizontalScrollView2;

public final class MultiplePriceGridviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bodyScrollview and headScrollview use different classes, KpHorizontalScrollView2 and
   * KpHorizontalScrollView; swapping the widgets under body_scrollview and head_scrollview in the
   * layout would make bind throw ClassCastException.
   */
  @NonNull
  public final KpHorizontalScrollView2 bodyScrollview;

  @NonNull
  public final LinearLayout columnsTitleView;

  @NonNull
  public final CustomGridView gridview;

  @NonNull
  public final KpHorizontalScrollView headScrollview;

  @NonNull
  public final ImageView ivHistoryUnit;

  @NonNull
  public final LinearLayout lUnitTitle;

  @NonNull
  public final LinearLayout llAddUnit;

  @NonNull
  public final LinearLayout llTableViewTop;

  @NonNull
  public final LinearLayout rowTitleView;

  @NonNull
  public final LinearLayout titleLeft;

  /**
   * Private, so only bind constructs bindings, and only after every child lookup has succeeded.
   */
  private MultiplePriceGridviewBinding(@NonNull LinearLayout rootView,
      @NonNull KpHorizontalScrollView2 bodyScrollview, @NonNull LinearLayout columnsTitleView,
      @NonNull CustomGridView gridview, @NonNull KpHorizontalScrollView headScrollview,
      @NonNull ImageView ivHistoryUnit, @NonNull LinearLayout lUnitTitle,
      @NonNull LinearLayout llAddUnit, @NonNull LinearLayout llTableViewTop,
      @NonNull LinearLayout rowTitleView, @NonNull LinearLayout titleLeft) {
    this.rootView = rootView;
    this.bodyScrollview = bodyScrollview;
    this.columnsTitleView = columnsTitleView;
    this.gridview = gridview;
    this.headScrollview = headScrollview;
    this.ivHistoryUnit = ivHistoryUnit;
    this.lUnitTitle = lUnitTitle;
    this.llAddUnit = llAddUnit;
    this.llTableViewTop = llTableViewTop;
    this.rowTitleView = rowTitleView;
    this.titleLeft = titleLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiplePriceGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiplePriceGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build matching layout params, while attaching is deferred to
    // addView so that bind still receives the new root; inflating with attach set would return the
    // parent instead.
    View root = inflater.inflate(R.layout.multiple_price_gridview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiplePriceGridviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id tracks the child currently being searched, and every null result breaks out with that id
    // kept, skipping the remaining lookups. For example, if gridview is absent, body_scrollview
    // and columns_title_view have already been found, and head_scrollview and the lookups after it
    // are never run.
    missingId: {
      id = R.id.body_scrollview;
      KpHorizontalScrollView2 bodyScrollview = ViewBindings.findChildViewById(rootView, id);
      if (bodyScrollview == null) {
        break missingId;
      }

      id = R.id.columns_title_view;
      LinearLayout columnsTitleView = ViewBindings.findChildViewById(rootView, id);
      if (columnsTitleView == null) {
        break missingId;
      }

      id = R.id.gridview;
      CustomGridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.head_scrollview;
      KpHorizontalScrollView headScrollview = ViewBindings.findChildViewById(rootView, id);
      if (headScrollview == null) {
        break missingId;
      }

      id = R.id.iv_history_unit;
      ImageView ivHistoryUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryUnit == null) {
        break missingId;
      }

      id = R.id.l_unit_title;
      LinearLayout lUnitTitle = ViewBindings.findChildViewById(rootView, id);
      if (lUnitTitle == null) {
        break missingId;
      }

      id = R.id.ll_add_unit;
      LinearLayout llAddUnit = ViewBindings.findChildViewById(rootView, id);
      if (llAddUnit == null) {
        break missingId;
      }

      id = R.id.ll_tableViewTop;
      LinearLayout llTableViewTop = ViewBindings.findChildViewById(rootView, id);
      if (llTableViewTop == null) {
        break missingId;
      }

      id = R.id.row_title_view;
      LinearLayout rowTitleView = ViewBindings.findChildViewById(rootView, id);
      if (rowTitleView == null) {
        break missingId;
      }

      id = R.id.title_left;
      LinearLayout titleLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleLeft == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all lookups, so a wrong root type shows
      // up as ClassCastException only when every child exists.
      return new MultiplePriceGridviewBinding((LinearLayout) rootView, bodyScrollview,
          columnsTitleView, gridview, headScrollview, ivHistoryUnit, lUnitTitle, llAddUnit,
          llTableViewTop, rowTitleView, titleLeft);
    }
    // Resolves the failed id to its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
