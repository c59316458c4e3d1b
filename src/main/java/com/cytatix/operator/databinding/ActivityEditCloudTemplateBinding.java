/*
 * Builds a typed holder for the edit-cloud-template screen, whose root is a LinearLayout, with one
 * field per required child: an action bar, two divider views, a horizontal/vertical radio group,
 * four setting rows, a segment tab strip and a ViewPager. Callers either inflate the layout
 * through one of the inflate overloads or hand an existing root to bind. Both paths end in bind,
 * which looks up each child in a fixed order and fails fast on the first missing one. Once built,
 * the holder only exposes the views it found.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SubTitleActionBar;

public final class ActivityEditCloudTemplateBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. Its type is LinearLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SubTitleActionBar actionBar;

  @NonNull
  public final View lineFont;

  @NonNull
  public final View lineFontSize;

  @NonNull
  public final RadioButton rbHorizontal;

  @NonNull
  public final RadioButton rbVertical;

  @NonNull
  public final RadioGroup rgTemplateStyle;

  @NonNull
  public final SettingJumpItem sjiConfiguration;

  @NonNull
  public final SettingJumpItem sjiElementOrder;

  @NonNull
  public final SettingJumpItem sjiTemplateFont;

  @NonNull
  public final SettingJumpItem sjiTemplateTextSize;

  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so every instance comes out of bind, which has already checked each reference for
   * null before calling here.
   */
  private ActivityEditCloudTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull SubTitleActionBar actionBar, @NonNull View lineFont, @NonNull View lineFontSize,
      @NonNull RadioButton rbHorizontal, @NonNull RadioButton rbVertical,
      @NonNull RadioGroup rgTemplateStyle, @NonNull SettingJumpItem sjiConfiguration,
      @NonNull SettingJumpItem sjiElementOrder, @NonNull SettingJumpItem sjiTemplateFont,
      @NonNull SettingJumpItem sjiTemplateTextSize, @NonNull SegmentTabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.lineFont = lineFont;
    this.lineFontSize = lineFontSize;
    this.rbHorizontal = rbHorizontal;
    this.rbVertical = rbVertical;
    this.rgTemplateStyle = rgTemplateStyle;
    this.sjiConfiguration = sjiConfiguration;
    this.sjiElementOrder = sjiElementOrder;
    this.sjiTemplateFont = sjiTemplateFont;
    this.sjiTemplateTextSize = sjiTemplateTextSize;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCloudTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCloudTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // always left to the explicit addView below, which keeps the root un-parented until bind has
    // run.
    View root = inflater.inflate(R.layout.activity_edit_cloud_template, parent, false);
    // Precondition: attachToParent set to true needs a non-null parent, because parent.addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCloudTemplateBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup stores its resource ID in id before searching, so a break out of this block
    // leaves id pointing at the first missing view. For example, if both line_font and view_pager
    // are absent, the error names line_font, since it is checked second, right after action_bar.
    missingId: {
      id = R.id.action_bar;
      // findChildViewById searches the children of rootView, and the result is typed by
      // assignment. A view with the right ID but the wrong class would fail with a
      // ClassCastException, not with the missing-view error.
      SubTitleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.line_font;
      View lineFont = ViewBindings.findChildViewById(rootView, id);
      if (lineFont == null) {
        break missingId;
      }

      id = R.id.line_font_size;
      View lineFontSize = ViewBindings.findChildViewById(rootView, id);
      if (lineFontSize == null) {
        break missingId;
      }

      id = R.id.rb_horizontal;
      RadioButton rbHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (rbHorizontal == null) {
        break missingId;
      }

      id = R.id.rb_vertical;
      RadioButton rbVertical = ViewBindings.findChildViewById(rootView, id);
      if (rbVertical == null) {
        break missingId;
      }

      id = R.id.rg_template_style;
      RadioGroup rgTemplateStyle = ViewBindings.findChildViewById(rootView, id);
      if (rgTemplateStyle == null) {
        break missingId;
      }

      id = R.id.sji_configuration;
      SettingJumpItem sjiConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (sjiConfiguration == null) {
        break missingId;
      }

      id = R.id.sji_element_order;
      SettingJumpItem sjiElementOrder = ViewBindings.findChildViewById(rootView, id);
      if (sjiElementOrder == null) {
        break missingId;
      }

      id = R.id.sji_template_font;
      SettingJumpItem sjiTemplateFont = ViewBindings.findChildViewById(rootView, id);
      if (sjiTemplateFont == null) {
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

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires the layout's root to be
      // a LinearLayout; any other root type throws here.
      return new ActivityEditCloudTemplateBinding((LinearLayout) rootView, actionBar, lineFont,
          lineFontSize, rbHorizontal, rbVertical, rgTemplateStyle, sjiConfiguration, sjiElementOrder,
          sjiTemplateFont, sjiTemplateTextSize, tabLayout, viewPager);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // a readable ID such as id/line_font instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
