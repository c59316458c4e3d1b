/*
 * Drives the add and edit product screen. It loads a product and its settings into
 * AddProductActivity, saves plain, combo, spec and copied products, uploads chosen images and
 * videos, and runs barcode, name, image and AI lookups. Each request is wrapped in a Callback
 * whose handlers call back into the view, and addDisposable2 ties the request to the presenter.
 * Two fields carry state between calls: skuMode must be set before loadProductById, and imagePath
 * must be set before a save so the image can be sent once an id exists. The presenter registers
 * with EventBus when it is built, so onDestroy must run to unregister it.
 */
package com.cytatix.operator.biz.product.add;

import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.callback.Callback;
import app.callback.TaskDispatcher;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.FileUploadManager;
import com.cytatix.operator.manager.ManagerRegistry;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.CheckProductNameAndNumber;
import com.cytatix.operator.pojo.CombineSkuRes;
import com.cytatix.operator.pojo.CustomerRelaType;
import com.cytatix.operator.pojo.CustomerUnionCorpRes;
import com.cytatix.operator.pojo.PriceRatioSettingResp;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductEntityVo;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.SubPriceEntity;
import com.cytatix.operator.pojo.SubProduct;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.model.response.AiProduct;
import com.cytatix.operator.remote.model.response.AiProductQuota;
import com.cytatix.operator.remote.model.response.OssRecord;
import com.cytatix.operator.remote.model.response.UpdateOrderProductResp;
import com.cytatix.operator.remote.model.response.UpdateStockOrderProductResp;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.FileManager;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.VideoUtils;
import com.lzy.imagepicker.bean.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import selection.OnCompleteListener;

public class AddProductPresenter extends BasePresenter<AddProductActivity> {

    /** The attached activity, for the video compress callbacks of this package. */
    AddProductActivity getView() {
        return view;
    }

    /**
     * Registry of domain managers that most server calls here go through. The price ratio setting
     * goes through userManager instead, and OSS records go through mediaManager.
     */
    @Inject
    ManagerRegistry apiService;
    /**
     * Used only by uploadImagesToOss, which fills and clears its cache that maps a local path to a
     * remote key.
     */
    @Inject
    FileUploadManager mediaManager;
    /**
     * Supplies the corporation id, the departmentFlag bits and the price ratio setting.
     */
    @Inject
    CorporationManager userManager;

    /**
     * Local image path sent as the product image after a create or a stock update. When it is null
     * or empty, nothing is sent.
     */
    private String imagePath;

    /**
     * Read only by loadProductById, so setSkuMode has no effect unless it is called before that
     * method.
     */
    private boolean skuMode;

    @Inject
    public AddProductPresenter() {
        // Pairs with the unregister in onDestroy. Until that runs, the bus keeps a reference to
        // this presenter.
        EventBus.getDefault().register(this);
    }

    /**
     * The product, the settings and the optional entity reach the view together through
     * bindProduct. Any failure to load the settings closes the screen through forceFinish.
     */
    public void loadProductSetting(final Product product, final ProductEntityVo productEntity) {
        addDisposable2(apiService.getSaleManager().loadProductSetting(new Callback<ProductSetting>() {
            @Override
            public void onSuccess(ProductSetting productSetting) {
                view.bindProduct(product, productSetting, productEntity);
            }

            @Override
            public void onError(Throwable t) {
                view.forceFinish();
            }
        }));
    }

