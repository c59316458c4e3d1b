/*
 * Wraps a view tree from layout activity_data_crush, exposing its two required TextViews and
 * LinearLayout root; inflate forwards to bind, which throws if either id is absent.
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

/**
 * Binds activity_data_crush; every view listed is required, and the root must be a LinearLayout.
 */
public final class ActivityDataCrushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dataCrushType1;

  @NonNull
  public final TextView dataCrushType2;

  /**
   * Only bind calls this, so both text views are non-null.
   */
  private ActivityDataCrushBinding(@NonNull LinearLayout rootView, @NonNull TextView dataCrushType1,
      @NonNull TextView dataCrushType2) {
    this.rootView = rootView;
    this.dataCrushType1 = dataCrushType1;
    this.dataCrushType2 = dataCrushType2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataCrushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataCrushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the layout root, with parent used only for
    // LayoutParams; a null parent with attachToParent set to true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_data_crush, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks data_crush_type1 before data_crush_type2, so if both are absent the message names
   * data_crush_type1.
   */
  @NonNull
  public static ActivityDataCrushBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.data_crush_type1;
      TextView dataCrushType1 = ViewBindings.findChildViewById(rootView, id);
      if (dataCrushType1 == null) {
        break missingId;
      }

      id = R.id.data_crush_type2;
      TextView dataCrushType2 = ViewBindings.findChildViewById(rootView, id);
      if (dataCrushType2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is given a view that is not a
      // LinearLayout.
      return new ActivityDataCrushBinding((LinearLayout) rootView, dataCrushType1, dataCrushType2);
    }
    // getResourceName returns "package:id/name", for example ending ":id/data_crush_type2" when
    // only the second lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
