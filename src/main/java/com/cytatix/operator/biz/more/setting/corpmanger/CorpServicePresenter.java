/*
 * Drives the corporation service screen by chaining remote loads and pushing each result to
 * CorpServiceActivity. loadServiceFees shows the fee list and then calls loadCorporation, which
 * shows the corporation and then either passes null to showPorts or calls loadPorts; a failure in
 * either of the first two steps finishes the screen. Ordering runs from createOrderFromTemplate to
 * createServiceOrder and then to view.payOrder with the new order id. The port ViewOption
 * registered in the shared port loader is kept in portPage and removed again in onDestroy.
 */
package com.cytatix.operator.biz.more.setting.corpmanger;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.TaskDispatcher;
import app.callback.ViewOption;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.ModelType;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.pojo.ServiceFee;
import com.cytatix.operator.pojo.ServiceFeeTemplate;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.AddServiceOrderReq;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 公司服务界面的 Presenter
 */
public class CorpServicePresenter extends BasePresenter<CorpServiceActivity> {

    /**
     * Source of every remote call here, and of the port loader taken once in the constructor.
     */
    private CorporationManager manager;
    /**
     * Option registered in portLoader by the first loadPorts call; it stays null until then, and
     * onDestroy only removes it when it is set.
     */
    private ViewOption<Port> portPage;
    private PageLoader<Port> portLoader;

    @Inject
    CorpServicePresenter(CorporationManager manager) {
        this.manager = manager;
        portLoader = manager.getPortPager();
    }


    /**
     * 购买服务费
     */
    public void createOrderFromTemplate(long templateId) {
        view.showToast("");
        addDisposable2(manager.loadServiceFeeTemplate(templateId, new Callback<ServiceFeeTemplate>() {
            @Override
            public void onSuccess(ServiceFeeTemplate serviceFeeTemplate) {
                String corpPhone = DIProvider.getShopManager().getSaleManager().getCorporation2().getAdminAccount();
                // Builds a one-product order from the first entry of the template's product list,
                // so the template must hold at least one product or get(0) throws.
                AddServiceOrderReq addServiceOrderReq = new AddServiceOrderReq();
                addServiceOrderReq.corpId = DIProvider.getStaffManager().getSession().getCorpId();
                addServiceOrderReq.corpName = DIProvider.getStaffManager().getSession().getCorpName();
                addServiceOrderReq.sequence = DataManager.getInstance().nextSequenceId(ModelType.PORT);
                addServiceOrderReq.staffId = DIProvider.getStaffManager().getStaff().staffId;
                addServiceOrderReq.corpPhone = corpPhone;
                addServiceOrderReq.staffName = DIProvider.getStaffManager().getStaff().staffName;
                addServiceOrderReq.templteId = serviceFeeTemplate.productDetails.get(0).templateId;
                // Total and paid amounts are both the single product's price, matching quantity 1
                // below; for a price of 99 both fields become 99.
                addServiceOrderReq.totalAmount = serviceFeeTemplate.productDetails.get(0).productPrice;
                addServiceOrderReq.factAmount = serviceFeeTemplate.productDetails.get(0).productPrice;

                addServiceOrderReq.products = new ArrayList<>();
                AddServiceOrderReq.ProductsBean productsBean = new AddServiceOrderReq.ProductsBean();
                productsBean.productId = serviceFeeTemplate.productDetails.get(0).productId;
                productsBean.productName = serviceFeeTemplate.productDetails.get(0).productName;
                productsBean.productPrice = serviceFeeTemplate.productDetails.get(0).productPrice;
                productsBean.templteDetailId = serviceFeeTemplate.productDetails.get(0).detailId;
                productsBean.serviceType = serviceFeeTemplate.productDetails.get(0).serviceExecType;
                productsBean.quantity = 1;
                addServiceOrderReq.products.add(productsBean);
                createServiceOrder(addServiceOrderReq);
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * 加载端口列表
     */
    public void loadPorts() {
        // Registers the page option only once, so repeated calls add no duplicate options to the
        // shared loader and only reload.
        if (portPage == null) {
            final PageRequest request = new PageRequest();
            request.pageSize = 200;
            portPage = portLoader.addViewOption(request, new Callback<ViewOption<Port>>() {
                @Override
                public void onSuccess(ViewOption<Port> portViewOption) {
                    view.showPorts(portViewOption.data);
                }

                @Override
                public void onError(Throwable t) {
                    // On failure the view gets null rather than an empty list.
                    view.showPorts(null);
                }
            });
        }
        // Runs on every call, the first one included, to fetch the current page for the registered
        // option.
        addDisposable2(portLoader.reloadCurrent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops delivery to onServiceOrderUpdate, then removes the port option added by loadPorts
        // if one was registered.
        EventBus.getDefault().unregister(this);
        if (portPage != null) {
            portLoader.delViewOption(portPage);
        }
    }

    /**
     * 创建服务费订单
     */
    public void createServiceOrder(AddServiceOrderReq addServiceOrderReq) {
        addDisposable2(manager.addServiceOrder(addServiceOrderReq, new Callback<Long>() {
            @Override
            public void onSuccess(Long orderId) {
                view.hideKeyboard();
                view.payOrder(orderId);
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                // Only error code 610030 leads to a dialog with the server message; any other
                // failure just hides the keyboard.
                ApiException apiException = ApiException.wrap(t);
                if (610030 == apiException.getCode()) {
                    view.showErrorDialog(apiException.getMsg());
                }
            }
        }));
    }

    /**
     * 手动刷新公司信息
     */
    public void loadCorporation() {
        addDisposable2(manager.loadCorporation(new Callback<Corporation>() {
            @Override
            public void onSuccess(Corporation corporation) {
                view.showCorpInfo(corporation);
                // A corpVersion1 of 2 skips port loading and passes null to showPorts; any other
                // value reloads the ports.
                if (corporation.corpVersion1 == 2) {
                    view.showPorts(null);
                } else {
                    loadPorts();
                }
            }

            @Override
            public void onError(Throwable t) {
                view.finish();
            }
        }));
    }

    /**
     * 服务费列表
     */
    public void loadServiceFees() {
        addDisposable2(manager.loadServiceFeeList(new Callback<List<ServiceFee>>() {
            @Override
            public void onSuccess(List<ServiceFee> serviceFees) {
                view.showServiceFees(serviceFees);
                // Corporation info, and through it the ports, loads only after the fee list
                // succeeds, so one call refreshes the whole screen in order.
                loadCorporation();
            }

            @Override
            public void onError(Throwable t) {
                view.finish();
            }
        }));
    }

    @Subscribe
    public void onServiceOrderUpdate(CorporationManager.ImageOptions action) {
        // EventBus calls this on the posting thread by default, so the reload chain, which updates
        // the view, is dispatched through runOnMain.
        TaskDispatcher.getInstance().runOnMain(this::loadServiceFees);
    }
}
