/*
 * Unit rule screen presenter: lists, saves and deletes rules by id, loads and saves product
 * settings, and checks whether a rule may be added.
 */
package com.cytatix.operator.biz.more.setting.productsetting.unitrule;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.ProductSetting;

public interface UnitRulePresenter extends Presenter<UnitRuleView> {
  void loadUnitRules();

  void saveUnitRule(String offerUnit, String orderUnit, long ruleId);

  void deleteUnitRule(long ruleId);

  void saveProductSetting(ProductSetting productSetting);

  void loadProductSetting(boolean loadRules);

  void checkCanAddUnitRule();
}
