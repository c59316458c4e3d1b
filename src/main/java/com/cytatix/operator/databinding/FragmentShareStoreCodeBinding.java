/*
 * Binds the store-code share layout. bind finds nineteen required views under a RelativeLayout
 * root, and the private constructor stores them. Two of those views are included blocks,
 * view_share_cloud_store and view_store_code, which are turned into their own bindings before
 * being stored. Lookups run in a fixed order and stop at the first absent ID, which is then
 * reported by name in a NullPointerException. Both inflate overloads lead into bind, so any
 * returned binding always carries both nested bindings.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.LoadingImageView;

public final class FragmentShareStoreCodeBinding implements ViewBinding {
  /**
   * Layout root, cast to RelativeLayout in bind and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCode;

  /**
   * Found like the other children. If the view with this ID is not a LoadingImageView, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LoadingImageView ivLoading;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies bind; line2 follows the same
   * rule.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final LinearLayout llCustom;

  @NonNull
  public final LinearLayout llRoute;

  @NonNull
  public final LinearLayout llStaffName;

  @NonNull
  public final LinearLayout llToWechat;

  @NonNull
  public final LinearLayout llToWechatTimeline;

  @NonNull
  public final LinearLayout llVisitorsPrice;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvStaffName;

  @NonNull
  public final TextView tvVisitorsPrice;

  /**
   * Binding of the included cloud-store block rather than the view itself, so that block's
   * children are reached through this object.
   */
  @NonNull
  public final LayoutShareCloudStoreBinding viewShareCloudStore;

  /**
   * Binding of the included store-code block. It is resolved last, after every other lookup has
   * succeeded.
   */
  @NonNull
  public final ViewStoreCodeBinding viewStoreCode;

  /**
   * Private. bind is the only caller, and it passes nested bindings for the two included blocks.
   */
  private FragmentShareStoreCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCode, @NonNull LoadingImageView ivLoading, @NonNull View line1,
      @NonNull View line2, @NonNull LinearLayout llBody, @NonNull LinearLayout llCustom,
      @NonNull LinearLayout llRoute, @NonNull LinearLayout llStaffName,
      @NonNull LinearLayout llToWechat, @NonNull LinearLayout llToWechatTimeline,
      @NonNull LinearLayout llVisitorsPrice, @NonNull NestedScrollView scrollView,
      @NonNull TextView storeName, @NonNull TextView tvHint, @NonNull TextView tvRoute,
      @NonNull TextView tvStaffName, @NonNull TextView tvVisitorsPrice,
      @NonNull LayoutShareCloudStoreBinding viewShareCloudStore,
      @NonNull ViewStoreCodeBinding viewStoreCode) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.ivLoading = ivLoading;
    this.line1 = line1;
    this.line2 = line2;
    this.llBody = llBody;
    this.llCustom = llCustom;
    this.llRoute = llRoute;
    this.llStaffName = llStaffName;
    this.llToWechat = llToWechat;
    this.llToWechatTimeline = llToWechatTimeline;
    this.llVisitorsPrice = llVisitorsPrice;
    this.scrollView = scrollView;
    this.storeName = storeName;
    this.tvHint = tvHint;
    this.tvRoute = tvRoute;
    this.tvStaffName = tvStaffName;
    this.tvVisitorsPrice = tvVisitorsPrice;
    this.viewShareCloudStore = viewShareCloudStore;
    this.viewStoreCode = viewStoreCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareStoreCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the view starts detached and the caller must add getRoot() to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareStoreCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns this layout's root, the view bind needs,
    // rather than parent. Attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_share_store_code, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareStoreCodeBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by its ID.
    int id;
    // A break leaves id set to the lookup that failed. For example, with ll_route present but
    // ll_staff_name absent, the break comes after seven successful lookups with id equal to
    // R.id.ll_staff_name. Neither nested binding has been built yet, because both included blocks
    // are resolved at the end.
    missingId: {
      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      LoadingImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_body;
      LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.ll_custom;
      LinearLayout llCustom = ViewBindings.findChildViewById(rootView, id);
      if (llCustom == null) {
        break missingId;
      }

      id = R.id.ll_route;
      LinearLayout llRoute = ViewBindings.findChildViewById(rootView, id);
      if (llRoute == null) {
        break missingId;
      }

      id = R.id.ll_staff_name;
      LinearLayout llStaffName = ViewBindings.findChildViewById(rootView, id);
      if (llStaffName == null) {
        break missingId;
      }

      id = R.id.ll_to_wechat;
      LinearLayout llToWechat = ViewBindings.findChildViewById(rootView, id);
      if (llToWechat == null) {
        break missingId;
      }

      id = R.id.ll_to_wechat_timeline;
      LinearLayout llToWechatTimeline = ViewBindings.findChildViewById(rootView, id);
      if (llToWechatTimeline == null) {
        break missingId;
      }

      id = R.id.ll_visitors_price;
      LinearLayout llVisitorsPrice = ViewBindings.findChildViewById(rootView, id);
      if (llVisitorsPrice == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_route;
      TextView tvRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvRoute == null) {
        break missingId;
      }

      id = R.id.tv_staff_name;
      TextView tvStaffName = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffName == null) {
        break missingId;
      }

      id = R.id.tv_visitors_price;
      TextView tvVisitorsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorsPrice == null) {
        break missingId;
      }

      id = R.id.view_share_cloud_store;
      // The included block must be found as a plain View before its binding can be created from
      // it.
      View viewShareCloudStore = ViewBindings.findChildViewById(rootView, id);
      if (viewShareCloudStore == null) {
        break missingId;
      }
      // Built before view_store_code is searched. If that later lookup fails, this nested binding
      // is simply dropped along with everything else.
      LayoutShareCloudStoreBinding binding_viewShareCloudStore = LayoutShareCloudStoreBinding.bind(viewShareCloudStore);

      id = R.id.view_store_code;
      View viewStoreCode = ViewBindings.findChildViewById(rootView, id);
      if (viewStoreCode == null) {
        break missingId;
      }
      // Anything thrown inside either nested bind call is not caught here and leaves this bind
      // unchanged.
      ViewStoreCodeBinding binding_viewStoreCode = ViewStoreCodeBinding.bind(viewStoreCode);

      // Reached only when all nineteen lookups succeed. The cast requires the layout root to be a
      // RelativeLayout, otherwise ClassCastException is thrown.
      return new FragmentShareStoreCodeBinding((RelativeLayout) rootView, ivCode, ivLoading, line1,
          line2, llBody, llCustom, llRoute, llStaffName, llToWechat, llToWechatTimeline,
          llVisitorsPrice, scrollView, storeName, tvHint, tvRoute, tvStaffName, tvVisitorsPrice,
          binding_viewShareCloudStore, binding_viewStoreCode);
    }
    // Converts the numeric ID of the failed lookup into its resource name so the message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
