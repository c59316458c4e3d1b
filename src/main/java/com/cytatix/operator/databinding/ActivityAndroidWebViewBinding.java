/*
 * Wraps the activity_android_web_view layout, whose root is a LinearLayout holding a single
 * FragmentContainerView. inflate creates the view tree and calls bind, and bind looks up that one
 * container by id. If the container is absent, bind throws a NullPointerException carrying its
 * resource name. Otherwise it returns a binding whose fragmentWebview field gives access to the
 * container.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

public final class ActivityAndroidWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentWebview;

  private ActivityAndroidWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentWebview) {
    this.rootView = rootView;
    this.fragmentWebview = fragmentWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAndroidWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAndroidWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the layout root itself is returned and passed to bind.
    View root = inflater.inflate(R.layout.activity_android_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAndroidWebViewBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, the block either returns at once or breaks with id set to
    // fragment_webview.
    missingId: {
      id = R.id.fragment_webview;
      FragmentContainerView fragmentWebview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentWebview == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and otherwise throws ClassCastException.
      return new ActivityAndroidWebViewBinding((LinearLayout) rootView, fragmentWebview);
    }
    // getResourceName turns the id into a readable package:id/fragment_webview form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
