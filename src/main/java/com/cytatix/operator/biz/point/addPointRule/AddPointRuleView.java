/*
 * View callbacks for the add point rule screen: one shows a loaded rule and the other signals a
 * successful save.
 */
package com.cytatix.operator.biz.point.addPointRule;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.PointRule;

public interface AddPointRuleView extends BaseView {
    void showRule(PointRule rule);

    void onSaveSuccess();
}
