/*
 * Callbacks the attribute settings presenter reports to: list loading, saves of corporate and
 * product attributes, and adding one corporate attribute, which is passed back on both success and
 * failure.
 */
package com.cytatix.operator.biz.more.setting.productsetting.attr;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.CorpAttr;

import java.util.List;

/**
 * onLoadAttrsFailed ends a failed reload, and onAttrsLoaded follows showAttrList on success.
 */
public interface ProductAttrSettingView extends BaseView {
    void onCorpAttrsSaved();

    void onLoadAttrsFailed();

    void showAttrList(List<? extends CorpAttr> remoteAttrList);

    void onAttrsLoaded();

    void onProductAttrsSaved();

    void onCorpAttrAdded(CorpAttr corpAttr);

    void onAddCorpAttrFailed(CorpAttr corpAttr);
}
