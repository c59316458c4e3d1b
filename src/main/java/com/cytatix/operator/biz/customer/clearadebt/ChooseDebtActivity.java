/*
 * Lists the outstanding debt entries of one customer or one supplier for a chosen date range,
 * grouped under header rows, and lets the user pick entries to settle. The party arrives
 * serialized in the intent; a present customer puts the screen in customer mode, otherwise the
 * supplier is used, and that flag decides which presenter calls, amount fields and detail screens
 * apply. The presenter delivers rows to onOrdersLoaded, which replaces the shared orders list,
 * restores earlier picks when needReload is set, and refreshes group states and totals. Picks are
 * made in a select mode that the confirm and cancel buttons enter and leave, and are then sent to
 * the presenter as settlement requests.
 */
package com.cytatix.operator.biz.customer.clearadebt;

import android.app.Activity;
import android.annotation.SuppressLint;
import android.content.Intent;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BasePerfectActivity;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailActivity;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.DebtOrder;
import com.cytatix.operator.pojo.Supplier;
import com.cytatix.operator.remote.model.request.ClearDebtOrderRequest;
import com.cytatix.operator.utils.DatePickerUtil;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.MoneyFormatter;
import com.cytatix.operator.utils.PopupUtil;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityResultHelper;
import com.cytatix.operator.widget.TipDialog;
import com.cytatix.operator.widget.actionBar.SimpleActionBar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * 清欠款流水页面选择列表
 */
public class ChooseDebtActivity extends BasePerfectActivity<ChooseDebtPresenter> {
  /** This screen, as the context for dialogs, keyboards and intents it opens. */
  private final Activity context = this;
  /** Decimal places for money shown and typed on this screen; set in initData. */
  private int decimalPlaces;

  @BindView(R.id.top_bar)
  SimpleActionBar topBar;
  @BindView(R.id.rv_debt_order)
  RecyclerView rvDebtOrder;
  @BindView(R.id.rl_calendar)
  RelativeLayout rlCalendar;
  @BindView(R.id.tv_single)
  TextView tvSingle;
  @BindView(R.id.tv_date1)
  TextView tvDate1;
  @BindView(R.id.tv_date2)
  TextView tvDate2;
  @BindView(R.id.tv_total)
  TextView tvTotal;
  /**
   * Its visibility doubles as the select-mode flag: when it is visible, entries can be picked and
   * confirm submits.
   */
  @BindView(R.id.tv_cancel)
  TextView tvCancel;
  @BindView(R.id.tv_confirm)
  TextView tvConfirm;
  @BindView(R.id.tv_total_receive)
  TextView tvTotalReceive;
  @BindView(R.id.tv_total_debt)
  TextView tvTotalDebt;
  @BindView(R.id.tv_no_data)
  TextView tvNoData;

  /**
   * 客户信息
   */
  private Customer customer;
  /**
   * 供应商信息
   */
  private Supplier supplier;
  /**
   * 欠款流水数据
   */
  private List<DebtOrder> orders;
  /**
   * 欠款流水适配器
   */
  private ChooseDebtAdapter adapter;
  /**
   * 日期列表
   */
  private List<DatePickerUtil.DateRangeItem> dateOptions;

  /**
   * 参数，客户和供应商 true 客户，false 供应商
   */
  private boolean isCustomer = true;
  /**
   * 重新加载时是否保留已选中项
   */
  private boolean needReload = false;
  /**
   * 日期选择拟设置的开始时间
   */
  private Date startDate = null;
  /**
   * 日期选择拟设置的结束时间
   */
  private Date endDate = null;

  @Override
  protected ChooseDebtPresenter createPresenter() {
    return new ChooseDebtPresenter();
  }

