/*
 * Looks up the template editor's name field, four jump rows, tab strip and pager in the root view,
 * storing each in an activity field. The constructor also keeps each clickable row in a private
 * field, so unbind can remove the listener from exactly the views it set one on. Unbind nulls the
 * activity's eight fields first, then detaches the four listeners, after which no row keeps a
 * listener that reaches the activity.
 */
package com.cytatix.operator.biz.print.template;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SubTitleActionBar;

/**
 * Binds the template editor's views and wires four rows to target.onClick. That one method
 * receives every click, so it must tell the rows apart by the clicked view's id.
 */
public class AddTemplateActivity_ViewBinding implements Unbinder {
  private AddTemplateActivity target;

  /**
   * paperView, textSizeView, previewView and elementOrderView hold the rows that got click
   * listeners. Unbind nulls the activity's fields before it detaches the listeners, so it needs
   * these separate references.
   */
  private View paperView;

  private View textSizeView;

  private View previewView;

  private View elementOrderView;

  public AddTemplateActivity_ViewBinding(AddTemplateActivity target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", SubTitleActionBar.class);
    target.seiTemplateName = Utils.findRequiredViewAsType(source, R.id.sei_template_name, "field 'seiTemplateName'", SettingEditItem.class);
    // One local view is reused for each clickable row: it is looked up once, cast into the typed
    // field, saved for unbind, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.sji_template_paper, "field 'sjiTemplatePaper' and method 'onClick'");
    // castView throws IllegalStateException naming the field if the row is not a SettingJumpItem.
    target.sjiTemplatePaper = Utils.castView(view, R.id.sji_template_paper, "field 'sjiTemplatePaper'", SettingJumpItem.class);
    paperView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sji_template_text_size, "field 'sjiTemplateTextSize' and method 'onClick'");
    target.sjiTemplateTextSize = Utils.castView(view, R.id.sji_template_text_size, "field 'sjiTemplateTextSize'", SettingJumpItem.class);
    textSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sji_template_preview, "field 'sjiTemplatePreview' and method 'onClick'");
    target.sjiTemplatePreview = Utils.castView(view, R.id.sji_template_preview, "field 'sjiTemplatePreview'", SettingJumpItem.class);
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The tab strip and pager are only stored; unlike the rows around them, they get no listener
    // here.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SegmentTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.sji_element_order, "field 'sjiElementOrder' and method 'onClick'");
    target.sjiElementOrder = Utils.castView(view, R.id.sji_element_order, "field 'sjiElementOrder'", SettingJumpItem.class);
    elementOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddTemplateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.seiTemplateName = null;
    target.sjiTemplatePaper = null;
    target.sjiTemplateTextSize = null;
    target.sjiTemplatePreview = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.sjiElementOrder = null;

    // By this point the activity's fields are already null, so the four saved views are the only
    // way back to the rows.
    paperView.setOnClickListener(null);
    paperView = null;
    textSizeView.setOnClickListener(null);
    textSizeView = null;
    previewView.setOnClickListener(null);
    previewView = null;
    elementOrderView.setOnClickListener(null);
    elementOrderView = null;
  }
}
