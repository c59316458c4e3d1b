/*
 * Binds activity_register_corp to four edit texts, two relative layouts and two text views under a
 * LinearLayout root. The inflate overloads build the tree and hand it to bind, which looks up
 * eight ids in a fixed order. It returns a binding only if all of them resolve. A missing id ends
 * the search with a NullPointerException that names it, while a view of the wrong class or a
 * non-LinearLayout root ends it with a ClassCastException.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatix.operator.R;

/**
 * Binds activity_register_corp; every view listed is required, and the root must be a
 * LinearLayout.
 */
public final class ActivityRegisterCorpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAdminName;

  @NonNull
  public final EditText etAreaName;

  @NonNull
  public final EditText etCorpName;

  @NonNull
  public final EditText etIndustryName;

  @NonNull
  public final RelativeLayout rlArea;

  @NonNull
  public final RelativeLayout rlIndustry;

  @NonNull
  public final TextView tvAreaName;

  @NonNull
  public final TextView tvExperience;

  private ActivityRegisterCorpBinding(@NonNull LinearLayout rootView, @NonNull EditText etAdminName,
      @NonNull EditText etAreaName, @NonNull EditText etCorpName, @NonNull EditText etIndustryName,
      @NonNull RelativeLayout rlArea, @NonNull RelativeLayout rlIndustry,
      @NonNull TextView tvAreaName, @NonNull TextView tvExperience) {
    // Plain assignment of what bind found; no checks are repeated here, since bind is the only
    // caller.
    this.rootView = rootView;
    this.etAdminName = etAdminName;
    this.etAreaName = etAreaName;
    this.etCorpName = etCorpName;
    this.etIndustryName = etIndustryName;
    this.rlArea = rlArea;
    this.rlIndustry = rlIndustry;
    this.tvAreaName = tvAreaName;
    this.tvExperience = tvExperience;
  }

  /**
   * LinearLayout is returned so callers need no cast; the narrowing matches the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterCorpBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no container: no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterCorpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the flag below alone controls attachment; parent is
    // still passed so its layout params apply, and it must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.activity_register_corp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterCorpBinding bind(@NonNull View rootView) {
    // Keeps the last looked-up id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.et_admin_name;
      // The result takes this local's type, so an et_admin_name view that is not an EditText makes
      // this line throw ClassCastException before the null check.
      EditText etAdminName = ViewBindings.findChildViewById(rootView, id);
      if (etAdminName == null) {
        break missingId;
      }

      id = R.id.et_area_name;
      EditText etAreaName = ViewBindings.findChildViewById(rootView, id);
      if (etAreaName == null) {
        break missingId;
      }

      id = R.id.et_corp_name;
      EditText etCorpName = ViewBindings.findChildViewById(rootView, id);
      if (etCorpName == null) {
        break missingId;
      }

      id = R.id.et_industry_name;
      EditText etIndustryName = ViewBindings.findChildViewById(rootView, id);
      if (etIndustryName == null) {
        break missingId;
      }

      id = R.id.rl_area;
      RelativeLayout rlArea = ViewBindings.findChildViewById(rootView, id);
      if (rlArea == null) {
        break missingId;
      }

      id = R.id.rl_industry;
      RelativeLayout rlIndustry = ViewBindings.findChildViewById(rootView, id);
      if (rlIndustry == null) {
        break missingId;
      }

      // Reached only after both relative layouts are found; lookups stop at the first miss, so
      // later ids are never searched.
      id = R.id.tv_area_name;
      TextView tvAreaName = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaName == null) {
        break missingId;
      }

      id = R.id.tv_experience;
      TextView tvExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvExperience == null) {
        break missingId;
      }

      return new ActivityRegisterCorpBinding((LinearLayout) rootView, etAdminName, etAreaName,
          etCorpName, etIndustryName, rlArea, rlIndustry, tvAreaName, tvExperience);
    }
    // With et_corp_name missing, the first two lookups succeed and id ends as R.id.et_corp_name,
    // so the message is the fixed prefix followed by the package and ":id/et_corp_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
