/*
 * Screen callbacks for registration: show the industry list, show loading, and confirm that the
 * corporation was created.
 */
package com.cytatix.operator.biz.login.register;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.Industry;

import java.util.List;

public interface RegisterCorpView extends BaseView {
    void showCorpCreated();

    void showIndustries(List<? extends Industry> list);

    void showLoading();
}
