/*
 * Binds a LinearLayout-rooted screen holding a SwipeRecyclerView, a top bar and an empty-state
 * TextView. inflate creates the layout and hands its root to bind, which finds the three children
 * and builds the binding only if all exist. Otherwise it throws, naming the first missing id.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityCurChooseSpecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRecyclerView rvSpecification;

  @NonNull
  public final SimpleActionBar topBar;

  @NonNull
  public final TextView tvEmpty;

  private ActivityCurChooseSpecBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRecyclerView rvSpecification, @NonNull SimpleActionBar topBar,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rvSpecification = rvSpecification;
    this.topBar = topBar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurChooseSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurChooseSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches manually, so bind receives the layout root even when
    // attachToParent is true. Parent must then be non-null for addView.
    View root = inflater.inflate(R.layout.activity_cur_choose_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurChooseSpecBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The block ends either with a return or with a break that leaves id set to the missing view's
    // resource id.
    missingId: {
      // If several ids are missing, the first checked one wins: rv_specification is reported
      // before top_bar or tv_empty.
      id = R.id.rv_specification;
      SwipeRecyclerView rvSpecification = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecification == null) {
        break missingId;
      }

      id = R.id.top_bar;
      SimpleActionBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCurChooseSpecBinding((LinearLayout) rootView, rvSpecification, topBar,
          tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
