/*
 * Binds the activity_deli_delivery_detail layout, whose ConstraintLayout root holds a
 * RecyclerView, a SimpleActionBar and two TextViews. inflate creates the tree, and bind checks the
 * four children in turn. It throws with the name of the first one missing, so a returned binding
 * always has every field set.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityDeliDeliveryDetailBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, since bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSure;

  private ActivityDeliDeliveryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listView, @NonNull SimpleActionBar topBar, @NonNull TextView tvSave,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.listView = listView;
    this.topBar = topBar;
    this.tvSave = tvSave;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliDeliveryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliDeliveryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets its layout params apply before the manual addView
    // below.
    View root = inflater.inflate(R.layout.activity_deli_delivery_detail, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliDeliveryDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // list_view is checked first, then top_bar, tv_save and tv_sure; an absent tv_save leaves id
      // at R.id.tv_save for the error.
      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new ActivityDeliDeliveryDetailBinding((ConstraintLayout) rootView, listView, topBar,
          tvSave, tvSure);
    }
    // Converts the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
