/*
 * Feeds StockCountFragment with the warehouse filter list and with pages of inventory count
 * sheets. loadSheets builds a request from the current filters and asks for page 1 on refresh, or
 * otherwise for the page after the last one delivered. pageNum advances only when a page arrives,
 * so a failed load-more asks for the same page again next time.
 */
package com.cytatix.operator.biz.warehouse.stockCount;

import android.content.Context;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangeUtils;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.pojo.InventorySheet;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.remote.model.request.InventorySheetPageRequest;

import java.util.List;

import javax.inject.Inject;

import app.callback.Callback;

public class StockCountListPresenter extends BasePresenter<StockCountFragment> {

    @Inject
    ManagerRegistry serviceManager;

    private int pageNum = 1;

    @Inject
    public StockCountListPresenter() {
    }

    /**
     * Puts an all-warehouses entry with id -1 and a localized name at the front of the sale
     * manager's list before handing it to the view; isToast is passed on unchanged.
     */
    public void loadWarehouses(Context context, boolean isToast) {
        List<Warehouse> warehouseList = serviceManager.getSaleManager().getWarehouses(true);
        Warehouse warehouse = new Warehouse();
        warehouse.warehouseId = -1L;
        warehouse.warehouseName = context.getString(R.string.all_warehouse);
        warehouseList.add(0, warehouse);
        view.onWarehousesLoaded(warehouseList, isToast);
    }

    public void loadSheets(String filterText, long warehouseId, String warehouseName, int status, int dateRangeType,
                           long startDate, long endDate, boolean isRefresh) {
        // This local shadows the field; for example, after page 2 was delivered, a load-more
        // requests page 3.
        int pageNum = isRefresh ? 1 : this.pageNum + 1;
        InventorySheetPageRequest request = new InventorySheetPageRequest();
        request.corpId = SessionManager.getInstance().getSession().getCorpId();
        request.warehouseId = warehouseId;
        request.warehouseName = warehouseName;
        request.searchText = filterText;
        request.startTime = startDate;
        request.endTime = endDate;
        request.sheetStatus = status;
        request.pageNum = pageNum;
        request.rangeType = dateRangeType;
        request.refreshTime();
        // Captured so the callback compares against the page this request asked for, not whatever
        // the field holds later.
        int page = pageNum;
        addDisposable2(serviceManager.getSyncManager().getInventorySheetPageList(request, new Callback<List<InventorySheet>>() {
            @Override
            public void onSuccess(List<InventorySheet> value) {
                view.stopRefresh();
                // A repeated result for an already loaded page is ignored
                if (page == 1 || getPageNum(StockCountListPresenter.this) != page) {
                    // Page 1 always passes the check, so a refresh resets paging even when page 1
                    // was already current; onSheetsLoaded gets true only for page 1.
                    setPageNum(StockCountListPresenter.this, page);
                    view.onSheetsLoaded(value, getPageNum(StockCountListPresenter.this) == 1);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On error pageNum is left unchanged.
                view.hideKeyboard();
                view.stopRefresh();
            }
        }));
    }

    /**
     * Static accessors let the anonymous callback read and write the field through an explicit
     * presenter reference.
     */
    static int getPageNum(StockCountListPresenter presenter) {
        return presenter.pageNum;
    }

    static void setPageNum(StockCountListPresenter presenter, int pageNum) {
        presenter.pageNum = pageNum;
    }

    public List<DateRangeItem> getDateTypes() {
        return DateRangeUtils.createRangeItems(2, 3, 4, 5, 6, 8);
    }
}
