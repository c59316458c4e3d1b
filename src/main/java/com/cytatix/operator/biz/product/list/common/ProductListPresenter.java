/*
 * Presenter for a product list screen. It loads pages of products through a pager that the list
 * type selects, can switch to a second "filtered" pager, and keeps rows in step with cart, product
 * and setting events received over EventBus. attachView creates the repeat-draft checker and
 * registers for events, so it must run before any cart update or event. onDestroy undoes both and
 * detaches the view options from the pagers. loadPage fills in the price, sort key, page size and
 * timestamps on a shared ProductPageRequest, which event handlers reuse for full reloads. Cart
 * events for each list type patch a single row in place, and the label printing methods build a
 * GenPrintLabelRequest for a device printer or a cloud printer.
 */
package com.cytatix.operator.biz.product.list.common;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.TaskDispatcher;
import app.callback.ViewOption;

import android.text.TextUtils;

import com.cytatix.kpbtprinter.bean.PrintInfo;
import com.cytatix.kpbtprinter.bean.PrinterAddress;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.common.order.RepeatDraftChecker;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.FileUploadManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.MaterialManager;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.PrintManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.RepairManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.StockManager;
import com.cytatix.operator.manager.TransferManager;
import com.cytatix.operator.pojo.AccessoryCartEntity;
import com.cytatix.operator.pojo.AuxiliaryMaterialOrderProduct;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.pojo.LabelPrintData;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductStock;
import com.cytatix.operator.pojo.ProductSum;
import com.cytatix.operator.pojo.RepairCartEntity;
import com.cytatix.operator.pojo.RepairCartProductUpsertRes;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.GenPrintLabelRequest;
import com.cytatix.operator.remote.model.request.ProductLabel;
import com.cytatix.operator.remote.model.request.ProductPageRequest;
import com.cytatix.operator.remote.model.response.UpdateOrderProductResp;
import com.cytatix.operator.remote.model.response.UpdateStockOrderProductResp;
import com.cytatix.operator.remote.model.response.UpdateTransferOrderProductResp;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.Md5Util;
import com.cytatix.operator.utils.ToastUtil;
import com.cytatix.operator.utils.ProductUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import printer.PrinterAddressHelper;
import device.DeviceNameChecker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The view field comes from BasePresenter; some callbacks check it for null because a response can
 * arrive after the view is gone.
 */
public class ProductListPresenter extends BasePresenter<ProductListFragment2>
{
    /**
     * Supplies the local and cloud label templates and the saved cloud printer, and sends label
     * requests.
     */
    @Inject PrintManager printManager;
    /**
     * Every manager call in this class goes through this registry: customer, purchase, sale,
     * material, repair, sync and task managers.
     */
    @Inject ManagerRegistry managerRegistry;
    @Inject SessionManager sessionManager;

    /**
     * View option registered on productPageLoader; its data list is what the cart event handlers
     * scan by index to find the row to patch.
     */
    private ViewOption<ProductExtend> productPage;
    /**
     * Created only on the first loadFilteredProducts call and removed in onDestroy.
     */
    private ViewOption<ProductExtend> filteredPage;
    /**
     * First request object passed to loadPage. It is kept and reused by every event-driven reload,
     * and reloadProduct temporarily narrows it to one productId.
     */
    private ProductPageRequest pageRequest;
    /**
     * Both loaders are created lazily, each the first time its load method runs.
     */
    private PageLoader<ProductExtend> productPageLoader, filteredPageLoader;
    private RepeatDraftChecker cartSyncHelper;
    /**
     * Read inside the pager callback at delivery time, so it reflects the isRefresh of the most
     * recent loadPage call.
     */
    private boolean refreshing;
    private boolean filteredRefreshing;
    /**
     * Rate-limit window in milliseconds, taken from each page response; while it is 0, loadPage
     * never skips a refresh.
     */
    public long cacheTtl;
    /**
     * Together with lastRequestSign, records the last refresh that was actually sent. reloadPage
     * sets it to 0 to force the next request out.
     */
    private long lastRequestTime;
    private String lastRequestSign;
    /**
     * When true and the sort key is "createTime", a product event reloads only the matching row
     * instead of the whole page.
     */
    private boolean createdFirst;
    /**
     * Module code set by setListType. It picks the pager, is copied into request.module, and gates
     * the per-type cart handlers (1, 2, 3, 10, 11).
     */
    private int listType;

    /**
     * Selects which page onShoppingCartProductUpdate searches: loadFilteredProducts sets it, and
     * loadPage clears it.
     */
    private boolean filteredActive = false;

    @Inject
    ProductListPresenter()
    {
    }