  @Override
  protected void initData() {
    super.initData();
    decimalPlaces = 2;
    orders = new ArrayList<>();
    customer = (Customer) SerializeUtils.deserialize(getIntent().getByteArrayExtra("customer"));
    supplier = (Supplier) SerializeUtils.deserialize(getIntent().getByteArrayExtra("supplier"));
    // Customer mode depends only on whether a customer was passed; the supplier extra is used only
    // when the customer is absent.
    isCustomer = customer != null;
    dateOptions = presenter.getDateOptions();
    // The initial range comes from DateUtils.getDateRange(8) as start and end epoch milliseconds,
    // and every later reload reuses these dates until the picker changes them.
    long[] dateRange = DateUtils.getDateRange(8);
    startDate = new Date(dateRange[0]);
    endDate = new Date(dateRange[1]);
  }

  @Override
  protected void initView() {
    setContentView(R.layout.activity_choose_debt);
    if (isCustomer) {
      tvConfirm.setBackgroundResource(R.drawable.btn_bg_orange_selector);
    } else {
      tvConfirm.setBackgroundResource(R.drawable.btn_bg_blue_selector);
    }
    // The adapter is handed orders itself; later loads clear and refill that list in place and
    // then call notifyDataSetChanged instead of giving the adapter a new list.
    adapter = new ChooseDebtAdapter(orders, isCustomer, false);
    rvDebtOrder.setLayoutManager(new LinearLayoutManager(context));
    rvDebtOrder.setHasFixedSize(true);
    rvDebtOrder.setItemAnimator(new DefaultItemAnimator());
    rvDebtOrder.setAdapter(adapter);
    if (isCustomer) {
      // First load of the starting range; picks are not carried over, so needReload is cleared.
      presenter.loadCustomerOrders(customer.customerEntity.customerId, startDate.getTime(), endDate.getTime());
    } else {
      presenter.loadSupplierOrders(supplier.supplierId, startDate.getTime(), endDate.getTime());
    }
    needReload = false;
  }

  @Override
  protected void setListeners() {
    super.setListeners();
    adapter.setOnItemClickListener((adapter, view, position) -> {
      DebtOrder debt = orders.get(position);
      // Only type 1 entries, which carry an orderId, open a detail screen: customer rows open the
      // order detail and supplier rows the stock order detail, both tagged with from_type 41.
      if (debt.type == 1) {
        if (isCustomer) {
          Intent intent = new Intent(context, OrderDetailActivity.class);
          intent.putExtra("from_type", 41);
          intent.putExtra("order_id", orders.get(position).orderId);
          startActivity(intent);
        } else {
          Intent intent = new Intent(context, StockOrderDetailActivity.class);
          intent.putExtra("from_type", 41);
          intent.putExtra("order_id", orders.get(position).orderId);
          startActivity(intent);
        }
      }
    });
    adapter.setOnItemChildClickListener((adapter, view, position) -> {
      DebtOrder debt = orders.get(position);
      switch (view.getId()) {
        // Entries whose orderStatus is false cannot be picked. For the others the pick is toggled,
        // the group header states are recomputed and the selected total is redrawn.
        case R.id.iv_select:
          if (!debt.orderStatus) {
            break;
          }
          debt.choose = !debt.choose;
          updateGroupSelection();
          adapter.notifyDataSetChanged();
          tvTotal.setText(String.format(context.getString(R.string.choose_all_debt_format),
              MoneyFormatter.format(getSelectedAmount(), decimalPlaces)));
          break;
        // Header row: its new state is copied to the selectable entries after it, stopping at the
        // next header (itemType 0) or at the end of the list, so only this group changes.
        case R.id.tv_choose_this_month:
          // 选中或者取消选中
          debt.choose = !debt.choose;
          for (int i = position + 1; i < orders.size(); i++) {
            DebtOrder d = orders.get(i);
            if (d.itemType == 0) {
              break;
            }
            if (d.orderStatus) {
              d.choose = debt.choose;
            }
          }
          adapter.notifyDataSetChanged();
          tvTotal.setText(String.format(context.getString(R.string.choose_all_debt_format),
              MoneyFormatter.format(getSelectedAmount(), decimalPlaces)));
          break;
      }
    });
  }

