/*
 * Holds typed references to the date-wrap container, the title and the two BoldTextView labels of
 * the dialog_date_choose layout. inflate creates the tree from the layout resource and passes it
 * to bind. bind walks the four ids in order and stops at the first one that is absent; otherwise
 * it hands everything to the private constructor, so an instance always has all four views.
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
import com.cytatix.operator.widget.BoldTextView;

/**
 * Binds dialog_date_choose; every view listed is required, and the root must be a LinearLayout.
 */
public final class DialogDateChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyDateWrap;

  /**
   * bind casts the found view to BoldTextView from the app's widget package, so tv_left must be
   * declared as that type or a subclass of it.
   */
  @NonNull
  public final BoldTextView tvLeft;

  @NonNull
  public final BoldTextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private DialogDateChooseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyDateWrap,
      @NonNull BoldTextView tvLeft, @NonNull BoldTextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lyDateWrap = lyDateWrap;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same view that was passed to bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards gives the same tree as attaching in
    // inflate. It also returns the layout root, so bind can search it.
    View root = inflater.inflate(R.layout.dialog_date_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateChooseBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.ly_date_wrap;
      LinearLayout lyDateWrap = ViewBindings.findChildViewById(rootView, id);
      if (lyDateWrap == null) {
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
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogDateChooseBinding((LinearLayout) rootView, lyDateWrap, tvLeft, tvRight,
          tvTitle);
    }
    // Reached only through a break, so id is the first of ly_date_wrap, tv_left, tv_right and
    // tv_title that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
