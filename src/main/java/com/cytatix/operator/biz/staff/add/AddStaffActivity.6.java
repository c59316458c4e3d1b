package com.cytatix.operator.biz.staff.add;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import app.logger.AppLog;
import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityAddStaffBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.LocalManager;
import com.cytatix.operator.manager.SessionManager;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.ProductSetting;
import com.cytatix.operator.pojo.SimpleSelectBean;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.pojo.Warehouse;
import com.cytatix.operator.utils.SerializeUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Form for adding or editing a staff member's role, stores, warehouses and permission switches.
 * isAddMode starts true. In add mode bindStaff picks default lists; when editing, it rebuilds them
 * from the staff's comma-separated ids.
 */
public class AddStaffActivity extends AddStaffBaseActivity<ActivityAddStaffBinding, AddStaffPresenter>
		implements View.OnClickListener {

	private boolean isSimpleMode;
	private boolean isStatisticsChecked = false;
	private Staff staff;
	// 门店相关
	private List<Store> stores;
	// 仓库相关
	private List<Warehouse> warehouses;
	private boolean isAddMode = true;
	private String account;
	// 初始的仓库名称
	private String originalWarehouseNames;
	private long staffId;

	private boolean enabled = true;
	private Corporation corporation;
	private boolean adminMode = false;
	private boolean hasBasicModule = false;

	private boolean isRefundAllowed = false;

	private List<ProductSetting.PriceType> priceTypes = new ArrayList<>();

	@Inject
	CorporationManager accountManager;

	private void onStockFlowChanged(CompoundButton buttonView, boolean isChecked) {
		if (!isChecked) {
			// Unchecking clears the sub-permissions as well
			binding.permissionSupplierFlow.permissionFlowDetail.cbStockFlowCustomer.setChecked(false);
			binding.permissionSupplierFlow.permissionFlowDetail.cbStockFlowSupplier.setChecked(false);
		}
		refreshStockFlowVisibility();
	}

	private void refreshWarehouseVisibility() {
		// Read before updateWarehouseText rewrites staff.warehourseIds, so the else branch can
		// tell an empty-to-set change from a plain reselection.
		String warehourseIds = staff.warehourseIds;
		updateWarehouseText();
		// Without an active warehouse the warehouse views are hidden and their switches turned off
		if (!hasActiveWarehouse()) {
			binding.llWarehouse.setVisibility(View.GONE);
			binding.llEditStock.setVisibility(View.GONE);
			// Switch to off
			binding.scWarehouse.setChecked(false);
			binding.cbInStock.setChecked(false);
			binding.cbConfirmStock.setChecked(false);

			binding.cbPayMoney.setChecked(false);
			binding.cbDelivery.setChecked(false);
			binding.cbTransfer.setChecked(false);
			binding.cbInventory.setChecked(false);
			binding.cbEditStock.setChecked(false);
		} else {
			binding.llWarehouse.setVisibility(hasBasicModule ? View.VISIBLE : View.GONE);
			binding.llEditStock.setVisibility(hasBasicModule ? View.VISIBLE : View.GONE);
			// Warehouses were empty before and are set now: reapply the role's permissions
			if (TextUtils.isEmpty(warehourseIds) && !TextUtils.isEmpty(staff.warehourseIds)) {
				applyRolePermissions();
			}
		}
	}

	private void updateWarehouseText() {
		// Update warehouse ID and name
		StringBuilder stringBuilder = new StringBuilder();
		StringBuilder stringBuilder1 = new StringBuilder();
		for (int i = 0; i < warehouses.size(); i++) {
			Warehouse warehouse = warehouses.get(i);
			stringBuilder.append(warehouse.warehouseName);
			stringBuilder1.append(warehouse.warehouseId);
			if (i != warehouses.size() - 1) {
				stringBuilder.append(",");
				stringBuilder1.append(",");
			}
		}
		staff.warehourseIds = stringBuilder1.toString();
		staff.warehourseNames = stringBuilder.toString();
		binding.tvStaffWarehouse.setText(staff.warehourseNames);
	}

	private void refreshStockFlowVisibility() {
		// The customer and supplier sub-permissions show only while the stock flow option is checked and visible
		boolean proStockFlowChecked = binding.permissionSupplierFlow.permissionFlowDetail.cbProStockFlow.isChecked()
				&& binding.permissionSupplierFlow.permissionFlowDetail.llProStockFlow.getVisibility() == View.VISIBLE;
		binding.permissionSupplierFlow.permissionFlowDetail.llStockFlowCustomer
				.setVisibility(proStockFlowChecked ? View.VISIBLE : View.GONE);
		binding.permissionSupplierFlow.permissionFlowDetail.llStockFlowSupplier
				.setVisibility(proStockFlowChecked ? View.VISIBLE : View.GONE);
	}

	private void onWarehouseSwitchChanged(CompoundButton buttonView, boolean isChecked) {
		// At least one of sale, warehouse and statistics must stay on
		if (!binding.scSale.isChecked() && !binding.scStatistics.isChecked() && !isChecked) {
			if (binding.scStatistics.getVisibility() == View.VISIBLE) {
				showToastRes(R.string.must_open_a_big_model_hint1);
				binding.scWarehouse.setChecked(true);
			}
		} else {
			if (isChecked) {
				binding.llWarehouseDetail.setVisibility(View.VISIBLE);
			} else {
				binding.llWarehouseDetail.setVisibility(View.GONE);
			}
		}
	}

	private void setWorkOrderDetailVisible(boolean operateFlag) {
		binding.llWorkOrderEditCompleted.setVisibility(operateFlag ? View.VISIBLE : View.GONE);
		binding.llWorkOrderActualGtPlanned.setVisibility(operateFlag ? View.VISIBLE : View.GONE);
		// Hiding the work order detail rows also unchecks them, so no hidden permission stays set.
		if (!operateFlag) {
			binding.cbWorkOrderEditCompleted.setChecked(false);
			binding.cbWorkOrderActualGtPlanned.setChecked(false);
		}
	}

	private void onStatisticsSwitchChanged(CompoundButton buttonView, boolean isChecked) {
		// At least one of sale, warehouse and statistics must stay on
		if (!binding.scSale.isChecked() && !binding.scWarehouse.isChecked() && !isChecked && binding.scStatistics.getVisibility() == View.VISIBLE) {
			showToastRes(R.string.must_open_a_big_model_hint1);
			binding.scStatistics.setChecked(true);
		}
		// In simple mode the statistics detail stays hidden even while the switch is on.
		if (isChecked && !isSimpleMode) {
			binding.llStatisticsDetail.setVisibility(View.VISIBLE);
		} else {
			binding.llStatisticsDetail.setVisibility(View.GONE);
		}
	}

	private void setWorkOrderFlagVisible(boolean operateFlag) {
		binding.tvWorkOrderType.setSelected(operateFlag);
		binding.tvWorkOrderType.setText(operateFlag ? R.string.operate : R.string.only_view);
		binding.llWorkOrderPrintOrder.setVisibility(operateFlag ? View.VISIBLE : View.GONE);
		binding.llWorkOrderPrintReplenishmentOrder.setVisibility(operateFlag ? View.VISIBLE : View.GONE);
		setWorkOrderDetailVisible(operateFlag);
	}

	private void onFundSwitchChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			binding.llFundDetail.setVisibility(View.VISIBLE);
		} else {
			binding.llFundDetail.setVisibility(View.GONE);
		}
	}

	private void updateWorkOrderWarehouses(boolean operateFlag) {
		if (!operateFlag) {
			// View only: remove the first work order warehouse from the selected warehouses
			for (Warehouse warehouse : warehouses) {
				if (warehouse.isWorkOrderWarehouse()) {
					// The break right after remove ends the loop before the iterator advances. On
					// a fail-fast list such as ArrayList, the next step could otherwise throw
					// ConcurrentModificationException.
					warehouses.remove(warehouse);
					break;
				}
			}
			// Update warehouse text
			updateWarehouseText();
		} else {
			// When choosing to operate, if there is no work order warehouse in the warehouse list, you need to add the work order warehouse
			boolean hasWorkRoomWarehouseInList = false;
			for (Warehouse warehouse : warehouses) {
				if (warehouse.isWorkOrderWarehouse()) {
					hasWorkRoomWarehouseInList = true;
					break;
				}
			}
			if (!hasWorkRoomWarehouseInList) {
				// Add work order warehouse to warehouse list
				for (Warehouse warehouse : DIProvider.getInstance().getCorporationManager().getWarehouses()) {
					if (warehouse.isWorkOrderWarehouse()) {
						warehouses.add(warehouse);
					}
				}
			}
			// Update warehouse text
			updateWarehouseText();
		}
	}

	// Inventory profits and losses
	private void onInventoryProfitLossChanged(CompoundButton buttonView, boolean isChecked) {
		// Requires the cost permission
		if (isChecked && !binding.cbCost.isChecked()) {
			binding.cbInventoryProfitAndLoss.setChecked(false);
			showToastRes(R.string.inventory_profit_and_loss_hint);
		}
	}

	// Order Loss
	private void onOrderLossChanged(CompoundButton buttonView, boolean isChecked) {
		// Requires the cost permission
		if (isChecked && !binding.cbCost.isChecked()) {
			binding.cbOrderLoss.setChecked(false);
			showToastRes(R.string.order_loss_hint);
		}
	}

	private void onCostSwitchChanged(CompoundButton buttonView, boolean isChecked) {
		// Cost must stay on while order loss or inventory profit and loss is checked
		if (!isChecked) {
			// While statistics is visible, cost is forced back on if a dependent box is checked.
			// When it is hidden, the dependent boxes are cleared instead.
			if (binding.scStatistics.getVisibility() == View.VISIBLE) {
				if (binding.cbOrderLoss.isChecked() && binding.cbInventoryProfitAndLoss.isChecked()) {
					binding.cbCost.setChecked(true);
					showToastRes(R.string.chose_cost_hint);
				} else if (binding.cbOrderLoss.isChecked()) {
					binding.cbCost.setChecked(true);
					showToastRes(R.string.chose_cost_hint1);
				} else if (binding.cbInventoryProfitAndLoss.isChecked()) {
					binding.cbCost.setChecked(true);
					showToastRes(R.string.chose_cost_hint2);
				}
			} else {
				binding.cbOrderLoss.setChecked(false);
				binding.cbOrderLoss.setChecked(false);
				binding.cbInventoryProfitAndLoss.setChecked(false);
			}
		}
		updateEditCostVisibility();
	}

	private void onInventoryOrderChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecking also clears the delete, confirm and merge sub-permissions, so none can stay
		// set while hidden.
		if (!isChecked) {
			binding.cbDelInventoryOrder.setChecked(false);
			binding.cbConfirmInventoryOrder.setChecked(false);
			binding.cbMergeInventoryOrder.setChecked(false);
			binding.llInventoryOrderDetail.setVisibility(View.GONE);
		} else {
			binding.llInventoryOrderDetail.setVisibility(View.VISIBLE);
		}
	}

	private void onCustomerFinanceChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecking also clears the finance and settlement sub-permissions before hiding their
		// row.
		if (!isChecked) {
			binding.cbCustomersFinance.setChecked(false);
			binding.cbCustomerSettlement.setChecked(false);
			binding.llViewCustomerDebtRecordDetail.setVisibility(View.GONE);
		} else {
			binding.llViewCustomerDebtRecordDetail.setVisibility(View.VISIBLE);
		}
	}

	private void onRoleSelected(int resultCode, Intent data) {
		if (resultCode == 10006 && data != null) {
			// A missing extra defaults to 4. Position 6 clears the create order box and leaves
			// staff.role unchanged.
			int selectedPosition = data.getIntExtra("selected_position", 4);
			if (selectedPosition == 6) {
				enabled = false;
				binding.cbCreateOrder.setChecked(false);
			} else {
				enabled = true;
				staff.role = selectedPosition;
				// Roles 2 and 3 get the first active warehouse and store when none is chosen
				if (selectedPosition == 2 || selectedPosition == 3) {
					if (warehouses.isEmpty()) {
						for (Warehouse warehouse : accountManager.getWarehouseOptions()) {
							// Only warehouses with status bit 1 set qualify. The loop stops at the
							// first one, so at most one default is added.
							if ((warehouse.warehouseStatus & 1L) != 0L) {
								staff.warehourseNames = warehouse.warehouseName;
								staff.warehourseIds = String.valueOf(warehouse.warehouseId);
								warehouses.add(warehouse);
								binding.tvStaffWarehouse.setText(warehouse.warehouseName);
								break;
							}
						}
					}
					if (stores.isEmpty()) {
						for (Store store : accountManager.getStoresPrimary()) {
							// Only stores with status exactly 1 qualify. This is stricter than the
							// 0-or-1 rule bindStaff uses in add mode.
							if (store.storeStatus == 1) {
								staff.storeNames = store.storeName;
								staff.storeIds = String.valueOf(store.storeId);
								stores.add(store);
								binding.tvStaffStore.setText(store.storeName);
								break;
							}
						}
					}
				}
				// Runs after the default warehouse and store are filled in, so it sees the updated
				// lists.
				applyRolePermissions();
			}
			updateViewsByRole();
			updateCreateOrderViews();
		}
	}

	private void onWarehouseSelected(int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// Expects a RESULT_OK result to carry a serialized warehouseList extra. The list is
			// replaced in place with clear and addAll, so the field keeps pointing at the same
			// object.
			List<Warehouse> warehouseList = (List<Warehouse>) SerializeUtils.deserialize(data.getByteArrayExtra("warehouseList"));
			warehouses.clear();
			warehouses.addAll(warehouseList);
			refreshWarehouseVisibility();
		}
	}

	/**
	 * oldStoreId holds the store ids from before this selection and is used only to detect the
	 * empty-to-set change below.
	 */
	private void onStoreSelected(String oldStoreId, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			List<Store> storeList = (List<Store>) SerializeUtils.deserialize(data.getByteArrayExtra("storeList"));
			stores.clear();
			stores.addAll(storeList);
			StringBuilder stringBuilder = new StringBuilder();
			for (int i = 0; i < stores.size(); i++) {
				stringBuilder.append(stores.get(i).storeName);
				if (i != stores.size() - 1) {
					stringBuilder.append(",");
				}
			}
			staff.storeNames = stringBuilder.toString();
			staff.storeIds = TextUtils.join(",", stores);
			binding.tvStaffStore.setText(staff.storeNames);
			// Without an active store the sales and statistics views are hidden and their permissions cleared
			if (!hasActiveStores()) {
				binding.scSale.setVisibility(View.GONE);
				binding.llCreateOrder.setVisibility(View.GONE);
				binding.llSale.setVisibility(View.GONE);
				binding.scStatistics.setVisibility(View.GONE);
				binding.llStatisticsDetail.setVisibility(View.GONE);
				binding.scSale.setChecked(false);
				binding.scStatistics.setChecked(false);
				binding.cbCreateOrder.setChecked(false);
				binding.cbLookOtherOrder.setChecked(false);
				binding.cbViewCustomer.setChecked(false);
				binding.cbEditCustomer.setChecked(false);
				binding.cbCustomerUpdateQuote.setChecked(false);
				binding.cbCustomerUpdateHandler.setChecked(false);
				binding.llEditCustomerDetail.setVisibility(View.GONE);
				binding.cbDeleteCustomer.setChecked(false);
				binding.cbArrearageAllowOrder.setChecked(false);
				binding.cbDeleteDraft.setChecked(false);
				binding.cbEditOrder.setChecked(false);
				binding.llEditOrderDetail.setVisibility(View.GONE);
				binding.cbOrderUpdateHandler.setChecked(false);
				binding.permissionEditOrder.cbSettledOrderNotEdit.setChecked(false);
				binding.cbOrderReceive.setChecked(false);
				binding.cbUpdateReceiveTime.setChecked(false);
				binding.cbOrderReceiveUpdateHandler.setChecked(false);
				binding.cbInvalidOrder.setChecked(false);
				binding.llInvalidOrderDetail.setVisibility(View.GONE);
				binding.permissionInvalidOrder.cbSettledOrderNotInvalid.setChecked(false);

				// Reset the receive authority to full
				binding.ivSmallReceiveAuthority.setSelected(false);
				binding.tvSmallReceiveAuthority.setText(R.string.full_receive_authority);
				binding.cbProfit.setChecked(false);
				binding.cbUpdatePrice.setChecked(false);
				binding.cbIgnoreLimitPrice.setChecked(false);
				binding.cbMinusStock.setChecked(false);
				setMinusStockVisible(true);
				binding.cbUpdateOrderTime.setChecked(false);
			} else {
				binding.scSale.setVisibility(View.VISIBLE);
				binding.llSale.setVisibility(View.VISIBLE);
				binding.scStatistics.setVisibility(View.VISIBLE);
				// The statistics switch is turned on by default only for roles 2 and 3.
				binding.scStatistics.setChecked(staff.role == 2 || staff.role == 3);
				// Stores were empty before and are set now: reapply the role's permissions
				if (TextUtils.isEmpty(oldStoreId) && !TextUtils.isEmpty(staff.storeIds)) {
					applyRolePermissions();
					updateCreateOrderViews();
				}
			}
		}
	}

	private void setPriceTypes(List<ProductSetting.PriceType> selectedPriceTypes) {
		// Keeps the caller's list itself, not a copy, so later changes to it show up here.
		priceTypes = selectedPriceTypes;
		updatePriceTypeText();
	}

	private void onSmallReceiveAuthoritySelected(int selected, SimpleSelectBean item) {
		if (selected == 0) {
			binding.ivSmallReceiveAuthority.setSelected(false);
			binding.tvSmallReceiveAuthority.setText(R.string.full_receive_authority);
		} else {
			binding.ivSmallReceiveAuthority.setSelected(true);
			binding.tvSmallReceiveAuthority.setText(R.string.small_receive_authority);
		}
		refreshReceiveAuthority();
	}

	private void onViewCustomerPhoneSelected(int selected, SimpleSelectBean item) {
		// Any nonzero selection marks the icon as selected. The text always comes from the chosen
		// item.
		binding.ivViewCustomerPhone.setSelected(selected != 0);
		binding.tvViewCustomerPhone.setText(item.getTitle());
	}

	private void onWorkOrderTypeSelected(int selected, SimpleSelectBean item) {
		// Only selection 1 means operate. Any other value is treated as view only.
		setWorkOrderFlagVisible(selected == 1);
		updateWorkOrderWarehouses(selected == 1);
	}

	private static void appendSelectedPriceType(StringBuilder builder, ProductSetting.PriceType priceType) {
		if (priceType.getSelected()) {
			// The separator goes only between names, so the builder must start empty. For example,
			// selected types A and B give "A、B", and unselected ones are skipped.
			if (!TextUtils.isEmpty(builder.toString())) {
				builder.append("、");
			}
			builder.append(priceType.priceTypeName);
		}
	}

	public void onSaveSucceed() {
		hideKeyboard();
		showToastRes(R.string.save_succeed);
		Intent intent = new Intent();
		// Saving the current account with changed stores or warehouses needs a restart
		if (SessionManager.getInstance().getCurrentStaff().staffId == staffId) {
			if (!TextUtils.equals(binding.tvStaffWarehouse.getText(), originalWarehouseNames) || !TextUtils.equals(binding.tvStaffStore.getText(), account)) {
				AppLog.e("kpdev", "\u95e8\u5e97\u548c\u4ed3\u5e93\u4fe1\u606f\u6709\u66f4\u65b0");
				// Need to restart
				intent.putExtra("restart_flag", true);
			}
		}
		setResult(RESULT_OK, intent);
		adminMode = true;
		onBackPressed();
	}

	public void bindStaff(Staff staff) {
		if (staff == null) {
			finishWithoutConfirm();
			return;
		}
		// Role 1 never gets authority 12 added here.
		if (staff.role != 1) {
			// Add authority 12 when none of the staff's authorities matches
			if (staff.authorities != null && staff.authorities.stream().noneMatch(authority -> isGroup12Authority(authority))) {
				staff.authorities.add(LocalManager.getInstance().createAuthority(12));
			}
		}
		// Get store and warehouse data
		List<Warehouse> warehouseList = accountManager.getWarehouses();
		List<Store> storeList = accountManager.getStoresPrimary();
		this.staff = staff;
		// Add account logic
		if (isAddMode) {
			if (!accountManager.isBranchEnabled()) {
				// Default to the first warehouse that has neither status bit 2 nor bit 4 set
				for (Warehouse warehouse : warehouseList) {
					// Both status bits 2 and 4 must be clear. For example, status 0 or 1
					// qualifies, while 2, 4 or 6 does not.
					if ((warehouse.warehouseStatus & 2L) == 0L && (warehouse.warehouseStatus & 4L) == 0L) {
						warehouses.add(warehouse);
						this.staff.warehourseIds = String.valueOf(warehouse.warehouseId);
						this.staff.warehourseNames = warehouse.warehouseName;
						break;
					}
				}
			}

			if (!accountManager.isDepartmentEnabled()) {
				// Default to the first store with status 0 or 1
				for (Store store : storeList) {
					if (store.storeStatus == 0 || store.storeStatus == 1) {
						stores.add(store);
						this.staff.storeIds = String.valueOf(store.storeId);
						this.staff.storeNames = store.storeName;
						break;
					}
				}
			}
			return;
		}
		// Edit account logic
		if (!TextUtils.isEmpty(staff.warehourseIds)) {
			// For ids "3,7", warehouses 3 and 7 are added in that order. Ids missing from
			// warehouseList are dropped silently. A blank or non-numeric part, such as in "3,,7",
			// makes Long.parseLong throw NumberFormatException.
			String[] warehoures = this.staff.warehourseIds.split(",");
			for (String wareId : warehoures) {
				long warehousId = Long.parseLong(wareId);
				for (Warehouse warehouse : warehouseList) {
					if (warehousId == warehouse.warehouseId) {
						warehouses.add(warehouse);
					}
				}
			}
		}

		if (!TextUtils.isEmpty(this.staff.storeIds)) {
			String[] stores = this.staff.storeIds.split(",");
			for (String storeId : stores) {
				long storeIdFromStaff = Long.parseLong(storeId);
				for (Store store : storeList) {
					if (storeIdFromStaff == store.storeId.longValue()) {
						this.stores.add(store);
					}
				}
			}
		}
	}

	public void setCorporation(Corporation corporation) {
		this.corporation = corporation;
		fillStaffInfo();
		updateViewsByRole();
		// New staff get the role's permissions, existing staff their own
		if (isAddMode) {
			applyRolePermissions();
		} else {
			bindStaffAuthorities();
		}
		updateCreateOrderViews();
	}
}
