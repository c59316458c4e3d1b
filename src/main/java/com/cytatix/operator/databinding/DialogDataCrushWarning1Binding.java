/*
 * Holds typed references to the six views of the dialog_data_crush_warning1 layout: a CheckBox, an
 * ImageView, a LinearLayout, two BoldTextViews and a plain TextView, plus the RelativeLayout root.
 * inflate creates the tree and passes it to bind. bind resolves each id in a fixed order and calls
 * the private constructor only when all six are present. If one is missing, it throws a
 * NullPointerException naming that id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.BoldTextView;

public final class DialogDataCrushWarning1Binding implements ViewBinding {
  /**
   * Private and exposed through getRoot; bind casts the root to RelativeLayout before it is stored
   * here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ImageView ivTopClose;

  @NonNull
  public final LinearLayout llAgree;

  /**
   * Declared as BoldTextView, so tv_content in the layout must be that widget or a subclass.
   */
  @NonNull
  public final BoldTextView tvContent;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Private, so instances only come from bind with all six views resolved.
   */
  private DialogDataCrushWarning1Binding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbAgree, @NonNull ImageView ivTopClose, @NonNull LinearLayout llAgree,
      @NonNull BoldTextView tvContent, @NonNull TextView tvNext, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.ivTopClose = ivTopClose;
    this.llAgree = llAgree;
    this.tvContent = tvContent;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDataCrushWarning1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDataCrushWarning1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; parent only supplies layout params, and addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.dialog_data_crush_warning1, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDataCrushWarning1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Ids are tried in alphabetical order of name, so cb_agree is checked first and is the one
      // reported when it is absent, whatever else is missing.
      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.iv_top_close;
      ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      id = R.id.ll_agree;
      LinearLayout llAgree = ViewBindings.findChildViewById(rootView, id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      BoldTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogDataCrushWarning1Binding((RelativeLayout) rootView, cbAgree, ivTopClose,
          llAgree, tvContent, tvNext, tvTitle);
    }
    // id still holds the id whose lookup returned null; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
