/*
 * Presenter for the quote picker whose ManagerRegistry and SessionManager fields are filled by
 * field injection after its empty @Inject constructor.
 */
package com.cytatix.operator.biz.product.quotedPrice;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.SessionManager;

import javax.inject.Inject;

public class QuoteProductMultipleChoicePresenter extends BasePresenter<QuoteProductMultipleChoiceFragment> {
    @Inject
    ManagerRegistry dataManager;
    @Inject
    SessionManager cartManager;

    @Inject
    public QuoteProductMultipleChoicePresenter() {

    }
}
