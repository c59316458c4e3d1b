/*
 * Wraps the activity_print_template_list layout, keeping its RelativeLayout root and three
 * children: a RecyclerView, a SubTitleActionBar and a TextView. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each child by id and creates the binding only when
 * all three are found; otherwise it throws an exception naming the first id it could not find.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.actionBar.SubTitleActionBar;

public final class ActivityPrintTemplateListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SubTitleActionBar simpleTextActionBar;

  @NonNull
  public final TextView tvHint;

  private ActivityPrintTemplateListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SubTitleActionBar simpleTextActionBar,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.simpleTextActionBar = simpleTextActionBar;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params for the root
    // without adding it. Adding happens on the next lines, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_print_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintTemplateListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id always holds the last id tried, so a break reports that view. If recycler_view and
    // tv_hint are both absent, only recycler_view is named, because it is checked first.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.simpleTextActionBar;
      SubTitleActionBar simpleTextActionBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextActionBar == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; a root of any other class
      // throws ClassCastException here.
      return new ActivityPrintTemplateListBinding((RelativeLayout) rootView, recyclerView,
          simpleTextActionBar, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
