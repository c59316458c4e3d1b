/*
 * Lists payment methods in a swipeable RecyclerView and lets the user add, rename, delete, enable
 * and disable them, optionally tying each to stores when store mode is on. initData builds the
 * edit dialog, the store lists and payTypes. initViews and afterInit rely on those fields, and
 * initViews asks the presenter to load. The presenter answers through onPayTypesLoaded and
 * onPayTypeDeleted. selectedPayType and selectedStores carry the row being edited and its chosen
 * stores across the edit dialog, the store picker and the save click. Stores are stored on a
 * PayType as comma-separated ids and shown as names joined with 、.
 */
package com.cytatix.operator.biz.more.setting.paytype;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityReceiveMoneyWayBinding;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.EditDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.MultipleChoiceDialog;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import selection.ResultCallback;

public class PayTypeActivity extends ComponentInjectActivity<ActivityReceiveMoneyWayBinding, PayTypePresenter> implements
  OnItemMenuClickListener, OnItemClickListener, SwipeMenuCreator {

  /**
   * This list is shared by reference with the adapter and mutated in place, so each change needs a
   * matching notify call.
   */
  private List<PayType> payTypes;
  private List<Store> allStores;
  /**
   * null means no store is chosen. The list is built by the picker callback, or from storeIds when
   * a row is opened for editing.
   */
  private List<Store> selectedStores;

  private PayTypeAdapter adapter;
  private EditDialog editDialog;
  private PayType selectedPayType;
  private boolean storeModeEnabled;
  @Inject
  CorporationManager storeManager;
  @Inject
  PayTypePresenter payTypePresenter;
  /**
   * Maps storeId to Store, filled from getStoresSecondary. It turns ids into names, and ids absent
   * from it are dropped when a row is edited.
   */
  private final HashMap<Long, Store> storeMap = new HashMap<>();

  /**
   * Mutates and returns payType. storeIds is reset to null, then written only in store mode with a
   * selection; for example, stores 3 and 7 give "3,7". An empty selection list gives "" rather
   * than null.
   */
  private PayType applyNameAndStores(PayType payType, String editText) {
    payType.payTypeName = editText;
    payType.storeIds = null;

    if (storeModeEnabled && selectedStores != null) {
      StringBuilder ids = new StringBuilder();
      for (int i = 0; i < selectedStores.size(); i++) {
        ids.append(selectedStores.get(i).storeId);
        if (i != selectedStores.size() - 1) ids.append(",");
      }
      payType.storeIds = ids.toString();
    }

    return payType;
  }

  /**
   * Names come from storeMap, not from the selected objects. Stores missing from the map or
   * without a name are skipped, so the result can be shorter than the selection, or "".
   */
  private String joinSelectedStoreNames() {
    if (selectedStores == null || selectedStores.isEmpty()) {
      return "";
    }

    StringBuilder storeNames = null;
    for (Store selectedStore : selectedStores) {
      Store storedStore = storeMap.get(selectedStore.storeId);
      if (storedStore != null && !TextUtils.isEmpty(storedStore.storeName)) {
        if (storeNames == null) {
          storeNames = new StringBuilder(storedStore.storeName);
        } else {
          storeNames.append("、").append(storedStore.storeName);
        }
      }
    }

    return storeNames == null ? "" : storeNames.toString();
  }

  private void onAddClick(View v) {
    // Clearing selectedPayType makes onSaveClick create a new entry instead of updating one.
    selectedPayType = null;
    selectedStores = null;
    showEditDialog("", "");
  }

  /**
   * An empty name shows a toast and leaves the dialog open. A new entry goes to savePayType. An
   * edit goes through togglePayTypeStatus with state 0, which shows no enable or disable toast. It
   * works on a deep copy, so the listed row stays unchanged until the reload.
   */
  private void onSaveClick(String editText) {
    if (TextUtils.isEmpty(editText)) {
      showToastMessage(getString(R.string.receive_way_name_is_null));
    } else if (selectedPayType == null) {
      editDialog.dismiss();
      PayType payType = DataManager.getInstance().createPayType();
      presenter.savePayType(applyNameAndStores(payType, editText));
    } else {
      editDialog.dismiss();
      PayType payType = SerializeUtils.deepCopy(selectedPayType);
      presenter.togglePayTypeStatus(applyNameAndStores(payType, editText), 0);
    }
  }

  @Override
  protected void afterInit() {
    binding.topBar.getRightRelativeLayout().setOnClickListener(this::onAddClick);
    editDialog.setTextListener(this::onSaveClick);
    editDialog.setOnExtraClickListener(this::showStorePicker);
  }

  @Override
  protected void initViews() {
    // The count is 0 at this point because payTypes stays empty until onPayTypesLoaded fills it.
    binding.topBar.setTitle(String.format(getString(R.string.receive_money_way_format), payTypes.size()));

    adapter = new PayTypeAdapter(hostActivity, payTypes);

    binding.rvReceiveWay.setLayoutManager(new LinearLayoutManager(hostActivity));
    binding.rvReceiveWay.setHasFixedSize(true);
    binding.rvReceiveWay.setItemAnimator(new DefaultItemAnimator());
    binding.rvReceiveWay.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
    binding.rvReceiveWay.setSwipeMenuCreator(this);
    binding.rvReceiveWay.setOnItemMenuClickListener(this);
    binding.rvReceiveWay.setOnItemClickListener(this);
    binding.rvReceiveWay.setAdapter(adapter);

    presenter.loadPayTypes();
  }

  @Override
  protected void initData() {
    // Read once. It decides both whether the dialog shows a store field and whether
    // applyNameAndStores writes storeIds.
    storeModeEnabled = storeManager.isDepartmentEnabled();

    editDialog = new EditDialog(hostActivity, getString(R.string.add_new_receive_way), getString(R.string.input_new_receive_way_name), "");
    if (storeModeEnabled) {
      editDialog.showExtraText(getString(R.string.please_select_affiliated_store));
    }

    payTypes = new ArrayList<>();
    // The picker offers allStores, while names are looked up in storeMap, which is built from
    // getStoresSecondary.
    allStores = storeManager.getStores();
    List<Store> currentStores = storeManager.getStoresSecondary();
    for (Store store : currentStores) {
      storeMap.put(store.storeId, store);
    }
  }

  /**
   * Keeps only stores flagged as selected, creating the list lazily, so a pick with nothing ticked
   * leaves selectedStores null.
   */
  private void collectSelectedStore(Store store) {
    if (store.selected) {
      if (selectedStores == null) {
        selectedStores = new ArrayList<>();
      }
      selectedStores.add(store);
    }
  }

  private void onStoresSelected(List<Store> stores) {
    // The picker result replaces the previous selection entirely.
    selectedStores = null;
    stores.stream().forEach(this::collectSelectedStore);
    editDialog.setExtraText(joinSelectedStoreNames());
  }

  private void showStorePicker() {
    // Works on a deep copy so that ticking entries leaves allStores untouched. Entries matching a
    // previously chosen storeId are pre-ticked.
    List<Store> dialogStores = SerializeUtils.deepCopy(allStores);
    if (selectedStores != null && !selectedStores.isEmpty()) {
      for (Store storesItem : dialogStores) {
        for (Store selectedStore : selectedStores) {
          if (Objects.equals(storesItem.storeId, selectedStore.storeId)) {
            storesItem.setSelected(true);
            break;
          }
        }
      }
    }

    MultipleChoiceDialog storeMultipleChoiceDialog = new MultipleChoiceDialog<>(
      hostActivity, getString(R.string.please_select_affiliated_store), dialogStores);
    storeMultipleChoiceDialog.setOnResultCallback((ResultCallback<List>) stores -> onStoresSelected(stores));
    storeMultipleChoiceDialog.show();
  }

  private void showEditDialog(String payTypeName, String storeNames) {
    editDialog.show();
    editDialog.setInputText(payTypeName);
    editDialog.setExtraText(storeNames);
    // An empty name means adding a new entry and selects the add title; otherwise the title is
    // edit plus the receive-money-way label.
    editDialog.setTitle(TextUtils.isEmpty(payTypeName) ? getString(R.string.add_new_receive_way) :
      String.format("%s%s", getString(R.string.edit), getString(R.string.receive_money_way)));
  }

  @SuppressLint("NotifyDataSetChanged")
  public void onPayTypesLoaded(List<PayType> payTypeList) {
    // A reload discards any store selection left over from the last dialog.
    selectedStores = null;
    payTypes.clear();
    payTypes.addAll(payTypeList);
    binding.topBar.setTitle(String.format(getString(R.string.receive_money_way_format), payTypes.size()));
    adapter.notifyDataSetChanged();
  }

  /**
   * Removes the first row whose id matches and notifies only that position. If no row matches, the
   * list is unchanged.
   */
  public void onPayTypeDeleted(PayType payType) {
    showToastMessage(String.format(getString(R.string.delete_format), payType.payTypeName));
    for (int i = 0; i < payTypes.size(); i++) {
      if (payTypes.get(i).payTypeId == payType.payTypeId) {
        payTypes.remove(i);
        adapter.notifyItemRemoved(i);
        break;
      }
    }
  }

  @Override
  public void onCreateMenu(SwipeMenu leftSwipeMenu, SwipeMenu rightSwipeMenu, int position) {
    int width = getResources().getDimensionPixelSize(R.dimen.dp_60);

    // Only rows at position 6 and later get Edit (menu position 0) and Delete (menu position 1).
    // The first six rows get no swipe menu.
    if (position > 5) {
      rightSwipeMenu.addMenuItem(
        new SwipeMenuItem(hostActivity).setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.color_FCB606))
          .setText(getString(R.string.edit))
          .setTextColor(Color.WHITE)
          .setWidth(width)
          .setTextSize(17)
          .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));

      rightSwipeMenu.addMenuItem(
        new SwipeMenuItem(hostActivity).setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.kpRed))
          .setText(getString(R.string.delete))
          .setTextColor(Color.WHITE)
          .setWidth(width)
          .setTextSize(17)
          .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
    }
  }

  @Override
  public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
    menuBridge.closeMenu();
    int direction = menuBridge.getDirection();
    int menuPosition = menuBridge.getPosition();

    // -1: menu on the right side
    if (direction == -1) {
      // Edit rebuilds selectedStores from the row's storeIds through storeMap. For example, "3,7"
      // with only store 3 in the map yields one store. Long.parseLong throws on a non-numeric
      // piece.
      if (menuPosition == 0) {
        selectedPayType = payTypes.get(adapterPosition);
        selectedStores = null;
        if (storeModeEnabled && !TextUtils.isEmpty(selectedPayType.storeIds)) {
          selectedStores = new ArrayList<>();
          String[] split = selectedPayType.storeIds.split(",");
          for (String storeId : split) {
            Store store = storeMap.get(Long.parseLong(storeId));
            if (store != null) selectedStores.add(store);
          }
        }
        showEditDialog(selectedPayType.payTypeName, joinSelectedStoreNames());
      } else if (menuPosition == 1) {
        // The row leaves the list only when the presenter reports success through
        // onPayTypeDeleted.
        presenter.deletePayType(payTypes.get(adapterPosition));
      }
    }
  }

  /**
   * Tapping a row toggles bit 1 of payTypeStatus on a deep copy. Enabling sends state 1. Disabling
   * sends state 2, but is refused when at most one row is enabled. For example, with statuses 1,
   * 0, 3 openCount is 2, so disabling the first row sends status 0.
   */
  @Override
  public void onItemClick(View view, int adapterPosition) {
    int openCount = 0;
    for (int i = 0; i < payTypes.size(); i++) {
      if ((payTypes.get(i).payTypeStatus & 1) != 0) {
        openCount++;
      }
    }

    PayType payType = SerializeUtils.deepCopy(payTypes.get(adapterPosition));

    int changeStatus;
    if ((payType.payTypeStatus & 1) == 0) {
      payType.payTypeStatus |= 1; //启用该支付方式
      changeStatus = 1;
    } else {
      //停用该支付方式
      if (openCount <= 1) {
        showMessage(getString(R.string.need_save_one_pay_type));
        return;
      }

      payType.payTypeStatus &= ~1;
      changeStatus = 2;
    }

    presenter.togglePayTypeStatus(payType, changeStatus);
  }

  @Override
  protected ActivityReceiveMoneyWayBinding createBinding() {
    return ActivityReceiveMoneyWayBinding.inflate(getLayoutInflater());
  }

  @Override
  protected PayTypePresenter createPresenter() {
    // Returns the injected instance, so injection must have run before the base class asks for the
    // presenter.
    return payTypePresenter;
  }
}
