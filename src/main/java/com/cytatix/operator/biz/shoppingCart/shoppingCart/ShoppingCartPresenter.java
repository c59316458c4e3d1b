/*
 * Presenter for the shopping cart screen: it turns ShoppingCartFragment actions into calls on the
 * managers reached through dataManager and reports each outcome back through view methods. Each
 * asynchronous call is wrapped in addDisposable2, and most callbacks call view.hideKeyboard on
 * both success and error. Cart changes also arrive as EventBus events, handled by the @Subscribe
 * methods, which either rebind a cart from the purchase manager or call reloadCart. Registration
 * happens in attachView and is undone in onDestroy. Price choices are written as strings to
 * RemoteStringCache by savePriceSetting and read back by getPriceOptions.
 */
package com.cytatix.operator.biz.shoppingCart.shoppingCart;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.TaskDispatcher;
import app.callback.ViewOption;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.FileUploadManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.RemoteStringCache;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.ExhibitionPlay;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.ShoppingCartRead;
import com.cytatix.operator.pojo.ValidateShoppingCartRes;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.PageRequest;
import com.cytatix.operator.remote.model.request.FlowerCodeIdReq;
import com.cytatix.operator.remote.model.request.NearLiveRequest;
import com.cytatix.operator.remote.model.response.FlowerCodeIdResp;
import com.cytatix.operator.remote.model.response.UpdateOrderProductResp;
import com.cytatix.operator.utils.CodecUtil;
import com.cytatix.operator.utils.NumberParser;
import com.lzy.imagepicker.bean.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import selection.SelectableItem;

public class ShoppingCartPresenter extends BasePresenter<ShoppingCartFragment> {

    @Inject ManagerRegistry dataManager;
    @Inject FileUploadManager aiSearchManager;
    @Inject OrderManager shoppingCartManager;
    @Inject ProductManager productSearchManager;
    @Inject CorporationManager settingManager;

    /**
     * Both stay null until the first loadExhibitionPlays call. A non-null pageHandle means a view
     * option is registered on exhibitionPlayPager, and onDestroy removes it only in that case.
     */
    private PageLoader<ExhibitionPlay> exhibitionPlayPager;
    private ViewOption<ExhibitionPlay> pageHandle;

