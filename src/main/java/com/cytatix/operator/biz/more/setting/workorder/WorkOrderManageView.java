/*
 * Callbacks for the work-order category screen. They show the whole list, replace or append one
 * CorpAttr after a save, or refresh the list.
 */
package com.cytatix.operator.biz.more.setting.workorder;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.CorpAttr;

import java.util.List;

public interface WorkOrderManageView extends BaseView {

    /**
     * 显示分类列表
     */
    void showAttrList(List<? extends CorpAttr> lvList);

    /**
     * 修改分类成功 更新attr
     */
    void updateAttr(CorpAttr item, boolean refresh);

    /**
     * 新增分类成功 添加到列表中
     */
    void addAttr(CorpAttr item);

    /**
     * 刷新列表
     */
    void refreshAttrs();

}
