/*
 * Shows the paged customer list and lets the user browse, search, sort, filter and pick customers
 * in several modes chosen from the host activity's intent: plain browsing, single select, merge,
 * add-related-member, joint mall and multiple choice. All query state lives in one
 * CustomerPageRequest that the sort popup, price popup and filter dialog edit before calling
 * loadData(true), which hands it to the presenter. The presenter answers through the public
 * callbacks (onCustomerListLoaded, showSummary, onFilterDataLoaded and others), which rebuild the
 * shared customers list that the adapter renders. beforeInitViews must run before initViews,
 * because initViews reads the request and flags it sets. EventBus registration in initViews is
 * paired with unregistration in onDestroyView.
 */
package com.cytatix.operator.biz.customer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.customer.detail.CustomerDetailActivity;
import com.cytatix.operator.biz.customer.edit.EditCustomerActivity;
import com.cytatix.operator.databinding.FragmentCustomerListBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.CommonListSelect;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerCategory;
import com.cytatix.operator.pojo.CustomerSum;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.remote.model.request.CustomerPageRequest;
import com.cytatix.operator.utils.AvatarUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.LicenseState;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.MergeCustomerDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.filter.FilterItem;
import com.cytatix.operator.widget.filter.FilterRightDialog;
import com.cytatix.operator.widget.history.HistoryEventListener;
import com.cytatix.operator.widget.popwindow.MixedSelectPopupWindow;
import com.cytatix.operator.widget.popwindow.SelectListPopup;
import com.cytatix.operator.widget.summary.SummaryItem;

