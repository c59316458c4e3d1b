package com.cytatix.operator.biz.more.setting.productsetting.unitrule;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.ProductSetting;

/**
 * Presenter contract for the unit rule screen. Results come back through UnitRuleView.
 */
public interface UnitRulePresenter extends Presenter<UnitRuleView> {
  void loadUnitRules();

  void checkUnitRule(String baseUnit, String unit, long startFactor);

  void deleteUnitRule2(long startFactor);

  void saveProductSetting(ProductSetting productSetting);

  void setMultiUnitEnabled(boolean enable);

  void loadProductSetting();
}
