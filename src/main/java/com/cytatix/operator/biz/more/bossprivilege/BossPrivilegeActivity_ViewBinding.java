/*
 * Connects BossPrivilegeActivity's ten view fields to views found under a source view and routes
 * clicks on five views to its onViewClicked. Two of the clickable views are also fields; the other
 * three (back, company row and staff manager) are looked up only to attach listeners. Each clicked
 * view is kept, so unbind can remove its listener after nulling the fields.
 */
package com.cytatix.operator.biz.more.bossprivilege;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class BossPrivilegeActivity_ViewBinding implements Unbinder {
  private BossPrivilegeActivity target;

  /**
   * These five fields hold the clickable views themselves, not listeners, and exist only so unbind
   * can detach them.
   */
  private View tvOpenOrBuyTimeListener;

  private View tvUpgradeOrBuyListener;

  private View ivLeftListener;

  private View llCompanyListener;

  private View staffManagerListener;

  public BossPrivilegeActivity_ViewBinding(final BossPrivilegeActivity target, View source) {
    this.target = target;

    View view;
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.ivCompanyHead = Utils.findRequiredViewAsType(source, R.id.iv_company_head, "field 'ivCompanyHead'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.ivCompanyStatus = Utils.findRequiredViewAsType(source, R.id.iv_company_status, "field 'ivCompanyStatus'", ImageView.class);
    target.tvCompanyStatus = Utils.findRequiredViewAsType(source, R.id.tv_company_status, "field 'tvCompanyStatus'", TextView.class);
    target.tvCompanyExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_company_expire_time, "field 'tvCompanyExpireTime'", TextView.class);
    // One findRequiredView followed by castView lets a single lookup serve both the field and the
    // click listener; the message names both uses for the failure report.
    view = Utils.findRequiredView(source, R.id.tv_open_or_buy_time, "field 'tvOpenOrBuyTime' and method 'onViewClicked'");
    target.tvOpenOrBuyTime = Utils.castView(view, R.id.tv_open_or_buy_time, "field 'tvOpenOrBuyTime'", TextView.class);
    tvOpenOrBuyTimeListener = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click has
    // not yet been released, which damps double taps on the pay buttons. Every listener passes the
    // clicked view on, so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    target.tvCreateOrderAuth = Utils.findRequiredViewAsType(source, R.id.tv_create_order_auth, "field 'tvCreateOrderAuth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_upgrade_or_buy, "field 'tvUpgradeOrBuy' and method 'onViewClicked'");
    target.tvUpgradeOrBuy = Utils.castView(view, R.id.tv_upgrade_or_buy, "field 'tvUpgradeOrBuy'", TextView.class);
    tvUpgradeOrBuyListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has no field, so only the stored reference and the listener are kept.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company, "method 'onViewClicked'");
    llCompanyListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sji_staff_manger, "method 'onViewClicked'");
    staffManagerListener = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BossPrivilegeActivity target = this.target;
    // Calling unbind twice throws, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBg = null;
    target.ivCompanyHead = null;
    target.tvCompanyName = null;
    target.ivCompanyStatus = null;
    target.tvCompanyStatus = null;
    target.tvCompanyExpireTime = null;
    target.tvOpenOrBuyTime = null;
    target.llBuy = null;
    target.tvCreateOrderAuth = null;
    target.tvUpgradeOrBuy = null;

    // Listeners are removed from the stored views so they stop calling into the released activity,
    // and the references are then dropped.
    tvOpenOrBuyTimeListener.setOnClickListener(null);
    tvOpenOrBuyTimeListener = null;
    tvUpgradeOrBuyListener.setOnClickListener(null);
    tvUpgradeOrBuyListener = null;
    ivLeftListener.setOnClickListener(null);
    ivLeftListener = null;
    llCompanyListener.setOnClickListener(null);
    llCompanyListener = null;
    staffManagerListener.setOnClickListener(null);
    staffManagerListener = null;
  }
}
