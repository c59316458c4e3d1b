/*
 * Binds the thirteen child views of the activity_product_rfid_list layout, among them a
 * SmartRefreshLayout, a RecyclerView and the action bar, to typed fields. inflate builds the
 * layout, adds it to a parent if asked, then calls bind. bind finds each id in turn and either
 * builds the binding or throws an exception naming the first absent id. A binding is constructed
 * only after every lookup has succeeded, so none of its public fields is null.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityProductRfidListBinding implements ViewBinding {
  /**
   * The root is the same View that was given to bind, cast to LinearLayout; it is kept private and
   * returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottomNormal;

  @NonNull
  public final LinearLayout llBottomPartial;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * The view with id refresh_layout must be a SmartRefreshLayout or a subclass of it, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvAddTag;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDeleteAll;

  @NonNull
  public final TextView tvDeletePart;

  @NonNull
  public final TextView tvSelectedCount;

  @NonNull
  public final TextView tvSkuName;

  /**
   * The constructor is private, so bind is the only way to create a binding, and every argument
   * has already been checked against null.
   */
  private ActivityProductRfidListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottomNormal, @NonNull LinearLayout llBottomPartial,
      @NonNull LinearLayout llEmpty, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvTag, @NonNull SimpleActionBar topBar, @NonNull TextView tvAddTag,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvDeleteAll,
      @NonNull TextView tvDeletePart, @NonNull TextView tvSelectedCount,
      @NonNull TextView tvSkuName) {
    this.rootView = rootView;
    this.llBottomNormal = llBottomNormal;
    this.llBottomPartial = llBottomPartial;
    this.llEmpty = llEmpty;
    this.refreshLayout = refreshLayout;
    this.rvTag = rvTag;
    this.topBar = topBar;
    this.tvAddTag = tvAddTag;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDeleteAll = tvDeleteAll;
    this.tvDeletePart = tvDeletePart;
    this.tvSelectedCount = tvSelectedCount;
    this.tvSkuName = tvSkuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductRfidListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attach: the root comes back detached, without layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductRfidListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root and not parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_product_rfid_list, parent, false);
    // When this is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductRfidListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the error then names.
    int id;
    missingId: {
      // id is overwritten before every lookup, so after a break it holds the id that failed; for
      // example, if ll_empty is missing, the two lookups before it pass and the error names
      // ll_empty.
      id = R.id.ll_bottom_normal;
      LinearLayout llBottomNormal = ViewBindings.findChildViewById(rootView, id);
      if (llBottomNormal == null) {
        break missingId;
      }

      id = R.id.ll_bottom_partial;
      LinearLayout llBottomPartial = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPartial == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // A view of another class under rv_tag fails at this assignment with ClassCastException,
      // because the generic lookup does not check the type.
      id = R.id.rv_tag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_add_tag;
      TextView tvAddTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTag == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_delete_all;
      TextView tvDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAll == null) {
        break missingId;
      }

      id = R.id.tv_delete_part;
      TextView tvDeletePart = ViewBindings.findChildViewById(rootView, id);
      if (tvDeletePart == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      // This line is reached only after all thirteen lookups have succeeded; the root must be a
      // LinearLayout for the cast.
      return new ActivityProductRfidListBinding((LinearLayout) rootView, llBottomNormal,
          llBottomPartial, llEmpty, refreshLayout, rvTag, topBar, tvAddTag, tvCancel, tvConfirm,
          tvDeleteAll, tvDeletePart, tvSelectedCount, tvSkuName);
    }
    // getResourceName turns the failing int id into a package:type/name string, which becomes the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
