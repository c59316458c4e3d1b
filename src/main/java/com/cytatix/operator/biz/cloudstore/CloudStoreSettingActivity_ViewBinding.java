/*
 * Looks up the cloud store settings screen's views under the given root, stores them in the
 * target's fields, and routes clicks on the seven jump rows to the target's onViewClicked(View).
 * Each lookup throws an exception naming the field when the id is absent or the view has another
 * type, so a layout mismatch shows up at bind time and not as a later null. The constructor and
 * unbind share the target reference and the seven clickable views. unbind may run at most once,
 * and after it the target's bound fields are null again.
 */
package com.cytatix.operator.biz.cloudstore;

import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;
import com.cytatix.operator.widget.SettingJumpItem;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

public class CloudStoreSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how a second unbind call is
   * detected.
   */
  private CloudStoreSettingActivity target;

  /**
   * The seven clickable rows are kept here as well as in the target, because unbind nulls the
   * target's fields first and still needs these views to remove their listeners.
   */
  private View sjShopShowOrderCountView;
  private View sjLowestOrderPlacingAmountView;
  private View sjOrderStyleView;
  private View sjLinkmanView;
  private View sjTelephoneView;
  private View sjAnnouncementView;
  private View sjShopShowPriceView;

  public CloudStoreSettingActivity_ViewBinding(CloudStoreSettingActivity target, View source) {
    this.target = target;

    // Scratch holder reused for each row that needs both a field and a click listener.
    View view;
    target.simpleTextActionBar = Utils.findRequiredViewAsType(source, R.id.simpleTextActionBar, "field 'simpleTextActionBar'", SimpleActionBar.class);
    target.switchTourist = Utils.findRequiredViewAsType(source, R.id.switch_tourist, "field 'switchTourist'", SwitchCompat.class);
    target.switchUseLastPrice = Utils.findRequiredViewAsType(source, R.id.switch_use_last_price, "field 'switchUseLastPrice'", SwitchCompat.class);
    target.scShowStock = Utils.findRequiredViewAsType(source, R.id.sc_show_stock, "field 'scShowStock'", SwitchCompat.class);
    target.switchMustPay = Utils.findRequiredViewAsType(source, R.id.switch_must_pay, "field 'switchMustPay'", SwitchCompat.class);
    // Looked up as a plain View, so no cast is checked.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.showStockLine = Utils.findRequiredView(source, R.id.show_stock_line, "field 'showStockLine'");
    target.rlMustPay = Utils.findRequiredViewAsType(source, R.id.rl_must_pay, "field 'rlMustPay'", RelativeLayout.class);
    target.llShowStock = Utils.findRequiredViewAsType(source, R.id.ll_show_stock, "field 'llShowStock'", LinearLayout.class);
    // The description names both the field and the handler, so a missing id reports which binding
    // failed; the view is then cast separately to SettingJumpItem.
    view = Utils.findRequiredView(source, R.id.sj_shop_show_order_count, "field 'sjShopShowOrderCount' and method 'onViewClicked'");
    target.sjShopShowOrderCount = Utils.castView(view, R.id.sj_shop_show_order_count, "field 'sjShopShowOrderCount'", SettingJumpItem.class);
    sjShopShowOrderCountView = view;
    // ButterKnife's debouncing listener ignores a further click that arrives before the previous
    // one has been dispatched, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures target, so the view holds a reference to it until unbind
        // clears the listener; all seven rows share this handler, which receives v so it can tell
        // them apart by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sj_lowest_orderplacing_amount, "field 'sjLowestOrderPlacingAmount' and method 'onViewClicked'");
    target.sjLowestOrderPlacingAmount = Utils.castView(view, R.id.sj_lowest_orderplacing_amount, "field 'sjLowestOrderPlacingAmount'", SettingJumpItem.class);
    sjLowestOrderPlacingAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sj_order_style, "field 'sjOrderStyle' and method 'onViewClicked'");
    target.sjOrderStyle = Utils.castView(view, R.id.sj_order_style, "field 'sjOrderStyle'", SettingJumpItem.class);
    sjOrderStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sj_linkman, "field 'sjLinkman' and method 'onViewClicked'");
    target.sjLinkman = Utils.castView(view, R.id.sj_linkman, "field 'sjLinkman'", SettingJumpItem.class);
    sjLinkmanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sj_telephone, "field 'sjTelephone' and method 'onViewClicked'");
    target.sjTelephone = Utils.castView(view, R.id.sj_telephone, "field 'sjTelephone'", SettingJumpItem.class);
    sjTelephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sj_announcement, "field 'sjAnnouncement' and method 'onViewClicked'");
    target.sjAnnouncement = Utils.castView(view, R.id.sj_announcement, "field 'sjAnnouncement'", SettingJumpItem.class);
    sjAnnouncementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sj_shop_show_price, "field 'sjShopShowPrice' and method 'onViewClicked'");
    target.sjShopShowPrice = Utils.castView(view, R.id.sj_shop_show_price, "field 'sjShopShowPrice'", SettingJumpItem.class);
    sjShopShowPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and clearing target before anything else makes a repeated call fail fast with the
    // exception below instead of touching fields that are already null.
    CloudStoreSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops its references to the view tree.
    target.simpleTextActionBar = null;
    target.switchTourist = null;
    target.switchUseLastPrice = null;
    target.scShowStock = null;
    target.switchMustPay = null;
    target.line = null;
    target.showStockLine = null;
    target.rlMustPay = null;
    target.llShowStock = null;
    target.sjShopShowOrderCount = null;
    target.sjLowestOrderPlacingAmount = null;
    target.sjOrderStyle = null;
    target.sjLinkman = null;
    target.sjTelephone = null;
    target.sjAnnouncement = null;
    target.sjShopShowPrice = null;

    // Removing each listener breaks the link from the view back to the captured target; these
    // views are non-null here because the constructor either assigned all seven or threw.
    sjShopShowOrderCountView.setOnClickListener(null);
    sjShopShowOrderCountView = null;
    sjLowestOrderPlacingAmountView.setOnClickListener(null);
    sjLowestOrderPlacingAmountView = null;
    sjOrderStyleView.setOnClickListener(null);
    sjOrderStyleView = null;
    sjLinkmanView.setOnClickListener(null);
    sjLinkmanView = null;
    sjTelephoneView.setOnClickListener(null);
    sjTelephoneView = null;
    sjAnnouncementView.setOnClickListener(null);
    sjAnnouncementView = null;
    sjShopShowPriceView.setOnClickListener(null);
    sjShopShowPriceView = null;
  }
}
