/*
 * Binds the share-product-image layout. After inflating or receiving the root view, bind looks up
 * fifteen direct children plus one included block by ID, in a fixed order, and passes them with
 * the RelativeLayout root to the private constructor. The view found at R.id.preview goes to
 * ShareProductStylePreviewBinding.bind, and only the resulting nested binding is stored, not the
 * raw view. A binding is returned only if every lookup succeeds. The first lookup that fails ends
 * the search and produces an exception naming its ID.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentShareProductImageBinding implements ViewBinding {
  /**
   * Layout root, typed as RelativeLayout because bind casts to it. rlRoot is a separate field
   * filled by its own ID lookup under this view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCorpFlowerCode;

  @NonNull
  public final RoundedImageView ivCorpLogo;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCustom;

  @NonNull
  public final LinearLayout llSaveLocal;

  @NonNull
  public final LinearLayout llToWeChat;

  @NonNull
  public final LinearLayout llToWechatTimeline;

  @NonNull
  public final ProgressBar pb;

  /**
   * Holds the binding of the included preview layout rather than the included view, so that
   * layout's children are reached through this object.
   */
  @NonNull
  public final ShareProductStylePreviewBinding preview;

  @NonNull
  public final ConstraintLayout rlBody;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvCorpName;

  @NonNull
  public final TextView tvProductName;

  /**
   * Private. bind is the only caller, and it passes the nested preview binding in the slot for
   * preview, not the preview view.
   */
  private FragmentShareProductImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCorpFlowerCode, @NonNull RoundedImageView ivCorpLogo,
      @NonNull ImageView ivImage, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCustom,
      @NonNull LinearLayout llSaveLocal, @NonNull LinearLayout llToWeChat,
      @NonNull LinearLayout llToWechatTimeline, @NonNull ProgressBar pb,
      @NonNull ShareProductStylePreviewBinding preview, @NonNull ConstraintLayout rlBody,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvCorpName,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.ivCorpFlowerCode = ivCorpFlowerCode;
    this.ivCorpLogo = ivCorpLogo;
    this.ivImage = ivImage;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llBottom = llBottom;
    this.llCustom = llCustom;
    this.llSaveLocal = llSaveLocal;
    this.llToWeChat = llToWeChat;
    this.llToWechatTimeline = llToWechatTimeline;
    this.pb = pb;
    this.preview = preview;
    this.rlBody = rlBody;
    this.rlRoot = rlRoot;
    this.tvCorpName = tvCorpName;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareProductImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the view starts detached and the caller adds getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareProductImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root itself rather than
    // parent. bind needs that view, and attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_share_product_image, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareProductImageBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by its ID.
    int id;
    // id always holds the ID of the lookup in progress, so a break leaves the failing ID behind
    // for the exception. For example, if the first fifteen lookups succeed and tv_product_name is
    // absent, id equals R.id.tv_product_name at the break. The exception then names
    // tv_product_name, and the preview binding already built is dropped.
    missingId: {
      id = R.id.iv_corp_flower_code;
      ImageView ivCorpFlowerCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCorpFlowerCode == null) {
        break missingId;
      }

      id = R.id.iv_corp_logo;
      RoundedImageView ivCorpLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCorpLogo == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_custom;
      LinearLayout llCustom = ViewBindings.findChildViewById(rootView, id);
      if (llCustom == null) {
        break missingId;
      }

      id = R.id.ll_save_local;
      LinearLayout llSaveLocal = ViewBindings.findChildViewById(rootView, id);
      if (llSaveLocal == null) {
        break missingId;
      }

      id = R.id.ll_to_weChat;
      LinearLayout llToWeChat = ViewBindings.findChildViewById(rootView, id);
      if (llToWeChat == null) {
        break missingId;
      }

      id = R.id.ll_to_wechat_timeline;
      LinearLayout llToWechatTimeline = ViewBindings.findChildViewById(rootView, id);
      if (llToWechatTimeline == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.preview;
      // The included layout is found like any other child, as a plain View, and must exist before
      // its own binding is built.
      View preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }
      // Binding the included view here resolves its children while the outer lookups are still in
      // progress. Anything this call throws is not caught and leaves bind directly.
      ShareProductStylePreviewBinding binding_preview = ShareProductStylePreviewBinding.bind(preview);

      id = R.id.rl_body;
      ConstraintLayout rlBody = ViewBindings.findChildViewById(rootView, id);
      if (rlBody == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_corp_name;
      TextView tvCorpName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorpName == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The cast requires the layout root to be a
      // RelativeLayout, otherwise ClassCastException is thrown.
      return new FragmentShareProductImageBinding((RelativeLayout) rootView, ivCorpFlowerCode,
          ivCorpLogo, ivImage, ivLeft, ivRight, llBottom, llCustom, llSaveLocal, llToWeChat,
          llToWechatTimeline, pb, binding_preview, rlBody, rlRoot, tvCorpName, tvProductName);
    }
    // Converts the numeric ID left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
