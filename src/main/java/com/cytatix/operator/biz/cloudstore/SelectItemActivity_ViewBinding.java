/*
 * Binds the selection screen's title bar, option labels, check icons and price row into
 * SelectItemActivity, and wires four click sources. The price row goes to the no-argument
 * onViewClicked, which opens the price picker, and the three option rows go to
 * onViewClicked(View), which picks an option by id. Lookups throw at bind time when an id is
 * missing or mistyped. unbind clears the fields, then removes the listeners, and may run only
 * once.
 */
package com.cytatix.operator.biz.cloudstore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class SelectItemActivity_ViewBinding implements Unbinder {
  private SelectItemActivity target;

  /**
   * Kept so unbind can remove the listeners after the activity's fields are nulled; the three
   * option rows are held only here.
   */
  private View sjTouristPriceView;
  private View llBlankView;
  private View llThreeView;
  private View llTwoView;

  public SelectItemActivity_ViewBinding(SelectItemActivity target, View source) {
    this.target = target;

    View view;
    target.simpleTextActionBar = Utils.findRequiredViewAsType(source, R.id.simpleTextActionBar, "field 'simpleTextActionBar'", SimpleActionBar.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.lineTouristPrice = Utils.findRequiredView(source, R.id.line_tourist_price, "field 'lineTouristPrice'");
    // Uses the no-argument overload; the description names both the field and the method, so a
    // missing id reports both.
    view = Utils.findRequiredView(source, R.id.sj_tourist_price, "field 'sjTouristPrice' and method 'onViewClicked'");
    target.sjTouristPrice = Utils.castView(view, R.id.sj_tourist_price, "field 'sjTouristPrice'", SettingJumpItem.class);
    sjTouristPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Bound for its click only, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.ll_blank, "method 'onViewClicked'");
    llBlankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_three, "method 'onViewClicked'");
    llThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_two, "method 'onViewClicked'");
    llTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectItemActivity target = this.target;
    // target is cleared first, so a second call throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleTextActionBar = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.ivThree = null;
    target.lineTouristPrice = null;
    target.sjTouristPrice = null;

    // Each listener captures target, so removing it stops the view from keeping the activity
    // reachable.
    sjTouristPriceView.setOnClickListener(null);
    sjTouristPriceView = null;
    llBlankView.setOnClickListener(null);
    llBlankView = null;
    llThreeView.setOnClickListener(null);
    llThreeView = null;
    llTwoView.setOnClickListener(null);
    llTwoView = null;
  }
}
