/*
 * Callbacks the remark presenter uses to update the remark screen: the list or its empty state, a
 * saved or deleted row identified by position, and a saved CorpAttr.
 */
package com.cytatix.operator.biz.more.setting.workorder;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.CorpAttr;

public interface WorkOrderCommonRemarkView extends BaseView {

    /**
     * 显示工单备注
     */
    void showRemarks();

    /**
     * 显示空的工单备注
     */
    void showEmptyRemarks();

    /**
     * 修改或添加成功
     */
    void showRemarkSaved(int position, String attrName);

    /**
     * 删除成功
     */
    void showRemarkDeleted(int position);

    /**
     * 备注保存成功
     *
     * @param corpAttr 备注本地data
     */
    void showAttrSaved(CorpAttr corpAttr);
}
