/*
 * Binds the activity_add_specification layout: a SwipeRecyclerView list, an editable name item, an
 * action bar and an add-attribute label. inflate creates the view tree and delegates to bind,
 * which resolves the four children by id in a fixed order. bind returns a binding only when every
 * child is found and otherwise throws with the missing view's resource name. The root is kept
 * privately and exposed through getRoot.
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
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityAddSpecificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRecyclerView recycler;

  @NonNull
  public final SettingEditItem seSpecificationName;

  @NonNull
  public final SimpleActionBar simpleTextActionBar;

  @NonNull
  public final TextView tvAddAttribute;

  private ActivityAddSpecificationBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRecyclerView recycler, @NonNull SettingEditItem seSpecificationName,
      @NonNull SimpleActionBar simpleTextActionBar, @NonNull TextView tvAddAttribute) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.seSpecificationName = seSpecificationName;
    this.simpleTextActionBar = simpleTextActionBar;
    this.tvAddAttribute = tvAddAttribute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddSpecificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false means the root is neither attached nor given layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddSpecificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself, which bind
    // requires as its argument.
    View root = inflater.inflate(R.layout.activity_add_specification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddSpecificationBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, with id still set to the id
    // that failed.
    missingId: {
      id = R.id.recycler;
      SwipeRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.se_specification_name;
      SettingEditItem seSpecificationName = ViewBindings.findChildViewById(rootView, id);
      if (seSpecificationName == null) {
        break missingId;
      }

      id = R.id.simpleTextActionBar;
      SimpleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      id = R.id.tv_add_attribute;
      TextView tvAddAttribute = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAttribute == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; the cast requires the root to be a
      // LinearLayout.
      return new ActivityAddSpecificationBinding((LinearLayout) rootView, recycler,
          seSpecificationName, simpleTextActionBar, tvAddAttribute);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to the resources of
    // the root's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
