/*
 * View contract for the copy product list: it receives a message to share, upper corporation
 * entries with a show flag, categories with the showAll, category and refresh values, and a
 * product setting.
 */
package com.cytatix.operator.biz.product.copyArchive;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.UpperCorpEntity;
import com.cytatix.operator.remote.model.response.CpProductSettingEntity;

import java.util.List;

public interface CopyProductListView extends BaseView {

    void shareLink(String msg);

    void showUpperCorps(List<UpperCorpEntity> list, boolean show);

    void showCategories(List<Category> list, boolean showAll, Category category, boolean refresh);

    void showProductSetting(CpProductSettingEntity productSetting);
}
