package com.cytatix.operator.biz.more.setting.corpmanger.cloud;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.ServiceFeeTemplate;

/**
 * View contract for renewal: error text, the new order id and a fee template.
 */
public interface CorpRenewView extends BaseView {

    void showError(String message);

    void onOrderCreated(long orderId);
 
    void showTemplate(ServiceFeeTemplate template);

    /**
     * Shows the loading dialog (provided by the activity's BaseBindingActivity).
     */
    void showLoading(String msg);
}
