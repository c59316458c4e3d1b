/*
 * View callbacks for the point rule list: one receives the rules to show, the other reports a
 * finished delete by list position.
 */
package com.cytatix.operator.biz.point;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.PointRule;

import java.util.List;

public interface PointRuleView extends BaseView {
    void showRules(List<PointRule> rules);

    void onDeleteResult(int position);
}
