/*
 * Binds the finance-template layout to typed fields: a `SimpleActionBar`, a plain `View`, four
 * `SettingJumpItem` rows, a `SegmentTabLayout`, a `ViewPager` and a `TextView`. `inflate` builds
 * the tree from `activity_finance_template` and passes its root to `bind`. `bind` checks the nine
 * children in a fixed order and builds the instance only after all are found. A failed lookup
 * throws at once with that child's resource name, and the root must be a `LinearLayout` for the
 * final cast to succeed.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public final class ActivityFinanceTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleActionBar actionBar;

  /**
   * Typed as a plain `View`, so callers must cast it themselves to reach any widget-specific
   * methods.
   */
  @NonNull
  public final View lineReplica;

  @NonNull
  public final SettingJumpItem sjiTemplateFont;

  @NonNull
  public final SettingJumpItem sjiTemplatePaper;

  @NonNull
  public final SettingJumpItem sjiTemplateReplica;

  @NonNull
  public final SettingJumpItem sjiTemplateTextSize;

  /**
   * `tabLayout` and `viewPager` are both required IDs, but they are only stored and handed out
   * here; nothing in this class connects the two.
   */
  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final TextView tvFinanceHint;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only `bind` calls this, after all nine lookups have returned non-null views.
   */
  private ActivityFinanceTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleActionBar actionBar, @NonNull View lineReplica,
      @NonNull SettingJumpItem sjiTemplateFont, @NonNull SettingJumpItem sjiTemplatePaper,
      @NonNull SettingJumpItem sjiTemplateReplica, @NonNull SettingJumpItem sjiTemplateTextSize,
      @NonNull SegmentTabLayout tabLayout, @NonNull TextView tvFinanceHint,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.lineReplica = lineReplica;
    this.sjiTemplateFont = sjiTemplateFont;
    this.sjiTemplatePaper = sjiTemplatePaper;
    this.sjiTemplateReplica = sjiTemplateReplica;
    this.sjiTemplateTextSize = sjiTemplateTextSize;
    this.tabLayout = tabLayout;
    this.tvFinanceHint = tvFinanceHint;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinanceTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself; it is added to `parent` here only when
   * `attachToParent` is true. A non-null parent still supplies layout params during inflation.
   */
  @NonNull
  public static ActivityFinanceTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_finance_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinanceTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // If `sji_template_paper` is missing, `bind` stops after finding `action_bar`, `line_replica`
    // and `sji_template_font`. The exception then names `sji_template_paper`, even when later IDs
    // are missing too.
    missingId: {
      id = R.id.action_bar;
      SimpleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.line_replica;
      // The lookup asks only for a `View`, so a view of any type with this ID passes the check.
      View lineReplica = ViewBindings.findChildViewById(rootView, id);
      if (lineReplica == null) {
        break missingId;
      }

      id = R.id.sji_template_font;
      SettingJumpItem sjiTemplateFont = ViewBindings.findChildViewById(rootView, id);
      if (sjiTemplateFont == null) {
        break missingId;
      }

      id = R.id.sji_template_paper;
      SettingJumpItem sjiTemplatePaper = ViewBindings.findChildViewById(rootView, id);
      if (sjiTemplatePaper == null) {
        break missingId;
      }

      id = R.id.sji_template_replica;
      SettingJumpItem sjiTemplateReplica = ViewBindings.findChildViewById(rootView, id);
      if (sjiTemplateReplica == null) {
        break missingId;
      }

      id = R.id.sji_template_text_size;
      SettingJumpItem sjiTemplateTextSize = ViewBindings.findChildViewById(rootView, id);
      if (sjiTemplateTextSize == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_finance_hint;
      TextView tvFinanceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFinanceHint == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a `LinearLayout`; any other type throws
      // `ClassCastException`.
      return new ActivityFinanceTemplateBinding((LinearLayout) rootView, actionBar, lineReplica,
          sjiTemplateFont, sjiTemplatePaper, sjiTemplateReplica, sjiTemplateTextSize, tabLayout,
          tvFinanceHint, viewPager);
    }
    // Only reached through a break, so `id` is the first ID not found, and `getResourceName` turns
    // it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
