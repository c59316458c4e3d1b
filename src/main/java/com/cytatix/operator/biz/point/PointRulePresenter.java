/*
 * Presenter contract for the point rule list, bound to a PointRuleView.
 */
package com.cytatix.operator.biz.point;

import com.cytatix.operator.base.Presenter;

public interface PointRulePresenter extends Presenter<PointRuleView> {
    void loadRules();

    void deleteRule(long ruleId, int position);
}