    @Override
    public void attachView(ProductListFragment2 view)
    {
        super.attachView(view);
        // A new checker is built on every attach; it uses the purchase and sale managers and
        // reports back through the view's onItemsLoaded.
        cartSyncHelper = new RepeatDraftChecker(managerRegistry.getPurchaseManager(), managerRegistry.getSaleManager(), view::onItemsLoaded);
        // From here on every @Subscribe method can run, even before loadPage has created
        // pageRequest or productPage.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy()
    {
        // Null only if the view was never attached; reset drops any pending repeat-draft check.
        if (cartSyncHelper != null)
        {
            cartSyncHelper.reset();
        }

        super.onDestroy();

        // Detaches this presenter's option so the pager stops delivering to it; productPageLoader
        // is always set before productPage.
        if (productPage != null)
            productPageLoader.delViewOption(productPage);

        if (filteredPage != null)
            filteredPageLoader.delViewOption(filteredPage);

        // Pairs with the register call in attachView; without it the bus would keep calling into a
        // destroyed presenter.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Linear scan of the current page by productId. Only the first match is reloaded, and if the
     * product is not on the page nothing happens. Requires productPage to exist.
     */
    private void findAndReloadProduct(long productId)
    {
        for (int i = 0; i < productPage.data.size(); i++)
        {
            if (productPage.data.get(i).product.productId == productId)
            {
                reloadProduct(productPage.data.get(i));
                return;
            }
        }
    }

    private void reloadProduct(ProductExtend productExtend)
    {
        // Writes the id into the shared page request, which then serves as the single-product
        // query until the result arrives.
        pageRequest.productId = productExtend.product.productId;
        // The query uses the customer manager with the narrowed request and returns one
        // ProductExtend.
        addDisposable2(managerRegistry.getCustomerManager().queryModifyProduct2(pageRequest, new Callback<ProductExtend>()
        {
            @Override
            public void onSuccess(ProductExtend res)
            {
                // Restores productId to 0 so later page loads that reuse pageRequest are not
                // limited to one product; the error path does the same.
                pageRequest.productId = 0L;
                //本次请求的结果和全局观察的请求结果是同一项的话 返回数据
                if (productPage != null && productExtend.product.productId == res.product.productId)
                {
                    // Replaces only the product inside the existing row object, so the adapter
                    // just needs a redraw rather than a new list.
                    productExtend.product = res.product;
                    view.notifyListDataChanged();
                }
            }

            @Override
            public void onError(Throwable throwable)
            {
                pageRequest.productId = 0L;
            }
        }));
    }

    /**
     * Hands a delivered page to the view together with the pager's hasNext flag and total; the
     * reload flag comes from the caller.
     */
    private void showPage(ViewOption<ProductExtend> pageOption, boolean isReload)
    {
        List<ProductExtend> products = pageOption.data;
        // With "modifyTime" sorting, duplicate rows for the same productId are collapsed before
        // display; other sort keys pass the list through unchanged.
        if (pageRequest != null && pageRequest.sortKey.equals("modifyTime"))
            products = ProductUtils.distinctByProductId(products);

        view.onDataLoaded(products, pageOption.getHasNext(), pageOption.total, isReload);
    }

    /**
     * Either refreshes a single row or reloads the whole first page. Example: with createdFirst
     * true, sortKey "createTime" and event productId 42, only row 42 is refetched; if 42 is not on
     * the page, nothing reloads at all.
     */
    private void reloadAfterProductChange(ProductManager.ProductEvent event)
    {
        // 如果是创建的，按创建时间排序，直接找到该商品重新加载
        if (event != null && createdFirst && pageRequest != null && "createTime".equals(pageRequest.sortKey))
        {
            long productId = event.productId;

            if (productId != 0L)
            {
                findAndReloadProduct(productId);
                return;
            }
        }

        // A null event, a productId of 0 or any other sort key takes this full reload path; if
        // pageRequest is still null, loadPage simply returns.
        reloadPage(pageRequest, true);
    }

    /**
     * 获取标签打印请求参数
     * @param unitIndex       打印价格标签的单位
     * @param product         指定商品对象
     * @param labelPrintCount 打印标签的数量
     * @param templateId      标签模板id
     * @param warehouseId     仓库id
     * @return 用于生成标签的请求对象
     */
    private GenPrintLabelRequest buildLabelRequest(int unitIndex, Product product, int labelPrintCount, long templateId, long warehouseId)
    {
        // Builds a request with exactly one ProductLabel; the count is written to both printCount
        // and the label's times, and the corp id comes from the staff session.
        GenPrintLabelRequest request = new GenPrintLabelRequest();
        request.corpId = DIProvider.getStaffManager().getSession().getCorpId();
        request.templateId = templateId;
        request.printCount = labelPrintCount;
        request.warehouseId = warehouseId;

        List<ProductLabel> productLabels = new ArrayList<>();
        ProductLabel productLabel = new ProductLabel();
        productLabel.productId = product.productId;
        productLabel.unitIndex = unitIndex;
        productLabel.times = labelPrintCount;

        productLabels.add(productLabel);
        request.productLabels = productLabels;

        return request;
    }

    /**
     * 调整不缓存的方式
     *
     * @param request 请求
     */
    private void reloadPage(ProductPageRequest request, boolean isReLoad)
    {
        // Zeroing the time makes the lastRequestTime != 0 test in loadPage fail, so the refresh is
        // always sent and then records a new sign and time.
        lastRequestTime = 0;
        loadPage(request, isReLoad);
    }

    /**
     * 加载指定类型的商品汇总
     *
     * @param type 汇总类型
     */
    public void loadProductSummary(ProductPageRequest request, int type)
    {
        // The keyboard is hidden on both success and failure; only success passes the summary to
        // the view.
        view.showToast("");
        addDisposable2(managerRegistry.getCustomerManager().loadProductPageSum(type, request, new Callback<ProductSum>()
        {
            @Override
            public void onSuccess(ProductSum productSum)
            {
                view.hideKeyboard();
                view.updateSummaryData(productSum);
            }

            @Override
            public void onError(Throwable error)
            {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * 获取某客户购买过的产品
     *
     * @param isRefresh 是否刷新
     */
    public void loadFilteredProducts(ProductPageRequest request, boolean isRefresh)
    {
        // Routes sale cart row patches to filteredPage until the next loadPage call clears the
        // flag.
        filteredActive = true;
        filteredRefreshing = isRefresh;
        if (filteredPageLoader == null)
        {
            // The pager is fetched once and reused by every later call.
            filteredPageLoader = managerRegistry.getCustomerManager().getLastBuyPager();
            // The callback is created only on the first call. It reads the isRefresh value of the
            // latest call for every delivery.
            filteredPage = filteredPageLoader.addViewOption(request, new Callback<ViewOption<ProductExtend>>()
            {
                @Override
                public void onSuccess(ViewOption<ProductExtend> res)
                {
                    showPage(res, filteredRefreshing);
                }

                @Override
                public void onError(Throwable error)
                {
                    view.finishLoading();
                }
            });
        }

        // A refresh swaps in the new request and reloads the first page; loading the next page
        // keeps the option's current request.
        if (isRefresh)
        {
            filteredPage.request = request;
            addDisposable2(filteredPageLoader.reloadFirst(filteredPage));
        }
        else
            addDisposable2(filteredPageLoader.loadNextPage());
    }

    public void printLabel(final int unitIndex, final Product product, final int printCount, long warehouseId)
    {
        // The printer is identified only by its stored shownName, which every DeviceNameChecker
        // test below reads.
        PrinterAddress address = PrinterAddressHelper.load(view.requireContext());
        boolean isMixPrinter = DeviceNameChecker.isMixPrinter(address.shownName);
        DeviceNameChecker.isDefaultPrinter(address.shownName);

        // A saved local label template is required; without one the user is told to set it up and
        // nothing is sent.
        final LabelPrintTemplate labelTemplate = printManager.loadLabelLocalTemplate();
        if (labelTemplate == null)
        {
            view.showToastRes(R.string.setting_label_template);
            return;
        }

        // Printer type starts at 0. A mix printer name makes it 1, and a cloud or local name makes
        // it 2 unless it is already 1.
        int currentPrinterType = 0;

        // Unsupported printer names open the setup dialog with argument 1, whereas the cloud path
        // uses 0.
        if (!DeviceNameChecker.isSupported(address.shownName))
        {
            view.showPrinterSetupDialog(1);
            return;
        }

        view.showToast("");

        GenPrintLabelRequest request = buildLabelRequest(unitIndex, product, printCount, labelTemplate.templateId, warehouseId);

        if (isMixPrinter)
        {
            // For a mix printer the serial comes from getDeviceSn and the request is flagged as
            // mixture.
            request.deviceSn = DeviceNameChecker.getDeviceSn(address.shownName);
            request.mixture = true;
            currentPrinterType = 1;
        }

        boolean isOnlinePrinter = DeviceNameChecker.isCloudPrinter(address.shownName) || DeviceNameChecker.isLocalPrinter(address.shownName);

        if (isOnlinePrinter)
        {
            // An online printer uses the whole shownName as deviceSn; this runs after the mix
            // branch, so it sets deviceSn even when the mix branch already did.
            request.deviceSn = address.shownName;
            // 混合打印机优先
            if (!isMixPrinter)
                currentPrinterType = 2;
        }

        request.printerType = currentPrinterType;
        request.bluetoothName = address.shownName;

        addDisposable2(printManager.genProductLabels(request, new Callback<List<LabelPrintData>>()
        {
            @Override
            public void onSuccess(List<LabelPrintData> response)
            {
                // An empty or null result ends silently, without hiding the keyboard.
                if (response == null || response.isEmpty())
                    return;

                for (LabelPrintData labelData : response)
                {
                    // Each returned label starts its own print job, with the productId turned into
                    // a string and the printCount the caller asked for.
                    PrintInfo printInfo = new PrintInfo(labelData.productId + "", labelData.labelImage, labelData.instructions, printCount);
                    view.startPrintService(printInfo);
                    view.hideKeyboard();
                }
            }

            @Override
            public void onError(Throwable error)
            {
                view.showToastMessage(error.getMessage());
                view.hideKeyboard();
            }
        }));
    }

    /**
     * 云打印
     */
    public void printLabelByCloud(final int unitIndex, Product product, final int times, long warehouseId)
    {
        // Cloud printing needs both a cloud label template and a saved service printer; each
        // missing piece stops with its own prompt.
        final LabelPrintTemplate labelTemplate = printManager.loadLabelCloudTemplate();
        if (labelTemplate == null)
        {
            view.showToastRes(R.string.setting_label_template);
            return;
        }

        final CloudPrinter cloudPrinter = printManager.loadLabelServicePrinter();
        if (cloudPrinter == null)
        {
            view.showPrinterSetupDialog(0);
            return;
        }

        view.showToast("");

        GenPrintLabelRequest request = buildLabelRequest(unitIndex, product, times, labelTemplate.templateId, warehouseId);
        // The saved printer's device number is the target, and times repeats the count that
        // buildLabelRequest already put in printCount.
        request.deviceSn = cloudPrinter.deviceNo;
        request.times = times;

        addDisposable2(printManager.cloudPrintLabel(request, new Callback<ApiVoidResp>()
        {
            @Override
            public void onSuccess(ApiVoidResp response)
            {
                // Success only confirms that the job started; no printing result comes back to
                // this screen.
                ToastUtil.showShortToast(R.string.cloud_printer_start_hint);
                view.hideKeyboard();
            }

            @Override
            public void onError(Throwable error)
            {
                view.hideKeyboard();
                ApiException err = ApiException.wrap(error);
                // Every error shows its message; error 290014 also clears the saved cloud printer.
                ToastUtil.showShortToastText(err.getToastMsg());
                if (err.getCode() == 290014)
                {
                    //清除
                    printManager.saveLabelServicePrinter(null);
                }
            }
        }));
    }

    /**
     * The barcode search is scoped by listType; on success the view gets both the product and the
     * scanned code.
     */
    public void loadProductByCode(final String code)
    {
        view.showErrorCode(R.string.loading);
        addDisposable2(managerRegistry.getCustomerManager().searchProductByBarcode2(code, listType, new Callback<ProductExtend>()
        {
            @Override
            public void onSuccess(ProductExtend productExtend)
            {
                view.onScanResultWithExtend(productExtend, code);
                view.hideKeyboard();
            }

            @Override
            public void onError(Throwable error)
            {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * Loads the first page (isRefresh true) or the next page of the main list. It fills in module,
     * price ratio, price type, sort key, page size and request time before the pager sends the
     * request.
     */
    public void loadPage(ProductPageRequest request, boolean isRefresh)
    {
        if (request == null)
            return;

        // Only refreshes are throttled, and only after a response has supplied a non-zero
        // rate-limit window.
        if (isRefresh && cacheTtl != 0)
        {
            // requestTime is zeroed while signing so that two otherwise identical requests produce
            // the same MD5, then it is put back.
            long originReqTime = request.requestTime;
            long curTime = System.currentTimeMillis();
            request.requestTime = 0L;
            String requestSign = Md5Util.md5(JsonHelper.getInstance().toJson(request));
            request.requestTime = originReqTime;
            // do cache when request time between rate limiter duration
            if (lastRequestTime != 0 && (curTime - lastRequestTime) < cacheTtl && requestSign.contains(lastRequestSign))
            {
                // cache
                if (view != null)
                    view.finishLoading();
                return;
            }
            else
            {
                lastRequestSign = requestSign;
                lastRequestTime = curTime;
            }
        }

        // Stored for the shared callback, which reads it when the page arrives.
        this.refreshing = isRefresh;
        filteredActive = false;
        request.module = listType;
        // The pager and its callback are set up once. Later calls with a different request object
        // update productPage.request on refresh, but pageRequest stays the first object.
        if (productPageLoader == null || pageRequest == null)
        {
            if (productPageLoader != null && productPage != null)
            {
                productPageLoader.delViewOption(productPage);
            }

            // The caller's object itself becomes pageRequest, so later field changes by either
            // side are shared.
            pageRequest = request;
            productPageLoader = managerRegistry.getCustomerManager().pagerByType(listType);
            productPage = productPageLoader.addViewOption(pageRequest, new Callback<ViewOption<ProductExtend>>()
            {
                @Override
                public void onSuccess(ViewOption<ProductExtend> res)
                {
                    //接口限流时间
                    cacheTtl = res.getRateLimiterMillisecond();
                    showPage(res, refreshing);
                }

                @Override
                public void onError(Throwable error)
                {
                    if (view == null)
                        return;

                    view.finishLoading();
                }
            });
        }

        // The price ratio is recomputed on each load, so setting changes take effect without
        // rebuilding the request.
        request.discountPrice = ProductUtils.getPriceTagRatio(null);

        // 销售模块与其他模块取不同的价格类型
        int currentPriceIndex;
        if (listType == 1)
            currentPriceIndex = ProductUtils.getCurrentDefaultPriceIndex();
        else
            currentPriceIndex = ProductUtils.getSelectedIndex();

        // priceType is one-based: a price index of 0 becomes priceType 1.
        request.priceType = currentPriceIndex + 1;

        // 按价格排序时，排序key需与价格类型一致
        if (!TextUtils.isEmpty(request.sortKey) && request.sortKey.startsWith("price"))
        {
            // Example: with priceType 3, any sort key starting with "price" is rewritten to
            // "price3"; other sort keys are left as they are.
            request.sortKey = "price" + request.priceType;
        }

        // The page size is fixed at 10 regardless of what the caller set.
        request.pageSize = 10;
        request.requestTime = System.currentTimeMillis();

        if (isRefresh)
        {
            // A refresh clears the paging cursor and the excluded ids so that loading starts again
            // from the first page.
            request.nextTime = null;
            request.listDbExcludeIds = null;
            productPage.request = request;
            addDisposable2(productPageLoader.reloadFirst(productPage));
        }
        else
            addDisposable2(productPageLoader.loadNextPage());
    }

    /**
     * 监听客户变更
     */
    @Subscribe
    public void onCustomerUpdate(CorporationManager.CustomerEvent event)
    {
        // Reloads only for index 2 events about the customer of the purchase manager's cart.
        if (event.index == 2 && event.customerId == managerRegistry.getPurchaseManager().getCartRead().getCustomerId())
            reloadPage(pageRequest, true);
    }

    /**
     * 全局商品编辑通知，查找更改的商品并重新加载
     */
    @Subscribe
    public void onProductStockUpdate(ProductManager.ProductIdEvent event)
    {
        // 如果是创建的，按创建时间排序，直接找到该商品重新加载
        if (createdFirst && pageRequest != null && "createTime".equals(pageRequest.sortKey))
        {
            long productId = event.productId;

            if (productId != 0L)
            {
                findAndReloadProduct(productId);
                return;
            }
        }

        // Same logic as reloadAfterProductChange, but this event is never null here.
        reloadPage(pageRequest, true);
    }

    @Subscribe
    public void onProductUpdate(ProductManager.ProductEvent event)
    {
        // A type 3 event with a real id removes the row locally, with no server call.
        if (event != null && event.type == 3 && event.productId != 0L)
        {
            // 商品删除，移除商品
            view.removeProductById(event.productId);
            return;
        }
        // Every other event, including the null passed by the cart handler, goes through the
        // single-row or full reload choice.
        reloadAfterProductChange(event);
    }

    @Subscribe
    public void onShoppingCartProductUpdate(OrderManager.CartProductEvent event)
    {
        // Only list type 1 reacts to sale cart changes.
        if (listType == 1)
        {
            // 编辑或者添加类型，只刷新指定商品的ui
            // 遍历查找商品
            if (event.type == 1 || event.saleProductId != 0L)
            {
                // Patches whichever list is currently on screen; returns if that page has not been
                // created yet.
                ViewOption<ProductExtend> page = !filteredActive ? productPage : filteredPage;
                if (page == null)
                    return;
                List<ProductExtend> products = page.data;
                for (int i = 0; i < products.size(); i++)
                {
                    ProductExtend extend = products.get(i);
                    // 修改购物车，找到商品根据商品id更新
                    if (event.type != 3)
                    {
                        // Non-delete events match on the product id in saleOrderData; only the
                        // first matching row is updated.
                        if (extend.product.productId == event.saleOrderData.productId)
                        {
                            view.updateItemOrder(event.saleOrderData, i, listType, event.sameProductStatus);
                            return;
                        }
                    }
                    // 删除订单商品类型
                    else
                    {
                        // Deletes match on the row's own sale product id, and the row's order
                        // state is cleared.
                        if (extend.saleProduct != null && extend.saleProduct.saleProductId == event.saleProductId)
                        {
                            view.updateItemOrderState(null, i, listType);
                            return;
                        }
                    }
                }
            }
            else
            {
                // Any other event type with no sale product id falls back to a full reload.
                onProductUpdate(null);
            }
        }
    }

    /**
     * 购物车变更后重新加载列表
     */
    @Subscribe
    public void onShoppingCartUpdate(OrderManager.CartSnapshot cart)
    {
        // customerId is copied only when the snapshot holds a cart; the reload always runs.
        if (cart.cart != null && pageRequest != null)
            pageRequest.customerId = cart.customerId;
        reloadPage(pageRequest, true);
    }

    /**
     * 进货单商品变更
     */
    @Subscribe
    public void onStockShoppingCartProductUpdate(StockManager.ProductEvent event)
    {
        // 进货单模块才刷新
        if (listType == 2 && productPage != null)
        {
            // 编辑或者添加类型，只刷新指定商品的ui
            // 遍历查找商品
            if (event.type != 3)
            {
                // Finds the row whose product matches the event's stock line.
                for (int i = 0; i < productPage.data.size(); i++)
                {
                    ProductExtend extend = productPage.data.get(i);
                    if (event.stockOrderProduct != null && extend.product.productId == event.stockOrderProduct.productId)
                    {
                        // 一样的话只改变状态
                        if (extend.stockOrderProduct == null || extend.stockOrderProduct.stockOrderProductId == event.stockOrderProduct.stockOrderProductId)
                            view.updateItemOrderState(event.stockOrderProduct, i, listType);

                        return;
                    }
                }
            }
            else
            {
                // Deletes match the row's stock line id against the event's id, and only the first
                // match is cleared.
                for (int j = 0; j < productPage.data.size(); j++)
                {
                    ProductExtend extend = productPage.data.get(j);
                    if (extend.stockOrderProduct != null && (extend.stockOrderProduct.stockOrderProductId == event.stockOrderProductId))
                    {
                        // 移除商品状态
                        view.updateItemOrderState(null, j, listType);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 订货单加载
     */
    @Subscribe
    public void onStockShoppingCartUpdate(StockManager.CartSnapshot cart)
    {
        // supplierId is overwritten before the reload once a page request exists.
        if (pageRequest != null)
            pageRequest.supplierId = cart.supplierId;
        // If pageRequest is still null, reloadPage does nothing beyond resetting the throttle
        // time.
        reloadPage(pageRequest, true);
    }

    @Subscribe
    public void onSupplierUpdate(CorporationManager.CountedTime countedTime)
    {
        // Reloads only for count 2 events (a supplier removed; time holds its id) about the
        // supplier of the sync manager's stock cart.
        if (countedTime.count == 2 && managerRegistry.getSyncManager().hasShoppingCart()
                && countedTime.time == managerRegistry.getSyncManager().copyShoppingCart().supplierId)
            reloadPage(pageRequest, true);
    }

    /**
     * 调拨单购物车变更时，通知更新
     */
    @Subscribe
    public void onTransferShoppingCartProductUpdate(TransferManager.ProductChangeEvent event)
    {
        // 调拨单模块才刷新
        if (listType == 3 && productPage != null)
        {
            // Transfer carts: additions and edits match by product id, deletions match the row's
            // transfer line id against event.productId.
            for (int i = 0; i < productPage.data.size(); i++)
            {
                ProductExtend extend = productPage.data.get(i);
                // 修改购物车，找到商品根据商品id更新
                // 添加或修改
                if (event.type != 3)
                {
                    if (event.product != null && extend.product.productId == event.product.productId)
                    {
                        view.updateItemOrderState(event.product, i, listType);
                        return;
                    }
                }
                // 删除
                else
                {
                    if (extend.transferOrderProductEntity != null && extend.transferOrderProductEntity.transferOrderProductId == event.productId)
                    {
                        view.updateItemOrderState(null, i, listType);
                        return;
                    }
                }
            }
        }
    }

    @Subscribe
    public void onUnitRuleStateEvent(CorporationManager.CorpChangedEvent event)
    {
        // Any corporation change forces a full reload that bypasses the throttle.
        reloadPage(pageRequest, true);
    }

    /**
     * 配件购物车商品变更时，通知更新
     */
    @Subscribe
    public void onUpdateAccessoryCartProductUpdate(MaterialManager.AccessoryCartProductEvent event)
    {
        // Accessory cart changes only affect list type 10, and only the first matching row is
        // patched.
        if (listType == 10 && productPage != null)
        {
            for (int i = 0; i < productPage.data.size(); i++)
            {
                ProductExtend extend = productPage.data.get(i);
                // 添加或修改
                if (event.getType() != 3)
                {
                    // Additions and edits require the event's accessory line and match it by
                    // productId.
                    if (event.getExtend() != null && event.getExtend().accessoryProduct != null
                            && extend.product.productId == event.getExtend().accessoryProduct.getProductId())
                    {
                        view.updateItemOrderState(event.getExtend().accessoryProduct, i, listType);
                        return;
                    }
                }
                // 删除
                else
                {
                    // Deletions match on the accessory line id and clear that row's state.
                    if (extend.accessoryProduct != null && extend.accessoryProduct.getAccProductId() == event.getAccProductId())
                    {
                        view.updateItemOrderState(null, i, listType);
                        return;
                    }
                }
            }
        }
    }

    /**
     * 保养购物车商品变更时，通知更新
     */
    @Subscribe
    public void onUpdateRepairCartProductUpdate(RepairManager.ProductEvent event)
    {
        // Repair cart changes only affect list type 11, following the same add/edit and delete
        // matching as the other carts.
        if (listType == 11 && productPage != null)
        {
            for (int i = 0; i < productPage.data.size(); i++)
            {
                ProductExtend extend = productPage.data.get(i);
                // 添加或修改
                if (event.getAction() != 3)
                {
                    ProductExtend changed = event.getProductExtend();
                    // Rows are matched on the changed item's product id, and the row receives its
                    // repair line.
                    if (changed != null && changed.repairProduct != null && extend.product.productId == changed.product.productId)
                    {
                        view.updateItemOrderState(changed.repairProduct, i, listType);
                        return;
                    }
                }
                // 删除
                else
                {
                    if (extend.repairProduct != null && extend.repairProduct.getRepairProductId() == event.getRepairProductId())
                    {
                        view.updateItemOrderState(null, i, listType);
                        return;
                    }
                }
            }
        }
    }

    /**
     * position and productId are passed back unchanged so that the view can update the right row
     * with the stock it received.
     */
    public void loadProductStock(final int position, long productId, long warehouseId)
    {
        view.showToast("");
        addDisposable2(managerRegistry.getCustomerManager().loadProductStock(productId, warehouseId, new Callback<ProductStock>()
        {
            @Override
            public void onSuccess(ProductStock productStock)
            {
                view.hideKeyboard();
                view.onStockChanged(position, productId, productStock);
            }

            @Override
            public void onError(Throwable error)
            {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * This overloads the handler above on parameter type; EventBus calls whichever one matches the
     * posted event class.
     */
    @Subscribe
    public void onUnitRuleStateEvent(CorporationManager.DraftState event)
    {
        reloadPage(pageRequest, true);
    }

    /**
     * Used as the confirm action for the repeat-draft check; it sends the update with the same row
     * and flag.
     */
    private void retryUpdateOrder(final int position, final ProductExtend productExtend, final boolean isEdit)
    {
        updateOrderProduct(position, productExtend, isEdit);
    }

    /**
     * Used as the cancel action; it redraws the row so the pending edit is undone on screen.
     */
    private void notifyUpdateFailed(int position, boolean isEdit)
    {
        view.notifyItemChanged(position, isEdit);
    }

    /**
     * Sends the sale row change through the purchase manager's cart update.
     */
    private void updateOrderProduct(final int position, final ProductExtend productExtend, final boolean isEdit)
    {
        addDisposable2(managerRegistry.getPurchaseManager().updateCartProduct(productExtend, new Callback<UpdateOrderProductResp>()
        {
            @Override
            public void onSuccess(UpdateOrderProductResp updateResp)
            {
                // Clears the checker's pending state on both success and failure, so the next
                // check can run.
                cartSyncHelper.clearPending();
                view.hideKeyboard();

                view.showSaveSuccess();
            }

            @Override
            public void onError(Throwable error)
            {
                cartSyncHelper.clearPending();
                view.hideKeyboard();
                ApiException apiException = ApiException.wrap(error);
                // Error 210076 leaves the screen instead of restoring the row. Every other error
                // redraws the row at position. The pending repeat-draft check is cleared on both
                // success and failure.
                if (apiException.getCode() == 210076)
                    view.goBack();
                else
                    view.notifyItemChanged(position, isEdit);
            }
        }));
    }

    /**
     * Must be set before product events arrive for the single-row reload path to be used.
     */
    public void setCreatedFirst(boolean createdFirst)
    {
        this.createdFirst = createdFirst;
    }

    /**
     * Must be called before the first loadPage, because the pager is chosen once from this value.
     */
    public void setListType(int listType)
    {
        this.listType = listType;
    }

    /**
     * 将配件商品加到购物车
     *
     * @param productExtend 需要加入到购物车的商品
     */
    public void addAccessoryToCart(final int position, ProductExtend productExtend)
    {
        // On failure the row at position is redrawn with false so the view drops the unsaved
        // change.
        addDisposable2(managerRegistry.getMaterialManager().updateAccessoryCartProduct(productExtend, new Callback<AuxiliaryMaterialOrderProduct>()
        {
            @Override
            public void onSuccess(AuxiliaryMaterialOrderProduct auxiliaryMaterialOrderProduct)
            {
                view.hideKeyboard();
            }

            @Override
            public void onError(Throwable error)
            {
                view.hideKeyboard();
                view.notifyItemChanged(position, false);
            }
        }));
    }

    public void addRepairToCart(final int position, final ProductExtend productExtend) {
        // Mirrors addAccessoryToCart for the repair cart: only a failure redraws the row.
        addDisposable2(managerRegistry.getRepairManager().updateRepairCartProduct(productExtend, new Callback<RepairCartProductUpsertRes>() {
            @Override
            public void onSuccess(RepairCartProductUpsertRes resp) {
                view.hideKeyboard();
            }

            @Override
            public void onError(Throwable error) {
                view.hideKeyboard();
                view.notifyItemChanged(position, false);
            }
        }));
    }

    /**
     * Nothing is sent directly: the checker receives two actions, one that sends the update and
     * one that redraws the row.
     */
    public void updateProductWithConfirm(final int position, final ProductExtend productExtend, final boolean isEdit)
    {
        addDisposable2(cartSyncHelper.checkRepeatDraft(productExtend, () -> retryUpdateOrder(position, productExtend, isEdit), () -> notifyUpdateFailed(position, isEdit)));
    }

    @Subscribe
    public void onAccessoryOrderUpdate(MaterialManager.AccessoryOrderUpdateEvent event)
    {
        // An accessory order change forces a full reload that bypasses the throttle.
        reloadPage(pageRequest, true);
    }

    @Subscribe
    public void onAuxiliaryMaterialUpdateEvent(ProductManager.AccessoryChangedEvent event)
    {
        // Redraws the current rows without fetching, as do the combo and upload handlers below.
        view.notifyListDataChanged();
    }

    @Subscribe
    public void onComboProductUpdateEvent(ProductManager.ComboChangedEvent event)
    {
        view.notifyListDataChanged();
    }

    /**
     * 监听订单设置的变化
     */
    @Subscribe
    public void onOrderSettingUpdate(OrderManager.CartReloadEvent event)
    {
        // Order setting changes only refresh the adapter; the data is not reloaded.
        view.notifyAdapterChanged();
    }

    /**
     * 监听产品设置更改
     */
    @Subscribe
    public void onProductSettingUpdate(CorporationManager.ProductSettingEvent event)
    {
        view.notifyDataChanged();
    }

    /**
     * 是否启用小数
     */
    @Subscribe
    public void onUpdateCorporationSetting(CorporationManager.CorporationSettingEvent event)
    {
        // Decimal places for money and quantity come from the sale manager's current settings.
        view.setScale(managerRegistry.getSaleManager().getMoneyScale(), managerRegistry.getSaleManager().getQtyScale());
    }

    @Subscribe
    public void onUploadImageSucceedEvent(FileUploadManager.RefreshEvent event)
    {
        view.notifyListDataChanged();
    }

    /**
     * 更新订货单单项
     */
    public void updateStockOrderProduct(final int position, ProductExtend productExtend)
    {
        addDisposable2(managerRegistry.getSyncManager().updateShoppingCartProduct(productExtend, new Callback<UpdateStockOrderProductResp>()
        {
            @Override
            public void onSuccess(UpdateStockOrderProductResp updateStockOrderProductResp)
            {
                view.hideKeyboard();
            }

            @Override
            public void onError(Throwable error)
            {
                view.hideKeyboard();
                ApiException e = ApiException.wrap(error);
                // 380004 first posts a StockManager.ProductEvent(1, 0L) and then falls through to
                // show the error dialog like 380005; every other code redraws the row.
                switch (e.getCode())
                {
                    case 380004:
                        TaskDispatcher.getInstance().post(new StockManager.ProductEvent(1, 0L));
                    case 380005:
                        view.showErrorDialog(e.getMsg());
                        break;
                    default:
                        view.notifyItemChanged(position, false);
                        break;
                }
            }
        }));
    }

    /**
     * 调拨单行选中或取消选中
     */
    public void updateTransferOrderProduct(final int position, ProductExtend productExtend)
    {
        // The transfer row update goes through the task manager; only a failure redraws the row.
        addDisposable2(managerRegistry.getTaskManager().updateOrderProduct(productExtend, new Callback<UpdateTransferOrderProductResp>()
        {
            @Override
            public void onSuccess(UpdateTransferOrderProductResp response)
            {
                view.hideKeyboard();
            }

            @Override
            public void onError(Throwable error)
            {
                view.hideKeyboard();
                view.notifyItemChanged(position, false);
            }
        }));
    }

    /**
     * Calls cancelPending on the checker; this needs attachView to have run first.
     */
    public void startCartSync()
    {
        cartSyncHelper.cancelPending();
    }

    /**
     * Calls reset on the checker, the same reset that onDestroy performs.
     */
    public void stopCartSync()
    {
        cartSyncHelper.reset();
    }

    /**
     * 通过商品主键查询配件购物车
     */
    public void loadAccessoryCart(final int position, final long productId)
    {
        // On success only the keyboard is hidden; on failure the row is redrawn with false.
        addDisposable2(managerRegistry.getMaterialManager().loadCartByProductId(productId, new Callback<AccessoryCartEntity>()
        {
            @Override
            public void onSuccess(AccessoryCartEntity accessoryCartEntity)
            {
                view.hideKeyboard();
            }

            @Override
            public void onError(Throwable error)
            {
                view.hideKeyboard();
                view.notifyItemChanged(position, false);
            }
        }));
    }

    /**
     * 通过商品id查询保养购物车
     */
    public void loadRepairCart(final int position, final long productId)
    {
        // Same flow as loadAccessoryCart, but through the repair manager's cart lookup.
        addDisposable2(managerRegistry.getRepairManager().loadCartByProductId(productId, new Callback<RepairCartEntity>()
        {
            @Override
            public void onSuccess(RepairCartEntity accessoryCartEntity)
            {
                view.hideKeyboard();
            }

            @Override
            public void onError(Throwable error)
            {
                view.hideKeyboard();
                view.notifyItemChanged(position, false);
            }
        }));
    }
}