  /**
   * 更新组间选中状态
   */
  private void updateGroupSelection() {
    int groupCheckState = -1;  // -1 组内暂无项，1 有未选中项，2 全部选中
    // Walks the list backwards so that a group's entries are seen before the header above them. At
    // each header, the state gathered from the entries below sets its choose flag, and the state
    // then resets for the group above. Rows with orderStatus false are skipped, headers included.
    // Example: header H, then entry A chosen and entry B not: B gives 1, A keeps 1, so H becomes
    // unchosen; if B were chosen too the state would reach 2 and H would be chosen. A group with
    // no selectable entries stays at -1, so its header is unchosen.
    for (int i = orders.size() - 1; i >= 0; i--) {
      DebtOrder order = orders.get(i);
      if (order.orderStatus) {
        if (order.itemType == 1) {
          if (!order.choose) {
            groupCheckState = 1;
          } else {
            if (groupCheckState != 1) {
              groupCheckState = 2;
            }
          }
        } else {
          order.choose = groupCheckState == 2;
          groupCheckState = -1;
        }
      }
    }
  }

  @OnClick({R.id.rl_calendar, R.id.tv_cancel, R.id.tv_confirm})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rl_calendar:
        // 选择日期
        showDatePicker();
        break;
      case R.id.tv_cancel:
        // Leaving select mode drops every pick, shows the overall totals again and restores the
        // title and button text.
        tvCancel.setVisibility(View.GONE);
        adapter.setSelectMode(false);
        for (DebtOrder order : orders) {
          order.choose = false;
        }
        adapter.notifyDataSetChanged();
        tvTotalReceive.setVisibility(View.VISIBLE);
        tvTotalDebt.setVisibility(View.VISIBLE);
        tvTotal.setText(R.string.print_order_total);

