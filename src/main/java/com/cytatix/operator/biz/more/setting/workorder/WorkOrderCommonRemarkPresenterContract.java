/*
 * Presenter contract for the work-order remark screen, tied to WorkOrderCommonRemarkView, covering
 * load, add, update, remove, search and save of remarks. Updates and removals name a row by attrId
 * and by its list position.
 */
package com.cytatix.operator.biz.more.setting.workorder;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.CorpAttr;

public interface WorkOrderCommonRemarkPresenterContract extends Presenter<WorkOrderCommonRemarkView> {
    /**
     * 下载工单备注
     */
    void loadRemarks();

    /**
     * 添加工单备注
     */
    void addRemark(String remark);

    /**
     * 修改工单备注
     */
    void updateRemark(long attrId, int position, String attrName);

    /**
     * 删除工单备注
     */
    void removeRemark(long attrId, int position);

    void searchRemarks(String keyword);

    /**
     * 保存备注
     */
    void saveAttr(CorpAttr corpAttr);
}
