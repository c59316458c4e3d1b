/*
 * Shows the express records of one sale order or one delivery order and lets the user delete, copy
 * or look up each one. initData turns the launch extras into an ExpressListRequest and an empty
 * list, and initViews then binds that list to the adapter and asks the presenter to load it. The
 * presenter answers through the ExpressListView methods, which refill or shrink the shared list
 * and notify the adapter. The same request is reloaded whenever an OrderExpressEvent arrives.
 * Adding a record opens InputExpressActivity.
 */
package com.cytatix.operator.biz.delivery.express;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityExpressListBinding;
import com.cytatix.operator.manager.OrderManager;
import com.cytatix.operator.pojo.ExpressDetail;
import com.cytatix.operator.pojo.OrderExpressInfo;
import com.cytatix.operator.remote.model.request.ExpressListRequest;
import com.cytatix.operator.widget.ExpressTimeLineDialog;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * 物流单列表
 */

public class ExpressListActivity extends ExpressListActivityHiltBase<ActivityExpressListBinding, ExpressListPresenter> implements
    ExpressListView {

  /**
   * Filled by ExpressListActivityMembersInjector when the context becomes available, and handed to
   * the base class by createPresenter.
   */
  @Inject
  ExpressListPresenterImpl presenter;

  /**
   * The same list object the adapter was built on, so it is changed in place and never replaced.
   */
  private List<OrderExpressInfo> expressList;
  private ExpressListAdapter adapter;
  private ExpressListRequest request;
  private boolean canInputExpress;

  /**
   * 录入物流信息
   */
  private void onAddExpressClick(View view) {
    // A null sale order id means the screen was opened for a delivery order, so entry starts from
    // the first delivery order id with type 2. Otherwise it starts from the sale order with type
    // 1. Both pass false so that InputExpressActivity returns a result instead of opening another
    // list.
    if (request.saleOrderId == null) {
      InputExpressActivity.startFromDelivery(hostActivity, 2, request.deliveryOrderIds.get(0), false);
    } else {
      InputExpressActivity.startFromSaleOrder(hostActivity, 1, request.saleOrderId, false);
    }
  }

  private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    // position comes from the adapter and indexes the same list.
    OrderExpressInfo expressInfo = expressList.get(position);
    switch (view.getId()) {
      case R.id.iv_delete:
        // 删除物流信息
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog.Builder()
            .message(getString(R.string.confirm_delete_express_hint))
            .build(hostActivity);
        // The delete runs only after the user confirms in the dialog.
        twoButtonDialog.setButtonClickListener(new DeleteConfirmListener(this, expressInfo, position));
        twoButtonDialog.show();
        break;
      case R.id.tv_copy_express_number:
        // 复制物流单号到剪贴板
        ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", expressInfo.expressNo);
        clip.setPrimaryClip(mClipData);
        showToastRes(R.string.copy_success);
        break;
      case R.id.ll_look_detail:
        // The delivery order id goes in as the presenter's mainOrderId and the sale order id as
        // its orderId.
        mPresenter.loadExpressDetail(expressInfo.deliveryOrderId,
            expressInfo.expressNo,
            expressInfo.saleOrderId,
            expressInfo.expressSimpleName);
        break;
      default:
        break;
    }
  }

  @Override
  protected void afterInit() {
    super.afterInit();
    binding.tvEntering.setOnClickListener(this::onAddExpressClick);
    // Child clicks are the ids that ExpressListAdapter.convert registers.
    adapter.setOnItemChildClickListener(this::onItemChildClick);
  }

  @Override
  protected void initViews() {
    // Relies on initData having already created expressList and request.
    adapter = new ExpressListAdapter(R.layout.item_of_express_list, expressList);
    binding.rvExpress.setLayoutManager(new LinearLayoutManager(hostActivity));
    binding.rvExpress.setHasFixedSize(true);
    binding.rvExpress
        .addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_10),
            OrientationHelper.VERTICAL));
    binding.rvExpress.setItemAnimator(new DefaultItemAnimator());
    adapter.bindToRecyclerView(binding.rvExpress);

    // The load is asynchronous, and its result comes back through showExpressList.
    mPresenter.loadExpressList(request);

    binding.tvEntering.setVisibility(canInputExpress ? View.VISIBLE : View.GONE);
  }

  @Override
  public void showExpressList(List<OrderExpressInfo> expressInfos) {
    // The empty image also shows on null, but a null result leaves the current rows untouched.
    binding.ivEmpty.setVisibility(expressInfos == null || expressInfos.isEmpty() ? View.VISIBLE : View.GONE);
    if (expressInfos != null) {
      expressList.clear();
      expressList.addAll(expressInfos);
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void removeExpressAt(int position) {
    // 删除物流信息
    expressList.remove(position);
    // Removing from the shared list first keeps it in step with the adapter's item count.
    adapter.notifyItemRemoved(position);
  }

  @Override
  public void showExpressDetail(ExpressDetail detail) {
    // 查询物流信息
    if (detail != null && detail.data != null && detail.data.size() != 0) {
      // A dialog opens only when there is at least one timeline entry; the last argument is
      // whether status equals 4.
      ExpressTimeLineDialog timeLineDialog =
          new ExpressTimeLineDialog(hostActivity, detail.data, R.style.BottomDialog,
              detail.status == 4);
      timeLineDialog.show();
    } else {
      showToastRes(R.string.no_express_info);
    }
  }

  @Override
  protected void initData() {
    super.initData();
    // Both ids use 0 to mean the extra is absent.
    long orderId = getIntent().getLongExtra("order_id", 0);
    long deliveryOrderId = getIntent().getLongExtra("Delivery", 0);
    // The key must match the one written in start exactly, or the default true applies.
    canInputExpress = getIntent().getBooleanExtra(" is_can_input_express", true);
    request = new ExpressListRequest();
    // Example: start(ctx, 0, 55, true) gives saleOrderId null, deliveryOrderIds [55] and queryType
    // 2.
    request.saleOrderId = orderId == 0 ? null : orderId;
    if (deliveryOrderId != 0) {
      request.deliveryOrderIds = new ArrayList<>();
      request.deliveryOrderIds.add(deliveryOrderId);
      request.queryType = 2;
    }
    expressList = new ArrayList<>();
  }

  public static void start(Context context, long orderId, long deliveryOrderId, boolean canInputExpress) {
    Intent intent = new Intent(context, ExpressListActivity.class);
    intent.putExtra("order_id", orderId);
    intent.putExtra("Delivery", deliveryOrderId);
    intent.putExtra(" is_can_input_express", canInputExpress);
    context.startActivity(intent);
  }

  @Override
  protected ExpressListPresenter createPresenter() {
    return presenter;
  }

  @Override
  protected ActivityExpressListBinding createBinding() {
    return ActivityExpressListBinding.inflate(getLayoutInflater());
  }

  @Override
  public void close() {
    finish();
  }

  /**
   * 更新物流信息
   */
  @Subscribe
  public void onUpdateOrderExpressEvent(OrderManager.OrderExpressEvent event) {
    // Reloads with the unchanged request, which refreshes the list after a record is added
    // elsewhere.
    mPresenter.loadExpressList(request);
  }
}
