/*
 * Binds the activity_add_template layout, which includes an action bar, several setting items,
 * divider-like views, spacers, a segment tab layout and a view pager. inflate creates the layout
 * and passes its root to bind. bind resolves 22 child views in a fixed order and stops at the
 * first one that is absent. Those references, together with the LinearLayout root, go to a private
 * constructor, so a binding instance exists only when the whole layout matches. Callers then read
 * the public final fields directly, and getRoot returns the root that bind received.
 */
package com.cytatix.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SegmentTabLayout;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.KpViewPager;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SubTitleActionBar;

/**
 * Instances can only be created through bind, because the constructor is private.
 */
public final class ActivityAddTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SubTitleActionBar actionBar;

  /**
   * Declared as plain View, so any view class under this id satisfies the lookup; callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View lineFont;

  @NonNull
  public final View lineFontSize;

  @NonNull
  public final View lineName;

  @NonNull
  public final View linePaper;

  @NonNull
  public final View linePrintPrecision;

  @NonNull
  public final View lineReplica;

  @NonNull
  public final View lineRotate;

  /**
   * The preview container is typed LinearLayout, so the view under ll_preview must be a
   * LinearLayout or an instance of a subclass.
   */
  @NonNull
  public final LinearLayout llPreview;

  @NonNull
  public final SettingEditItem seiTemplateName;

  /**
   * Seven fields share the type SettingJumpItem, so the compiler cannot catch two of them being
   * swapped; their order in the constructor and in bind must stay aligned.
   */
  @NonNull
  public final SettingJumpItem sjiElementOrder;

  @NonNull
  public final SettingJumpItem sjiPrintPrecision;

  @NonNull
  public final SettingJumpItem sjiRotatePattern;

  @NonNull
  public final SettingJumpItem sjiTemplateFont;

  @NonNull
  public final SettingJumpItem sjiTemplatePaper;

  @NonNull
  public final SettingJumpItem sjiTemplateReplica;

  @NonNull
  public final SettingJumpItem sjiTemplateTextSize;

  /**
   * This Space comes from androidx.legacy.widget, not android.widget, and the lookup is typed to
   * that class.
   */
  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceHeader;

  /**
   * SegmentTabLayout is a third-party tab widget from the flyco tablayout library.
   */
  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final TextView tvTemplatePreview;

  @NonNull
  public final KpViewPager viewPager;

  /**
   * Parameters follow the same order as the lookups in bind. Because many of them share the types
   * View or SettingJumpItem, a swapped argument would still compile but would bind the wrong view
   * to a field.
   */
  private ActivityAddTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull SubTitleActionBar actionBar, @NonNull View lineFont, @NonNull View lineFontSize,
      @NonNull View lineName, @NonNull View linePaper, @NonNull View linePrintPrecision,
      @NonNull View lineReplica, @NonNull View lineRotate, @NonNull LinearLayout llPreview,
      @NonNull SettingEditItem seiTemplateName, @NonNull SettingJumpItem sjiElementOrder,
      @NonNull SettingJumpItem sjiPrintPrecision, @NonNull SettingJumpItem sjiRotatePattern,
      @NonNull SettingJumpItem sjiTemplateFont, @NonNull SettingJumpItem sjiTemplatePaper,
      @NonNull SettingJumpItem sjiTemplateReplica, @NonNull SettingJumpItem sjiTemplateTextSize,
      @NonNull Space spaceBottom, @NonNull Space spaceHeader, @NonNull SegmentTabLayout tabLayout,
      @NonNull TextView tvTemplatePreview, @NonNull KpViewPager viewPager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.lineFont = lineFont;
    this.lineFontSize = lineFontSize;
    this.lineName = lineName;
    this.linePaper = linePaper;
    this.linePrintPrecision = linePrintPrecision;
    this.lineReplica = lineReplica;
    this.lineRotate = lineRotate;
    this.llPreview = llPreview;
    this.seiTemplateName = seiTemplateName;
    this.sjiElementOrder = sjiElementOrder;
    this.sjiPrintPrecision = sjiPrintPrecision;
    this.sjiRotatePattern = sjiRotatePattern;
    this.sjiTemplateFont = sjiTemplateFont;
    this.sjiTemplatePaper = sjiTemplatePaper;
    this.sjiTemplateReplica = sjiTemplateReplica;
    this.sjiTemplateTextSize = sjiTemplateTextSize;
    this.spaceBottom = spaceBottom;
    this.spaceHeader = spaceHeader;
    this.tabLayout = tabLayout;
    this.tvTemplatePreview = tvTemplatePreview;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned root is the layout root; attachment is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_add_template, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below sets id first, so the throw after this block reports the exact view that
    // broke the chain.
    missingId: {
      id = R.id.action_bar;
      SubTitleActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      // The line_* views are found as plain View, so any view type under these ids is accepted.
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

      id = R.id.line_name;
      View lineName = ViewBindings.findChildViewById(rootView, id);
      if (lineName == null) {
        break missingId;
      }

      id = R.id.line_paper;
      View linePaper = ViewBindings.findChildViewById(rootView, id);
      if (linePaper == null) {
        break missingId;
      }

      id = R.id.line_print_precision;
      View linePrintPrecision = ViewBindings.findChildViewById(rootView, id);
      if (linePrintPrecision == null) {
        break missingId;
      }

      id = R.id.line_replica;
      View lineReplica = ViewBindings.findChildViewById(rootView, id);
      if (lineReplica == null) {
        break missingId;
      }

      id = R.id.line_rotate;
      View lineRotate = ViewBindings.findChildViewById(rootView, id);
      if (lineRotate == null) {
        break missingId;
      }

      // findChildViewById infers LinearLayout from the assignment; a view of another class under
      // ll_preview would fail the cast inside the lookup instead of returning null.
      id = R.id.ll_preview;
      LinearLayout llPreview = ViewBindings.findChildViewById(rootView, id);
      if (llPreview == null) {
        break missingId;
      }

      id = R.id.sei_template_name;
      SettingEditItem seiTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (seiTemplateName == null) {
        break missingId;
      }

      id = R.id.sji_element_order;
      SettingJumpItem sjiElementOrder = ViewBindings.findChildViewById(rootView, id);
      if (sjiElementOrder == null) {
        break missingId;
      }

      id = R.id.sji_print_precision;
      SettingJumpItem sjiPrintPrecision = ViewBindings.findChildViewById(rootView, id);
      if (sjiPrintPrecision == null) {
        break missingId;
      }

      id = R.id.sji_rotate_pattern;
      SettingJumpItem sjiRotatePattern = ViewBindings.findChildViewById(rootView, id);
      if (sjiRotatePattern == null) {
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

      // spaceBottom and spaceHeader are required like every other view, so a layout without them
      // makes bind throw even though they hold no content.
      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.space_header;
      Space spaceHeader = ViewBindings.findChildViewById(rootView, id);
      if (spaceHeader == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_template_preview;
      TextView tvTemplatePreview = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplatePreview == null) {
        break missingId;
      }

      // This is the last of the 22 lookups; when it succeeds, every local below holds a non-null
      // view.
      id = R.id.view_pager;
      KpViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Forty-odd arguments pass positionally, so they must keep the constructor's order exactly;
      // the root must also be a LinearLayout for the cast to succeed.
      return new ActivityAddTemplateBinding((LinearLayout) rootView, actionBar, lineFont,
          lineFontSize, lineName, linePaper, linePrintPrecision, lineReplica, lineRotate, llPreview,
          seiTemplateName, sjiElementOrder, sjiPrintPrecision, sjiRotatePattern, sjiTemplateFont,
          sjiTemplatePaper, sjiTemplateReplica, sjiTemplateTextSize, spaceBottom, spaceHeader,
          tabLayout, tvTemplatePreview, viewPager);
    }
    // Builds the message from the resource name, such as package:id/view_pager when the pager is
    // missing, so the failure names the view and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