    /**
     * There are four paths. An id of -1 builds a fresh product locally. Otherwise the product is
     * fetched, and when bit 0x40 of productStatus is set it is either checked for use in orders
     * (skuMode off) or given sub-product prices (skuMode on) before its settings load. Every
     * failure along the way closes the screen.
     */
    public void loadProductById(final long productId) {
        if (productId == -1) {
            //新建商品，没有productId，直接加载
            loadProductSetting(DataManager.getInstance().createProduct(), null);
        } else {
            //已有商品，查询商品详情
            addDisposable2(apiService.getCustomerManager().loadProductWithFilter(productId, false, new Callback<Product>() {
                @Override
                public void onSuccess(Product product) {
                    // Example: productStatus 0x41 with skuMode false takes this branch, while 0x01
                    // falls through to the plain branch at the end.
                    if ((!skuMode) && (product.productStatus & 0x40L) != 0L) {
                        //判断productId是否被加入过订单或采购单
                        addDisposable2(apiService.getPurchaseManager().queryHasAddOrder2(productId, new Callback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean hasAddOrder) {
                                // Set on the view before loadProductSetting starts, so the flag is
                                // already in place when bindProduct later runs.
                                view.setHasAddOrder(hasAddOrder);
                                loadProductSetting(product, null);
                            }

                            @Override
                            public void onError(Throwable t) {
                                view.forceFinish();
                            }
                        }));
                    }
                    else if (skuMode && (0x40L & product.productStatus) != 0L) {
                        addDisposable2(apiService.getCustomerManager().batchQueryPrice2(productId, new Callback<List<SubPriceEntity>>() {
                            @Override
                            public void onSuccess(List<SubPriceEntity> subPriceEntity) {
                                // Each sub-product takes the priceList of the first price entity
                                // with the same productId, using the unit model at its unitIndex.
                                // That index must be valid for productUtilInfoModels, or get
                                // throws. Unmatched sub-products keep their prices, and a null or
                                // empty list skips matching but still loads the settings.
                                if (subPriceEntity != null && !subPriceEntity.isEmpty()) {
                                    for (SubProduct subProduct : product.subProducts) {
                                        for (SubPriceEntity productUtil : subPriceEntity) {
                                            if (subProduct.productId == productUtil.productId) {
                                                subProduct.priceList = productUtil.productUtilInfoModels.get(subProduct.unitIndex).priceList;
                                                break;
                                            }
                                        }
                                    }
                                }
                                loadProductSetting(product, null);
                            }

                            @Override
                            public void onError(Throwable t) {
                                view.forceFinish();
                            }
                        }));
                    } else {
                        loadProductSetting(product, null);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    view.forceFinish();
                }
            }));
        }
    }

    /**
     * isAddProduct chooses between create and update. Only create writes the returned id onto the
     * product. Both paths report the same position to onSaveSucceed, and failures go through
     * onRequestError.
     */
    public void saveProduct(final boolean isAddProduct, final Product product, final int position) {
        if (isAddProduct) {
            addDisposable2(apiService.getCustomerManager().addComboProduct2(product, new Callback<Long>() {
                @Override
                public void onSuccess(Long productId) {
                    product.productId = productId;
                    view.onSaveSucceed(product, position);
                }

                @Override
                public void onError(Throwable t) {
                    onRequestError(t);
                }
            }));
        } else {
            // 编辑商品（更新）
            addDisposable2(apiService.getCustomerManager().updateComboProduct2(product, new Callback<VoidResp>() {
                @Override
                public void onSuccess(VoidResp voidResp) {
                    view.onSaveSucceed(product, position);
                }

                @Override
                public void onError(Throwable t) {
                    onRequestError(t);
                }
            }));
        }
    }

    /**
     * A copySource of 0 saves a plain product. Any other value saves a spec product and then
     * copies data from copySource onto the new id. Unlike saveProduct, a returned id here also
     * triggers updateProductImage.
     */
    public void submitProduct(final Product product, final long copySource, final int position, boolean forceCreate) {
        if (copySource == 0) {
            //保存普通商品
            addDisposable2(apiService.getCustomerManager().addProduct2(product, new Callback<Long>() {
                @Override
                public void onSuccess(Long productId) {
                    // A null id skips both the image upload and the id assignment, but the view is
                    // still told the save succeeded.
                    if (productId != null) {
                        updateProductImage(productId);
                        product.productId = productId;
                    }
                    view.onSaveSucceed(product, position);
                }

                @Override
                public void onError(Throwable t) {
                    onRequestError(t);
                }
            }));
        } else {
            addDisposable2(apiService.getCustomerManager().addSpecProduct2(product, new Callback<Long>() {
                @Override
                public void onSuccess(Long productId) {
                    if (productId != null) {
                        updateProductImage(productId);
                        product.productId = productId;
                    }
                    // Runs even when the id came back null, in which case product.productId keeps
                    // its earlier value for the copy.
                    updateProductOnServer(product, copySource, position, forceCreate);
                }

                @Override
                public void onError(Throwable t) {
                    // Only code 200051 passes its server message to the dialog. Any other failure
                    // opens the dialog with a null message.
                    ApiException apiException = ApiException.wrap(t);
                    String msg = null;
                    if (apiException.getCode() == 200051) {
                        msg = apiException.getMsg();
                    }
                    //弹出提示
                    view.showSpecDialog(msg);
                }
            }));
        }
    }

    /**
     * Copies from rootProductId onto product.productId, passing forceCreate through. Success and
     * failure both end in onSaveSucceed, so a failed copy does not stop the save from being
     * reported.
     */
    private void updateProductOnServer(final Product product, long rootProductId, final int position, boolean forceCreate) {
        addDisposable2(apiService.getCustomerManager().copyProductById2(rootProductId, product.productId, forceCreate, new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean isSucceed) {
                view.onSaveSucceed(product, position);
            }

            @Override
            public void onError(Throwable t) {
                view.onSaveSucceed(product, position);
            }
        }));
    }
    
    /**
     * addFlag is not read here. It is passed through unchanged to setSkuModels.
     */
    public void loadProductSkus(final String productUuid, final boolean addFlag) {
        // Most loaders here call showToast("") before the request and hideKeyboard in their
        // callbacks.
        view.showToast("");
        addDisposable2(apiService.getCustomerManager().loadSkuModels(productUuid, new Callback<List<ProductSkuModel>>() {
            @Override
            public void onSuccess(List<ProductSkuModel> skuModels) {
                view.hideKeyboard();
                view.setSkuModels(skuModels, addFlag);
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * On success the view gets the same productUuid back, so it can tell which sku list was
     * cached.
     */
    public void saveProductSkus(final String productUuid, List<ProductSkuModel> skuModels) {
        view.showToast("");
        addDisposable2(apiService.getCustomerManager().cacheSkuModels(productUuid, skuModels, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                view.hideKeyboard();
                view.onSkuModelAction(productUuid);
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * The list must not be empty, since only the first item is examined. Below Android Q that item
     * is compressed with VideoUtils into a new random .mp4 in the image cache dir, and
     * VideoCompressCallback carries on from there. From Q on, a first item without a mediaId is
     * uploaded as is, while one with a mediaId is first copied out of MediaStore.
     */
    public void processMediaSelection(ArrayList<MediaItem> mediaItems) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            String fileName = UUID.randomUUID() + ".mp4";
            String filePath = FileManager.getImageCacheDir() + File.separator + fileName;
            VideoUtils.loadLibrary(new VideoCompressCallback(this, mediaItems, filePath));
            return;
        }
        if (TextUtils.isEmpty(mediaItems.get(0).mediaId)) {
            uploadMediaFiles(mediaItems);
        } else {
            // The copy does file I/O, so it runs off the main thread. compressVideoAndUpload
            // switches back to the main thread itself.
            TaskDispatcher.getInstance().runInBackground(() -> compressVideoAndUpload(mediaItems));
        }
    }

    private void compressVideoAndUpload(ArrayList<MediaItem> items) {
        // Resolves the MediaStore external video content URI for the first item's mediaId.
        Uri originalVideoPath = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, items.get(0).mediaId);
        // The file name carries the current time in milliseconds and has no extension.
        String cacheFile = FileManager.getImageCacheDir() + File.separator + "video_" + System.currentTimeMillis();
        // 将媒体库中的视频拷贝到缓存目录
        boolean copied = FileManager.copyUriToFile(originalVideoPath, new File(cacheFile));
        // The result is handled on the main thread. The view may be gone by then, hence the null
        // check.
        TaskDispatcher.getInstance().runOnMain(() -> {
            if (!copied) {
                if (view != null) {
                    view.onImageUploadError(R.string.add_product_viode_error2);
                }
                return;
            }
            applyCompressedVideo(items, cacheFile);
        });
    }

    private void applyCompressedVideo(ArrayList<MediaItem> items, String cacheFile) {
        // The item is changed in place, so the upload reads the cached copy and the caller's list
        // also sees the new path.
        items.get(0).mediaId = null;
        items.get(0).path = cacheFile;
        uploadMediaFiles(items);
    }

    public void searchProduct(final String barCode, final long productId) {
        // The barcode lookup runs only when barCode is non-empty and bit 0x1000 of the
        // corporation's departmentFlag is set. Otherwise, or when the lookup fails, the product is
        // loaded by id. A lookup that finds nothing resumes the dialog and loads nothing.
        if (!TextUtils.isEmpty(barCode) && (userManager.getCorporationSetting().departmentFlag & 0x1000L) != 0L) {
            addDisposable2(apiService.getCustomerManager().getProductByBarcode2(barCode, new Callback<ProductEntityVo>() {
                @Override
                public void onSuccess(ProductEntityVo productEntityVo) {
                    if (productEntityVo != null) {
                        view.onProductEntityFound(productEntityVo);
                    } else {
                        view.resumeAfterDialog();
                    }
                }

                @Override
                public void onError(Throwable t) {
                    loadProductById(productId);
                }
            }));
        } else {
            loadProductById(productId);
        }
    }

    /**
     * Items are split by MIME type. Videos are read from their path. Images are read from their
     * path or, when a mediaId is present, downloaded to the cache first, and a null download is
     * dropped. If any video is present only the videos are sent: two images and one video upload
     * just the video, with true for isVideo. An empty list still sends an empty image upload.
     */
    public void uploadMediaFiles(ArrayList<MediaItem> mediaItems) {
        List<File> imageItems = new ArrayList<>();
        List<File> videoItems = new ArrayList<>();
        for (MediaItem item : mediaItems) {
            if (item.mimeType.contains("video/")) {
                File file = new File(item.path);
                videoItems.add(file);
            } else {
                File file;
                if (TextUtils.isEmpty(item.mediaId)) {
                    file = new File(item.path);
                } else {
                    file = FileManager.downloadImageToCache(item.mediaId);
                }
                if (file != null) {
                    imageItems.add(file);
                }
            }
        }
        // 这里只支持一种类型文件的上传，要么只有图片，要么只有视频
        if (!videoItems.isEmpty()) {
            addDisposable2(apiService.getStockManager().uploadFiles2("product_video", videoItems, new Callback<List<String>>() {
                @Override
                public void onSuccess(List<String> imageUrls) {
                    // Results can arrive after the view is detached, so every view call here is
                    // null-checked.
                    if (view != null) {
                        view.onImagesSelected(imageUrls, true);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    if (view != null) {
                        view.onImageUploadError(R.string.add_product_viode_error2);
                    }
                }
            }));
        } else {
            addDisposable2(apiService.getStockManager().uploadFiles2("product_img_origin", imageItems, new Callback<List<String>>() {
                @Override
                public void onSuccess(List<String> imageUrls) {
                    if (view != null) {
                        view.onImagesSelected(imageUrls, false);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    if (view != null) {
                        view.onImageUploadError(R.string.add_product_image_error2);
                    }
                }
            }));
        }
    }

    /**
     * Calls hideKeyboard, then shows the server message only for code 200051. Other errors show
     * nothing.
     */
    private void onRequestError(Throwable t) {
        view.hideKeyboard();
        ApiException apiException = ApiException.wrap(t);
        if (apiException.getCode() == 200051) {
            view.showToastMessage(apiException.getMsg());
        }
    }

    /**
     * Only fields with values are sent: productId when above 0 (a new product's -1 is left out),
     * and name and number when non-empty. If a match exists and both are filled, only the name
     * warning shows.
     */
    public void checkProductNameAndNumber(long productId, final String productName, final String productNumber) {
        CheckProductNameAndNumber checkProductNameAndNumber = new CheckProductNameAndNumber();
        checkProductNameAndNumber.corpId = userManager.getCorpRead().getCorpId();
        if (productId > 0) {
            checkProductNameAndNumber.productId = productId;
        }
        if (!TextUtils.isEmpty(productName)) {
            checkProductNameAndNumber.productName = productName;
        }
        if (!TextUtils.isEmpty(productNumber)) {
            checkProductNameAndNumber.productNo = productNumber;
        }

        addDisposable2(apiService.getCustomerManager().checkProductNameExists2(checkProductNameAndNumber, new Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean isExists) {
                if (isExists && !TextUtils.isEmpty(productName)) {
                    view.showMessage(view.getString(R.string.is_exit_same_product_name));
                } else if (isExists && !TextUtils.isEmpty(productNumber)) {
                    view.showMessage(view.getString(R.string.is_exit_same_product_number));
                }
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * Every key of every map is pushed into DataManager's recent list for that key, with 5 and
     * false as the extra arguments. Values must be Strings, except under "local.product.unit",
     * which is serialized with JsonHelper. Any other non-String value throws ClassCastException at
     * the cast.
     */
    public void cacheProductDraft(List<Map<String, Object>> mapItems) {
        DataManager dataManager = DataManager.getInstance();
        for (Map<String, Object> item : mapItems) {

            for (String key : item.keySet()) {
                if (!key.equals("local.product.unit")) {
                    dataManager.pushRecent(key, (String) item.get(key), 5, false);
                } else {
                    dataManager.pushRecent(key, JsonHelper.getInstance().toJson(item.get(key)), 5, false);
                }
            }
        }
    }

    public void loadCustomerRelaTypes() {
        view.showToast("");
        addDisposable2(apiService.getSaleManager().queryCustomerRelaTypes(new Callback<List<CustomerRelaType>>() {
            @Override
            public void onSuccess(List<CustomerRelaType> customerRelaTypeList) {
                view.hideKeyboard();
                view.showCloudBuyPermission(customerRelaTypeList);
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
    }

    public void loadCustomerUnionCorps() {
        view.showToast("");
        addDisposable2(apiService.getSaleManager().loadUniCorpList(new Callback<List<CustomerUnionCorpRes>>() {
            @Override
            public void onSuccess(List<CustomerUnionCorpRes> resultList) {
                view.hideKeyboard();
                view.showSupplyCustomerDialog(resultList);
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * Does nothing when imagePath is empty. No offer id is sent, only the image. The call is not
     * added as a disposable, and its result is not observed.
     */
    private void updateProductImage(long productId) {
        // The path is resolved through FileUploadManager.getFileUrl, then the file is read as
        // Base64 and sent together with the product id.
        if (!TextUtils.isEmpty(imagePath)) {
            File file = new File(FileUploadManager.getFileUrl(imagePath));
            String image64 = DIProvider.getShopManager().getStockManager().fileToBase64(file);
            apiService.getCustomerManager().saveProductIdOfferId2(image64, productId, null);
        }
    }

    /**
     * Saves the edited cart line and leaves the screen whatever the result. Code 210076 also posts
     * a CartSnapshot holding null through TaskDispatcher before leaving.
     */
    public void updateOrderProduct(ProductExtend productExtend) {
        view.showErrorCode(R.string.saving);
        addDisposable2(apiService.getPurchaseManager().updateCartProduct(productExtend, new Callback<UpdateOrderProductResp>() {
            @Override
            public void onSuccess(UpdateOrderProductResp updateOrderProductResp) {
                finishActivity();
            }

            @Override
            public void onError(Throwable t) {
                ApiException apiException = ApiException.wrap(t);
                if (apiException.getCode() == 210076) {
                    TaskDispatcher.getInstance().post(new OrderManager.CartSnapshot(null));
                }
                finishActivity();
            }
        }));
    }

    /**
     * Same flow as updateOrderProduct, but through the sync manager and with no special error
     * code.
     */
    public void updateStockOrderProduct(ProductExtend productExtend) {
        view.showErrorCode(R.string.saving);
        addDisposable2(apiService.getSyncManager().updateShoppingCartProduct(productExtend, new Callback<UpdateStockOrderProductResp>() {
            @Override
            public void onSuccess(UpdateStockOrderProductResp updateStockOrderProductResp) {
                finishActivity();
            }

            @Override
            public void onError(Throwable t) {
                finishActivity();
            }
        }));
    }

    /**
     * Leaves through onBackPressed, so the activity's own back handling runs.
     */
    private void finishActivity() {
        view.hideKeyboard();
        view.onBackPressed();
    }

    /**
     * The view gets true when at least one combo sku exists, and haveSub is passed back unchanged.
     * A load error is shown only when haveSub is false.
     */
    public void loadCombineSkus(long productId, boolean haveSub) {
        view.showToast("");
        addDisposable2(apiService.getCustomerManager().queryComboSku(productId, new Callback<List<CombineSkuRes>>() {
            @Override
            public void onSuccess(List<CombineSkuRes> combineSkuResList) {
                view.hideKeyboard();
                view.onComboBatchResult(!combineSkuResList.isEmpty(), haveSub);
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                if (!haveSub) {
                    view.showComboLoadError();
                }
            }
        }));
    }

    /**
     * The file is read as Base64 on the calling thread, and the query is sent with both ids set to
     * 0. A result counts as found only when productVoList is non-empty. Only an ApiException with
     * code 10001005 opens the limit dialog; other errors just call hideKeyboard.
     */
    public void searchProductByImage(File file) {
        view.showErrorCode(R.string.ai_searching);
        String imageData = DIProvider.getShopManager().getStockManager().fileToBase64(file);
        addDisposable2(apiService.getCustomerManager().findProductFromImage(imageData, 0L, 0L, new Callback<ProductExtend>() {
            @Override
            public void onSuccess(ProductExtend productExtend) {
                view.hideKeyboard();
                if (productExtend != null && productExtend.productVoList != null && !productExtend.productVoList.isEmpty()) {
                    view.applyProductExtend(productExtend);
                } else {
                    view.showMessage(view.getString(R.string.not_found_product));
                }
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                if (t instanceof ApiException) {
                    ApiException e = ApiException.wrap(t);
                    if (e.getCode() == 10001005) {
                        view.showAiSearchLimitDialog();
                    }
                }
            }
        }));
    }

    public void loadProductExtend() {
        view.showToast("");
        // Any non-error result, including null, is handed straight to applyProductExtend.
        addDisposable2(apiService.getCustomerManager().loadAiProduct(new Callback<ProductExtend>() {
            @Override
            public void onSuccess(ProductExtend productExtend) {
                view.applyProductExtend(productExtend);
                view.hideKeyboard();
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
    }

    public void checkBarcodeDuplicate(long productId, String barcode) {
        view.showToast("");
        // An empty list shows no message. Any entry at all means another product shares the
        // barcode.
        addDisposable2(apiService.getCustomerManager().loadSameBarcodeProducts(productId, barcode, new Callback<List<Barcode>>() {
            @Override
            public void onSuccess(List<Barcode> barcodeList) {
                if (!barcodeList.isEmpty()) {
                    view.showToastRes(R.string.exit_same_barcode_product);
                }
                view.hideKeyboard();
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
            }
        }));
    }

    /**
     * Both handlers ignore the event's contents and read the fresh list back from the customer
     * manager. With no threadMode given, they run on the thread that posts the event.
     */
    @Subscribe
    public void onAuxiliaryMaterialUpdateEvent(ProductManager.AccessoryChangedEvent event) {
        view.refreshAccessories(apiService.getCustomerManager().getAccessories());
    }

    @Subscribe
    public void onComboProductUpdateEvent(ProductManager.ComboChangedEvent event) {
        //刷新套餐页面
        view.refreshComboChildren(apiService.getCustomerManager().getComboSubProducts());
    }

    @Override
    public void onDestroy() {
        // Balances the register in the constructor.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The fetched detail keeps the image and subject of the list entry, overwriting its own. On
     * failure the original entry is shown instead.
     */
    public void loadAiProductDetail(AiProduct aiProduct) {
        view.showToast("");
        addDisposable2(apiService.getCustomerManager().getProductDetail2(aiProduct.getOfferId(), new Callback<AiProduct>() {
            @Override
            public void onSuccess(AiProduct aiProductResult) {
                view.hideKeyboard();
                aiProductResult.setImageUrl(aiProduct.getImageUrl());
                aiProductResult.setSubject(aiProduct.getSubject());
                view.showAiProduct(aiProductResult);
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                view.showAiProduct(aiProduct);
            }
        }));
    }

    public void setSkuMode(boolean skuMode) {
        this.skuMode = skuMode;
    }

    /**
     * Success hands the setting to the view without calling hideKeyboard. Failure closes the
     * screen.
     */
    public void loadPriceRatioSetting() {
        view.showToast("");
        addDisposable2(userManager.loadPriceRatioSetting(new Callback<PriceRatioSettingResp>() {
            @Override
            public void onSuccess(PriceRatioSettingResp priceRatioSettingResp) {
                view.setPriceRatioSetting(priceRatioSettingResp);
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                view.forceFinish();
            }
        }));
    }

    /**
     * Updates an existing product. On success it sends imagePath as the product image before
     * reporting the save.
     */
    public void updateProductStock(Product product, int position) {
        addDisposable2(apiService.getCustomerManager().updateProduct2(product, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                updateProductImage(product.productId);
                view.onSaveSucceed(product, position);
            }

            @Override
            public void onError(Throwable t) {
                onRequestError(t);
            }
        }));
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Runs without the showToast call. The error text comes from the ApiException message, or from
     * the throwable's localized message otherwise.
     */
    public void loadAiProductQuota() {
        addDisposable2(apiService.getCustomerManager().getFindProductQuota2(new Callback<AiProductQuota>() {
            @Override
            public void onError(Throwable t) {
                String message;
                if (t instanceof ApiException) {
                    ApiException apiException = ApiException.wrap(t);
                    message = apiException.getMsg();
                    view.showMessage(message);
                } else {
                    message = t.getLocalizedMessage();
                    view.showMessage(message);
                }
            }

            @Override
            public void onSuccess(AiProductQuota aiProductQuota) {
                view.onAiQuotaLoaded(aiProductQuota);
            }
        }));
    }

    /**
     * Picture search sends only the first item to searchProductByImage and never calls the
     * listener. Otherwise each item gets a remote key of "product_video/" or "product_img/", then
     * the corpId, "/" and a generated name, for example product_img/42/name. Each key is recorded
     * and cached against the item's local path. The listener gets onComplete(null) in every
     * non-search case, including empty input and failure.
     */
    public void uploadImagesToOss(List<MediaItem> mediaItems, boolean isPictureSearch, OnCompleteListener listener) {
        if (isPictureSearch) {
            if (!mediaItems.isEmpty()) {
                File file = new File(mediaItems.get(0).path);
                searchProductByImage(file);
            }
            return;
        }
        // Clearing first means the cache holds only keys from this batch.
        mediaManager.clearUrlCache();
        List<OssRecord> recordList = new ArrayList<>();
        for (MediaItem item : mediaItems) {
            String prefix = item.mimeType.contains("video/") ? "product_video" : "product_img";
            String filePath = prefix + "/" + SessionManager.getInstance().getSession().getCorpId() + "/" + mediaManager.generateFileName();
            recordList.add(new OssRecord(item.path, filePath));
            mediaManager.cacheUrl(item.path, filePath);
        }
        if (recordList.isEmpty()) {
            if (listener != null) {
                listener.onComplete(null);
            }
            return;
        }
        view.showToast("");
        addDisposable2(mediaManager.insertRecords(recordList, new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp voidResp) {
                view.hideKeyboard();
                if (listener != null) {
                    listener.onComplete(null);
                }
            }

            @Override
            public void onError(Throwable t) {
                view.hideKeyboard();
                // Drops the keys whose records failed to store.
                mediaManager.clearUrlCache();
                if (listener != null) {
                    listener.onComplete(null);
                }
            }
        }));
    }
}
