/*
 * Places a renewal order for a corporation. renewWithTemplate fetches a service fee template and
 * builds an order request from its first product detail plus the given staff and corporation. It
 * then hands that request to createServiceOrder, which submits it through the injected manager.
 * Both asynchronous calls are wrapped in addDisposable, and their callbacks report back through
 * the bound view. Success passes the new order id to the view, while most failures close the page.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;

import java.util.ArrayList;

import javax.inject.Inject;

public class CorpRenewPresenter extends BasePresenter<CorpRenewActivity> {

    /**
     * The same manager serves both the template lookup and the order submission.
     */
    private CorporationManager orderManager;

    @Inject
    CorpRenewPresenter(CorporationManager orderManager) {
        this.orderManager = orderManager;
    }

    /**
     * 下单
     */
    public void createServiceOrder(AddServiceOrderReq req) {
        addDisposable(orderManager.addServiceOrder(req, new Callback<Long>() {
            @Override
            public void onSuccess(Long orderId) {
                // The keyboard is hidden first on both success and error, before the view reacts
                // to the result.
                view.hideKeyboard();
                view.handleOrder(orderId);
            }

            @Override
            public void onError(Throwable throwable) {
                view.hideKeyboard();
                // wrap gives a uniform code and message to branch on, whatever the throwable was.
                ApiException apiException = ApiException.wrap(throwable);
                // 这两个错误码只提示信息，其余错误关闭页面
                if (apiException.getCode() == 610030 ||
                        apiException.getCode() == 610113) {
                    view.showMessageDialog(apiException.getMsg());
                    // Returning here keeps the page open so the user can read the dialog. Any
                    // other code falls through to finish().
                    return;
                }
                view.finish();
            }
        }));
    }


    /**
     * 云空间续费 根据模板Id 获取价格 产品服务信息 直接下单续费
     * @param templateId
     */
    public void renewWithTemplate(long templateId , Staff staff , Corporation corporation) {
        addDisposable(orderManager.loadServiceFeeTemplate(templateId, new Callback<ServiceFeeTemplate>() {
            @Override
            public void onSuccess(ServiceFeeTemplate template) {
                // Only productDetails.get(0) is used, so the template must hold at least one
                // detail; with an empty list get(0) throws inside this callback.
                AddServiceOrderReq req = new AddServiceOrderReq();
                req.corpId = corporation.corpId;
                req.corpName = corporation.corpName;
                // Each order takes the next sequence id from the shared DataManager instance.
                req.sequence = DataManager.getInstance().nextSequenceId(ModelType.PORT);
                req.staffId =  staff.staffId ;
                req.corpPhone = corporation.getAdminAccount();
                req.staffName =staff.staffName;

                req.templteId = template.productDetails.get(0).templateId ;
                // With quantity fixed at 1, both amounts equal the single price. For example, a
                // price of 100 sets totalAmount 100 and factAmount 100.
                req.totalAmount = template.productDetails.get(0).productPrice;
                req.factAmount = template.productDetails.get(0).productPrice;
                req.createType = 1;
                req.products = new ArrayList<>();
                AddServiceOrderReq.ProductsBean product = new AddServiceOrderReq.ProductsBean();
                product.productId =  template.productDetails.get(0).productId;
                product.productName =  template.productDetails.get(0).productName;
                product.productPrice = template.productDetails.get(0).productPrice;
                product.templteDetailId = template.productDetails.get(0).detailId;
                product.serviceType = template.productDetails.get(0).serviceExecType;
                product.quantity = 1;
                req.products.add(product);

                // Chaining into createServiceOrder means its success and error handling also
                // applies to this renewal.
                createServiceOrder(req);
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed template lookup closes the page without showing any message.
                view.hideKeyboard();
                view.finish();
            }
        }));
    }

}
