/*
 * Binds the product image preview layout, a RelativeLayout root holding an action bar, two text
 * views and a ViewPagerFixed. inflate hands the expanded root to bind. bind exposes the root
 * twice, as the private rootView behind getRoot and as the public content field. The other four
 * views are looked up by id, and bind throws on the first one that is absent.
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
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.lzy.imagepicker.view.ViewPagerFixed;

public final class ActivityProductImagePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout object as rootView.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvRotate;

  @NonNull
  public final ViewPagerFixed viewpager;

  /**
   * Called only from bind once all four child lookups have passed.
   */
  private ActivityProductImagePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout content, @NonNull SimpleActionBar simpleTextActionBar,
      @NonNull TextView tvImageCount, @NonNull TextView tvRotate, @NonNull ViewPagerFixed viewpager) {
    this.rootView = rootView;
    this.content = content;
    this.simpleTextActionBar = simpleTextActionBar;
    this.tvImageCount = tvImageCount;
    this.tvRotate = tvRotate;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view as the layout root. When
    // attachToParent is true, parent is then added to directly and must be non-null.
    View root = inflater.inflate(R.layout.activity_product_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductImagePreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first statement in the block does no lookup and cannot break; only the four id lookups
    // after it can reach the error path.
    missingId: {
      // content is the root itself rather than a lookup, because findChildViewById searches only
      // children and would never match the root view's own id. A non-RelativeLayout root throws
      // ClassCastException here, before any lookup runs.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.simpleTextActionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      id = R.id.tv_image_count;
      TextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.tv_rotate;
      TextView tvRotate = ViewBindings.findChildViewById(rootView, id);
      if (tvRotate == null) {
        break missingId;
      }

      // Last lookup: if the first three succeed and this one fails, the message names
      // R.id.viewpager.
      id = R.id.viewpager;
      ViewPagerFixed viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView and content are the same object, so the constructor receives it twice.
      return new ActivityProductImagePreviewBinding((RelativeLayout) rootView, content,
          simpleTextActionBar, tvImageCount, tvRotate, viewpager);
    }
    // Translates the id of the first absent view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
