/*
 * Frames a survey result express list with header and footer rows and shows it.
 */
package com.cytatix.operator.biz.delivery.express.select;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.pojo.ExpressInfo;

import java.util.List;

import javax.inject.Inject;

public class ResultExpressListPresenterImpl extends BasePresenter<ResultExpressListView>
        implements ResultExpressListPresenter {

    @Inject
    ResultExpressListPresenterImpl() {
    }

    @Override
    public void addHeaderAndFooter(List<ExpressInfo> surveyResultExpressList) {
        // Null input leaves the view untouched.
        if (surveyResultExpressList == null) return;

        ExpressInfo header = new ExpressInfo();
        header.type = 0;
        header.title = R.string.results_from_this_survey;
        // Edits the caller's list in place, so it must be modifiable: three entries become five,
        // with the header at 0 and the footer at 4.
        surveyResultExpressList.add(0, header);

        ExpressInfo footer = new ExpressInfo();
        footer.type = 2;
        surveyResultExpressList.add(footer);
        view.showExpressList(surveyResultExpressList);
    }
}
