/*
 * The cart's state lives in two places. The pager and its registered view option are created on
 * the first setScanEnabled call and reused for every later reload. The cart field holds the latest
 * entity returned by any call or cart event, and it drives the sort options. Deleting a product,
 * resetting the cart, changing the sort and product events all end in setScanEnabled(true), which
 * fetches the cart and then reloads the first page. The presenter registers on EventBus when a
 * view is attached and unregisters in onDestroy. Every view call is guarded, because results can
 * arrive after the view is gone.
 */
package com.cytatix.operator.biz.materialRequisition.material;

import android.text.TextUtils;

import app.callback.Callback;
import app.callback.PageLoader;
import app.callback.ViewOption;

import com.cytatix.operator.R;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.MaterialManager;
import com.cytatix.operator.manager.ProductManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.AccessoryCartEntity;
import com.cytatix.operator.pojo.AccessoryCartValidateRes;
import com.cytatix.operator.pojo.AuxiliaryMaterialOrderProduct;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.remote.model.request.AccessoryCartPageRequest;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The material requisition cart (transfer/accessory_cart/*): pages the cart's products, changes a
 * product's quantity, deletes a product, sorts the cart, cancels the edit of an order (resets the
 * cart) and validates the cart before checkout. Cart changes posted by MaterialManager (from this
 * screen or the order-placing screen) update the totals and reload the list.
 */
public class AccessoryCartPresenterImpl extends BasePresenter<MaterialView> implements AccessoryCartPresenter {
    /**
     * Read only by buildSortOptions for the product setting; when it is null, the attribute sort
     * options are just left out.
     */
    CorporationManager accessoryManager;
    /**
     * The constructor leaves this null. setScanEnabled does nothing while it is null, but the
     * other calls use it directly, so it must be set before they run.
     */
    MaterialManager materialManager;
    ProductManager cartManager;
    /**
     * Created lazily by getPageRequest and passed once, when the view option is registered.
     */
    AccessoryCartPageRequest pageRequest;
    SessionManager syncHelper;

    private PageLoader<ProductExtend> pager;
    private ViewOption<ProductExtend> viewOption;
    /**
     * The latest cart. buildSortOptions and onSortChanged read its sort key and direction;
     * onSortChanged does nothing while it is null.
     */
    private AccessoryCartEntity cart;
    /**
     * 0 means no product is pending deletion. It keeps the id after a failed delete and is cleared
     * after a successful one.
     */
    private long selectedProductId;

    @Inject
    public AccessoryCartPresenterImpl() {
    }

    @Override
    public void attachView(MaterialView baseView) {
        super.attachView(baseView);
        // The check is needed because EventBus throws when the same subscriber registers twice,
        // and attachView can run again for the same presenter.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Removes this presenter's view option from the pager, so its page callbacks stop reaching
        // a destroyed view.
        if (pager != null && viewOption != null) {
            pager.delViewOption(viewOption);
        }
        super.onDestroy();
    }

    private AccessoryCartPageRequest getPageRequest() {
        if (pageRequest == null) {
            pageRequest = new AccessoryCartPageRequest();
        }
        return pageRequest;
    }

    /**
     * true loads the cart (its id and totals) and then its first page again; false loads the next
     * page.
     */
    @Override
    public void setScanEnabled(boolean refresh) {
        // Without the manager there is no pager, so nothing loads.
        if (materialManager == null) {
            return;
        }
        // The pager and view option are built once; later calls only reload or page them.
        if (pager == null) {
            pager = materialManager.getCartProductPager();
            viewOption = pager.addViewOption(getPageRequest(), new Callback<ViewOption<ProductExtend>>() {
                @Override
                public void onSuccess(ViewOption<ProductExtend> option) {
                    if (view != null) {
                        // A page with null data is shown as an empty list, so the view never gets
                        // null.
                        view.showProducts(option.data == null ? new ArrayList<>() : option.data, option.getHasMore());
                    }
                }

                @Override
                public void onError(Throwable inner) {
                    if (view != null) {
                        view.hideProgress();
                        view.showEmpty();
                    }
                }
            });
        }
        // The cart is fetched before the first page so the view gets the current id and totals. If
        // that fetch fails, the first page is still reloaded.
        if (refresh) {
            addDisposable2(materialManager.getAccessoryCart(new Callback<AccessoryCartEntity>() {
                @Override
                public void onSuccess(AccessoryCartEntity entity) {
                    cart = entity;
                    if (view != null) {
                        view.onCartSaved(entity);
                    }
                    addDisposable2(pager.reloadFirst(viewOption));
                }

                @Override
                public void onError(Throwable inner) {
                    addDisposable2(pager.reloadFirst(viewOption));
                }
            }));
        } else {
            // Paging on (refresh false) works even before any refresh, because the view option was
            // just registered above.
            addDisposable2(pager.loadNextPageOf(viewOption));
        }
    }

    @Override
    public void showMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShortToastText(msg);
        }
    }

    /**
     * Cancels the edit of an existing order: the cart is reset and the list reloaded.
     */
    @Override
    public void refreshList() {
        // The reset result is stored first, but setScanEnabled(true) fetches the cart again anyway
        // before it reloads the first page.
        addDisposable2(materialManager.resetAccessoryCart(new Callback<AccessoryCartEntity>() {
            @Override
            public void onSuccess(AccessoryCartEntity entity) {
                cart = entity;
                setScanEnabled(true);
            }

            @Override
            public void onError(Throwable inner) {
                if (view != null) {
                    view.hideProgress();
                }
            }
        }));
    }

    /**
     * Deletes the cart product with this accProductId and reloads the list.
     */
    @Override
    public void setSelectedProductId(long productId) {
        selectedProductId = productId;
        // An id of 0 only clears the pending id; no delete request is sent.
        if (productId == 0) {
            return;
        }
        addDisposable2(materialManager.delProduct(productId, new Callback<AccessoryCartEntity>() {
            @Override
            public void onSuccess(AccessoryCartEntity entity) {
                selectedProductId = 0;
                // The view gets the cart returned by the delete, with its new totals, before the
                // list reloads.
                cart = entity;
                if (view != null) {
                    view.onCartSaved(entity);
                }
                setScanEnabled(true);
            }

            @Override
            public void onError(Throwable inner) {
                if (view != null) {
                    view.hideProgress();
                }
            }
        }));
    }

    /**
     * Validates the whole cart; the view goes on to checkout or shows the conflict.
     */
    @Override
    public void clearSelection() {
        addDisposable2(materialManager.validateAll(new Callback<AccessoryCartValidateRes>() {
            @Override
            public void onSuccess(AccessoryCartValidateRes res) {
                if (view != null) {
                    view.onCartValidated(res);
                }
            }

            @Override
            public void onError(Throwable inner) {
                if (view != null) {
                    view.hideProgress();
                }
            }
        }));
    }

    /**
     * Saves a product's new quantity (from the row's plus/minus).
     */
    public void updateProductExtend(int position, ProductExtend productExtend) {
        // Only the changed row is refreshed, not the whole list. On error only the progress is
        // hidden, and the row keeps the quantity the user entered.
        addDisposable2(materialManager.updateAccessoryCartProduct(productExtend, new Callback<AuxiliaryMaterialOrderProduct>() {
            @Override
            public void onSuccess(AuxiliaryMaterialOrderProduct product) {
                if (view != null) {
                    // The row's product is replaced only while a view is attached.
                    productExtend.accessoryProduct = product;
                    view.updateProductAt(position, productExtend);
                }
            }

            @Override
            public void onError(Throwable inner) {
                if (view != null) {
                    view.hideProgress();
                }
            }
        }));
    }

    /**
     * Sort options: time added, name, category, the product attributes that are on, and the
     * storage location (departments of the ultimate edition); the cart's sort key is selected,
     * the time added when it has none.
     */
    public List<ListSelectBean> buildSortOptions() {
        List<ListSelectBean> options = new ArrayList<>();
        options.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.select_product_time), "createTime", false));
        options.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.product_name_), "productName", false));
        options.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.classify), "categorySort", false));
        // Attributes come from the company's product setting. Volume and weight are never offered,
        // even when their attrStatus is on.
        ProductSetting setting = accessoryManager == null ? null : accessoryManager.getProductSetting2();
        if (setting != null && setting.attrList != null) {
            for (ProductSetting.Attr attr : setting.attrList) {
                if (attr.attrStatus && !"productVolume".equals(attr.attrKey) && !"productWeight".equals(attr.attrKey)) {
                    options.add(new ListSelectBean(attr.attrKeyValue, attr.attrKey, false));
                }
            }
        }
        if (CorpSettingUtils.isUltimateDepartment()) {
            options.add(new ListSelectBean(KpApp.getAppResources().getString(R.string.storage_location), "productLocation", false));
        }
        // Example: a cart with sort key productName and direction 1 selects the name option with
        // direction 2. Any other stored direction gives 1. A key that matches no option falls
        // through to the default.
        String key = cart == null ? null : cart.getSortKey();
        boolean selected = false;
        if (key != null) {
            for (ListSelectBean option : options) {
                if (key.equals(option.getSubtitle())) {
                    option.setSelected(true);
                    // Non-sortable options are selected but keep their own direction.
                    if (option.isSortable()) {
                        option.setSortDirection(cart.getSortDirection() == 1 ? 2 : 1);
                    }
                    selected = true;
                    break;
                }
            }
        }
        // options always holds at least the three fixed entries, so index 0 (time added, direction
        // 2) always exists.
        if (!selected) {
            options.get(0).setSelected(true);
            options.get(0).setSortDirection(2);
        }
        return options;
    }

    /**
     * Stores the chosen sort on the cart (direction 1 ascending) and reloads the list.
     */
    public void onSortChanged(ListSelectBean item) {
        if (item == null || cart == null) {
            return;
        }
        cart.setSortKey(item.getSubtitle());
        // The reverse of the mapping in buildSortOptions: option type 2 stores 1 and any other
        // type stores 0. A cart stored this way is shown again with the same option direction.
        cart.setSortDirection(item.getSortType() == 2 ? 1 : 0);
        // The cart's stored sort is changed locally before the request. If the request fails, the
        // local cart keeps the new key until another cart result replaces it.
        addDisposable2(materialManager.updateAccessoryCart(cart, new Callback<AccessoryCartEntity>() {
            @Override
            public void onSuccess(AccessoryCartEntity entity) {
                cart = entity;
                setScanEnabled(true);
            }

            @Override
            public void onError(Throwable inner) {
                if (view != null) {
                    view.hideProgress();
                }
            }
        }));
    }

    long getSelectedProductId() {
        return selectedProductId;
    }

    @Subscribe
    public void onCartChanged(MaterialManager.AccessoryCartChangeEvent event) {
        // The cart is stored even with no view, so a later buildSortOptions uses the latest sort.
        cart = event.getCart();
        if (view != null) {
            view.onCartSaved(event.getCart());
        }
    }

    @Subscribe
    public void onCartProductChanged(MaterialManager.AccessoryCartProductEvent event) {
        // The list reloads only while a view is attached; the event itself carries nothing that is
        // used.
        if (view != null) {
            setScanEnabled(true);
        }
    }
}
