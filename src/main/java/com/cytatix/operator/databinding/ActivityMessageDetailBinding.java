/*
 * Wraps an activity_message_detail view tree and gives typed access to an image, a
 * NestedScrollView, the top bar, a content text view and a WebView. inflate creates the tree and
 * calls bind. bind searches for five ids in order, and creates an instance through the private
 * constructor only when every id is found.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

/**
 * Binds activity_message_detail; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityMessageDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout before it is stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvContent;

  /**
   * Found with the declared WebView type, so the view with id web_fragment must be a WebView or
   * one of its subclasses.
   */
  @NonNull
  public final WebView webFragment;

  /**
   * Private, so every instance comes out of bind with all five views present.
   */
  private ActivityMessageDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull NestedScrollView scrollView, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvContent, @NonNull WebView webFragment) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.scrollView = scrollView;
    this.topBar = topBar;
    this.tvContent = tvContent;
    this.webFragment = webFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root is not attached and gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach set to false, so parent only supplies layout params;
    // attaching happens in the branch below.
    View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
    // Calls addView on parent directly, so attachToParent true with a null parent fails.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional add, so a failed lookup leaves the view in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    // Any missing view ends the lookups at that point. For example, if web_fragment is the only
    // one absent, the first four views are found, then discarded when the error branch runs.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // The result is cast to NestedScrollView when it is assigned, so a view with this id but
      // another class throws ClassCastException.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.web_fragment;
      WebView webFragment = ViewBindings.findChildViewById(rootView, id);
      if (webFragment == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's outer view is not a
      // LinearLayout.
      return new ActivityMessageDetailBinding((LinearLayout) rootView, ivImg, scrollView, topBar,
          tvContent, webFragment);
    }
    // Gives the id as package:id/name text, which the exception message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
