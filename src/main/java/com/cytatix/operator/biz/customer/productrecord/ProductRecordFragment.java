/*
 * Shows a paged list of products traded with one customer (module 1) or one supplier (any other
 * module), filtered by date range, category and search text, with a grid of summary totals below.
 * beforeInitViews reads the intent extras and builds one ProductRecordPageRequest. initViews
 * applies the starting date range and refreshes automatically unless the host is SearchActivity.
 * Every reload goes through requestProductRecords, which writes the current search text, keys and
 * category into that shared request before calling the presenter. Results come in through the
 * public showRecords, setTotals and item-update methods. The date and category popups are built
 * lazily and feed their selections back into the same request.
 */
package com.cytatix.operator.biz.customer.productrecord;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callback.Callback;

import com.annimon.stream.Stream;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.search.SearchActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity;
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity;
import com.cytatix.operator.biz.supplier.SupplierSaleTotalAdapter;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangePicker;
import com.cytatix.operator.common.order.RepeatDraftCallback;
import com.cytatix.operator.common.order.RepeatDraftOrderDialogCoordinator;
import com.cytatix.operator.databinding.FragmentProductRecordBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductExtend;
import com.cytatix.operator.pojo.ProductSearchCategoryList;
import com.cytatix.operator.pojo.SaleOrderData;
import com.cytatix.operator.pojo.SearchKey;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.pojo.StockOrderProduct;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.remote.model.request.ProductRecordPageRequest;
import com.cytatix.operator.remote.model.response.RepeatDraftOrderResp;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.OneButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.popwindow.CategoryPopWindow;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import menu.SummaryItem;

import selection.ProductFilterListener;

public class ProductRecordFragment extends ProductRecordBaseFragment<FragmentProductRecordBinding, ProductRecordPresenter> implements RepeatDraftCallback, ProductFilterListener, View.OnClickListener {

    private ProductRecordAdapter adapter;

    private List<DateRangeItem> dateRanges;
    private DateRangePicker datePopup;
    private CategoryPopWindow categoryPopup;

    /**
     * 当前选择的日期区间
     */
    private DateRangeItem selectedDateRange;
    //当前选择的商品类别
    private Category selectedCategory;
    /**
     * Displays visibleTotals, and holds that same list instance, so the list is refilled in place
     * and never replaced.
     */
    private SupplierSaleTotalAdapter totalAdapter;

    /**
     * Read from the "module" extra, defaulting to 1. The value 1 selects the customer title, the
     * customer cart and the sales order screen; any other value selects the supplier ones.
     */
    private int module;
    /**
     * A value of 45 leaves list items without a click listener; see afterInitViews.
     */
    private int fromType;
    /**
     * A value of 0 makes beforeInitViews finish the host activity.
     */
    private long partnerId;//客户/供应商id

    /**
     * Mirrors the hasMore flag from the last showRecords call, so onLoadMore can end the load
     * animation without issuing a request.
     */
    private boolean enableLoadMore = true;
    private boolean showAddQtyView;//是否显示'加数量'按钮
    /**
     * A final list because requestProductRecords assigns this same instance to
     * pageRequest.searchKey; setSearchKeys clears and refills it rather than replacing it.
     */
    private final List<String> searchKeys = new ArrayList<>();
    private String searchText;
    /**
     * One request object is reused for every page. Each load overwrites its date, category, search
     * and partner fields.
     */
    private ProductRecordPageRequest pageRequest;
    private RepeatDraftOrderDialogCoordinator repeatDraftDialog;

    /**
     * The summary slots are addressed by index 0 to 5 in setTotals and refreshTotals, so the
     * presenter must supply at least six items.
     */
    private List<SummaryItem> saleTotals;//全部统计项
    private List<SummaryItem> visibleTotals;//当前真正显示的数据
    @Inject
    ProductRecordPresenter presenter;

    private void showCategory(Category category) {
        selectedCategory = category;
        // A null category shows the "all category" label.
        binding.tvCategory.setText(category != null ? category.categoryName : getString(R.string.all_category));
    }

    private void applyDateRange(DateRangeItem item) {
        selectedDateRange = item;
        pageRequest.startTime = item.getStartTime();
        pageRequest.endTime = item.getEndTime();
        pageRequest.rangeType = item.getType();
        // Type 1 shows the start and end strings through the range format string. Every other type
        // shows the item's own label.
        if (item.getType() == 1) {//自定义日期范围
            binding.tvDate.setText(String.format(getString(R.string.range), item.getStartTimeString(), item.getEndTimeString()));
        } else {//预定义日期范围
            binding.tvDate.setText(item.getLabel());
        }
    }

