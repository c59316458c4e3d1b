/*
 * Binds the nine required child views of R.layout.activity_transfer_product_detail, including an
 * AppBarLayout inside a CoordinatorLayout and two app widgets, to typed fields on a LinearLayout
 * root. inflate builds the layout and passes the root to bind. bind looks up each id in a fixed
 * order and throws on the first one absent, so an instance exists only with every view present.
 * The constructor just stores the references, and getRoot returns the root.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.ProductDetailView;
import com.cytatix.operator.widget.actionBar.CommonTabActionBar;

public final class ActivityTransferProductDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout clBody;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Typed as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View keyboardBottomLine;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Typed as the app's CommonTabActionBar, so the view with id order_placing_actionbar must be
   * that class or bind fails with ClassCastException.
   */
  @NonNull
  public final CommonTabActionBar orderPlacingActionbar;

  /**
   * Likewise, the view with id pd_view must be a ProductDetailView; this class only stores the
   * reference.
   */
  @NonNull
  public final ProductDetailView pdView;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvSave;

  /**
   * Called only from bind after all nine lookups have returned a view.
   */
  private ActivityTransferProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout clBody,
      @NonNull FrameLayout flContainer, @NonNull View keyboardBottomLine,
      @NonNull LinearLayout llBottom, @NonNull CommonTabActionBar orderPlacingActionbar,
      @NonNull ProductDetailView pdView, @NonNull TextView tvDel, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clBody = clBody;
    this.flContainer = flContainer;
    this.keyboardBottomLine = keyboardBottomLine;
    this.llBottom = llBottom;
    this.orderPlacingActionbar = orderPlacingActionbar;
    this.pdView = pdView;
    this.tvDel = tvDel;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for the root's layout params. Attaching is deferred to
    // addView so that bind receives the inflated root, and attachToParent true with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_transfer_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferProductDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_body;
      CoordinatorLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.keyboard_bottom_line;
      View keyboardBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBottomLine == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.order_placing_actionbar;
      CommonTabActionBar orderPlacingActionbar = ViewBindings.findChildViewById(rootView, id);
      if (orderPlacingActionbar == null) {
        break missingId;
      }

      id = R.id.pd_view;
      ProductDetailView pdView = ViewBindings.findChildViewById(rootView, id);
      if (pdView == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityTransferProductDetailBinding((LinearLayout) rootView, appBarLayout, clBody,
          flContainer, keyboardBottomLine, llBottom, orderPlacingActionbar, pdView, tvDel, tvSave);
    }
    // The resource name carries the package and the id entry, so the crash message identifies the
    // missing view directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
