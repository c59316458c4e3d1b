/*
 * Order log screen with tabs for payment records, operation records and, when allowed, delivery
 * records. initData reads the order id and flags from the intent, then builds the fragment list
 * and a matching list of tab titles. initViews clears fragments restored into the container and
 * hands both lists to the tab layout, which pairs titles with fragments by position.
 */
package com.cytatix.operator.biz.order.log;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.ActivityOrderLogBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.utils.FragmentUtils;
import com.cytatix.operator.utils.StockFlagChecker;

import java.util.ArrayList;

import javax.inject.Inject;

import menu.SimpleTabEntity;

/**
 * 单据详情 -- 操作日志
 */

public class OrderLogActivity extends HiltOrderLogActivity<ActivityOrderLogBinding> {

  private ArrayList<Fragment> fragments;
  private ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabTitles;
  @Inject
  StockFlagChecker commonTabHelper;

  @Override
  protected void initData() {
    // 是否离线单
    boolean offline = getIntent().getBooleanExtra("offline", false);
    // A missing extra yields order id 0, which is passed on to every tab fragment.
    long orderId = getIntent().getLongExtra("order_id", 0);
    // 是否展示配货记录
    boolean showSend = getIntent().getBooleanExtra("show_send", false);

    fragments = new ArrayList<>();
    fragments.add(OrderIncomeFragment.newInstance(orderId, offline));
    fragments.add(OrderOperateFragment.newInstance(orderId, offline));

    String[] titleString;
    // The third tab needs all four conditions: the order is not offline, show_send is set, the
    // corporation is ultimate and the module flag is on. For example, an offline order always gets
    // only two tabs.
    if (!offline && showSend && DIProvider.getShopManager().getSaleManager().getCorpRead().isUltimate()
        && commonTabHelper.isModuleFlag1Enabled()) {
      // 配货单记录
      fragments.add(OrderSendFragment.newInstance(orderId));
      // Titles are listed in the same order the fragments were added, since the tab layout matches
      // them by index.
      titleString = new String[]{getString(R.string.income_record), getString(R.string.operate_record),
          getString(R.string.delivery_record)};
    } else {
      titleString = new String[]{getString(R.string.income_record), getString(R.string.operate_record)};
    }


    tabTitles = new ArrayList<>();
    for (String title : titleString) {
      tabTitles.add(new SimpleTabEntity(title));
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // The fragment manager saves through the saved-state registry, so this removal does not stop
    // the old fragments coming back; initViews removes them before the new ones are added.
    super.onSaveInstanceState(outState);

    // 不保存 Fragment 状态
    outState.remove("android:support:fragments");
  }

  private void onBackClicked(View v) {
    onBackPressed();
  }

  @Override
  protected void afterInit() {
    // The back arrow behaves like the system back action.
    binding.ivBack.setOnClickListener(this::onBackClicked);
  }

  @Override
  protected void initViews() {
    // Fragments restored into fl_order_log are removed, so only the new ones from initData show.
    FragmentUtils.removeFragments(getSupportFragmentManager(), R.id.fl_order_log);
    binding.commonTabLayout.setTabData(tabTitles, this, R.id.fl_order_log, fragments);
  }

  @Override
  protected ActivityOrderLogBinding createBinding() {
    return ActivityOrderLogBinding.inflate(getLayoutInflater());
  }
}