    /**
     * Changes the passed list in place. It puts "all" (id -4) first and adds "unclassified" (id
     * -1) at the end. A combo entry (id 64) is added for module 1 when combos are allowed, and a
     * recommended entry (id 2, level 1, childrenCount 3) when the corp is linked to the cloud. In
     * applyCategoryFilter, id -4 matches no case and so clears every filter, and id 2 sets
     * openFlag to 2.
     */
    private void fillCategories(boolean needShow, List<Category> categories) {
        Category allCategory = new Category();
        allCategory.categoryName = getString(R.string.all_category);
        allCategory.categoryId = -4L;
        categories.add(0, allCategory);

        Category unclassified = new Category();
        unclassified.categoryName = getString(R.string.unclassified);
        unclassified.categoryId = -1L;
        categories.add(unclassified);

        if (module == 1 && canShowComboProduct()) {//客户的商品账户增加组合商品
            Category combine = new Category();
            combine.categoryName = getString(R.string.combo_product);
            combine.categoryId = 64L;
            categories.add(combine);
        }

        if (CorpSettingUtils.getCorpInfo().isHasCloud()) {//如果关联云端，加入推荐类别
            Category cloudCategory = new Category();
            cloudCategory.categoryName = getString(R.string.recommend_product);
            cloudCategory.categoryId = 2L;
            cloudCategory.categoryLevel = 1;
            cloudCategory.childrenCount = 3;
            categories.add(cloudCategory);
        }

        categoryPopup.updateCategories(categories);
        if (needShow) {
            showCategoryPopup();
        }
    }

