package com.cytatix.operator.biz.customer.category;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.CustomerCategory;

/**
 * 客户分类Presenter
 */
public interface CustomerCategoryPresenter extends Presenter<CustomerCategoryView> {

    /**
     * 创建或更新客户分类
     *
     * @param category 待保存分类
     */
    void createOrUpdateCustomerCategory(CustomerCategory category);

    /**
     * 加载分类
     */
    void loadCategories();

    /**
     * 删除客户分类
     *
     * @param category 待删除分类
     */
    void deleteCustomerCategory(CustomerCategory category);
}
