/*
 * Assigns the sale particular activity's views from the inflated layout into its fields: money,
 * quantity, order count and profit figures, the detail list, the profit row and divider, a no-data
 * label and a title. These ids match the ones the in-stock particular binding looks up. unbind
 * clears every field and throws if the bindings were already cleared.
 */
package com.cytatix.operator.biz.statistic.summary.sale;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatix.operator.R;

public class SaleParticularActivity_ViewBinding implements Unbinder {
  private SaleParticularActivity target;

  public SaleParticularActivity_ViewBinding(SaleParticularActivity target, View source) {
    this.target = target;

    target.tvSaleMoney = Utils.findRequiredViewAsType(source, R.id.tv_sale_money, "field 'tvSaleMoney'", TextView.class);
    target.tvSaleQuantity = Utils.findRequiredViewAsType(source, R.id.tv_sale_quantity, "field 'tvSaleQuantity'", TextView.class);
    target.tvSaleOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_sale_order_count, "field 'tvSaleOrderCount'", TextView.class);
    target.tvSaleProfit = Utils.findRequiredViewAsType(source, R.id.tv_sale_profit, "field 'tvSaleProfit'", TextView.class);
    target.rvSaleParticular = Utils.findRequiredViewAsType(source, R.id.rv_sale_particular, "field 'rvSaleParticular'", RecyclerView.class);
    // The divider is taken as an untyped View without a type check, so its field must accept a
    // plain View.
    target.saleProfitLine = Utils.findRequiredView(source, R.id.sale_profit_line, "field 'saleProfitLine'");
    target.llSaleProfit = Utils.findRequiredViewAsType(source, R.id.ll_sale_profit, "field 'llSaleProfit'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvSaleTitle = Utils.findRequiredViewAsType(source, R.id.tv_sale_title, "field 'tvSaleTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be nulled right after the check below, so a second unbind
    // call fails at that check instead of nulling fields again.
    SaleParticularActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSaleMoney = null;
    target.tvSaleQuantity = null;
    target.tvSaleOrderCount = null;
    target.tvSaleProfit = null;
    target.rvSaleParticular = null;
    target.saleProfitLine = null;
    target.llSaleProfit = null;
    target.tvNoData = null;
    target.tvSaleTitle = null;
  }
}
