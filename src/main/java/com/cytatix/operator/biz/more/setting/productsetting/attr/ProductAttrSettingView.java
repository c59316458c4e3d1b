package com.cytatix.operator.biz.more.setting.productsetting.attr;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.CorpAttr;

import java.util.List;

/**
 * onLoadAttrsFailed ends a failed reload. showEmptyView is the alternative to showAttrList.
 */
public interface ProductAttrSettingView extends BaseView {
    void showLoading();

    void onLoadAttrsFailed();

    void showAttrList(List<? extends CorpAttr> remoteAttrList);

    void showEmptyView();

    void notifyDataChanged();

    void showEditAttr(CorpAttr corpAttr);

    void showDeleteAttr(CorpAttr corpAttr);
}
