/*
 * Shows a paged supplier list that can be searched, sorted and filtered. Depending on launch
 * extras, a tapped supplier opens its details, becomes the purchase cart's current supplier, or is
 * returned to the calling activity, either singly or as a multi-selection. Every search, sort,
 * filter, tab, refresh and load-more handler edits the one shared SupplierPageRequest and calls
 * the presenter's loadSuppliers, where true means start from the first page. Public methods such
 * as onSuppliersLoaded, updateTotals and showCurrentSupplier take results and redraw the list, the
 * empty view, the totals grid and the current-supplier bar. Setup runs in a fixed order:
 * beforeInitViews creates the request and lists, initViews builds the adapters and starts the
 * first load, and afterInitViews wires listeners onto those adapters.
 */
package com.cytatix.operator.biz.supplier;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.biz.customer.productrecord.ProductRecordActivity;
import com.cytatix.operator.biz.supplier.detail.SupplierDetailActivity;
import com.cytatix.operator.biz.supplier.edit.EditSupplierActivity;
import com.cytatix.operator.databinding.FragmentSupplierListBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.StockShoppingCart;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.pojo.SupplierListBean;
import com.cytatix.operator.remote.model.request.SupplierPageRequest;
import com.cytatix.operator.utils.KeyboardUtils;
import com.cytatix.operator.utils.PermissionUtils;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.SupplierFlagUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.BaseDialog;
import com.cytatix.operator.widget.InviteSupplierDialog;
import com.cytatix.operator.widget.SimpleTextWatcher;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.cytatix.operator.widget.history.SearchHistoryBinder;
import com.cytatix.operator.widget.popwindow.MixedSelectPopupWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import menu.SimpleTabEntity;
import menu.SummaryItem;

/**
 * Binds the supplier list layout to SupplierListPresenter, and handles the filter bar, cancel,
 * expand and save buttons through its own onClick.
 */