import app.logger.AppLog;
import image.ImageLoadManager;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import selection.SelectableItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class CustomerListFragment extends BaseCustomerListFragment<FragmentCustomerListBinding, CustomerListPresenter>
        implements View.OnClickListener {

    @Inject
    CustomerListPresenter customerListPresenter;
    @Inject
    CorporationManager dataManager;

    private CustomerListAdapter customerAdapter;
    /**
     * hasMore comes from the last load and decides whether pull-up asks for another page; the
     * remaining flags fix the picking mode for the screen's whole life once beforeInitViews has
     * read them.
     */
    private boolean hasMore = true, isSelectCustomer, isMergeCustomer, isAddRelevance, needDefaultCustomer;

    /**
     * Same list instance the adapter was built with, so it is changed in place and the adapter
     * notified instead of being replaced.
     */
    private List<Customer> customers;
    private CustomerPageRequest pageRequest;
    private List<SelectableItem> staffList;
    private List<CustomerCategory> categoryList;
    private MixedSelectPopupWindow<ListSelectBean> sortPopup;
    private FilterRightDialog filterDialog;
    private MergeCustomerDialog mergeDialog;
    private View touristHeaderView;
    /**
     * parentCompanyId and intentCompanyId are both read from the "company_id" extra; the first
     * goes to associateCompany, the second to associateJointMallCustomer.
     */
    private long currentCustomerId, parentCompanyId, intentCompanyId;
    private SelectListPopup<SelectableItem> pricePopup;
    private HistoryEventListener historyPopup;
    private boolean isMultipleChoice, isSelectMode, isJointMall;
    /**
     * In multiple choice each customer id maps to itself. selectedIds holds the rows the user
     * toggled, which means chosen rows normally and unchosen rows while the adapter is in
     * select-all mode; excludedIds are rows that cannot be toggled.
     */
    private LongSparseArray<Long> selectedIds, excludedIds;
    /**
     * Customer total used for the summary and for the select-all count; set from the summary, from
     * updateSummaryCount and bumped when the tourist header is added.
     */
    private int totalCount;
    private OnSelectCountListener selectCountListener;
    private OnDataLoadListener dataLoadListener;
    private List<Long> includeIds;
    /**
     * Sort option last chosen, restored from local storage in beforeInitViews and saved again in
     * onSortChanged.
     */
    private ListSelectBean sortBean;
    /**
     * Master copy of the filter groups; the dialog only ever gets a deep copy, and a confirmed
     * copy replaces this content in applyFilterGroups.
     */
    private final List<FilterItem> filterGroups = new ArrayList<>();

    /**
     * Confirm callback of the filter dialog. Each group, told apart by its layout id, first clears
     * its request field and then takes the first selected child, so a group with nothing chosen
     * drops that condition. The filter icon lights up when any staff, category, cloud, copy or
     * boss-only choice is made; a store choice sets the request but not the icon. Ends with a full
     * reload.
     */
    private void applyFilterGroups(List<FilterItem> groups) {
        filterGroups.clear();
        filterGroups.addAll(groups);
        boolean select = false;
        boolean staffSelected = false;
        boolean categorySelected = false;
        boolean cloudCustomer = false;
        boolean copyMyProdFilterSelect = false;
        boolean onlyBossFilterSelect = false;

        for (FilterItem item : groups) {
            switch (item.getLayoutId()) {
                // handler staff
                case 18:
                    // -1 means no staff condition; it stays -1 when no child is selected.
                    pageRequest.handlerStaffId = -1;
                    List<SelectableItem> staffs = (List<SelectableItem>) item.getChildren();
                    if (!staffs.isEmpty()) {
                        for (SelectableItem iStaff : staffs) {
                            if (iStaff.getSelected()) {
                                Staff staff = (Staff) iStaff;
                                staffSelected = true;
                                pageRequest.handlerStaffId = staff.staffId;
                                break;
                            }
                        }
                    }
                    break;
                // customer category
                case 19: {
                    pageRequest.categoryId = -1L;
                    List<SelectableItem> customerCategories = (List<SelectableItem>) item.getChildren();
                    if (!customerCategories.isEmpty()) {
                        for (SelectableItem iCategory : customerCategories) {
                            if (iCategory.getSelected()) {
                                CustomerCategory category = (CustomerCategory) iCategory;
                                categorySelected = true;
                                pageRequest.categoryId = category.categoryId;
                                break;
                            }
                        }
                    }
                    break;
                }
                // store
                case 21: {
                    // Null rather than an empty list means no store condition; only the first
                    // selected store is added because of the break below.
                    pageRequest.storeIds = null;
                    List<SelectableItem> storeList = (List<SelectableItem>) item.getChildren();
                    if (!storeList.isEmpty()) {
                        for (SelectableItem iStore : storeList) {
                            if (iStore.getSelected()) {
                                Store store = (Store) iStore;
                                if (pageRequest.storeIds == null) {
                                    pageRequest.storeIds = new ArrayList<>();
                                }
                                pageRequest.storeIds.add(store.storeId);
                                break;
                            }
                        }
                    }
                    break;

                }
                // cloud customer
                case 24: {
                    // The chosen option's type (1 or 2, as built in buildFilterGroups) is sent;
                    // null removes the condition. Groups 25 and 26 follow the same pattern.
                    pageRequest.openCloudCustomer = null;
                    List<CommonListSelect> customerAlters = (List<CommonListSelect>) (List<?>) item.getChildren();
                    for (CommonListSelect listSelect : customerAlters) {
                        if (listSelect.getSelected()) {
                            cloudCustomer = true;
                            pageRequest.openCloudCustomer = listSelect.getType();
                            break;
                        }
                    }
                }
                break;
                // copy my products
                case 25: {
                    pageRequest.copyMyProductCustomer = null;
                    List<CommonListSelect> customerAlters = (List<CommonListSelect>) (List<?>) item.getChildren();
                    for (CommonListSelect listSelect : customerAlters) {
                        if (listSelect.getSelected()) {
                            copyMyProdFilterSelect = true;
                            pageRequest.copyMyProductCustomer = listSelect.getType();
                            break;
                        }
                    }
                }
                break;
                // only visible to boss
                case 26: {
                    pageRequest.onlyBossVisibleCustomer = null;
                    List<CommonListSelect> customerAlters = (List<CommonListSelect>) (List<?>) item.getChildren();
                    for (CommonListSelect listSelect : customerAlters) {
                        if (listSelect.getSelected()) {
                            onlyBossFilterSelect = true;
                            pageRequest.onlyBossVisibleCustomer = listSelect.getType();
                            break;
                        }
                    }
                }
                break;
            }
        }
        // Store selection is not part of this check, so it never marks the filter as active.
        if (staffSelected || categorySelected || cloudCustomer || copyMyProdFilterSelect || onlyBossFilterSelect) {
            select = true;
        }
        if (select) {
            binding.tvFilter.setSelected(true);
            binding.ivSort3.setSelected(true);
        } else {
            binding.tvFilter.setSelected(false);
            binding.ivSort3.setSelected(false);
        }
        loadData(true);
    }

    /**
     * Maps a position in the price popup back to its source. The popup list is the "all" entry at
     * 0, then enabled price types, then customer tags, and priceTypeSize is the count of the first
     * two parts. Example: two enabled price types give priceTypeSize 3, so position 0 clears the
     * quote, 1 and 2 are price types and 3 onward are tags.
     */
    private void onPriceTypeSelected(int priceTypeSize, int position, SelectableItem item) {
        if (position == 0) {
            binding.tvPrice.setText(R.string.default_price);
            // -1 is the no-quote value; showPriceFilter treats it as "all" being selected.
            pageRequest.quoteId = -1L;
        } else if (position < priceTypeSize) {
            ProductSetting.PriceType priceType = (ProductSetting.PriceType) item;
            binding.tvPrice.setText(priceType.priceTypeName);
            // Price types and tags share the same quoteId field: a price type sends its index, a
            // tag sends its tagId.
            pageRequest.quoteId = priceType.index;
        } else {
            CustomerTag customerTag = (CustomerTag) item;
            binding.tvPrice.setText(customerTag.tagName);
            pageRequest.quoteId = customerTag.tagId;
        }
        loadData(true);
    }

    /**
     * Action button on a customer row, also reached from the cancel button and the
     * default-customer header; what it does depends on the picking mode, checked in this order.
     * Null input does nothing.
     */
    private void onPlaceOrderClick(Customer.CustomerInfo customer) {
        if (customer == null) {
            return;
        }

        // In merge mode the button only closes the history popup; merging is started from the row
        // body in openCustomerDetail.
        if (isMergeCustomer) {
            dismissHistoryPopup();
            return;
        }

        if (isJointMall) {
            ChooseDialog.builder(getContext())
                    .setContent(R.string.associated_with_the_user_hint)
                    .setLeftListener(dialog -> linkCustomerToCompany(customer, dialog))
                    .show();
        } else if (isAddRelevance) {
            // Customers whose companyId is above zero are already linked, so the tap is ignored
            // for them and the history popup stays open.
            if (customer.companyId <= 0) {
                showAddMemberDialog(customer);
                dismissHistoryPopup();
            }
        } else if (isSelectCustomer) {
            ((CustomerListActivity) hostActivity).selectCustomer(customer);
            dismissHistoryPopup();
        } else {
            ShoppingCart cart = DIProvider.getShopManager().getPurchaseManager().getShoppingCart();
            // A cart that already belongs to a saved order (non-zero id and an order number) is
            // left alone, so its customer is not replaced.
            if (cart.orderId != 0 && !TextUtils.isEmpty(cart.orderNum)) return;

            presenter.addToCart(customer);
            dismissHistoryPopup();
        }
    }

    /**
     * Asks before linking the customer as a member; only the confirm button acts, passing the
     * parent company, the tapped customer and the customer this screen was opened for.
     */
    private void showAddMemberDialog(Customer.CustomerInfo customer) {
        TwoButtonDialog dialog = new TwoButtonDialog.Builder()
                .setTitle(getString(R.string.confirm_add_member_title))
                .setContent(getString(R.string.confirm_add_member_content))
                .setConfirmText(getString(R.string.confirm_add_member))
                .setGravity(Gravity.START)
                .create(hostActivity);
        dialog.setListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onLeftClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                presenter.associateCompany(parentCompanyId, customer.customerId, currentCustomerId);
            }
        });
        dialog.show();
    }

    /**
     * The dialog is created once and reused; its items are filled by onFilterDataLoaded. Showing
     * is skipped when the fragment is not resumed or the dialog is already up.
     */
    private void showFilterDialog() {
        if (filterDialog == null) {
            filterDialog = new FilterRightDialog(hostActivity, true);
            filterDialog.setConfirmListener(this::applyFilterGroups);
        }
        if (isResumed() && !filterDialog.isShowing()) {
            filterDialog.show();
        }
    }

    /**
     * One dialog instance is reused for every candidate; the confirm listener is set again each
     * time so it captures the customer just tapped, not the first one.
     */
    private void showMergeDialog(Customer.CustomerInfo customer) {
        if (mergeDialog == null) {
            mergeDialog = new MergeCustomerDialog(hostActivity, customer);
        } else {
            mergeDialog.setCustomer(customer);
        }
        mergeDialog.setOnConfirmListener((v) -> onMergeConfirm(customer, v));
        mergeDialog.show();
    }

    /**
     * Builds the price/tag popup once and caches it; onCustomerTagListUpdateEvent clears the cache
     * so the next tap rebuilds it with current tags.
     */
    private void showPriceFilter() {
        if (pricePopup == null) {
            List<SelectableItem> items = new ArrayList<>();
            for (ProductSetting.PriceType priceType : dataManager.getProductSettingRead().getPriceTypeAuthorityList()) {
                // priceTypeStatus first filters out disabled price types, then is overwritten to
                // mark whether that type is the current quote, so the popup opens with the active
                // choice ticked.
                if (priceType.priceTypeStatus) {
                    priceType.priceTypeStatus = priceType.index == pageRequest.quoteId;
                    items.add(priceType);
                }
            }
            ProductSetting.PriceType defaultPrice = new ProductSetting.PriceType();
            defaultPrice.priceTypeName = hostActivity.getString(R.string.all);
            defaultPrice.priceTypeStatus = pageRequest.quoteId == -1;
            items.add(0, defaultPrice);
            // Captured after the "all" entry is inserted, so it counts that entry plus the price
            // types and is the boundary onPriceTypeSelected uses to tell price types from tags.
            int priceTypeSize = items.size();
            List<CustomerTag> customerTags = dataManager.getCustomerTags();
            for (CustomerTag customerTag : customerTags) {
                customerTag.selected = pageRequest.quoteId == customerTag.tagId;
                items.add(customerTag);
            }

            pricePopup = new SelectListPopup<>(getActivity(), items);
            pricePopup.setSelectListener((position, item) -> onPriceTypeSelected(priceTypeSize, position, item));
            pricePopup.setDismissListener(this::resetPriceIcon);
        }
        // The popup anchors under the filter bar and the price arrow stays selected until
        // resetPriceIcon runs on dismiss.
        pricePopup.show(hostActivity, binding.llFilter);
        binding.ivPrice.setSelected(true);
    }

    /**
     * Row-body tap outside multiple choice. Picking modes other than merge just close the history
     * popup; merge mode opens the merge dialog unless the tapped row is the customer being merged;
     * browsing opens the detail screen.
     */
    private void openCustomerDetail(Customer.CustomerInfo customer) {
        if (customer == null) {
            return;
        }

        if (isAddRelevance || isSelectCustomer || isJointMall) {
            dismissHistoryPopup();
            return;
        }

        if (isMergeCustomer) {

            if (currentCustomerId == customer.customerId) {
                return;
            }

            showMergeDialog(customer);
        } else {
            CustomerDetailActivity.start(hostActivity, customer.customerId, null, 31, false);
            dismissHistoryPopup();
        }
    }

    /**
     * Writes the chosen sort into the request and the toolbar label. An unselected option sorts
     * descending with its plain title; a selected one sorts descending when its count is 1 and
     * ascending otherwise, and gets an order suffix. Example: count 1 gives "DESC" and the desc
     * suffix, count 2 gives "ASC". Null input changes nothing.
     */
    private void applySortBean(ListSelectBean bean) {
        if (bean == null) {
            return;
        }
        String title = bean.getTitle();
        pageRequest.sortKey = bean.getSubtitle();
        if (!bean.getSelected()) {
            pageRequest.sortDirection = "DESC";
        } else {
            boolean desc = bean.getCount() == 1;
            pageRequest.sortDirection = desc ? "DESC" : "ASC";
            title = String.format("%s%s", title, desc ? getString(R.string.desc_order) : getString(R.string.asc_order));
        }

        binding.tvSort.setText(title);
        // The adapter may not exist yet when this is called from initViews before construction, so
        // it is only updated when present.
        if (customerAdapter != null) {
            customerAdapter.setSortKey(pageRequest.sortKey);
        }
    }

    /**
     * Merge confirm; the agreement checkbox in the merge dialog must be ticked, otherwise a hint
     * is shown and nothing is sent.
     */
    private void checkAgreementAndLink(Customer.CustomerInfo customer) {

        if (!mergeDialog.isAgreed()) {
            showToastRes(R.string.read_and_check_agreement_hint);
            return;
        }
        presenter.removeCustomerFromCategory(currentCustomerId, customer.customerId);
    }

    /**
     * In select-all mode selectedIds holds the rows the user deselected, so the count is the total
     * minus them. Example: totalCount 50 with 3 rows tapped after select-all gives 47; without
     * select-all it gives 3.
     */
    private int getSelectedCount() {
        int selectCount = selectedIds.size();
        return customerAdapter.isSelectAll() ? totalCount - selectCount : selectCount;
    }

    /**
     * Merges freshly loaded staff and category lists into filterGroups while keeping earlier
     * choices. Staff and store groups are matched by title, old selections copied onto new
     * children by id; categories take categoryList whose selection onFilterDataLoaded already set.
     * The three option groups (24, 25, 26) are pulled out and appended again so they always come
     * last.
     */
    private void buildFilterGroups() {
        FilterItem staffItem = null;
        // No staff group is added when the staff list is empty, which happens when staffs were not
        // loaded.
        if (!this.staffList.isEmpty()) {
            for (FilterItem item : filterGroups) {
                if (item.getTitle().equals(getString(R.string.handler_person))) {
                    staffItem = item;
                    break;
                }
            }

            if (staffItem == null) {
                staffItem = FilterItem.FilterItemBuilder.create(18)
                        .title(getString(R.string.handler_person))
                        .visible(true)
                        .expanded(false)
                        .children(this.staffList)
                        .build();
                filterGroups.add(staffItem);
            } else {
                // Works on a deep copy so ticking selections here does not mark the shared
                // staffList.
                List<SelectableItem> newStaffItem = SerializeUtils.deepCopy(this.staffList);
                List<Staff> staffCache = (List<Staff>) (List<?>) staffItem.getChildren();
                for (Staff cache : staffCache) {
                    if (cache.getSelected()) {
                        for (SelectableItem item : newStaffItem) {
                            Staff staff = (Staff) item;
                            if (cache.staffId == staff.staffId) {
                                staff.setSelected(true);
                                break;
                            }
                        }
                    }
                }
                staffItem.setChildren(newStaffItem);
            }

        }

        FilterItem cateItem = null;
        for (FilterItem item : filterGroups) {
            if (item.getTitle().equals(getString(R.string.customer_category))) {
                cateItem = item;
                break;
            }
        }

        if (cateItem == null) {
            cateItem = FilterItem.FilterItemBuilder.create(19)
                    .title(getString(R.string.customer_category))
                    .visible(true)
                    .expanded(false)
                    .children(this.categoryList)
                    .build();
            filterGroups.add(cateItem);

        } else {
            cateItem.setChildren(this.categoryList);
        }

        FilterItem storeItem = null;
        FilterItem activeItem = null;
        FilterItem onlyBossItem = null;
        FilterItem copyMyProdItem = null;

        // take the option groups out so they are appended again at the end
        Iterator<FilterItem> groupIterator = filterGroups.iterator();
        // The iterator's own remove is used because removing from filterGroups directly while
        // looping over it would throw.
        while (groupIterator.hasNext()) {
            FilterItem item = groupIterator.next();
            switch (item.getLayoutId()) {
                case 24:
                    activeItem = item;
                    break;
                case 25:
                    copyMyProdItem = item;
                    break;
                case 26:
                    onlyBossItem = item;
                    break;
            }

            if (item.getLayoutId() == 24 ||
                    item.getLayoutId() == 25 ||
                    item.getLayoutId() == 26) {
                groupIterator.remove();
            }
        }

        // The store group exists only when this corporation setting is on; an extra entry with
        // store id -1 stands for customers without a store.
        if (CorpSettingUtils.isOfflineFlagSet()) {
            List<Store> storeList = dataManager.getStores();
            Store newStore = new Store(-1L, getString(R.string.no_affiliated_store));
            storeList.add(newStore);

            for (FilterItem item : filterGroups) {
                if (item.getTitle().equals(getString(R.string.store))) {
                    storeItem = item;
                    break;
                }
            }

            if (storeItem == null) {
                storeItem = FilterItem.FilterItemBuilder.create(21)
                        .title(getString(R.string.store))
                        .visible(true)
                        .expanded(false)
                        .children(storeList)
                        .build();
                filterGroups.add(storeItem);

            } else {
                List<Store> storeCache = (List<Store>) (List<?>) storeItem.getChildren();
                for (Store cache : storeCache) {
                    if (cache.getSelected()) {
                        for (Store store : storeList) {
                            if (Objects.equals(cache.storeId, store.storeId)) {
                                store.setSelected(true);
                                break;
                            }
                        }
                    }
                }
                storeItem.setChildren(storeList);
            }
        }

        // Option groups are created only the first time; later calls re-append the existing items
        // so their selections survive.
        if (activeItem == null) {
            List<CommonListSelect> listSelects = new ArrayList<>();
            CommonListSelect select = new CommonListSelect(1, getString(R.string.dispark));
            listSelects.add(select);
            select = new CommonListSelect(2, getString(R.string.not_dispark));
            listSelects.add(select);
            activeItem = FilterItem.FilterItemBuilder.create(24)
                    .title(getString(R.string.confirm_open_cloud))
                    .visible(true)
                    .expanded(false)
                    .children(listSelects)
                    .build();
        }
        filterGroups.add(activeItem);

        if (copyMyProdItem == null) {
            List<CommonListSelect> listSelects = new ArrayList<>();
            CommonListSelect select = new CommonListSelect(1, getString(R.string.allow));
            listSelects.add(select);
            select = new CommonListSelect(2, getString(R.string.not_allow));
            listSelects.add(select);
            copyMyProdItem = FilterItem.FilterItemBuilder.create(25)
                    .title(getString(R.string.copy_sync_prod))
                    .visible(true)
                    .expanded(false)
                    .children(listSelects)
                    .build();
        }
        filterGroups.add(copyMyProdItem);

        // The boss-only group is offered only when the current staff is the boss.
        if (!SessionManager.getInstance().getCurrentStaff().notBoss()) {
            if (onlyBossItem == null) {
                List<CommonListSelect> listSelects = new ArrayList<>();
                CommonListSelect select = new CommonListSelect(1, getString(R.string.yes));
                listSelects.add(select);
                select = new CommonListSelect(2, getString(R.string.deny));
                listSelects.add(select);
                onlyBossItem = FilterItem.FilterItemBuilder.create(26)
                        .title(getString(R.string.only_boss_view))
                        .visible(true)
                        .expanded(false)
                        .children(listSelects)
                        .build();
            }
            filterGroups.add(onlyBossItem);
        }
    }

    /**
     * Fills the tourist header from the cart: wires its click and shows the cart's customer name
     * when there is one; the view and cart may be null, in which case it stops.
     */
    private void refreshTouristHeader() {
        if (touristHeaderView == null) return;
        touristHeaderView.findViewById(R.id.ll_tourist).setOnClickListener(this);

        ShoppingCart cart = DIProvider.getShopManager().getPurchaseManager().getShoppingCart();
        if (cart == null) return;
        if (!TextUtils.isEmpty(cart.customerName)) {
            ((TextView) touristHeaderView.findViewById(R.id.tv_default_customer_name)).setText(cart.customerName);
        }
    }

    /**
     * Builds the sort popup once. With no saved choice the first option becomes the sort;
     * otherwise the matching option (same subtitle, which is the sort key) is marked and gets the
     * saved count so the direction survives a restart.
     */
    private void initSortPopup() {
        if (sortPopup == null) {
            List<ListSelectBean> beans = presenter.buildSortOptions();
            if (sortBean == null) {
                sortBean = beans.get(0);
            }
            applySortBean(sortBean);
            for (ListSelectBean bean : beans) {
                if (bean.getSubtitle().equals(sortBean.getSubtitle())) {
                    bean.setSelected(true);
                    if (sortBean.getCount() != null) bean.setCount(sortBean.getCount());
                    break;
                }
            }

            sortPopup = new MixedSelectPopupWindow<>(getActivity(), beans);
            sortPopup.setSelectListener(this::onSortChanged);
            sortPopup.setDismissListener(this::resetSortIcon);
        }
    }

    private void resetPriceIcon() {
        binding.ivPrice.setSelected(false);
    }

    /**
     * Notifies the history popup owner, if one was set, that a customer was acted on.
     */
    private void dismissHistoryPopup() {
        if (historyPopup != null) {
            historyPopup.onHistoryEvent();
        }
    }

    private void resetSortIcon() {
        binding.ivSort.setSelected(false);
    }

    /**
     * Sort popup callback: applies and persists the choice, then reloads from page one.
     */
    private void onSortChanged(int position, ListSelectBean bean) {
        sortBean = bean;
        applySortBean(bean);
        loadData(true);
        // Same key beforeInitViews reads, so the choice is restored next time the screen opens.
        DataManager.getInstance().saveObject("local.customer.sortKey", bean, false);
    }

    /**
     * 通知数据变化
     */
    @SuppressLint("NotifyDataSetChanged")
    public void notifyDataChanged() {
        if (customerAdapter != null) {
            customerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * F2 opens the new-customer screen and consumes the key; other keys go to the base class.
     */
    @Override
    public boolean interceptKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_F2) {
            startActivity(new Intent(getActivity(), EditCustomerActivity.class));
            return true;
        }
        return super.interceptKeyDown(keyCode, event);
    }

    /**
     * The current-customer bar is shown only while browsing normally with a named cart customer;
     * it then replaces the tourist header. The cancel button is visible only for a draft cart.
     */
    public void refreshCurrentCustomerView() {
        ShoppingCart cart = DIProvider.getShopManager().getPurchaseManager().getShoppingCart();
        if (cart != null && !isSelectCustomer && !isMergeCustomer && !isAddRelevance && !isJointMall && !cart.isVisitor() && !isMultipleChoice) {
            if (touristHeaderView != null) {
                touristHeaderView.setVisibility(View.GONE);
            }
            binding.llCurrentCustomer.setVisibility(View.VISIBLE);
            binding.tvCurrentCustomer.setText(cart.customerName);
            if (!cart.isDraft()) {
                binding.tvCancelChoose.setVisibility(View.INVISIBLE);
            } else {
                binding.tvCancelChoose.setVisibility(View.VISIBLE);
            }
            ImageLoadManager.getInstance().loadAvatarWithPlaceholder(cart.customerAvatar, binding.ivAvatar, 50, 50, AvatarUtils.getShortName(cart.customerName), true, R.color.white, R.color.color_7F7F7F, 16f);

        } else {
            if (touristHeaderView != null) {
                touristHeaderView.setVisibility(View.VISIBLE);
            }
            binding.llCurrentCustomer.setVisibility(View.GONE);
        }
    }

    /**
     * Used after a merge or link finished: closes the merge dialog if open, returns RESULT_OK and
     * leaves.
     */
    public void finishWithCustomer() {
        if (mergeDialog != null && mergeDialog.isShowing()) {
            mergeDialog.dismiss();
        }
        hostActivity.setResult(Activity.RESULT_OK);
        dismissHistoryPopup();
        hostActivity.finish();
    }

    /**
     * Returns RESULT_OK with the given value under the "code" extra.
     */
    public void finishWithCode(int code) {
        Intent intent = new Intent();
        intent.putExtra("code", code);
        hostActivity.setResult(Activity.RESULT_OK, intent);
        hostActivity.finish();
    }

    public void finishSelect() {
        hostActivity.setResult(Activity.RESULT_OK);
        hostActivity.finish();
    }

    /**
     * Registers for EventBus here; onDestroyView unregisters. The sort label is set before the
     * adapter exists, and the adapter receives every mode flag and both id maps, so
     * setMultipleChoice must have run first for multiple choice to take effect here.
     */
    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        touristHeaderView = getLayoutInflater().inflate(R.layout.layout_of_customer_tourist, null);
        applySortBean(sortBean);

        if (isSelectCustomer) {
            binding.appBarLayout.setVisibility(View.GONE);
        } else if (isMergeCustomer || isAddRelevance || isMultipleChoice) {
            binding.appBarLayout.setVisibility(View.GONE);
        }

        // Passes the shared customers list and id maps, so later in-place edits reach the adapter
        // without replacing it.
        customerAdapter = new CustomerListAdapter(customers, false, isSelectCustomer, isMergeCustomer, isAddRelevance,
                isJointMall, isMultipleChoice, isSelectMode, currentCustomerId, parentCompanyId, selectedIds, excludedIds);
        customerAdapter.setSortKey(pageRequest.sortKey);
        binding.rvCustomer.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvCustomer.setHasFixedSize(true);
        binding.rvCustomer.setItemAnimator(new DefaultItemAnimator());
        binding.rvCustomer.setAdapter(customerAdapter);
        refreshCurrentCustomerView();
        // Browsing starts a load at once; select mode waits for include ids and loads only when
        // there are some.
        if (!isSelectMode) {
            binding.refreshLayout.autoRefresh();
        } else {
            setIncludeIds(includeIds);
        }
        binding.summaryView.setActivity(requireActivity());
    }

    public LongSparseArray<Long> getExcludedIds() {
        return excludedIds;
    }

    public CustomerPageRequest getPageRequest() {
        return pageRequest;
    }

    public LongSparseArray<Long> getSelectedIds() {
        return selectedIds;
    }


    /**
     * Clicks wired in afterInitViews plus the tourist header; the cancel button and tourist row
     * act on the sale manager's current customer.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel_choose:
                onPlaceOrderClick(DIProvider.getShopManager().getSaleManager().getCustomerInfo());
                break;
            case R.id.ll_tourist:
                openCustomerDetail(DIProvider.getShopManager().getSaleManager().getCustomerInfo());
                break;
            case R.id.ll_price:
                showPriceFilter();
                break;
            case R.id.ll_sort:
                initSortPopup();
                sortPopup.show(getActivity(), binding.llFilter);
                binding.ivSort.setSelected(true);
                break;
            case R.id.rl_filter_more:
                // Staff are requested only with permission 2 and when not loaded yet; categories
                // are requested on every open so the filter stays current.
                if (PermissionUtils.isOrderAllowed(2) && staffList.isEmpty()) {
                    presenter.loadStaffs();
                }
                presenter.loadCategories();
                showFilterDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Clearing selectedIds is needed because its meaning flips with select-all: chosen rows
     * before, deselected rows after.
     */
    public void setSelectAll(boolean selectAll) {
        selectedIds.clear();
        customerAdapter.setSelectAll(selectAll);
        if (selectCountListener != null) {
            selectCountListener.onSelectCountChanged(getSelectedCount());
        }
        notifyDataChanged();
    }

    /**
     * Select-mode entry point: null becomes an empty list; the ids become the query's include list
     * and the filter bar is hidden. An empty list triggers no load.
     */
    public void setIncludeIds(List<Long> includeIds) {
        if (includeIds == null) {
            includeIds = new ArrayList<>();
        }
        this.includeIds = includeIds;
        if (isSelectMode) {
            binding.llFilter.setVisibility(View.GONE);
            pageRequest.includeIds = includeIds;
            if (!includeIds.isEmpty()) {
                binding.refreshLayout.autoRefresh();
            }
        }
    }

    /**
     * Presenter result for a load. Replaces the whole shared list, may insert a pinned entry at
     * index 0, re-renders, updates the empty view and header, and prepares the request for the
     * next page when paging by create time.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void onCustomerListLoaded(List<Customer> customers, boolean hasMore, boolean noReload) {
        AppLog.endSeventhTimer();
        // Expanding the app bar on an empty or non-reload result keeps the filter bar reachable.
        if (noReload || customers.isEmpty()) {
            binding.appBarLayout.setExpanded(true);
        }
        this.hasMore = hasMore;

        binding.refreshLayout.setEnableLoadMore(hasMore);

        this.customers.clear();
        this.customers.addAll(customers);
        // pickingMode is true in every picking mode. The extra entry at index 0 appears only while
        // plainly browsing with no search text.
        boolean pickingMode = isSelectCustomer || isMergeCustomer || isAddRelevance || isJointMall || isMultipleChoice;
        if (!pickingMode && dataManager.getSecondCustomerInfo() != null && TextUtils.isEmpty(pageRequest.searchText)) {
            Customer customer = new Customer();
            customer.itemType = 3;
            customer.customerEntity = dataManager.getSecondCustomerInfo();
            this.customers.add(0, customer);
        }
        customerAdapter.notifyDataSetChanged();
        updateEmptyView();

        // Listeners get the list as passed in, without the pinned entry added above.
        if (dataLoadListener != null) {
            dataLoadListener.onDataLoaded(customers, pageRequest.pageSize, pageRequest.pageNum);
        }
        // The tourist header is shown only when browsing with no search text; headers are removed
        // first so it is never added twice.
        if (TextUtils.isEmpty(pageRequest.searchText) && (!isSelectCustomer && !isMergeCustomer && !isAddRelevance && !isJointMall && !isMultipleChoice)) {
            customerAdapter.removeAllHeaderView();
            customerAdapter.addHeaderView(touristHeaderView);
            ++totalCount;
            refreshTouristHeader();
        } else {
            customerAdapter.removeAllHeaderView();
        }

        // The default-customer option forces the header even in picking modes, and in select mode
        // shows its select button.
        if (needDefaultCustomer) {
            customerAdapter.removeAllHeaderView();
            customerAdapter.addHeaderView(touristHeaderView);
            if (isSelectCustomer) {
                touristHeaderView.findViewById(R.id.ll_select).setVisibility(View.VISIBLE);
                touristHeaderView.findViewById(R.id.tv_select).setOnClickListener(this::onSelectAllClick);
            }
        }

        // Keyset paging for create-time order: the next request continues from the last row's
        // createTime and excludes every row at the end sharing that time. Example: last rows with
        // times 90, 100, 100 and ids 7, 8, 9 give nextTime 100 and exclude ids "9" and "8"; the
        // walk stops at 90. Uses the passed list, not the one with the pinned entry.
        if (pageRequest.listDb == 1 && !customers.isEmpty() && pageRequest.sortKey.equals("createTime")) {
            pageRequest.nextTime = customers.get(customers.size() - 1).customerEntity.createTime;
            pageRequest.listDbExcludeIds = new ArrayList<>();
            pageRequest.listDbExcludeIds.add("" + customers.get(customers.size() - 1).customerEntity.customerId);
            if (customers.size() > 1) {
                for (int i = customers.size() - 2; i >= 0; --i) {
                    if ((customers.get(i).customerEntity.createTime == pageRequest.nextTime)) {
                        pageRequest.listDbExcludeIds.add("" + customers.get(i).customerEntity.customerId);
                    } else {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Shows the totals bar. A zero total keeps the previous totalCount; otherwise one is added for
     * the tourist row when browsing with no search. Fast version shows only the count; arrears are
     * shown only with the permission to view them. Null input changes nothing.
     */
    @SuppressLint("StringFormatMatches")
    public void showSummary(CustomerSum customerSum) {
        if (customerSum != null) {
            if (customerSum.totalCustomerCount != 0) {
                totalCount = customerSum.totalCustomerCount;

                if (TextUtils.isEmpty(pageRequest.searchText) && (!isSelectCustomer && !isMergeCustomer && !isAddRelevance && !isJointMall && !isMultipleChoice)) {
                    totalCount += 1;
                }
            }

            if (dataManager.getCorporation2().isFastVersion()) {
                binding.summaryView.setData(List.of(
                        new SummaryItem(getString(R.string.customer), String.valueOf(totalCount))));
                return;
            }

            if (presenter.canViewArrears()) {
                binding.summaryView.setData(List.of(
                        new SummaryItem(getString(R.string.customer), String.valueOf(totalCount)),
                        new SummaryItem(getString(R.string.total_debt), NumberFormatUtils.format(customerSum.totalSaleDebt, 2)),
                        new SummaryItem(getString(R.string.overall_balance), NumberFormatUtils.format(customerSum.totalBalance, 2))
                ));
            } else {
                binding.summaryView.setData(List.of(
                        new SummaryItem(getString(R.string.customer), String.valueOf(totalCount)),
                        new SummaryItem(getString(R.string.overall_balance), NumberFormatUtils.format(customerSum.totalBalance, 2))
                ));
            }
        }
    }

    /**
     * Turns multiple choice on or off and ensures both id maps exist. listDb is 0 in multiple
     * choice and 1 otherwise; the request is updated only when already created, and
     * beforeInitViews sets it too.
     */
    public void setMultipleChoice(boolean isMultipleChoice, LongSparseArray<Long> excludedIds) {
        this.isMultipleChoice = isMultipleChoice;
        this.excludedIds = excludedIds;
        if (pageRequest != null) {
            pageRequest.listDb = isMultipleChoice ? 0 : 1;
        }
        if (selectedIds == null) {
            selectedIds = new LongSparseArray<>();
        }
        if (this.excludedIds == null) {
            this.excludedIds = new LongSparseArray<>();
        }
        if (customerAdapter != null) {
            customerAdapter.setMultipleChoice(isMultipleChoice, selectedIds, this.excludedIds);
        }
    }

    /**
     * New search text always reloads from page one; it also changes the empty image and whether
     * the tourist header and pinned entry appear.
     */
    public void setSearchText(String searchText) {
        pageRequest.searchText = searchText;
        loadData(true);
    }

    /**
     * Ends both refresh and load-more animations at once, then shows the empty state when the list
     * has no rows; the image depends on whether a search is active.
     */
    public void updateEmptyView() {
        binding.refreshLayout.finishRefresh(0);
        binding.refreshLayout.finishLoadMore(0);
        if (TextUtils.isEmpty(pageRequest.searchText)) {
            binding.ivEmptyImage.setImageResource(R.mipmap.no_customer);
        } else {
            binding.ivEmptyImage.setImageResource(R.mipmap.no_search_results);
        }
        binding.llEmpty.setVisibility(customers.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Updates one row in place when the customer is in the list; reloads when the customer is null
     * or not found. Adapter positions add the header count because headers sit before the data
     * rows.
     */
    public void updateCustomerInfo(long customerId, Customer.CustomerInfo customer) {
        boolean needRefresh = customer == null;
        if (!needRefresh) {
            // reload when the customer is not in the current list
            needRefresh = true;
            for (int i = 0; i < customers.size(); i++) {
                Customer cus = customers.get(i);
                if (customerId == cus.customerEntity.customerId) {
                    cus.customerEntity = customer;
                    customerAdapter.notifyItemChanged(i + customerAdapter.getHeaderLayoutCount());
                    needRefresh = false;
                    break;
                }
            }
        }

        if (needRefresh) {
            loadData(true);
        }
    }

    /**
     * Hides the current-customer bar when the cart now holds the sale manager's customer.
     */
    public void onCurrentCustomerChanged(ShoppingCart cart) {
        hideKeyboard();
        if (cart.customerId == DIProvider.getShopManager().getSaleManager().getCustomerInfo().customerId) {
            binding.llCurrentCustomer.setVisibility(View.GONE);
        }
    }

    /**
     * With an active license and a search, statistics are reset instead of showing the passed
     * total. The summary is hidden in select, merge and add-related modes.
     */
    public void updateSummaryCount(int totalCount) {
        if (LicenseState.Companion.getInstance().isActive() && !TextUtils.isEmpty(pageRequest.searchText)) {
            binding.summaryView.resetStatistics();
        } else {
            this.totalCount = totalCount;
            if (isSelectCustomer || isMergeCustomer || isAddRelevance) {
                binding.summaryView.setVisibility(View.GONE);
            } else {
                binding.summaryView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Forces create-time order from outside: builds the popup if needed, marks only that option,
     * scrolls to the top and reloads. Unlike onSortChanged the choice is not saved.
     */
    public void sortByCreateTime() {
        initSortPopup();
        List<ListSelectBean> sorts = sortPopup.getData();
        for (int i = 0; i < sorts.size(); i++) {
            ListSelectBean sort = sorts.get(i);
            if (sort.getSubtitle().equals("createTime")) {
                sort.setSelected(true);
                binding.tvSort.setText(sort.getTitle());
            } else {
                sort.setSelected(false);
            }
        }
        sortPopup.setData(sorts);
        pageRequest.sortKey = "createTime";
        customerAdapter.setSortKey(pageRequest.sortKey);
        binding.rvCustomer.scrollToPosition(0);
        loadData(true);
    }

    /**
     * After a staff login, a debt sort is switched to create time, but only when the popup had
     * been built. The popup is always dropped so its options are rebuilt for the new staff.
     */
    @Subscribe
    public void onStaffUpdate(SessionManager.StaffLoggedInEvent event) {
        if (sortPopup != null && pageRequest.sortKey.equals("totalSaleDebt")) {
            binding.tvSort.setText(R.string.sort_by_create_time);
            pageRequest.sortKey = "createTime";
            customerAdapter.setSortKey(pageRequest.sortKey);
            loadData(true);
        }
        sortPopup = null;
    }

    /**
     * Presenter result for the filter data; either list may be null, keeping the previous one. The
     * category matching the request is marked, and an "unclassified" entry is added, marked when
     * categoryId is 0. The dialog gets a deep copy, so edits stay out of filterGroups until
     * confirmed; onClick creates the dialog in the same pass that requests this data.
     */
    public void onFilterDataLoaded(List<Staff> staffs, List<CustomerCategory> categories) {
        if (staffs != null) {
            staffList.clear();
            staffList.addAll(staffs);
        }
        if (categories != null) {
            long categoryId = pageRequest.categoryId;
            for (CustomerCategory category : categories) {
                if (categoryId == category.categoryId) {
                    category.setSelected(true);
                    break;
                }
            }
            categoryList.clear();
            CustomerCategory unclassified = new CustomerCategory();
            unclassified.categoryName = getString(R.string.unclassified);
            unclassified.setSelected(categoryId == 0L);
            categories.add(unclassified);
            categoryList.addAll(categories);
        }
        buildFilterGroups();
        filterDialog.setItems(SerializeUtils.deepCopy(filterGroups));
    }

    /**
     * Removes the first row with this id, if any, and animates it out at its adapter position,
     * which is offset by the header count.
     */
    public void removeCustomerById(long cusId) {
        for (int i = 0; i < customers.size(); i++) {
            if (cusId == customers.get(i).customerEntity.customerId) {
                customers.remove(i);
                customerAdapter.notifyItemRemoved(i + customerAdapter.getHeaderLayoutCount());
                break;
            }
        }
    }

    /**
     * Row child clicks; position indexes the customers list. The order button, row body and delete
     * button each act differently.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (position < 0) {
            return;
        }
        final Customer customer = customers.get(position);
        final Customer.CustomerInfo customerInfo = customer.customerEntity;
        if (view.getId() == R.id.iv_order_placing) {
            onPlaceOrderClick(customerInfo);
        } else if (view.getId() == R.id.body) {
            if (!isMultipleChoice) {
                openCustomerDetail(customerInfo);
            } else {
                // Select mode shows a fixed list, so taps do not toggle; excluded customers cannot
                // be toggled either.
                if (isSelectMode) {
                    return;
                }
                if (excludedIds.get(customerInfo.customerId) != null) {
                    return;
                }

                // Toggles membership in selectedIds; under select-all this marks the row as
                // deselected instead, which getSelectedCount accounts for.
                boolean isSelected = selectedIds.get(customerInfo.customerId) != null;
                if (isSelected) {
                    selectedIds.remove(customerInfo.customerId);
                } else {
                    selectedIds.put(customerInfo.customerId, customerInfo.customerId);
                }
                customerAdapter.notifyItemChanged(position + customerAdapter.getHeaderLayoutCount());
                if (selectCountListener != null) {
                    selectCountListener.onSelectCountChanged(getSelectedCount());
                }
            }
        } else if (view.getId() == R.id.ll_del) {
            // Delete in select mode removes the row and its id from the include list, then reports
            // the remaining include count as the selection count.
            customerAdapter.remove(position);
            Iterator<Long> iterator = pageRequest.includeIds.iterator();
            while (iterator.hasNext()){
                Long id = iterator.next();
                if (id == customerInfo.customerId) {
                    iterator.remove();
                    break;
                }
            }
            if (selectCountListener != null) {
                selectCountListener.onSelectCountChanged(pageRequest.includeIds.size());
            }
        }
    }
    /**
     * Select button on the default-customer header; treats the default customer like an
     * order-button tap.
     */
    private void onSelectAllClick(View view) {
        onPlaceOrderClick( dataManager.getCustomerInfo());
    }

    /**
     * Joint-mall confirm; the dialog argument is not used.
     */
    private void linkCustomerToCompany(Customer.CustomerInfo customer, Dialog dialog) {
        presenter.associateJointMallCustomer(intentCompanyId, customer.customerId);
    }

    private void onMergeConfirm(Customer.CustomerInfo customer, View view) {
        checkAgreementAndLink(customer);
    }

    /**
     * Single entry to the presenter for loading; true restarts from the first page, false fetches
     * the next.
     */
    public void loadData(boolean refresh) {
        presenter.loadCustomers(pageRequest, refresh);
    }

    /**
     * Tapping the summary asks the presenter for totals, which arrive in showSummary.
     */
    private void onSummaryClick(View view) {
        presenter.loadCustomerSum(pageRequest);
    }

    public void setSelectCountListener(OnSelectCountListener listener) {
        this.selectCountListener = listener;
    }

    public void setDataLoadListener(OnDataLoadListener listener) {
        this.dataLoadListener = listener;
    }

    /**
     * Reads the mode flags and prefilled search fields from the intent and builds the request
     * before any view is created. The create-time sort set here is replaced in initViews when a
     * saved sort exists.
     */
    @Override
    protected void beforeInitViews() {
        isSelectMode = hostActivity.getIntent().getBooleanExtra("isSelected", false);
        needDefaultCustomer = hostActivity.getIntent().getBooleanExtra("need_default_customer", false);
        customers = new ArrayList<>();
        staffList = new ArrayList<>();
        categoryList = new ArrayList<>();
        isSelectCustomer = hostActivity.getIntent().getBooleanExtra("selectCustomer", false);
        isMergeCustomer = hostActivity.getIntent().getBooleanExtra("choose_merge_customer", false);
        isAddRelevance = hostActivity.getIntent().getBooleanExtra("add_relevance_member", false);
        // 0 is the default when the extra is missing; openCustomerDetail compares this id against
        // tapped rows in merge mode.
        currentCustomerId = hostActivity.getIntent().getLongExtra("customer_id", 0);
        parentCompanyId = hostActivity.getIntent().getLongExtra("company_id", 0);
        intentCompanyId = hostActivity.getIntent().getLongExtra("company_id", 0);
        String customerName = hostActivity.getIntent().getStringExtra("customer_name");
        String customerPhone = hostActivity.getIntent().getStringExtra("customer_phone");
        String companyName = hostActivity.getIntent().getStringExtra("company_name");
        isJointMall = hostActivity.getIntent().getBooleanExtra("is_joint_mall", false);
        // Restores the sort last saved in onSortChanged; may be null on first use, and
        // initSortPopup then picks the first option.
        sortBean = DataManager.getInstance().loadObject("local.customer.sortKey",
                ListSelectBean.class, false);
        pageRequest = DataManager.getInstance().createCustomerPageRequest();
        pageRequest.sortKey = "createTime";
        pageRequest.customerName = customerName;
        pageRequest.companyName = companyName;
        pageRequest.customerPhone = customerPhone;
        // 1 asks for joint-mall customers, 0 for the normal list.
        pageRequest.union = isJointMall ? 1 : 0;
        pageRequest.listDb = isMultipleChoice ? 0 : 1;
    }

    /**
     * Wires clicks and refresh after the views exist; the adapter is created in initViews, so this
     * must run after it.
     */
    @Override
    protected void afterInitViews() {
        super.afterInitViews();
        setClickListeners(this, binding.llSort, binding.tvCancelChoose, binding.rlFilterMore, binding.llPrice);
        customerAdapter.setOnItemChildClickListener(this::onItemChildClick);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                loadData(true);
            }

            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Without more pages the load-more spinner is closed right away instead of
                // requesting.
                if (hasMore) {
                    loadData(false);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        binding.summaryView.setOnClickListener(this::onSummaryClick);
    }

    @Override
    protected CustomerListPresenter createPresenter() {
        return customerListPresenter;
    }

    public void setHistoryPopup(HistoryEventListener historyPopup) {
        this.historyPopup = historyPopup;
    }

    public void refreshTouristView() {
        refreshTouristHeader();
    }

    @Override
    protected FragmentCustomerListBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentCustomerListBinding.inflate(getLayoutInflater());
    }

    public CustomerListAdapter getCustomerAdapter() {
        return customerAdapter;
    }

    /**
     * Any tag update clears the cached price popup so showPriceFilter rebuilds it with the current
     * tags.
     */
    @Subscribe
    public void onCustomerTagListUpdateEvent(CorporationManager.CheckpointState event) {
        pricePopup = null;
    }

    /**
     * Told the selection count after each toggle, select-all change or delete.
     */
    public interface OnSelectCountListener {
        void onSelectCountChanged(int count);
    }

    /**
     * Receives each loaded page along with the request's page size and number.
     */
    public interface OnDataLoadListener {
        void onDataLoaded(List<Customer> customerList, int pageSize, int pageNum);
    }

    /**
     * Pairs the EventBus registration done in initViews.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
