package com.cytatix.operator.biz.more.setting.customersetting;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.CorporationSetting;
import com.cytatix.operator.pojo.CustomerTag;

/**
 * Checks run on the server first. Results reach the screen through CustomerTagView callbacks,
 * never through return values.
 */
public interface CustomerTagPresenter extends Presenter<CustomerTagView> {
    /**
     * 校验是否可以关闭【客户标签】功能
     *
     * @param corporationSetting 商户设置
     */
    void checkCloseTag(CorporationSetting corporationSetting);

    /**
     * 校验是否可以删除【客户标签】
     *
     * @param tag 客户标签
     */
    void checkDeleteTag(CustomerTag tag);

    /**
     * 删除【客户标签】
     *
     * @param tagId 客户标签ID
     */
    void deleteTag(long tagId);

    /**
     * 保存【客户标签】
     *
     * @param tag 客户标签
     */
    void saveTag(CustomerTag tag);

    /**
     * 更新商户设置
     *
     * @param corporationSetting 商户设置
     */
    void updateCorporationSetting(CorporationSetting corporationSetting);

    /**
     * 加载【客户标签】
     */
    void loadTags();

    /**
     * 校验是否可以添加【客户标签】
     */
    void checkBeforeAdd();
}