    /**
     * Resets every filter field first so that the previous category leaves nothing behind;
     * combineType goes back to the module default. Example: id 150 gives category=1 and
     * categoryIds=[150]. Id 64 gives combineType=2. Id -3 gives stockStatus=1. Id -4 or null
     * leaves only the defaults.
     */
    private void applyCategoryFilter(Category category) {
        pageRequest.categoryIds.clear();
        pageRequest.category = 0;
        pageRequest.openFlag = 0;
        pageRequest.closeFlag = 0;
        pageRequest.stockStatus = 0;
        pageRequest.combineType = module == 1 ? 0 : 1;

        if (category != null) {
            // Ids above 100 are treated as custom categories and sent by id. Smaller ids are
            // special entries, each mapped to a flag below.
            if (category.categoryId > 100) {
                //自定义分类
                pageRequest.category = 1;
                pageRequest.categoryIds.add(category.categoryId);
            } else if (category.categoryId == -1L) {
                //未分类
                pageRequest.category = category.categoryId;
            } else {
                switch ((int) category.categoryId) {
                    case -3:
                        pageRequest.stockStatus = 1;
                        break;
                    case -2:
                        pageRequest.stockStatus = -1;
                        break;
                    case 0:
                        pageRequest.closeFlag = 1;
                        break;
                    case 1:
                        pageRequest.openFlag = 1;
                        break;
                    case 2:
                        pageRequest.openFlag = 2;
                        break;
                    case 64:
                        //组合商品分类
                        pageRequest.combineType = 2;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void initRefresh() {
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void showCategoryPopup() {
        binding.ivCategoryDrop.setImageResource(R.mipmap.up_small_black);
        categoryPopup.show(getActivity(), binding.llChooseCategory);
    }

    /**
     * The popup is built on the first call. If it already holds categories it opens at once and
     * the list is reloaded quietly (needShow false). Otherwise it opens only after the load
     * finishes or fails.
     */
    private void toggleCategoryPopup() {
        if (categoryPopup == null) {
            categoryPopup = new CategoryPopWindow(getActivity(), false);
            categoryPopup.setSelectListener(this::onCategorySelected);
            categoryPopup.setDismissListener(this::onCategoryPopupDismiss);
        }
        List<Category> categories = categoryPopup.getCategoryList();
        if (categories != null && !categories.isEmpty()) {
            categoryPopup.show(getActivity(), binding.llChooseCategory);
            binding.ivCategoryDrop.setImageResource(R.mipmap.up_small_black);
            //后台刷新一遍
            loadCategories(false);
        } else {
            loadCategories(true);
        }
    }

    @SuppressLint("WrongConstant")
    private void showDatePopup() {
        // Built once and reused, so the item list, the selected type and the minimum time are
        // fixed when it first opens. The minimum is 0 with permission bit 16384; otherwise it is
        // the start of the range one year back.
        if (datePopup == null) {
            datePopup = DateRangePicker.createBuilder(getActivity())
                    .setSelectedType(selectedDateRange.getType())
                    .setItems(dateRanges)
                    .setOnSelectListener(this::onDateRangeSelected)
                    .setMinTime(AuthorityUtils.hasOrderExtendPermission(16384L) ? 0L : DateUtils.yearsAgoRange(1)[0])
                    .setOnDismissListener(this::onDatePopupDismiss)
                    .build();
        }
        binding.ivDrop.setImageResource(R.mipmap.up_small_black);
        //关闭条件选择按钮
        binding.llChooseCategory.setVisibility(View.GONE);
        datePopup.show(getActivity(), binding.llChooseDate);
    }

    /**
     * Collapsed, the grid shows slots 0 and 1. Expanded (ivExtend selected), it adds slots 2 and
     * 3, then slot 5 when auxiliary units are enabled, then slot 4 for customers or for suppliers
     * with product permission 32. Example: a customer with auxiliary units shows six cells in the
     * order 0,1,2,3,5,4.
     */
    private void refreshTotals() {
        visibleTotals.clear();
        visibleTotals.add(saleTotals.get(0));
        visibleTotals.add(saleTotals.get(1));

        if (binding.ivExtend.isSelected()) {
            visibleTotals.add(saleTotals.get(2));
            visibleTotals.add(saleTotals.get(3));
            if (CorpSettingUtils.isAuxiliaryUnitEnabled(null)) {
                visibleTotals.add(saleTotals.get(5));
            }
            //要么是客户过来的,要么是供应商且拥有查看利润权限
            if (module == 1
                    || AuthorityUtils.hasProductPermission(32L)) {

                visibleTotals.add(saleTotals.get(4));
            }
        }
        totalAdapter.notifyDataSetChanged();
    }

    private void initTotalList() {
        totalAdapter = new SupplierSaleTotalAdapter(R.layout.item_of_supplier_total, visibleTotals);
        // Two columns. The adapter receives visibleTotals itself, so refreshTotals only needs
        // notifyDataSetChanged.
        GridLayoutManager manager = new GridLayoutManager(hostActivity, 2);
        binding.rvTotal.setLayoutManager(manager);
        binding.rvTotal.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_25), 0, 2));
        binding.rvTotal.setAdapter(totalAdapter);
    }

    @Override
    protected ProductRecordPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected void beforeInitViews() {
        module = requireActivity().getIntent().getIntExtra("module", 1);
        fromType = getActivity().getIntent().getIntExtra("from_type", 0);
        // This can end up null. initViews then picks the default range.
        selectedDateRange = (DateRangeItem) SerializeUtils.deserialize(getActivity().getIntent().getByteArrayExtra("date_bean"));
        showAddQtyView = getActivity().getIntent().getBooleanExtra("show_add_qty_view", false);
        partnerId = getActivity().getIntent().getLongExtra("productRecordId", 0);
        // finish is requested here, but the rest of this setup still runs.
        if (partnerId == 0) {
            getActivity().finish();
        }
        pageRequest = new ProductRecordPageRequest();
        // Deleted products are included only when the add-quantity button is hidden.
        pageRequest.containDeletedProduct = !showAddQtyView;
        pageRequest.combineType = module == 1 ? 0 : 1;
        dateRanges = mPresenter.getDateTypes();
        saleTotals = mPresenter.getSummaryItems();
        visibleTotals = new ArrayList<>();
    }

    @Override
    protected void initViews() {
        if (module == 1) {
            binding.simpleTextActionBar.setTitle(R.string.customer_product_record);
        } else {
            binding.simpleTextActionBar.setTitle(R.string.supplier_product_record);
        }

        if (selectedDateRange == null) {
            // Defaults to the first range of type 11. Optional.get throws if dateRanges has no
            // such item.
            selectedDateRange = Stream.of(dateRanges).filter(ProductRecordFragment::isCustomRangeType).findFirst().get();
        }
        applyDateRange(selectedDateRange);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(0, true));
        // The adapter starts with no data; it is filled by showRecords.
        adapter = new ProductRecordAdapter(R.layout.adapter_product_record, null, mPresenter, screenHeight, screenWidth, module, showAddQtyView);
        binding.recyclerView.setAdapter(adapter);

        initRefresh();
        initTotalList();
        //如果是全局搜索调过来的,就把标题给去掉
        if (getActivity() instanceof SearchActivity) {
            binding.simpleTextActionBar.setVisibility(View.GONE);
        } else {
            //全局搜索进来则不默认请求
            binding.refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void afterInitViews() {
        setClickListeners(this, binding.llChooseDate, binding.llChooseCategory, binding.ivExtend);
        //设置右标题栏点击搜索
        binding.simpleTextActionBar.setRightOnClickListener(this::openSearch);
        if (fromType != 45) {
            adapter.setOnItemClickListener(this::onItemClick);
        }
    }

    /**
     * Passes the same extra keys that beforeInitViews reads, plus the module, so the search screen
     * can rebuild this list with the current date range.
     */
    private void openSearch(Object v) throws Exception {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        intent.putExtra("date_bean", SerializeUtils.serialize(selectedDateRange));
        intent.putExtra("productRecordId", partnerId);
        intent.putExtra("show_add_qty_view", showAddQtyView);
        SearchActivity.start(intent, getActivity(), SearchActivity.Type.SEARCH_PRODUCT_RECORD, module);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The deep copy lets the order screen edit the product without changing the row shown in
        // this list.
        ProductExtend item = this.adapter.getItem(position);
        if (item == null) {
            return;
        }
        item = SerializeUtils.deepCopy(item);
        Product product = item.product;
        //售罄或者停售不允许添加到购物车
        if (product.sysStatus == 1 || product.supplyStatus) {
            return;
        }
        boolean submitCheck = false;
        // submitCheck is true when sale-order flag bit 0x200 is clear, or when the last price
        // belongs to a customer other than the cart's. Example: bit set, last price customerId 7,
        // cart customer 9, so true.
        if (module == 1) {
            if ((DIProvider.getShopManager().getSaleManager().getCorpSettingRead().getSaleOrderFlag() & 0x200L) == 0) {
                submitCheck = true;
            }

            if (!submitCheck && item.productLastPrice != null) {
                if (item.productLastPrice.customerId != DIProvider.getShopManager().getPurchaseManager().getShoppingCartRead().getCustomerId()) {
                    submitCheck = true;
                }
            }
            // The mode argument is 1 when the add-quantity button is hidden and 0 when it is
            // shown.
            OrderPlacingActivity.startOrderPlacing(getActivity(), item, !showAddQtyView ? 1 : 0, 0, -1L, null, null, submitCheck, null);
        } else {
            StockOrderPlacingActivity.launchStockOrderPlacing(getActivity(), item, !showAddQtyView ? 1 : 0, 0, null);
        }
    }

    private boolean canShowComboProduct() {
        // Combos are allowed when product flag bit 0x1000 is set or at least one combo product
        // exists.
        return (CorpSettingUtils.getProductSettingRead().getProductFlag() & 0x1000L) != 0
                || CorpSettingUtils.getCorpSettingRead().getCombineProductCount() > 0;
    }


    private void loadCategories(boolean needShow) {
        // Asynchronous. needShow is carried through to decide whether the popup opens once the
        // result arrives.
        DIProvider.getShopManager().getCustomerManager().initProductFilterDefault(false, new Callback<ProductSearchCategoryList>() {
            @Override
            public void onSuccess(ProductSearchCategoryList categoryList) {
                ProductRecordFragment.this.onCategoriesLoaded(needShow, categoryList.categoryList);
            }

            @Override
            public void onError(Throwable t) {
                ProductRecordFragment.this.onCategoriesLoadFailed(needShow);
            }
        });
    }

    private void onLoadMore(RefreshLayout refresh) {
        if (enableLoadMore) {
            requestProductRecords(false);
        } else {
            refresh.finishLoadMore();
        }
    }

    /**
     * Updates the label and the popup's selection, closes the popup, then reloads through
     * setCategory.
     */
    private void onCategorySelected(Category item) {
        showCategory(item);
        // The popup is told about the click before it is dismissed, so it shows the same item as
        // selected the next time it opens.
        categoryPopup.onCategoryClick(item);
        categoryPopup.dismiss();
        setCategory(item);
    }

    private void onDateRangeSelected(DateRangeItem dateRange) {
        applyDateRange(dateRange);
        // A new date range restarts paging from the first page.
        requestProductRecords(true);
    }

    private void onDatePopupDismiss() {
        binding.ivDrop.setImageResource(R.mipmap.drop_small_black);
        //打开条件选择按钮
        binding.llChooseCategory.setVisibility(View.VISIBLE);
    }

    /**
     * After a failed load this only acts when the popup was meant to open. It shows an existing
     * list if there is one; otherwise it fills an empty list so the built-in entries still appear.
     */
    private void fallbackCategoryPopup(boolean needShow) {
        if (needShow) {
            List<Category> categories = categoryPopup.getCategoryList();
            if (categories != null && !categories.isEmpty()) {
                showCategoryPopup();
            } else {
                fillCategories(true, new ArrayList<>());
            }
        }

    }

    public void onProductUpdated(ProductExtend product) {
    }

    @Override
    public void setCategory(Category item) {
        selectedCategory = item;
        showCategory(item);
        // With no category and no search text, the list is emptied locally and no request is sent.
        // Totals keep their old values, because showRecords updates them only for a non-null list.
        if (item == null && TextUtils.isEmpty(searchText)) {
            showRecords(null, 0, 0d, 0, 0, 0, 0, 0, false);
        } else {
            requestProductRecords(true);
        }
    }

    private void onRefresh(RefreshLayout refresh) {
        requestProductRecords(true);
    }

    private void onCategoryPopupDismiss() {
        binding.ivCategoryDrop.setImageResource(R.mipmap.drop_small_black);
    }

    /**
     * Every call reapplies the search and category state, so the shared request is always current.
     * Customers use the purchase cart and set customerId; suppliers use a copy of the sync cart
     * and set supplier.
     */
    private void requestProductRecords(boolean isFirstPage) {
        pageRequest.searchText = searchText;
        pageRequest.searchKey = searchKeys;
        applyCategoryFilter(selectedCategory);
        if (module == 1) {
            ShoppingCart shoppingCart = DIProvider.getShopManager().getPurchaseManager().getShoppingCart();
            pageRequest.customerId = partnerId;
            pageRequest.cartId = shoppingCart.cartId;
            mPresenter.loadProducts(pageRequest, isFirstPage);
        } else {
            StockShoppingCart shoppingCart = DIProvider.getShopManager().getSyncManager().copyShoppingCart();
            pageRequest.supplier = partnerId;
            pageRequest.cartId = shoppingCart.cartId;
            mPresenter.loadRecentPurchaseProducts(pageRequest, isFirstPage);
        }
    }

    public void onLoadingChanged(boolean isLoading) {
    }

    public void showRecords(List<ProductExtend> records,
                            int totalCount,
                            double totalSaleQuantity,
                            double totalAuxSaleQuantity,
                            double totalMoney,
                            double totalIncome,
                            double totalProfit,
                            double totalReceived,
                            boolean hasMore) {
        // Stores hasMore for onLoadMore and also turns the layout's own load-more gesture on or
        // off.
        enableLoadMore = hasMore;
        binding.refreshLayout.setEnableLoadMore(hasMore);
        finishRefreshAndLoad();
        // A null or empty list shows the empty view and hides the bottom totals bar.
        binding.emptyContent.setVisibility(records == null || records.isEmpty() ? View.VISIBLE : View.GONE);
        binding.llBottom.setVisibility(records == null || records.isEmpty() ? View.GONE : View.VISIBLE);
        adapter.setNewData(records);
        // Totals are updated only for a non-null list of at most 20 items. Example: 15 records
        // update the totals; 21 leave them as they were.
        if (records != null && records.size() <= 20) {
            setTotals(totalSaleQuantity, totalAuxSaleQuantity, totalMoney, totalIncome, totalProfit, totalReceived);
        }
    }

    public void setTotals(double totalSaleQuantity,
                          double totalAuxSaleQuantity,
                          double totalMoney,
                          double totalIncome,
                          double totalProfit,
                          double totalReceived) {
        // Slot order does not follow parameter order. Slot 1 takes profit, slot 4 the auxiliary
        // quantity and slot 5 the received amount, matching the indices used in refreshTotals.
        saleTotals.get(0).value = totalSaleQuantity;
        saleTotals.get(1).value = totalProfit;
        saleTotals.get(2).value = totalMoney;
        saleTotals.get(3).value = totalIncome;
        saleTotals.get(4).value = totalAuxSaleQuantity;
        saleTotals.get(5).value = totalReceived;
        refreshTotals();
    }

    public void updateSaleOrderItem(SaleOrderData saleOrderData, int position, boolean isRemove) {
        ProductExtend item = adapter.getItem(position);
        if (item != null) {
            // Removing clears the link to the order line. Otherwise the item points at the new
            // line.
            item.saleProduct = isRemove ? null : saleOrderData;
            if (isRemove || !showAddQtyView) {
                adapter.refreshNotifyItemChanged(position);
            } else {
                // With the add-quantity button shown, the new total quantity is passed as a
                // payload so the row can be partly rebound.
                adapter.refreshNotifyItemChanged(position, saleOrderData.totalQty);
            }
        }
    }

    public void updateStockOrderItem(StockOrderProduct stockOrderProduct, int position, boolean isRemove) {
        ProductExtend item = adapter.getItem(position);
        if (item != null) {
            item.stockOrderProduct = isRemove ? null : stockOrderProduct;
            if (isRemove || !showAddQtyView) {
                adapter.refreshNotifyItemChanged(position);
            } else {
                // The same payload pattern as the sales case, using the stock line's
                // priceQuantity.
                adapter.refreshNotifyItemChanged(position, stockOrderProduct.priceQuantity);
            }
        }
    }

    public void finishRefreshAndLoad() {
        // A delay of 0 ends both animations at once, whichever of them was running.
        binding.refreshLayout.finishRefresh(0);
        binding.refreshLayout.finishLoadMore(0);
    }

    public void refreshItem(int position, boolean deleted) {
        // A position of -1 means there is no row to refresh.
        if (position != -1) {
            adapter.notifyItemChanged(position);
        }
    }

    public void showError(String error) {
        hideKeyboard();
        // A null message only hides the keyboard. A dialog with a message cannot be closed by
        // touching outside it.
        if (error != null) {
            OneButtonDialog dialog = new OneButtonDialog.Builder()
                    .setTitle(error)
                    .setButtonText(getString(R.string.sure))
                    .build(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    public Category getCategory() {
        return selectedCategory;
    }

    @Override
    public void setSearchKeys(List<SearchKey> keys) {
        // The list is refilled rather than replaced because pageRequest.searchKey refers to this
        // same instance.
        searchKeys.clear();
        if (keys != null) {
            for (SearchKey key : keys) {
                searchKeys.add(key.searchKey);
            }
        }
    }

    @Override
    public void onItemsLoaded(List<RepeatDraftOrderResp.RepeatDraftOrder> items) {
        // The coordinator is created once per view and reused. The presenter's resume and pause
        // callbacks are passed to it on each show.
        if (repeatDraftDialog == null) {
            repeatDraftDialog = new RepeatDraftOrderDialogCoordinator(requireContext());
        }
        repeatDraftDialog.show(items, mPresenter::resumeOrderHelper, mPresenter::pauseOrderHelper);
    }

    @Override
    public void search(String searchText) {
        this.searchText = searchText;
        adapter.setSearchText(searchText);
        // Null clears the list without a request. An empty string still sends a request, with no
        // text filter.
        if (searchText == null) {
            showRecords(null, 0, 0d, 0, 0, 0, 0, 0, false);
        } else {
            requestProductRecords(true);
        }
    }

    @Override
    public void clear() {
        // With a category selected, the list is reloaded without text. Without one, it is emptied.
        if (getCategory() != null) {
            search("");
        } else {
            search(null);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_extend:
                // Toggles the expanded summary and rebuilds the visible slots.
                binding.ivExtend.setSelected(!binding.ivExtend.isSelected());
                refreshTotals();
                break;
            case R.id.ll_choose_category:
                toggleCategoryPopup();
                break;
            case R.id.ll_choose_date:
                showDatePopup();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed before the view goes away and the field is nulled, so a later
        // view creates a fresh coordinator.
        if (repeatDraftDialog != null) {
            repeatDraftDialog.dismissDialog();
            repeatDraftDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    protected FragmentProductRecordBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup
            container, @Nullable Bundle savedInstanceState) {
        // Inflated with the fragment's own inflater and no parent, so the root view is not
        // attached here.
        return FragmentProductRecordBinding.inflate(getLayoutInflater());
    }

    private static boolean isCustomRangeType(DateRangeItem dateRangeItem) {
        // Used only to pick the default range in initViews.
        return dateRangeItem.getType() == 11;
    }

    private void onCategoriesLoaded(boolean needShow, List<Category> categories) {
        fillCategories(needShow, categories);
    }

    private void onCategoriesLoadFailed(boolean needShow) {
        fallbackCategoryPopup(needShow);
    }
}
