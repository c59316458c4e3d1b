/*
 * Presents the offline shopping cart: it stores the chosen price type, builds the selectable list
 * of price types and customer price tags, and passes product edits, checkout and cancel requests
 * to the order manager. The constructor registers the presenter on the default EventBus and
 * onDestroy unregisters it, so every instance must be destroyed to stop receiving events. A
 * CartSyncEvent or CartUpdateEvent starts an asynchronous cart read whose result updates the
 * view's summary, and a sync also opens the cart drawer. applyPriceType posts a CartSyncEvent
 * through TaskDispatcher after saving its values.
 */
package com.cytatix.operator.biz.offline.shoppingCart;

import app.callback.Callback;
import app.callback.TaskDispatcher;

import android.text.TextUtils;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.manager.RemoteStringCache;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.manager.offline.OfflineOrderManager;
import com.cytatix.operator.manager.offline.OfflineOrderManager.CartSyncEvent;
import com.cytatix.operator.manager.offline.OfflineOrderManager.CartUpdateEvent;
import com.cytatix.operator.manager.offline.OfflineProductManager;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.OfflineProductExtend;
import com.cytatix.operator.pojo.OfflineShoppingCart;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import selection.SelectableItem;

public class OfflineShoppingCartPresenterImpl extends BasePresenter<OfflineShoppingCartView> implements
        OfflineShoppingCartPresenter {

    /**
     * Filled after construction by the members injector, so none of the three managers can be used
     * inside the constructor.
     */
    @Inject
    OfflineProductManager productManager;
    @Inject
    OfflineCorpManager saleManager;
    @Inject
    OfflineOrderManager cartManager;

    @Inject
    OfflineShoppingCartPresenterImpl() {
        // Registering here lets the subscriber methods fire as soon as the object exists;
        // onDestroy must run to undo it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the default EventBus from keeping a reference to this presenter and
        // calling its handlers.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void applyPriceType(int priceIndex, double priceTagRatio, long priceTagId) {
        // 保存应用的价格类型

        RemoteStringCache.getInstance().store("shoppingCartPriceIndex", priceIndex + "", false);
        // A zero tag id is stored as an empty string; getPriceTypes reads an empty tag id next to
        // a stored index as tag 0, meaning a plain price type was chosen.
        RemoteStringCache.getInstance().store("shoppingCartPriceTagId", priceTagId != 0 ? priceTagId + "" : "", false);
        RemoteStringCache.getInstance().store("shoppingCartPriceTagRatio", priceTagRatio + "", false);

        CartSyncEvent cartSyncEvent = new CartSyncEvent();
        // The toast is shown right after posting the sync event, without waiting for any reload it
        // causes.
        TaskDispatcher.getInstance().post(cartSyncEvent);

        ToastUtils.showShortToast(R.string.update_shopping_cart_price_index_succeed);
    }

    /**
     * The arguments are only defaults: a stored index replaces priceTypeIndex and a stored tag id
     * replaces priceTagId, e.g. stored index "2" with stored tag "" gives index 2 and tag 0, while
     * with nothing stored the caller's values are kept.
     */
    @Override
    public List<SelectableItem> getPriceTypes(int priceTypeIndex, long priceTagId) {
        List<SelectableItem> selectableItems = new ArrayList<>();
        List<ProductSetting.PriceType> priceTypes = CorpSettingUtils.getProductSetting().priceTypeAuthorityList();

        boolean isSelected = false;
        String localPriceIndex = RemoteStringCache.getInstance().get("shoppingCartPriceIndex", false);
        if (!TextUtils.isEmpty(localPriceIndex)) {
            priceTypeIndex = NumberUtils.parseInt(localPriceIndex);
        }
        String localPriceTagId = RemoteStringCache.getInstance().get("shoppingCartPriceTagId", false);
        if (!TextUtils.isEmpty(localPriceTagId)) {
            priceTagId = NumberUtils.parseLong(localPriceTagId);
        } else {
            if (!TextUtils.isEmpty(localPriceIndex)) {
                priceTagId = 0;
            }
        }

        // Only enabled price types are listed; while a tag id is non-zero every type is unselected
        // so the selection can fall to a tag, and isSelected records whether any listed type
        // matched the index.
        for (int i = 0; i < priceTypes.size(); i++) {
            ProductSetting.PriceType priceType = priceTypes.get(i);
            if (priceType.priceTypeStatus) {
                if (priceTagId == 0) {
                    isSelected = isSelected || priceType.index == priceTypeIndex;
                    priceType.setSelected(priceType.index == priceTypeIndex);
                } else {
                    priceType.setSelected(false);
                }

                selectableItems.add(priceType);
            }
        }

        // 价格标签
        if ((saleManager.getCorporationSetting().customerFlag & 8L) != 0) {
            // Reached only when the bit with value 8 is set in the corporation's customerFlag; a
            // tag is marked only if no price type matched, and only the first tag whose id equals
            // priceTagId.
            List<CustomerTag> customerTags = saleManager.getPermittedCustomerTags();
            if (customerTags != null && !customerTags.isEmpty()) {
                if (!isSelected) {
                    for (CustomerTag customerTag : customerTags) {
                        if (priceTagId == customerTag.tagId) {
                            customerTag.setSelected(true);
                            isSelected = true;
                            break;
                        }
                    }
                }
                selectableItems.addAll(customerTags);
            }
        }

        // Fallback when nothing matched, e.g. a stored tag id not among the permitted tags: the
        // first item is selected, so a non-empty list always has a selection.
        if (!isSelected && !selectableItems.isEmpty()) {
            selectableItems.get(0).setSelected(true);
        }

        return selectableItems;
    }

    @Override
    public void searchProduct(String barcode) {
        // The barcode is used as a keyword search, and the view gets every match together with the
        // original code to choose a batch.
        List<Product> filterProducts = productManager.getProductsByKeyword(barcode);
        view.chooseProductBatch(filterProducts, barcode);
    }

    @Override
    public void setDrawerEnabled(boolean openCart) {
        // Reads the cart asynchronously with the disposable registered on the base presenter; the
        // summary is updated on success and the drawer is shown only when openCart is true.
        addDisposable2(cartManager.getCartAsync(new Callback<OfflineShoppingCart>() {
            @Override
            public void onSuccess(OfflineShoppingCart shoppingCartResp) {
                view.updateCartSummary(shoppingCartResp);
                // 更新抽屉
                if (openCart) {
                    view.showCart(shoppingCartResp);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    @Override
    public void deleteProduct(OfflineProductExtend offlineProductExtend) {
        // Neither callback touches the view.
        addDisposable2(cartManager.removeProductAsync(offlineProductExtend, new Callback<OfflineShoppingCart>() {
            @Override
            public void onSuccess(OfflineShoppingCart offlineShoppingCart) {

            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    @Override
    public void addProduct(OfflineProductExtend offlineProductExtend, int position) {
        addDisposable2(cartManager.saveProductAsync(offlineProductExtend, new Callback<OfflineShoppingCart>() {
            @Override
            public void onSuccess(OfflineShoppingCart offlineShoppingCart) {
            }

            @Override
            public void onError(Throwable e) {
                // Only a failure re-binds the row at position; success leaves the view as it is.
                view.notifyProductChanged(position);
            }
        }));
    }

    @Override
    public void saveOrder() {
        // 保存订单之前检查
        addDisposable2(cartManager.checkPriceLimitAsync(new Callback<VoidResp>() {
            @Override
            public void onSuccess(VoidResp resp) {
                // Checkout opens only after the price-limit check succeeds; a failed check does
                // nothing here.
                view.navigateToCheckOut();
            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }

    @Override
    public void cancelOrder() {
        // Resets the stored cart; neither callback updates the view.
        addDisposable2(cartManager.resetCartAsync(new Callback<OfflineShoppingCart>() {
            @Override
            public void onSuccess(OfflineShoppingCart offlineShoppingCart) {

            }

            @Override
            public void onError(Throwable e) {

            }
        }));

    }

    /**
     * Both handlers share one name and are told apart by event type: a sync opens the drawer,
     * while a plain update only refreshes the summary.
     */
    @Subscribe
    public void onShoppingCartUpdate(CartSyncEvent event) {
        setDrawerEnabled(true);
    }

    @Subscribe
    public void onShoppingCartUpdate(CartUpdateEvent event) {
        setDrawerEnabled(false);
    }
}