        topBar.setTitle(R.string.debt_flow);
        tvConfirm.setText(R.string.clear_debt);
        break;
      case R.id.tv_confirm:
        // 已处于选择模式时提交，否则进入选择模式
        if (tvCancel.getVisibility() == View.VISIBLE) {
          // The selected sum is the only check: no picks, or picks whose outstanding amounts add
          // up to exactly 0, show the hint and send nothing.
          if (getSelectedAmount() == 0) {
            showToastRes(R.string.please_choose_clear_debt_order);
            return;
          }
          // 构建发送的数据列表
          List<ClearDebtOrderRequest.ArrearsOrderBean> arrearsOrders = new ArrayList<>();
          for (int i = 0; i < orders.size(); i++) {
            DebtOrder order = orders.get(i);
            // Header rows are skipped. Each picked entry sends its outstanding amount and
            // sysVersion, with arrearId for type 2 entries and orderId for every other type.
            // Example: a customer entry with receivable 100 and received 30 sends amount 70.
            if (order.choose && order.itemType != 0) {
              ClearDebtOrderRequest.ArrearsOrderBean item = new ClearDebtOrderRequest.ArrearsOrderBean();
              item.amount = isCustomer ? order.receivable - order.received : order.payableAmount - order.realPayAmount;
              item.sysVersion = order.sysVersion;
              item.type = order.type;
              if (order.type == 2) {
                item.arrearId = order.arrearId;
              } else {
                item.orderId = order.orderId;
              }
              arrearsOrders.add(item);
            }
          }
          if (isCustomer) {
            presenter.clearCustomerDebt(customer.customerEntity.customerId, arrearsOrders);
          } else {
            presenter.clearSupplierDebt(supplier.supplierId, arrearsOrders);
          }

        } else {
          // Entering select mode keeps any existing picks and shows their sum in place of the
          // receive and debt totals.
          tvCancel.setVisibility(View.VISIBLE);
          topBar.setTitle(R.string.clear_debt);
          tvConfirm.setText(R.string.next);
          adapter.setSelectMode(true);
          adapter.notifyDataSetChanged();
          tvTotalReceive.setVisibility(View.GONE);
          tvTotalDebt.setVisibility(View.GONE);
          tvTotal.setText(String.format(context.getString(R.string.choose_all_debt_format),
              MoneyFormatter.format(getSelectedAmount(), decimalPlaces)));
        }
        break;
    }
  }

  /**
   * 日期选择弹窗
   */
  private void showDatePicker() {
    // The earliest selectable date is fixed by the literal, the stored start and end dates
    // preselect the range, and the presenter's dateOptions are passed as the option list.
    PopupWindow popupWindow = DatePickerUtil.createDatePopup(this, true,
        new Date(1483203661000L), startDate, endDate, 4, dateOptions,
        new DatePickerUtil.DateRangeListener() {
          @Override
          @SuppressLint("SetTextI18n")
          public void onDateRangeSelected(long start, long end, String customerText, int customerIndex) {
            // A new range replaces the stored dates and triggers a reload, and needReload is
            // cleared so picks from the old range are not carried into the new list.
            startDate = new Date(start);
            endDate = new Date(end);
            if (isCustomer) {
              presenter.loadCustomerOrders(customer.customerEntity.customerId, start, end);
            } else {
              presenter.loadSupplierOrders(supplier.supplierId, start, end);
            }
            needReload = false;
            // A non-empty customerText is shown as a single label; otherwise both dates are shown
            // as yyyy-MM-dd.
            if (!TextUtils.isEmpty(customerText)) {
              tvSingle.setVisibility(View.VISIBLE);
              tvDate1.setVisibility(View.GONE);
              tvDate2.setVisibility(View.GONE);
              tvSingle.setText(customerText);
            } else {
              tvSingle.setVisibility(View.GONE);
              tvDate1.setVisibility(View.VISIBLE);
              tvDate2.setVisibility(View.VISIBLE);
              tvDate1.setText(DateUtils.formatDate(startDate, "yyyy-MM-dd"));
              tvDate2.setText(DateUtils.formatDate(endDate, "yyyy-MM-dd"));
            }
          }

          @Override
          public void onDismiss() {
            // tvSingle is marked selected only while the popup is open: it is set after showing
            // and cleared on dismiss.
            tvSingle.setSelected(false);
          }
        });
    PopupUtil.show(this, topBar, popupWindow);
    tvSingle.setSelected(true);
  }

  /**
   * 订单流水加载完成
   *
   * @param debtOrders 订单流水列表
   */
  public void onOrdersLoaded(List<DebtOrder> debtOrders) {
    // A null list keeps the current rows but still recomputes header states, totals and the empty
    // view.
    if (debtOrders != null) {
      // 重新赋值列表选中项
      if (orders.size() > 0 && needReload) {
        for (DebtOrder debt : orders) {
          if (!debt.choose) {
            continue;
          }
          for (DebtOrder debtOrder : debtOrders) {
            boolean sameEntry = debt.type == 2
                ? debtOrder.type == 2 && Objects.equals(debtOrder.arrearId, debt.arrearId)
                : debtOrder.type != 2 && debtOrder.orderId == debt.orderId;
            if (debtOrder.itemType == 1 && sameEntry && debtOrder.orderStatus) {
              debtOrder.choose = true;
            }
          }
        }
      }
      orders.clear();
      orders.addAll(debtOrders);
    }
    // Header flags are derived from the entries, so they are recomputed once the new list,
    // carried-over picks included, is in place.
    updateGroupSelection();
    adapter.notifyDataSetChanged();
    double totalReceive = 0, totalDebt = 0;
    // Totals cover every row in orders: in customer mode they add receivable and receivable minus
    // received, in supplier mode payableAmount and payableAmount minus realPayAmount. Example: one
    // customer entry with receivable 100 and received 30 gives 100 and 70.
    for (DebtOrder order : orders) {
      if (isCustomer) {
        totalReceive += order.receivable;
        totalDebt += order.receivable - order.received;
      } else {
        totalReceive += order.payableAmount;
        totalDebt += order.payableAmount - order.realPayAmount;
      }
    }
    tvTotalReceive.setText(MoneyFormatter.format(totalReceive, decimalPlaces));
    tvTotalDebt.setText(MoneyFormatter.format(totalDebt, decimalPlaces));
    updateEmptyView();
  }

  /**
   * 获得已经选中项目的欠款合计
   *
   * @return 选中项目的欠款合计
   */
  private double getSelectedAmount() {
    double totalDebt = 0;
    for (int i = 0; i < orders.size(); i++) {
      DebtOrder order = orders.get(i);
      // Only entry rows count, so a chosen header does not add its group a second time. Example:
      // picked outstanding amounts of 70 and 20 give 90.
      if (order.itemType == 1 && order.choose) {
        totalDebt += isCustomer ? order.receivable - order.received : order.payableAmount - order.realPayAmount;
      }
    }
    return totalDebt;
  }

  /**
   * 空数据提示更新
   */
  public void updateEmptyView() {
    tvNoData.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
    rvDebtOrder.setVisibility(orders.isEmpty() ? View.GONE : View.VISIBLE);
  }

  /**
   * 返回带结果的
   */
  public void finishWithResult() {
    // Reports RESULT_OK, with no data, to the screen that started this one.
    setResult(RESULT_OK);
    finish();
  }

  /**
   * 跳转到清欠款页面
   */
  public void goToClearDebt() {
    Intent intent = new Intent(context, ClearDebtActivity.class);
    // Passes only the picked entry rows, without headers, plus the party for the current mode,
    // each serialized to bytes.
    List<DebtOrder> selectedOrders = new ArrayList<>();
    for (int i = 0; i < orders.size(); i++) {
      DebtOrder order = orders.get(i);
      if (order.itemType == 1 && order.choose) {
        selectedOrders.add(order);
      }
    }
    intent.putExtra("order", SerializeUtils.serialize(selectedOrders));
    if (isCustomer) {
      intent.putExtra("customer", SerializeUtils.serialize(customer));
    } else {
      intent.putExtra("supplier", SerializeUtils.serialize(supplier));
    }
    ActivityResultHelper.with(context).startForResult(intent, (resultCode, data) -> {
      // RESULT_OK closes this screen with RESULT_OK as well; result 10015 reloads the current
      // range and sets needReload so the picks survive the reload; any other result changes
      // nothing.
      switch (resultCode) {
        case RESULT_OK:
          finishWithResult();
          break;
        case 10015:
          // 重新加载欠款数据
          if (isCustomer) {
            presenter.loadCustomerOrders(customer.customerEntity.customerId, startDate.getTime(), endDate.getTime());
          } else {
            presenter.loadSupplierOrders(supplier.supplierId, startDate.getTime(), endDate.getTime());
          }
          needReload = true;
          break;
        default:
          break;
      }
    });
  }

  /**
   * 拟拉去的欠款流水信息越界提示
   */
  public void showOrderDataOutTimeHint() {
    // The dialog cannot be cancelled, and confirming it reloads the current range with needReload
    // set, so existing picks are restored onto the fresh rows.
    TipDialog tipDialog = new TipDialog.Builder()
        .setMessage(getString(R.string.clear_order_data_out_time_hint))
        .create(context);
    tipDialog.setCancelable(false);
    tipDialog.setConfirmListener(view -> {
      if (isCustomer) {
        presenter.loadCustomerOrders(customer.customerEntity.customerId, startDate.getTime(), endDate.getTime());
      } else {
        presenter.loadSupplierOrders(supplier.supplierId, startDate.getTime(), endDate.getTime());
      }
      needReload = true;
    });
    tipDialog.show();
  }

  /**
   * 欠款流水加锁提示
   */
  public void showOrderLockHint() {
    // Handled like the out-of-range hint: a dialog that cannot be cancelled, whose confirm reloads
    // the current range and keeps the picks.
    TipDialog tipDialog = new TipDialog.Builder()
        .setMessage(getString(R.string.clear_order_lock_hint))
        .create(context);
    tipDialog.setCancelable(false);
    tipDialog.setConfirmListener(view -> {
      if (isCustomer) {
        presenter.loadCustomerOrders(customer.customerEntity.customerId, startDate.getTime(), endDate.getTime());
      } else {
        presenter.loadSupplierOrders(supplier.supplierId, startDate.getTime(), endDate.getTime());
      }
      needReload = true;
    });
    tipDialog.show();
  }
}
