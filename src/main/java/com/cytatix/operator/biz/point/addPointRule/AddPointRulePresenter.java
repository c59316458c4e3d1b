/*
 * Presenter contract for the add point rule screen, bound to AddPointRuleView: it loads a rule by
 * id, saves a PointRule and supplies the SimpleSelectBean options offered for selection.
 */
package com.cytatix.operator.biz.point.addPointRule;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.PointRule;
import com.cytatix.operator.pojo.SimpleSelectBean;

import java.util.List;

public interface AddPointRulePresenter extends Presenter<AddPointRuleView> {
    void loadRule(long ruleId);

    void saveRule(PointRule rule);

    List<SimpleSelectBean> getSelectableItems();
}