public class SupplierListFragment extends SupplierListComponentFragment<FragmentSupplierListBinding, SupplierListPresenter>
	implements View.OnClickListener
{
	/**
	 * Backs supplierAdapter directly. It is cleared and refilled in place, so the adapter keeps
	 * the same list reference.
	 */
	private List<SupplierListBean> suppliers;
	/**
	 * Summary items supplied by the presenter, addressed by fixed index 0 to 5 in updateTotals.
	 * displayedTotals is the subset the totals grid currently shows.
	 */
	private List<SummaryItem> totalSummaries;
	private List<SummaryItem> displayedTotals;
	private SupplierSaleTotalAdapter totalAdapter;
	private SupplierListAdapter supplierAdapter;
	/**
	 * The single mutable query shared by every loader call. Changing a field has no effect until
	 * the next loadSuppliers.
	 */
	private SupplierPageRequest pageRequest;

	// filter list
	private com.cytatix.operator.widget.popwindow.SelectListPopup<ListSelectBean> onlyBossPopup;
	/**
	 * Both popups are built lazily on first open, so they stay null until then. The tab handler
	 * copes with a null supplierTypePopup.
	 */
	private com.cytatix.operator.widget.popwindow.SelectListPopup<ListSelectBean> supplierTypePopup;
	private MixedSelectPopupWindow<ListSelectBean> sortPopup;
	private SearchHistoryBinder searchHistoryView;

	@Inject
	SupplierListPresenter presenter;
	@Inject
	CorporationManager configManager;

	/**
	 * -1 means no process filter. The value is copied into the request only when an extra supplied
	 * something else.
	 */
	private long processId = -1; // 只返回processId的供应商
	private boolean multipleChoiceMode;  // 多选供应商模式
	private boolean selectSupplierMode;     // 选择供应商模式
	private boolean simpleSupplierMode;   // 选择供应商,简单模式
	/**
	 * Stays -1 until a network total arrives. showAddSupplierLimitDialog treats -1 as an unknown
	 * count and shows the upgrade dialog.
	 */
	private int supplierCount = -1;

	// 多选模式,需排除的供应商ids
	private List<Long> excludeIds;
	// 初始供应商信息
	private Supplier initialSupplier;

	/**
	 * Forces a full redraw of the supplier rows.
	 */
	@SuppressLint("NotifyDataSetChanged")
	public void refreshAdapter() {
		supplierAdapter.notifyDataSetChanged();
	}

	@Override
	protected SupplierListPresenter createPresenter() {
		return presenter;
	}

	@Override
	protected FragmentSupplierListBinding createBinding(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return FragmentSupplierListBinding.inflate(getLayoutInflater());
	}

	@Override
	protected void beforeInitViews() {
		// Missing extras fall back to -1 or false, which gives plain browse mode.
		processId = requireActivity().getIntent().getLongExtra("processId", -1);
		multipleChoiceMode = requireActivity().getIntent().getBooleanExtra("multiple_choice", false);
		selectSupplierMode = requireActivity().getIntent().getBooleanExtra("select_supplier", false);
		simpleSupplierMode = requireActivity().getIntent().getBooleanExtra("simple_supplier", false);

		// excludeIds is read only in multiple-choice mode, and initialSupplier only in simple
		// mode.
		excludeIds = (List<Long>) SerializeUtils.deserialize(requireActivity().getIntent().getByteArrayExtra("selectedSuppliers"));
		initialSupplier = (Supplier) SerializeUtils.deserialize(requireActivity().getIntent().getByteArrayExtra("supplier"));

		suppliers = new ArrayList<>();
		// Kept by reference and mutated in place by updateTotals.
		totalSummaries = mPresenter.getSummaryItems();
		displayedTotals = new ArrayList<>();
		pageRequest = DataManager.getInstance().createSupplierPageRequest();

		// 如果当前账号没有boss属性,不可查看隐身供应商
		if (SessionManager.getInstance().getStaffRead().notBoss()) {
			// Forces non-boss staff to the same filter value the boss-visibility popup would send.
			// The popup itself is hidden from them in initViews.
			pageRequest.onlyBossVisibleSupplier = 1;
		}
		if (processId != -1) {
			pageRequest.processId = processId;
		}
	}

	@Override
	protected void initViews() {
		// The label starts as edit time, descending, until a sort option is chosen.
		binding.tvSort.setText(String.format("%s%s", getString(R.string.sort_by_edit_time), getString(R.string.desc_order)));
		// Without tabs, the request is fixed to stopStatus 1 and union 0. With tabs, tab 0 starts
		// as union 1 and stopStatus 0 with the type filter hidden, matching what onTabSelect(0)
		// sets later.
		if (simpleSupplierMode || !isStoreSupplierEnabled()) {
			binding.commonTabLayout.setVisibility(View.GONE);
			binding.topBar.getTitleView().setVisibility(View.VISIBLE);
			pageRequest.stopStatus = 1;
			pageRequest.union = 0;
		} else {
			binding.commonTabLayout.setVisibility(View.VISIBLE);
			binding.topBar.getTitleView().setVisibility(View.GONE);
			binding.llSupplierType.setVisibility(View.INVISIBLE);
			binding.viewLine.setVisibility(View.INVISIBLE);
			ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabLayoutDataArrayList = new ArrayList<>();
			tabLayoutDataArrayList.add(new SimpleTabEntity(getString(R.string.store_supplier)));
			tabLayoutDataArrayList.add(new SimpleTabEntity(getString(R.string.simple_supplier)));
			binding.commonTabLayout.setTabData(tabLayoutDataArrayList);
			pageRequest.stopStatus = 0;
			pageRequest.union = 1;
		}

		// 非boss不能查看隐身供应商筛选条件
		binding.llOnlyBossVisibleType.setVisibility(SessionManager.getInstance().getStaffRead().notBoss() ? View.GONE : View.VISIBLE);
		// Hides the boss-visibility filter and its divider for non-boss staff.
		binding.viewLineOnlyBossVisible.setVisibility(SessionManager.getInstance().getStaffRead().notBoss() ? View.GONE : View.VISIBLE);
		// Picker modes hide the whole filter bar.
		if (multipleChoiceMode || simpleSupplierMode) {
			binding.llFilter.setVisibility(View.GONE);
		}
		if (multipleChoiceMode) {
			// Sends the caller's already-chosen ids so the server leaves them out of the results.
			pageRequest.excludeIds = excludeIds;
			binding.llBottomMultipleChoice.setVisibility(View.VISIBLE);
		}
		// The adapter shares the suppliers list, so onSuppliersLoaded only needs a notify after
		// changing it.
		supplierAdapter = new SupplierListAdapter(R.layout.item_of_supplier, suppliers, selectSupplierMode, multipleChoiceMode);
		binding.rvSupplier.setLayoutManager(new LinearLayoutManager(hostActivity));
		binding.rvSupplier.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_10), 1));
		binding.rvSupplier.setItemAnimator(new DefaultItemAnimator());
		binding.rvSupplier.setAdapter(supplierAdapter);
		// Search history is stored under this local key.
		searchHistoryView = SearchHistoryBinder.create(requireContext(), binding.cetSearch, "local.history.search.supplier");
		// Must come after the adapter exists because it marks the current supplier in it. The
		// totals grid is built before the first load so that updateTotals has an adapter to
		// notify.
		refreshCurrentSupplier();
		initTotalList();
		mPresenter.loadSuppliers(true, pageRequest);
	}

	@Override
	protected void afterInitViews() {
		// bind click event
		setClickListeners(this, binding.llSort, binding.tvCancelChoose, binding.llSupplierType,
			binding.llOnlyBossVisibleType, binding.ivExtend, binding.tvSave);
		// Adding a supplier may first pass through the supplier limit check.
		binding.topBar.getRightRelativeLayout().setOnClickListener(this::onAddSupplierClick);
		// bind suppliers events
		binding.commonTabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener()
		{
			@Override
			public void onTabSelect(int position) {
				// Tab 0 lists store suppliers with union 1 and stopStatus 0, and hides the type
				// filter. Tab 1 shows the type filter.
				if (position == 0) {
					binding.viewLine.setVisibility(View.INVISIBLE);
					binding.llSupplierType.setVisibility(View.INVISIBLE);
					pageRequest.union = 1;
					pageRequest.stopStatus = 0;
				} else {
					binding.viewLine.setVisibility(View.VISIBLE);
					binding.llSupplierType.setVisibility(View.VISIBLE);
					pageRequest.union = 0;
					// Reuses the type the user last picked, or 1 if the popup was never opened or
					// nothing is selected. For example, a selected item with count 0 gives
					// stopStatus 0.
					pageRequest.stopStatus = Optional.ofNullable(supplierTypePopup)
						.flatMap(popup -> popup.getData().stream()
							.filter(ListSelectBean::getSelected)
							.findFirst()
							.map(ListSelectBean::getCount))
						.orElse(1);
				}
				// A tab change always reloads from the first page.
				mPresenter.loadSuppliers(true, pageRequest);
			}

			@Override
			public void onTabReselect(int position) {
			}
		});
		supplierAdapter.setOnItemChildClickListener(this::onSupplierChildClick);
		supplierAdapter.setOnItemClickListener(this::onSupplierItemClick);
		// bind refresh and load more event
		binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener()
		{
			@Override
			public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
				// Pull to refresh restarts paging with the current filters.
				mPresenter.loadSuppliers(true, pageRequest);
			}

			@Override
			public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
				// false asks the presenter for the next page of the same request.
				mPresenter.loadSuppliers(false, pageRequest);
			}
		});
		// bind search event
		binding.cetSearch.setDelayTextChangedListener(new SimpleTextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Fires through the delayed watcher. Each change stores the text in the request
				// and restarts from the first page.
				pageRequest.searchText = s.toString();
				mPresenter.loadSuppliers(true, pageRequest);
			}
		});
		// Clearing the search box also hides the keyboard.
		binding.cetSearch.setOnClearListener(this::hideKeyboardOnClear);

		// bind multiple check box event
		if (multipleChoiceMode) {
			// Check-box wiring exists only in multiple-choice mode, which is also the only mode
			// that shows the bottom selection bar.
			supplierAdapter.setMultipleChoiceListener(this::updateSelectCount);
			binding.llAllSelect.setOnClickListener(this::onSelectAllLayoutClick);
			binding.cbAllSelect.setOnCheckedChangeListener(this::onSelectAllChanged);
		}
	}

	/**
	 * Store suppliers count as enabled when bit 0x40000 of departmentFlag is set.
	 * refreshTotalItems repeats the same test inline.
	 */
	private boolean isStoreSupplierEnabled() {
		long departmentFlag = configManager.getCorporationSetting2().departmentFlag;
		return (departmentFlag & 0x40000L) != 0;
	}

	private void hideKeyboardOnClear() {
		KeyboardUtils.hideKeyboardForActivity(hostActivity);
	}

	private void updateSelectCount(int selectCount) {
		// Shows the selected label followed by the adapter's count.
		binding.tvSelectCount.setText(String.format("%s%s", getString(R.string.selected), selectCount));
	}

	private void onAddSupplierClick(View view) {
		// Only the store-supplier tab, with the feature on and not in simple mode, goes through
		// the limit check. Every other case opens the editor directly.
		if (simpleSupplierMode || !isStoreSupplierEnabled() || binding.commonTabLayout.getCurrentTab() != 0) {
			startActivity(new Intent(hostActivity, EditSupplierActivity.class));
		} else {
			showAddSupplierLimitDialog();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// The popup is created on first use. The arrow stays selected until the popup's
			// dismiss listener clears it.
			case R.id.ll_sort:
				initSortPopup();
				sortPopup.show(getActivity(), binding.appBarLayout);
				binding.ivSort.setSelected(true);
				break;

			case R.id.tv_cancel_choose:
				// In cart mode this restores the sale manager's supplier and does nothing if there
				// is none. In simple mode it returns a null supplier to the caller.
				if (!simpleSupplierMode) {
					if (DIProvider.getShopManager().getSaleManager().getSupplier2() == null) {
						return;
					}
					mPresenter.saveSupplier(DIProvider.getShopManager().getSaleManager().getSupplier2());
				} else {
					returnSupplierResult(null);
				}
				break;

			case R.id.ll_supplier_type:
				showSupplierTypePopup();
				break;
			case R.id.ll_only_boss_visible_type:
				showOnlyBossPopup();
				break;
			case R.id.iv_extend:
				// Toggles expanded totals and rebuilds the visible grid items.
				binding.ivExtend.setSelected(!binding.ivExtend.isSelected());
				refreshTotalItems();
				break;
			case R.id.tv_save:
				submitSelectedSuppliers();
				break;
		}
	}

	private void onSupplierChildClick(BaseQuickAdapter adapter, View view, int position) {
		// Guards against a position with no adapter item.
		SupplierListBean item = supplierAdapter.getItem(position);
		if (item == null) {
			return;
		}

		switch (view.getId()) {
			case R.id.ll_supply_record:
				Intent productRecordIntent = new Intent(hostActivity, ProductRecordActivity.class);
				// Opens the supply record screen with module 2 for this supplier's id.
				productRecordIntent.putExtra("module", 2);
				productRecordIntent.putExtra("productRecordId", item.supplier.supplierId);
				startActivity(productRecordIntent);
				break;
			case R.id.view_place_order:
				// In select mode the supplier is returned to the caller. Otherwise, tapping the
				// supplier already marked current restores the sale manager's supplier, and any
				// other row becomes the cart supplier.
				if (selectSupplierMode) {
					chooseSupplierForPayment(item.supplier);
				} else {
					if (supplierAdapter.getCurrentSelectSupplier() == item.supplier.supplierId) {
						// 取消选择的供应商
						if (DIProvider.getShopManager().getSaleManager().getSupplier2() == null) {
							return;
						}
						mPresenter.saveSupplier(DIProvider.getShopManager().getSaleManager().getSupplier2());
					} else {
						mPresenter.saveSupplier(item.supplier);
					}
				}
				// Records the search text after either branch, but not after the early return
				// above.
				saveSearchHistory();
				break;
			default:
				break;
		}
	}

	private void onSupplierItemClick(BaseQuickAdapter adapter, View view, int position) {
		if (position < 0) {
			return;
		}
		Supplier supplier = suppliers.get(position).supplier;
		// Multiple-choice taps add the row to the adapter's selection. Detail navigation below can
		// still run.
		if (multipleChoiceMode) {
			supplierAdapter.addSelectedSupplier(suppliers.get(position).supplier);
		}
		// Only row 0 with supplierStatus 2 is exempt from opening details. The same status
		// anywhere else still navigates.
		boolean isSimpleSupplier = position == 0 && suppliers.get(position).supplier.supplierStatus == 2;
		if (!selectSupplierMode && !isSimpleSupplier) {
			saveSearchHistory();

			Intent intent = new Intent(hostActivity, SupplierDetailActivity.class);
			intent.putExtra("supplier_id", supplier.supplierId);
			startActivity(intent);
		}
	}

	/**
	 * Selects only the option whose subtitle is modifyTime, scrolls to the top and reloads the
	 * first page.
	 */
	public void resetSortToEditTime() {
		initSortPopup();
		List<ListSelectBean> data = sortPopup.getData();
		for (int i = 0; i < data.size(); i++) {
			ListSelectBean item = data.get(i);
			if (item.getSubtitle().equals("modifyTime")) {
				item.setSelected(true);
			} else {
				item.setSelected(false);
			}
		}
		sortPopup.setData(data);
		pageRequest.sortKey = "modifyTime";
		binding.rvSupplier.scrollToPosition(0);
		binding.tvSort.setText(R.string.sort_by_edit_time);
		mPresenter.loadSuppliers(true, pageRequest);
	}

	public void updateEmptyView() {
		// A delay of 0 ends any running refresh or load-more animation at once.
		binding.refreshLayout.finishRefresh(0);
		binding.refreshLayout.finishLoadMore(0);
		// An empty search shows the no-supplier image, and a non-empty search shows the no-results
		// image.
		if (TextUtils.isEmpty(pageRequest.searchText)) {
			// 搜索内容为空
			binding.ivEmpty.setImageResource(R.mipmap.no_customer);
		} else {
			binding.ivEmpty.setImageResource(R.mipmap.no_search_results);
		}
		binding.llEmpty.setVisibility(suppliers.isEmpty() ? View.VISIBLE : View.GONE);
	}

	public void onSuppliersLoaded(List<SupplierListBean> list, boolean isRefresh, boolean closeAppBar) {
		// The app bar is expanded when the caller asks for it or the list is empty.
		if (closeAppBar || list.size() <= 0) {
			binding.appBarLayout.setExpanded(true);
		}
		// Load more is enabled only when isRefresh is true.
		binding.refreshLayout.setEnableLoadMore(isRefresh);
		// Replaces the rows rather than appending. For non-boss staff, flagged suppliers are
		// dropped, so fewer rows can show than were received, and the empty view follows the
		// filtered count.
		suppliers.clear();
		if (SessionManager.getInstance().getStaffRead().notBoss()) {
			for (SupplierListBean item : list) {
				if (!SupplierFlagUtils.isSupplierFlagged(item.supplier)) {
					suppliers.add(item);
				}
			}
		} else {
			suppliers.addAll(list);
		}
		supplierAdapter.notifyDataSetChanged();
		updateEmptyView();
	}

	@SuppressLint("NotifyDataSetChanged")
	public void showCurrentSupplier(long id, String supplierCompany) {
		supplierAdapter.setCurrentSelectSupplier(id);
		supplierAdapter.notifyDataSetChanged();
		String info = getString(R.string.current_supplier_format, supplierCompany);
		if (info.length() > 16) {
			binding.tvCurrentSupplier.setText(getString(R.string.dot_format, info.substring(0, 16)));
		} else {
			binding.tvCurrentSupplier.setText(info);
		}
	}

	/**
	 * 供应商总金额
	 */
	public void updateTotals(int count, Double totalPurchaseReceivable, Double totalPurchaseAmount, Double totalReturnReceivable,
		Double totalReturnAmount, Double totalPurchaseSavePayment, boolean isFromNet) {
		// Only a network count updates supplierCount, which the add-supplier limit check then
		// uses.
		if (isFromNet) {
			supplierCount = count;
		}
		// The totals bar is hidden when there are no suppliers or in select mode.
		binding.llBottom.setVisibility(count != 0 && !selectSupplierMode ? View.VISIBLE : View.GONE);
		// Index map used by refreshTotalItems: 0 saved payment, 1 count, 2 purchase receivable, 3
		// return receivable, 4 return amount, 5 purchase amount. totalSummaries needs at least six
		// items.
		totalSummaries.get(0).value = totalPurchaseSavePayment;
		totalSummaries.get(1).value = count;
		totalSummaries.get(2).value = totalPurchaseReceivable;
		totalSummaries.get(3).value = totalReturnReceivable;
		totalSummaries.get(4).value = totalReturnAmount;
		totalSummaries.get(5).value = totalPurchaseAmount;
		refreshTotalItems();
	}

	@SuppressLint("NotifyDataSetChanged")
	public void refreshCurrentSupplier() {
		if (!simpleSupplierMode) {
			// Reads from a copy of the sync manager's cart. In select mode, or when the cart holds
			// the default supplier, no current supplier is shown and the adapter mark is cleared
			// with -1.
			StockShoppingCart stockCart = DIProvider.getShopManager().getSyncManager().copyShoppingCart();
			if (selectSupplierMode || stockCart.isDefaultSupplier()) {
				binding.llCurrentSupplier.setVisibility(View.GONE);
				supplierAdapter.setCurrentSelectSupplier(-1);
				supplierAdapter.notifyDataSetChanged();
			} else {
				binding.llCurrentSupplier.setVisibility(View.VISIBLE);
				showCurrentSupplier(stockCart.supplierId, stockCart.supplierCompany);
				// When the cart carries a non-zero orderId, the cancel button is hidden, so the
				// supplier cannot be cleared from here.
				if (stockCart.orderId != 0) {
					binding.tvCancelChoose.setVisibility(View.INVISIBLE);
				} else {
					binding.tvCancelChoose.setVisibility(View.VISIBLE);
				}
			}
		} else {
			// Simple mode shows the supplier passed in by the caller instead of the cart's
			// supplier.
			if (initialSupplier != null) {
				binding.llCurrentSupplier.setVisibility(View.VISIBLE);
				showCurrentSupplier(initialSupplier.supplierId, initialSupplier.getSupplierNameStr(getString(R.string.dot2)));
			} else {
				binding.llCurrentSupplier.setVisibility(View.GONE);
				supplierAdapter.setCurrentSelectSupplier(-1);
				supplierAdapter.notifyDataSetChanged();
			}
		}
	}

	public void onSupplierCartChanged(StockShoppingCart stockCart) {
		hideKeyboard();
		// Hides the current bar when the new cart supplier is the sale manager's supplier, then
		// leaves the screen through a back press.
		if (DIProvider.getShopManager().getSaleManager().getSupplier2() != null
			&& stockCart.supplierId == DIProvider.getShopManager().getSaleManager().getSupplier2().supplierId) {
			binding.llCurrentSupplier.setVisibility(View.GONE);
		}
		Objects.requireNonNull(getActivity()).onBackPressed();
	}

	private void saveSearchHistory() {
		// Stores the current search box text into the history.
		searchHistoryView.addHistory(Objects.requireNonNull(binding.cetSearch.getText()).toString());
	}

	/**
	 * 检查是否可以继续添加供应商
	 */
	private void showAddSupplierLimitDialog() {
		// The invite dialog appears only when the count is known and below the limit. For example,
		// max 50 with count 49 invites, while count 50 or count -1 shows the upgrade dialog
		// instead.
		if (supplierCount != -1 && configManager.getCorporationSetting2().maxSupplierCount > supplierCount) {
			BaseDialog baseDialog = new InviteSupplierDialog(hostActivity);
			baseDialog.setWidthPercent(1.0f);
			baseDialog.setHeightPercent(1.0f);
			baseDialog.show();
		} else {
			TwoButtonDialog twoButtonDialog = new TwoButtonDialog.Builder()
				.setContent(getString(R.string.invalid_supplier_hint))
				.setConfirmText(getString(R.string.upgrade_number))
				.build(hostActivity);
			twoButtonDialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener()
			{
				@Override
				public void onConfirmClick(View view) {
					try {
						// Opens the dialer with a fixed tel: URI. If no activity can handle it, a
						// toast is shown instead.
						Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:5550100"));
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
						ToastUtils.showShortToast(R.string.current_not_dial);
					}
				}

				@Override
				public void onCancelClick(View view) {
				}
			});
			twoButtonDialog.show();
		}
	}

	// 供应商列表选择供应商,成功后返回
	private void returnSupplierResult(Supplier supplier) {
		// Serializes the supplier, which may be null after a simple-mode cancel, under the same
		// key beforeInitViews reads initialSupplier from, then finishes through a back press.
		Intent intent = new Intent();
		intent.putExtra("supplier", SerializeUtils.serialize(supplier));
		requireActivity().setResult(Activity.RESULT_OK, intent);
		getActivity().onBackPressed();
	}

	private void chooseSupplierForPayment(Supplier supplier) {
		// When the pay_type extra is set, the user must confirm first. Cancel leaves the screen
		// open with nothing returned.
		if (requireActivity().getIntent().getBooleanExtra("pay_type", false)) {
			TwoButtonDialog twoButtonDialog = new TwoButtonDialog.Builder()
				.setContent(getString(R.string.add_supplier_cant_change_hint))
				.build(hostActivity);
			twoButtonDialog.setOnButtonClickListener(new TwoButtonDialog.ButtonClickListener()
			{
				@Override
				public void onConfirmClick(View view) {
					returnSupplierResult(supplier);
				}

				@Override
				public void onCancelClick(View view) {

				}

			});
			twoButtonDialog.show();
		} else {
			returnSupplierResult(supplier);
		}
	}

	/**
	 * 将采购商列表多选选择的供应商信息返回给上一层
	 */
	private void submitSelectedSuppliers() {
		// Values are copied in LongSparseArray key order. An empty selection shows a toast and
		// returns nothing.
		LongSparseArray<Long> selectedSuppliers = supplierAdapter.getSelectedSuppliers();
		if (selectedSuppliers.size() == 0) {
			ToastUtils.showShortToast(R.string.please_select_supplier);
			return;
		}
		List<Long> suppliers = new ArrayList<>();
		for (int i = 0; i < selectedSuppliers.size(); i++) {
			suppliers.add(selectedSuppliers.valueAt(i));
		}
		Intent intent = new Intent();
		// Uses the same key beforeInitViews reads excludeIds from.
		intent.putExtra("selectedSuppliers", SerializeUtils.serialize(suppliers));
		requireActivity().setResult(Activity.RESULT_OK, intent);
		requireActivity().onBackPressed();
	}

	private void initTotalList() {
		totalAdapter = new SupplierSaleTotalAdapter(R.layout.item_of_supplier_total, displayedTotals);
		// Two columns, with 25dp spacing passed to the item decoration.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(hostActivity, 2);
		binding.rvTotal.setLayoutManager(gridLayoutManager);
		binding.rvTotal.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_25), 0, 2));
		binding.rvTotal.setAdapter(totalAdapter);
		refreshTotalItems();
	}

	@SuppressLint("NotifyDataSetChanged")
	private void refreshTotalItems() {
		// Clearing first means select mode ends with an empty grid.
		displayedTotals.clear();
		if (selectSupplierMode) {
			return;
		}
		// With product permission 32, items 0 and 1 are shown, and expanding adds 2, 4 and 5, plus
		// 3 only on the store tab with the feature bit set. For example, expanded on tab 1 gives
		// five items: 0, 1, 2, 4, 5. Without the permission, only 1 is shown, plus 3 under the
		// same tab condition.
		if (PermissionUtils.hasProductPermission(32L)) {
			displayedTotals.add(totalSummaries.get(0));
			// 供应商总个数
			displayedTotals.add(totalSummaries.get(1));
			// 展开系列
			if (binding.ivExtend.isSelected()) {
				displayedTotals.add(totalSummaries.get(2));
				if ((configManager.getCorporationSetting2().departmentFlag & 0x40000L) != 0 &&
					binding.commonTabLayout.getCurrentTab() == 0) {
					displayedTotals.add(totalSummaries.get(3));
				}
				displayedTotals.add(totalSummaries.get(4));
				displayedTotals.add(totalSummaries.get(5));
			}
		} else {
			// 供应商总个数
			displayedTotals.add(totalSummaries.get(1));
			if ((configManager.getCorporationSetting2().departmentFlag & 0x40000L) != 0 &&
				binding.commonTabLayout.getCurrentTab() == 0) {
				displayedTotals.add(totalSummaries.get(3));
			}
		}
		totalAdapter.notifyDataSetChanged();
	}

	// ==== filter list =====
	private void initSortPopup() {
		// Built once with the presenter's sort options. The dismiss listener resets the arrow
		// icon.
		if (sortPopup == null) {
			sortPopup = new MixedSelectPopupWindow<>(getActivity(), mPresenter.getSortOptions());
			sortPopup.setSelectListener(this::onSortSelected);
			sortPopup.setDismissListener(this::resetSortIcon);
		}
	}

	private void onSortSelected(int position, ListSelectBean item) {
		// The option's subtitle is the server sort key. sortOrder 0 sends DESC with the bare
		// title, 1 sends DESC with the descending suffix, and any other value sends ASC with the
		// ascending suffix.
		pageRequest.sortKey = item.getSubtitle();
		String order;
		String title = item.getTitle();
		if (item.getSortOrder() == 0) {
			order = "DESC";
		} else {
			boolean isDesc = item.getSortOrder() == 1;
			order = isDesc ? "DESC" : "ASC";
			title = String.format("%s%s", title, getString(isDesc ? R.string.desc_order : R.string.asc_order));
		}
		pageRequest.sortDirection = order;
		binding.tvSort.setText(title);
		mPresenter.loadSuppliers(true, pageRequest);
	}

	private void resetSortIcon() {
		binding.ivSort.setSelected(false);
	}

	private void showOnlyBossPopup() {
		// Built once from the presenter's boss-visibility options.
		if (onlyBossPopup == null) {
			onlyBossPopup = new com.cytatix.operator.widget.popwindow.SelectListPopup<>(getActivity(),
				mPresenter.getBossViewOptions());
			onlyBossPopup.setSelectListener(this::onOnlyBossSelected);
			onlyBossPopup.setDismissListener(this::resetOnlyBossIcon);
		}
		onlyBossPopup.show(getActivity(), binding.appBarLayout);
		binding.ivOnlyBossVisibleType.setSelected(true);
	}

	private void onOnlyBossSelected(int position, ListSelectBean item) {
		binding.tvOnlyBossVisibleType.setText(item.getTitle());
		// The option's count is the value sent as onlyBossVisibleSupplier.
		pageRequest.onlyBossVisibleSupplier = item.getCount();
		mPresenter.loadSuppliers(true, pageRequest);
	}

	private void resetOnlyBossIcon() {
		binding.ivOnlyBossVisibleType.setSelected(false);
	}

	private void showSupplierTypePopup() {
		if (supplierTypePopup == null) {
			supplierTypePopup = new com.cytatix.operator.widget.popwindow.SelectListPopup<>(getActivity(),
				mPresenter.getSupplierTypeOptions());
			supplierTypePopup.setSelectListener(this::onSupplierTypeSelected);
			supplierTypePopup.setDismissListener(this::resetSupplierTypeIcon);
		}
		supplierTypePopup.show(getActivity(), binding.appBarLayout);
		binding.ivSupplierType.setSelected(true);
	}

	private void onSupplierTypeSelected(int position, ListSelectBean item) {
		binding.tvSupplierType.setText(item.getTitle());
		// The chosen option's count becomes stopStatus. The tab handler reads this same selection
		// back when tab 1 is reselected.
		pageRequest.stopStatus = item.getCount();
		mPresenter.loadSuppliers(true, pageRequest);
	}

	private void resetSupplierTypeIcon() {
		binding.ivSupplierType.setSelected(false);
	}

	private void onSelectAllLayoutClick(View view) {
		// Tapping the row toggles the check box, so both row and box paths reach
		// onSelectAllChanged.
		binding.cbAllSelect.setChecked(!binding.cbAllSelect.isChecked());
	}

	private void onSelectAllChanged(CompoundButton buttonView, boolean isChecked) {
		// Passes select-all or clear-all to the adapter, which tracks the selection.
		supplierAdapter.setSelectAll(isChecked);
	}
}
