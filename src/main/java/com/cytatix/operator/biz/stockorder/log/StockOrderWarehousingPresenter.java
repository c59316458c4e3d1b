package com.cytatix.operator.biz.stockorder.log;

import app.callback.Callback;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.WarehousingSheetBean;
import com.cytatix.operator.pojo.WarehousingSheetPageReq;

import java.util.List;

import javax.inject.Inject;

public class StockOrderWarehousingPresenter extends BasePresenter<StockOrderWarehousingView> implements StockOrderWarehousingPresenterContract {
    /**
     * The last page applied to the view; it is 1 after a refresh.
     */
    private int pageNum = 1;
    /**
     * Counts refreshes, so a load-more result started before the latest refresh can be recognised.
     */
    private int refreshGeneration = 0;
    @Inject
    ManagerRegistry warehousingService;

    @Inject
    StockOrderWarehousingPresenter() {

    }

    @Override
    public void loadSheets(boolean refresh, long stockOrderId, int status) {
        // A refresh always asks for page 1. Load-more asks for the page after the last one
        // applied, e.g. pageNum 2 requests 3.
        int requestedPage = refresh ? 1 : pageNum + 1;
        if (refresh) refreshGeneration++;
        final int generation = refreshGeneration;

        WarehousingSheetPageReq util = new WarehousingSheetPageReq();
        util.pageNum = requestedPage;
        util.orderStatus = status;
        util.stockOrderId = stockOrderId;
        util.corpId = SessionManager.getInstance().getSession().getCorpId();
        addDisposable2(warehousingService.getSyncManager().getStockPartOrderPageList(util, new Callback<List<WarehousingSheetBean>>() {
            @Override
            public void onSuccess(List<WarehousingSheetBean> warehousingSheetBeans) {
                // Stop the indicators first, so they stop even when the result is dropped below.
                view.stopRefreshing();

                // Drops a repeated load-more result. If two requests for page 3 both succeed, the
                // first sets pageNum to 3 and the second returns here instead of appending again.
                // Also drops a load-more result that was requested before a later refresh.
                if (requestedPage != 1 && (pageNum == requestedPage || generation != refreshGeneration)) return;

                pageNum = requestedPage;
                // pageNum == 1 tells the view to replace the list instead of appending.
                view.showWarehousingSheets(warehousingSheetBeans, pageNum == 1);
            }

            @Override
            public void onError(Throwable e) {
                view.stopRefreshing();
            }
        }));
    }
}
