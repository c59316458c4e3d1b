/*
 * Binds the dialog_page_print layout: two AddSubEditView widgets, two check boxes, three
 * LinearLayout containers, two BoldTextView fields, a preview text view and one plain view under a
 * RelativeLayout root. inflate creates the tree and delegates to bind. bind looks up the eleven
 * children in a fixed order, stops at the first missing one and throws with its resource name.
 * Only when all are found does it call the private constructor, after which callers read the
 * public fields and getRoot from the returned instance.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.AddSubEditView;
import com.cytatix.operator.widget.BoldTextView;

public final class DialogPagePrintBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout; getRoot returns it so the ViewBinding contract
   * exposes the root with its concrete type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AddSubEditView addSubView;

  @NonNull
  public final AddSubEditView addSubViewEnd;

  @NonNull
  public final CheckBox cbLocalPrint;

  @NonNull
  public final CheckBox cbServicePrint;

  @NonNull
  public final LinearLayout llLocalPrint;

  @NonNull
  public final LinearLayout llPrint;

  @NonNull
  public final LinearLayout llServicePrint;

  @NonNull
  public final BoldTextView tvLeft;

  @NonNull
  public final TextView tvPrintPreview;

  @NonNull
  public final BoldTextView tvRight;

  @NonNull
  public final View viewInterval;

  /**
   * Invoked only from bind, once every lookup has produced a non-null view.
   */
  private DialogPagePrintBinding(@NonNull RelativeLayout rootView,
      @NonNull AddSubEditView addSubView, @NonNull AddSubEditView addSubViewEnd,
      @NonNull CheckBox cbLocalPrint, @NonNull CheckBox cbServicePrint,
      @NonNull LinearLayout llLocalPrint, @NonNull LinearLayout llPrint,
      @NonNull LinearLayout llServicePrint, @NonNull BoldTextView tvLeft,
      @NonNull TextView tvPrintPreview, @NonNull BoldTextView tvRight, @NonNull View viewInterval) {
    this.rootView = rootView;
    this.addSubView = addSubView;
    this.addSubViewEnd = addSubViewEnd;
    this.cbLocalPrint = cbLocalPrint;
    this.cbServicePrint = cbServicePrint;
    this.llLocalPrint = llLocalPrint;
    this.llPrint = llPrint;
    this.llServicePrint = llServicePrint;
    this.tvLeft = tvLeft;
    this.tvPrintPreview = tvPrintPreview;
    this.tvRight = tvRight;
    this.viewInterval = viewInterval;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPagePrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent leads to a NullPointerException at addView, so callers
   * that attach must supply a parent.
   */
  @NonNull
  public static DialogPagePrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout's root instead of parent, and bind must
    // receive that root.
    View root = inflater.inflate(R.layout.dialog_page_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPagePrintBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    // A break leaves this block with id still set to the lookup that failed. For example, if
    // everything through ll_service_print is found but tv_left is not, seven lookups succeed and
    // id holds R.id.tv_left at the throw.
    missingId: {
      id = R.id.add_sub_view;
      AddSubEditView addSubView = ViewBindings.findChildViewById(rootView, id);
      if (addSubView == null) {
        break missingId;
      }

      id = R.id.add_sub_view_end;
      AddSubEditView addSubViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (addSubViewEnd == null) {
        break missingId;
      }

      id = R.id.cb_local_print;
      CheckBox cbLocalPrint = ViewBindings.findChildViewById(rootView, id);
      if (cbLocalPrint == null) {
        break missingId;
      }

      id = R.id.cb_service_print;
      CheckBox cbServicePrint = ViewBindings.findChildViewById(rootView, id);
      if (cbServicePrint == null) {
        break missingId;
      }

      id = R.id.ll_local_print;
      LinearLayout llLocalPrint = ViewBindings.findChildViewById(rootView, id);
      if (llLocalPrint == null) {
        break missingId;
      }

      id = R.id.ll_print;
      LinearLayout llPrint = ViewBindings.findChildViewById(rootView, id);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.ll_service_print;
      LinearLayout llServicePrint = ViewBindings.findChildViewById(rootView, id);
      if (llServicePrint == null) {
        break missingId;
      }

      id = R.id.tv_left;
      BoldTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_print_preview;
      TextView tvPrintPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintPreview == null) {
        break missingId;
      }

      id = R.id.tv_right;
      BoldTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.view_interval;
      View viewInterval = ViewBindings.findChildViewById(rootView, id);
      if (viewInterval == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; fails with ClassCastException if the root
      // is not a RelativeLayout.
      return new DialogPagePrintBinding((RelativeLayout) rootView, addSubView, addSubViewEnd,
          cbLocalPrint, cbServicePrint, llLocalPrint, llPrint, llServicePrint, tvLeft, tvPrintPreview,
          tvRight, viewInterval);
    }
    // The message is built from the resource name rather than the raw integer, so it reads as the
    // layout's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