    /**
     * Decodes the QR image bytes into a Bitmap and chooses the dialog by exhibitionPlay: null
     * shows the goods-source dialog, non-null the live dialog for that play. Any exception during
     * decoding or showing, for example null data throwing on data.length, ends in the load error
     * toast.
     */
    private void showFlowerCode(byte[] data, ExhibitionPlay exhibitionPlay) {
        view.hideKeyboard();
        try {
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (exhibitionPlay == null) {
                view.showGoodSourceDialog(bitmap);
            }
            else {
                view.showLiveDialog(bitmap, exhibitionPlay);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            view.showToastRes(R.string.load_sore_flower_code_error);
        }
    }

    /**
     * Fetches QR content for codeId. The feature key is the home-flower key only on the
     * goods-source path (exhibitionPlay null) and an empty string for a live play. The returned
     * string goes through CodecUtil.encodeToBytes before showFlowerCode decodes it.
     */
    private void loadFlowerCode(String codeId, ExhibitionPlay exhibitionPlay) {
        String feature = exhibitionPlay == null ? "local.good_source.home_flower" : "";
        addDisposable2(dataManager.getSaleManager().getQrCode(feature, codeId, new Callback<String>() {
            @Override
            public void onSuccess(String response) {
                byte[] bytes = CodecUtil.encodeToBytes(response);
                showFlowerCode(bytes, exhibitionPlay);
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                view.showToastRes(R.string.load_sore_flower_code_error);
            }
        }));
    }

    /**
     * Shared failure path for validateCart. Only codes 210060, 210074 and 210131 show the server
     * message in a dialog, but every failure posts a CartSnapshot with a null cart, the case that
     * onShoppingCartUpdate answers with reloadCart.
     */
    private void handleCartError(Throwable t) {
        view.hideKeyboard();
        ApiException e = ApiException.wrap(t);
        int code = e.getCode();

        if (code == 210060 ||
                code == 210074 ||
                code == 210131) {
            view.showErrorDialog(e.getMsg(), false);
        }
        TaskDispatcher.getInstance().post(new OrderManager.CartSnapshot(null));
    }

    /**
     * Sends customer.customerEntity as the cart's new customer. The cart returned on success is
     * not passed to the view here.
     */
    public void setCustomer(Customer customer) {
        addDisposable2(dataManager.getPurchaseManager()
                .updateCartCustomer(customer.customerEntity, new Callback<ShoppingCart>() {
                    @Override
                    public void onSuccess(ShoppingCart cart) {
                        view.hideKeyboard();
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.hideKeyboard();
                    }
                }));
    }

    /**
     * 保存商品价格设置的结果，此处会将结果保存在本地缓存
     */
    public void savePriceSetting(int priceTypeIndex, double tagPriceProportion, long customerTagId) {
        //本地缓存数据
        ShoppingCart cart = dataManager.getPurchaseManager().getCartCopy();
        // A tag id of 0 is stored as an empty string, so getPriceOptions reads it as "no cached
        // tag". For example, index 2 with tag 0 stores "2" and "", and the next getPriceOptions
        // selects price type 2.
        RemoteStringCache.getInstance().store("shoppingCartPriceIndex", priceTypeIndex + "", false);
        RemoteStringCache.getInstance()
                .store("shoppingCartPriceTagId", customerTagId != 0 ? customerTagId + "" : "", false);
        RemoteStringCache.getInstance()
                .store("shoppingCartPriceTagRatio", tagPriceProportion + "", false);
        // The same values are also written onto the cart from getCartCopy and handed to the view.
        // Nothing is sent to the server here.
        cart.customerDefaultPriceIndex = priceTypeIndex;
        cart.customerTagId = customerTagId;
        cart.customerTagPriceRatio = tagPriceProportion;
        view.onPriceIndexUpdated(cart);
    }

    /**
     * withTips only decides whether view.showErrorCode is called with R.string.saving first. When
     * remove is true the update call is skipped and removeProduct runs instead.
     */
    public void updateProductQuantity(int index, ProductExtend pe, boolean remove, boolean withTips) {
        if (withTips) view.showErrorCode(R.string.saving);
        if (!remove) {//更新商品数量
            addDisposable2(dataManager.getPurchaseManager()
                    .updateCartProduct(pe, new Callback<UpdateOrderProductResp>() {
                        @Override
                        public void onSuccess(UpdateOrderProductResp data) {
                            view.hideKeyboard();
                        }

                        @Override
                        public void onError(Throwable t) {
                            view.hideKeyboard();
                            // On failure the row at index is handed back to the view through
                            // onCartIndexChanged. Code 210076 also posts a null-cart CartSnapshot,
                            // which onShoppingCartUpdate turns into reloadCart.
                            view.onCartIndexChanged(index);
                            ApiException e = ApiException.wrap(t);
                            if (e.getCode() == 210076) {
                                TaskDispatcher.getInstance().post(new OrderManager.CartSnapshot(null));
                            }
                        }
                    }));
        }
        else {
            removeProduct(pe);
        }
    }

    /**
     * Deletes by pe.saleProduct.saleProductId, so pe.saleProduct must be non-null. On error only
     * code 210111 forwards the server text; every other code passes null, and the first argument
     * is always false.
     */
    public void removeProduct(ProductExtend pe) {
        addDisposable2(dataManager.getPurchaseManager()
                .deleteCartProduct(pe.saleProduct.saleProductId, new Callback<UpdateOrderProductResp>() {
                    @Override
                    public void onSuccess(UpdateOrderProductResp s) {
                        view.hideKeyboard();
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.hideKeyboard();
                        ApiException apiException = ApiException.wrap(t);
                        String message = null;
                        if (apiException.getCode() == 210111) {
                            message = apiException.getMsg();
                        }
                        view.onResetShoppingResult(false, message);
                    }
                }));
    }

    /**
     * confirmExist has no effect on success. On failure it is passed unchanged to
     * onResetShoppingResult, with a null message.
     */
    public void refreshCart(boolean confirmExist) {
        view.showErrorCode(R.string.saving);
        addDisposable2(dataManager.getPurchaseManager().resetShoppingCart2(new Callback<ShoppingCart>() {
            @Override
            public void onSuccess(ShoppingCart cart) {
                view.hideKeyboard();
                view.showSaveSucceed();
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                view.onResetShoppingResult(confirmExist, null);
            }
        }));
    }

    /**
     * Loads through DIProvider.getShopManager() instead of the injected dataManager. Success hands
     * the Customer to view.setCustomer; failure calls view.clearCustomer.
     */
    public void loadCustomer(long customerId) {
        view.showToast("");
        addDisposable2(DIProvider.getShopManager().getSaleManager()
                .loadCustomer(customerId, true, new Callback<Customer>() {
                    @Override
                    public void onSuccess(Customer customer) {
                        view.hideKeyboard();
                        view.setCustomer(customer);
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.hideKeyboard();
                        view.clearCustomer();
                    }
                }));
    }

    /**
     * Uses the translated text for the home-flower key as QR content when it is non-empty.
     * Otherwise it asks the server: an empty translation leads to loadFlowerCode("0", null) and
     * then the goods-source dialog.
     */
    public void loadHomeFlower() {
        view.showToast("");
        String qrCodeString = dataManager.getSaleManager().translateText("local.good_source.home_flower");
        if (TextUtils.isEmpty(qrCodeString)) {
            loadFlowerCode("0", null);
        }
        else {
            byte[] bytes = CodecUtil.encodeToBytes(qrCodeString);
            showFlowerCode(bytes, null);
        }
    }

    /**
     * Only a successful whole-cart validation opens checkout. Every failure goes through
     * handleCartError.
     */
    public void validateCart() {
        view.showToast("");
        addDisposable2(dataManager.getPurchaseManager().validateWholeCart2(2, new Callback<ValidateShoppingCartRes>() {
            @Override
            public void onSuccess(ValidateShoppingCartRes response) {
                view.hideKeyboard();
                view.openCheckOut();
            }

            @Override
            public void onError(Throwable t) {
                handleCartError(t);
            }
        }));
    }

    /**
     * Two-step load for a live play. The request names the exhibition as corpId_playId, so corpId
     * 12 and playId 7 give "12_7". The returned codeId goes to loadFlowerCode, and the QR ends up
     * in the live dialog. exhibitionPlay must be non-null.
     */
    public void fetchFlowerCode(ExhibitionPlay exhibitionPlay) {
        view.showToast("");
        FlowerCodeIdReq req = new FlowerCodeIdReq();
        req.exhibitionName = exhibitionPlay.corpId + "_" + exhibitionPlay.playId;
        req.type = 4;
        req.exhibitionId = 1L;
        addDisposable2(dataManager.getSaleManager()
                .getFlowerCodeId(req, new Callback<FlowerCodeIdResp>() {
                    @Override
                    public void onError(Throwable t) {
                        view.hideKeyboard();
                        view.showToastRes(R.string.load_sore_flower_code_error);
                    }

                    @Override
                    public void onSuccess(FlowerCodeIdResp response) {
                        loadFlowerCode(response.codeId, exhibitionPlay);
                    }
                }));
    }

    /**
     * The first call registers a view option on the pager with a NearLiveRequest of page size 3
     * and keeps its handle; later calls reuse that handle. Every call then reloads the current
     * page, whose result reaches setNearLivePlays, or null on error.
     */
    public void loadExhibitionPlays() {
        if (pageHandle == null) {
            exhibitionPlayPager = dataManager.getSaleManager().getExhibitionPlayPager();
            PageRequest request = new NearLiveRequest();
            request.pageSize = 3;
            pageHandle = exhibitionPlayPager.addViewOption(request, new Callback<ViewOption<ExhibitionPlay>>() {
                @Override
                public void onSuccess(ViewOption<ExhibitionPlay> response) {
                    view.setNearLivePlays(response.data);
                }

                @Override
                public void onError(Throwable t) {
                    view.setNearLivePlays(null);
                }
            });
        }
        addDisposable2(exhibitionPlayPager.reloadCurrent());
    }

    /**
     * keyWord is searched as a barcode. A failed search shows nothing beyond hideKeyboard.
     */
    public void searchProduct(final String keyWord) {
        view.showToast("");
        addDisposable2(dataManager.getCustomerManager()
                .searchProductByBarcode2(keyWord, 1, new Callback<ProductExtend>() {
                    @Override
                    public void onSuccess(ProductExtend productExtend) {
                        // The search keyword goes back with the product as the scanned barcode.
                        view.onProductScanned(productExtend, keyWord);
                        view.hideKeyboard();
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.hideKeyboard();
                    }
                }));
    }

    /**
     * Builds the price selection list: enabled price types first, then customer tags if the
     * corporation flag allows them. The selection is taken from cached values first, then from
     * cart values, and falls back to the first option.
     */
    public List<SelectableItem> getPriceOptions() {
        List<SelectableItem> options = new ArrayList<>();
        List<ProductSetting.PriceType> priceTypeAuthorityList = settingManager.getProductSettingRead()
                .getPriceTypeAuthorityList();
        ShoppingCart shoppingCart = dataManager.getPurchaseManager().getCartCopy();
        // A cached price index, when present, replaces the cart's default index.
        int priceIndex = (int) shoppingCart.customerDefaultPriceIndex;
        String remotePriceIndex = RemoteStringCache.getInstance()
                .get("shoppingCartPriceIndex", false);
        if (!TextUtils.isEmpty(remotePriceIndex)) {
            priceIndex = NumberParser.parseInt(remotePriceIndex);
        }

        long customerPriceTagId = shoppingCart.customerTagId;
        String remoteCustomerPriceTagId = RemoteStringCache.getInstance()
                .get("shoppingCartPriceTagId", false);
        boolean defaultSelectFirst = false;
        // A cached tag id wins. A cached index without a cached tag forces tag 0, so a price type
        // gets chosen. With neither cached, the cart's tag id is kept. For example, cache "3" and
        // "" give index 3 and tag 0.
        if (!TextUtils.isEmpty(remoteCustomerPriceTagId)) {
            customerPriceTagId = NumberParser.parseLong(remoteCustomerPriceTagId);
        }
        else if (!TextUtils.isEmpty(remotePriceIndex)) {
            customerPriceTagId = 0;
        }
        // Disabled price types are left out. With tag id 0, the type whose index equals priceIndex
        // is selected, and defaultSelectFirst records that a match was found. With any other tag
        // id, every type is unselected.
        for (int i = 0; i < priceTypeAuthorityList.size(); i++) {
            ProductSetting.PriceType priceType = priceTypeAuthorityList.get(i);
            if (!priceType.priceTypeStatus) {
                continue;
            }
            if (customerPriceTagId == 0) {
                defaultSelectFirst = defaultSelectFirst || priceType.index == priceIndex;
                priceType.setSelected(priceType.index == priceIndex);
            }
            else {
                priceType.setSelected(false);
            }
            options.add(priceType);
        }

        //如果有客户标签，添加客户标签，有标签设置
        boolean selectPriceTag = (settingManager.getCorporationSetting2().customerFlag & 8L) != 0;
        if (selectPriceTag) {
            //销售单的客户没有选择默认的价格方案，获取客户对应的标签，然后选中标签
            List<CustomerTag> tagList = settingManager.getCustomerTags();
            if (tagList != null && !tagList.isEmpty()) {
                // A tag is considered only when no price type matched, and the first tag whose
                // tagId equals the tag id is selected.
                if (!defaultSelectFirst) {
                    for (CustomerTag customerTag : tagList) {
                        if (customerPriceTagId == customerTag.tagId) {
                            defaultSelectFirst = true;
                            customerTag.setSelected(true);
                            break;
                        }
                    }
                }
                options.addAll(tagList);
            }
        }

        //客户也没有选择标签
        if (!defaultSelectFirst && !options.isEmpty()) {
            options.get(0).setSelected(true);
        }

        return options;
    }

    /**
     * Uses only the first image, so imageItems must not be empty, or get(0) throws. The file goes
     * through fileToBase64 and is sent with the cart id and customer id from getCartRead.
     */
    public void searchProductByCamera(ArrayList<MediaItem> imageItems) {
        view.showErrorCode(R.string.ai_searching);
        File imageFile = new File(imageItems.get(0).path);
        ShoppingCartRead shoppingCartRead = shoppingCartManager.getCartRead();
        addDisposable2(dataManager.getCustomerManager()
                .findProductFromImage(dataManager.getStockManager().fileToBase64(imageFile), shoppingCartRead.getCartId(), shoppingCartRead.getCustomerId(), new Callback<ProductExtend>() {
                    @Override
                    public void onSuccess(ProductExtend productExtend) {
                        if (productExtend != null) {
                            view.handleAiProductMatch(productExtend, imageItems);
                        }
                        else {
                            view.showToastRes(R.string.not_found_product);
                        }
                        view.hideKeyboard();
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.hideKeyboard();
                        // Only an ApiException with code 10001005 shows the limit dialog. Other
                        // failures show nothing beyond hideKeyboard.
                        if (t instanceof ApiException) {
                            int code = ApiException.wrap(t).getCode();
                            if (code == 10001005) {
                                view.showOutOfLimitDialog();
                            }
                        }
                    }
                }));
    }

    /**
     * Two chained calls: the compressed first image is uploaded to the "image_search" directory,
     * and the key it returns is then used for searchProductByImage. A failure in either step only
     * calls hideKeyboard.
     */
    public void searchProductByPhoto(ArrayList<MediaItem> imageItems) {
        view.showErrorCode(R.string.ai_searching);
        File imageFile = new File(imageItems.get(0).path);
        File compressFile = aiSearchManager.compressFile(imageFile);
        addDisposable2(aiSearchManager.uploadFileToDir("image_search", compressFile, new Callback<String>() {
            @Override
            public void onSuccess(String imageKey) {
                addDisposable2(productSearchManager.searchProductByImage(imageKey, 1, new Callback<ProductExtend>() {
                    @Override
                    public void onSuccess(ProductExtend productExtend) {
                        view.hideKeyboard();
                        view.handleAiProductMatch(productExtend, imageItems);
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.hideKeyboard();
                    }
                }));
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * 刷新进货车
     *
     */
    public void reloadCart() {
        // Fetches the cart from the server. Success passes it to setShoppingCart and failure
        // clears the summary. The event handlers call this whenever a fresh cart is needed.
        addDisposable2(dataManager.getPurchaseManager().fetchCart(new Callback<ShoppingCart>() {
            @Override
            public void onSuccess(ShoppingCart shoppingCart) {
                view.setShoppingCart(shoppingCart);
            }

            @Override
            public void onError(Throwable t) {
                view.clearCartSummary();
            }
        }));
    }

    /**
     * Gives the cart from getCartCopy to both bindCart and setShoppingCart before registering for
     * events. attachView must not run again without onDestroy in between, because EventBus rejects
     * a second registration of the same subscriber.
     */
    @Override
    public void attachView(ShoppingCartFragment view) {
        super.attachView(view);
        ShoppingCart shoppingCart = dataManager.getPurchaseManager().getCartCopy();
        view.bindCart(shoppingCart);
        view.setShoppingCart(shoppingCart);

        EventBus.getDefault().register(this);
    }

    /**
     * pageHandle is set only after loadExhibitionPlays has run, so the pager view option is
     * removed only in that case.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (pageHandle != null) {
            exhibitionPlayPager.delViewOption(pageHandle);
        }
    }

    /**
     * This handler and onAuthorityUpdate both rebind the local cart right away, then fetch a fresh
     * one from the server.
     */
    @Subscribe
    public void onProductSettingUpdate(CorporationManager.ProductSettingEvent event) {
        view.bindCart(dataManager.getPurchaseManager().getCartCopy());
        reloadCart();
    }

    @Subscribe
    public void onAuthorityUpdate(SessionManager.StaffLoggedInEvent event) {
        view.bindCart(dataManager.getPurchaseManager().getCartCopy());
        reloadCart();
    }

    @Subscribe
    public void onRefreshShoppingCartEvent(OrderManager.OrderListEvent event) {
        view.refreshCommonCart();
    }

    /**
     * A null cart means the cart must be fetched again, as posted by handleCartError and the
     * 210076 path. Otherwise the cart is bound directly, and the record guide appears only for an
     * updated cart whose isVisitor is false.
     */
    @Subscribe
    public void onShoppingCartUpdate(OrderManager.CartSnapshot event) {
        ShoppingCart cart = event.cart;
        if (cart != null) {
            view.bindCart(cart);
            if (event.isCartUpdated && !event.cart.isVisitor()) {
                view.showProductRecordGuide();
            }
        }
        else {
            reloadCart();
        }
    }

    @Subscribe
    public void onOrderSettingUpdate(OrderManager.CartReloadEvent event) {
        ShoppingCart shoppingCart = dataManager.getPurchaseManager().getCartCopy();
        view.setShoppingCart(shoppingCart);
    }

    @Subscribe
    public void onUpdateCorporationSetting(CorporationManager.CorporationSettingEvent event) {
        view.setPriceType(dataManager.getSaleManager().getTotalCount(),dataManager.getSaleManager().getPageSize());
    }

    /**
     * Only index-2 events about the cart's current customer trigger a refetch; a change to
     * customer 5 while the cart holds customer 8 is ignored. Fetch errors are dropped.
     */
    @Subscribe
    public void onCustomerUpdate(CorporationManager.CustomerEvent event) {
        if (event.index == 2) {
            ShoppingCart shoppingCart = dataManager.getPurchaseManager().getCartCopy();
            if (event.customerId == shoppingCart.customerId) {
                addDisposable2(dataManager.getPurchaseManager().fetchCart(new Callback<ShoppingCart>() {
                    @Override
                    public void onSuccess(ShoppingCart shoppingCart) {
                        view.bindCart(shoppingCart);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                }));
            }
        }
    }

    @Subscribe
    public void onCustomerTagListUpdateEvent(CorporationManager.CheckpointState event) {
        view.refreshPriceTypeVisibility();
    }

    @Inject
    public ShoppingCartPresenter() {
    }
}
