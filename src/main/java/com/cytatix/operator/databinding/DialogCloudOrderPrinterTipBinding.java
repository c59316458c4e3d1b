/*
 * Binds the dialog_cloud_order_printer_tip layout: a RelativeLayout root, a plain TextView, three
 * BoldTextViews and a View with the id view_interval. inflate builds the view tree and hands it to
 * bind. bind resolves the five ids one by one and builds the binding only when none is missing;
 * otherwise it throws a NullPointerException naming the id that failed.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.BoldTextView;

public final class DialogCloudOrderPrinterTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed as BoldTextView, so the layout must declare that widget for tv_left, or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final BoldTextView tvLeft;

  @NonNull
  public final BoldTextView tvRight;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Held as a plain View, so any widget type under view_interval is accepted.
   */
  @NonNull
  public final View viewInterval;

  private DialogCloudOrderPrinterTipBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvContent, @NonNull BoldTextView tvLeft, @NonNull BoldTextView tvRight,
      @NonNull BoldTextView tvTitle, @NonNull View viewInterval) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.viewInterval = viewInterval;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloudOrderPrinterTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloudOrderPrinterTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView below, so parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_cloud_order_printer_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloudOrderPrinterTipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order runs alphabetically by id name: tv_content, tv_left, tv_right, tv_title,
      // view_interval.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_left;
      BoldTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      BoldTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_interval;
      View viewInterval = ViewBindings.findChildViewById(rootView, id);
      if (viewInterval == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new DialogCloudOrderPrinterTipBinding((RelativeLayout) rootView, tvContent, tvLeft,
          tvRight, tvTitle, viewInterval);
    }
    // Turns the failed numeric id into its resource name for the message, e.g. a missing tv_right
    // is reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
