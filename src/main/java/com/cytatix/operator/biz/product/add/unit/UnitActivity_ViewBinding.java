/*
 * Binds UnitActivity's layout views into the activity's fields and sends taps on five of them to
 * the activity's onViewClick. The constructor looks up each view by id in the source view through
 * Butter Knife's Utils, which fails if a required view is missing or has the wrong type. Each
 * clickable view is also kept in a private field here, so unbind can detach its listener after it
 * nulls the target's fields. unbind may run only once: it nulls target first, and any later call
 * throws IllegalStateException.
 */
package com.cytatix.operator.biz.product.add.unit;

import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingEditItem;
import com.cytatix.operator.widget.SuperEditText;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class UnitActivity_ViewBinding implements Unbinder {
  private UnitActivity target;

  /**
   * Clickable views are kept here, apart from target's fields, so unbind can still reach them to
   * remove their click listeners.
   */
  private View llAddNewUnitView;

  private View tvDeleteAssistUnit1View;

  private View ivChooseAssistUnit1View;

  private View ivChooseAssistUnit2View;

  private View tvDeleteAssistUnit2View;

  public UnitActivity_ViewBinding(UnitActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleActionBar.class);
    target.seiBaseUnit = Utils.findRequiredViewAsType(source, R.id.sei_base_unit, "field 'seiBaseUnit'", SettingEditItem.class);
    target.seiAssistUnit1 = Utils.findRequiredViewAsType(source, R.id.sei_assist_unit1, "field 'seiAssistUnit1'", SettingEditItem.class);
    target.seiAssistUnit2 = Utils.findRequiredViewAsType(source, R.id.sei_assist_unit2, "field 'seiAssistUnit2'", SettingEditItem.class);
    // findRequiredView and castView are split here, where plain fields use findRequiredViewAsType,
    // because the untyped view is also needed to register the listener and to be kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_add_new_unit, "field 'llAddNewUnit' and method 'onViewClick'");
    target.llAddNewUnit = Utils.castView(view, R.id.ll_add_new_unit, "field 'llAddNewUnit'", LinearLayout.class);
    llAddNewUnitView = view;
    // Butter Knife's DebouncingOnClickListener ignores a tap that arrives before an earlier
    // debounced tap has been handled, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views share onViewClick, so that method must tell them apart by the
        // id of v.
        target.onViewClick(v);
      }
    });
    target.tvConversionRelationLeft1 = Utils.findRequiredViewAsType(source, R.id.tv_conversion_relation_left1, "field 'tvConversionRelationLeft1'", TextView.class);
    target.tvConversionRelationLeft2 = Utils.findRequiredViewAsType(source, R.id.tv_conversion_relation_left2, "field 'tvConversionRelationLeft2'", TextView.class);
    target.tvConversionRelationRight1 = Utils.findRequiredViewAsType(source, R.id.tv_conversion_relation_right1, "field 'tvConversionRelationRight1'", TextView.class);
    target.tvConversionRelationRight2 = Utils.findRequiredViewAsType(source, R.id.tv_conversion_relation_right2, "field 'tvConversionRelationRight2'", TextView.class);
    target.etConversionRelation1 = Utils.findRequiredViewAsType(source, R.id.et_conversion_relation1, "field 'etConversionRelation1'", SuperEditText.class);
    target.etConversionRelation2 = Utils.findRequiredViewAsType(source, R.id.et_conversion_relation2, "field 'etConversionRelation2'", SuperEditText.class);
    target.llAssistUnit1 = Utils.findRequiredViewAsType(source, R.id.ll_assist_unit1, "field 'llAssistUnit1'", LinearLayout.class);
    target.llAssistUnit2 = Utils.findRequiredViewAsType(source, R.id.ll_assist_unit2, "field 'llAssistUnit2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_assist_unit1, "field 'tvDeleteAssistUnit1' and method 'onViewClick'");
    target.tvDeleteAssistUnit1 = Utils.castView(view, R.id.tv_delete_assist_unit1, "field 'tvDeleteAssistUnit1'", TextView.class);
    tvDeleteAssistUnit1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_assist_unit1, "field 'ivChooseAssistUnit1' and method 'onViewClick'");
    target.ivChooseAssistUnit1 = Utils.castView(view, R.id.iv_choose_assist_unit1, "field 'ivChooseAssistUnit1'", ImageView.class);
    ivChooseAssistUnit1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_assist_unit2, "field 'ivChooseAssistUnit2' and method 'onViewClick'");
    target.ivChooseAssistUnit2 = Utils.castView(view, R.id.iv_choose_assist_unit2, "field 'ivChooseAssistUnit2'", ImageView.class);
    ivChooseAssistUnit2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // tv_delete_assist_unit2 is bound only for its click, with no field on target, so unbind has
    // nothing to null for it on the activity.
    view = Utils.findRequiredView(source, R.id.tv_delete_assist_unit2, "method 'onViewClick'");
    tvDeleteAssistUnit2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for clearing its fields, and nulling this.target
    // first makes a second unbind throw.
    UnitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.seiBaseUnit = null;
    target.seiAssistUnit1 = null;
    target.seiAssistUnit2 = null;
    target.llAddNewUnit = null;
    target.tvConversionRelationLeft1 = null;
    target.tvConversionRelationLeft2 = null;
    target.tvConversionRelationRight1 = null;
    target.tvConversionRelationRight2 = null;
    target.etConversionRelation1 = null;
    target.etConversionRelation2 = null;
    target.llAssistUnit1 = null;
    target.llAssistUnit2 = null;
    target.tvDeleteAssistUnit1 = null;
    target.ivChooseAssistUnit1 = null;
    target.ivChooseAssistUnit2 = null;
    target.scrollView = null;

    // Removing the listeners stops these views from holding anonymous listeners that refer back to
    // the activity.
    llAddNewUnitView.setOnClickListener(null);
    llAddNewUnitView = null;
    tvDeleteAssistUnit1View.setOnClickListener(null);
    tvDeleteAssistUnit1View = null;
    ivChooseAssistUnit1View.setOnClickListener(null);
    ivChooseAssistUnit1View = null;
    ivChooseAssistUnit2View.setOnClickListener(null);
    ivChooseAssistUnit2View = null;
    tvDeleteAssistUnit2View.setOnClickListener(null);
    tvDeleteAssistUnit2View = null;
  }
}
