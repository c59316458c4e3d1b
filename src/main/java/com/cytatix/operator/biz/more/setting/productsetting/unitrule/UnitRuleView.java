package com.cytatix.operator.biz.more.setting.productsetting.unitrule;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.UnitRule;
import com.cytatix.operator.remote.model.response.CheckAddUnitRuleResp;

import java.util.List;

/**
 * Display callbacks the unit rule presenter uses for rules, check results, product settings, load
 * failures and finished saves and deletes.
 */
public interface UnitRuleView extends BaseView {
  void showUnitRules(List<UnitRule> unitRules);

  void onUnitRuleDeleted();

  void onLoadFailed();

  void showCheckResult(CheckAddUnitRuleResp checkResult);

  void onUnitRuleSaved();

  void showProductSetting(ProductSetting productSetting);

  /**
   * Shows the loading dialog (provided by the activity's BaseBindingActivity).
   */
  void showLoading(String msg);
}
