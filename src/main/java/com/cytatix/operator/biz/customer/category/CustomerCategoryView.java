package com.cytatix.operator.biz.customer.category;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.CustomerCategory;

import java.util.List;

/**
 * 客户分类页面View
 */
public interface CustomerCategoryView extends BaseView {

    /**
     * 已加载客户分类
     *
     * @param categories 加载的列表
     */
    void onCategoriesLoaded(List<CustomerCategory> categories);

    /**
     * 删除客户分类结果
     *
     * @param success 是否删除成功
     */
    void onCategoryDeleted(Boolean success);

    /**
     * 保存分类结果
     *
     * @param category 已保存的分类
     */
    void onCategorySaved(CustomerCategory category);
}
