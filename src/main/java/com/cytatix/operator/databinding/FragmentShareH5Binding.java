/*
 * Wraps the share-H5 layout: it inflates the layout or takes a view that is already inflated,
 * finds eight required children by ID, and exposes them as final fields beside the LinearLayout
 * root. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor. So a caller either gets a binding with every child field set, or an exception
 * naming the first absent ID.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentShareH5Binding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the view it receives to LinearLayout, and getRoot returns
   * this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton btnCn;

  @NonNull
  public final RadioButton btnEn;

  @NonNull
  public final RoundedImageView ivCard;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llShareLink;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RadioGroup rgLanguage;

  /**
   * Private, so instances come only from bind, after every child lookup has returned non-null.
   */
  private FragmentShareH5Binding(@NonNull LinearLayout rootView, @NonNull RadioButton btnCn,
      @NonNull RadioButton btnEn, @NonNull RoundedImageView ivCard, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llDownload, @NonNull LinearLayout llShareLink, @NonNull ProgressBar pb,
      @NonNull RadioGroup rgLanguage) {
    this.rootView = rootView;
    this.btnCn = btnCn;
    this.btnEn = btnEn;
    this.ivCard = ivCard;
    this.llBottom = llBottom;
    this.llDownload = llDownload;
    this.llShareLink = llShareLink;
    this.pb = pb;
    this.rgLanguage = rgLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareH5Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the view is created detached and the caller must add getRoot()
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root rather than parent,
    // which is the view bind needs. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_share_h5, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareH5Binding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID it searched for.
    // For example, if btn_cn is found but btn_en is not, the break happens with id equal to
    // R.id.btn_en, the return below is skipped, and the exception names btn_en.
    missingId: {
      id = R.id.btn_cn;
      RadioButton btnCn = ViewBindings.findChildViewById(rootView, id);
      if (btnCn == null) {
        break missingId;
      }

      id = R.id.btn_en;
      RadioButton btnEn = ViewBindings.findChildViewById(rootView, id);
      if (btnEn == null) {
        break missingId;
      }

      id = R.id.iv_card;
      RoundedImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_share_link;
      LinearLayout llShareLink = ViewBindings.findChildViewById(rootView, id);
      if (llShareLink == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rg_language;
      RadioGroup rgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rgLanguage == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires the layout root to be a
      // LinearLayout; any other type throws ClassCastException.
      return new FragmentShareH5Binding((LinearLayout) rootView, btnCn, btnEn, ivCard, llBottom,
          llDownload, llShareLink, pb, rgLanguage);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
