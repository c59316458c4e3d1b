/*
 * Gives typed access to the views of the activity_add_remark layout, so callers do not need
 * repeated findViewById lookups. Both inflate overloads build the layout and then hand its root to
 * bind, and bind can also wrap a view tree that already exists. bind looks up six child views by
 * id and throws as soon as one is absent. Every field is final and set once by the private
 * constructor, so a binding always points at the tree it was built from.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.AddImageView;
import com.cytatix.operator.widget.MultiLineEditTextView;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityAddRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddImageView addImageView;

  @NonNull
  public final MultiLineEditTextView etRemark;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  @NonNull
  public final TextView tvAddImageTitle;

  private ActivityAddRemarkBinding(@NonNull LinearLayout rootView, @NonNull AddImageView addImageView,
      @NonNull MultiLineEditTextView etRemark, @NonNull ImageView ivHistory,
      @NonNull ImageView ivScan, @NonNull SimpleActionBar simpleTextActionBar,
      @NonNull TextView tvAddImageTitle) {
    this.rootView = rootView;
    this.addImageView = addImageView;
    this.etRemark = etRemark;
    this.ivHistory = ivHistory;
    this.ivScan = ivScan;
    this.simpleTextActionBar = simpleTextActionBar;
    this.tvAddImageTitle = tvAddImageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root view gets no layout params from a container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand afterwards, so the returned root is
    // the layout's own root view and not the parent; a non-null parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_add_remark, parent, false);
    // When this flag is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddRemarkBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that was not
    // found; if several are missing, only the first one in this order is reported.
    missingId: {
      id = R.id.add_image_view;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when the id is absent.
      AddImageView addImageView = ViewBindings.findChildViewById(rootView, id);
      if (addImageView == null) {
        break missingId;
      }

      id = R.id.et_remark;
      MultiLineEditTextView etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.simpleTextActionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      id = R.id.tv_add_image_title;
      TextView tvAddImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddImageTitle == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeed; the cast throws ClassCastException
      // if the root passed to bind is not a LinearLayout.
      return new ActivityAddRemarkBinding((LinearLayout) rootView, addImageView, etRemark, ivHistory,
          ivScan, simpleTextActionBar, tvAddImageTitle);
    }
    // Turns the numeric id into its resource name, of the form package:id/et_remark when et_remark
    // is the missing view, so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
