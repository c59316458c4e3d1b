/*
 * Holds typed references to the views of the add_image layout. An instance comes either from
 * inflate, which builds that layout and passes it to bind, or from bind called on an existing
 * view. bind treats the root view itself as bottomBar and looks up the other five children by id.
 * It throws with the name of the first absent one, so an instance never holds a null view.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class AddImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This view is not found by id. bind stores the root RelativeLayout here, so it is the same view
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final ImageView ivAddImage;

  @NonNull
  public final ProgressBar pbImage;

  /**
   * If the layout declares recycler_view with a class other than SwipeRecyclerView, the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rlAddImage;

  @NonNull
  public final TextView tvLabel;

  private AddImageBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bottomBar,
      @NonNull ImageView ivAddImage, @NonNull ProgressBar pbImage,
      @NonNull SwipeRecyclerView recyclerView, @NonNull ConstraintLayout rlAddImage,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.ivAddImage = ivAddImage;
    this.pbImage = pbImage;
    this.recyclerView = recyclerView;
    this.rlAddImage = rlAddImage;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddImageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a RelativeLayout therefore fails with
      // ClassCastException before any child id is checked.
      RelativeLayout bottomBar = (RelativeLayout) rootView;

      id = R.id.iv_add_image;
      ImageView ivAddImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImage == null) {
        break missingId;
      }

      id = R.id.pb_image;
      ProgressBar pbImage = ViewBindings.findChildViewById(rootView, id);
      if (pbImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_add_image;
      ConstraintLayout rlAddImage = ViewBindings.findChildViewById(rootView, id);
      if (rlAddImage == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new AddImageBinding((RelativeLayout) rootView, bottomBar, ivAddImage, pbImage,
          recyclerView, rlAddImage, tvLabel);
    }
    // When control leaves the block by break, id still holds the lookup that failed, and
    // getResourceName turns it into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
