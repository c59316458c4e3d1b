/*
 * Hosts the order-log screen: a tab bar whose tabs are built from string resource ids, over one
 * container where each tab's fragment is created on first selection and later only shown or
 * hidden. The tab list depends on a corporation module flag and a product permission, so tab
 * positions vary; showFragment maps a position back to its title id, which also keys the fragment
 * map. The order id from the launching intent is passed to each fragment it creates.
 */
package com.cytatix.operator.biz.stockorder.log;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseFragment;
import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.databinding.ActivityStockOrderLogBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.utils.AuthorityUtils;
import com.cytatix.operator.utils.FragmentUtils;

import java.util.HashMap;
import java.util.Map;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class StockOrderLogActivity extends StockOrderLogActivityBase<ActivityStockOrderLogBinding> implements View.OnClickListener {
    /**
     * Keyed by title resource id, so each tab has at most one fragment; entries are only ever
     * added.
     */
    private final Map<Integer, BaseFragment> fragments = new HashMap<>();

    private long orderId;
    /**
     * Index equals tab position: with the pay tab present, position 0 is pay_record, otherwise
     * operate_record.
     */
    private int[] titleResIds;

    @Override
    protected void afterInit() {
        binding.topBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showFragment(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * 初始化选项卡
     */
    private void initTabs() {
        // Both module bits 0x1 and 0x2 must be set; together with the product permission, this
        // decides whether the pay record tab is put first.
        boolean isOpenProductModule = (DIProvider.getShopManager().getSaleManager().getCorporationSetting().moduleFlag & 0x1) != 0
                && (DIProvider.getShopManager().getSaleManager().getCorporationSetting().moduleFlag & 0x2) != 0;
        if (AuthorityUtils.hasProductPermission(32L) && isOpenProductModule) {
            titleResIds = new int[]{R.string.pay_record, R.string.operate_record,
                    R.string.warehousing_record};
        } else {
            titleResIds = new int[]{R.string.operate_record,
                    R.string.warehousing_record};
        }
        String[] titles = new String[titleResIds.length];
        for (int i = 0; i < titleResIds.length; i++) {
            titles[i] = getString(titleResIds[i]);
        }
        binding.topBar.setTitlesRes(titles);
    }

    private void showFragment(int position) {
        int titleRes = titleResIds[position];
        if (titleRes == 0) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        boolean hasInit = false;
        // Every stored fragment except the one for this title is hidden, so only one is visible in
        // fl_order_log.
        for (Map.Entry<Integer, BaseFragment> next : fragments.entrySet()) {
            Integer key = next.getKey();
            BaseFragment value = next.getValue();
            if (key != null && key.equals(titleRes)) {
                hasInit = true;
                transaction.show(value);
            } else {
                transaction.hide(value);
            }
        }

        // On a tab's first visit its fragment is built with orderId, so orderId must be set by
        // then, and is added in the same transaction that hides the others.
        if (!hasInit) {
            BaseMvpBindingFragment fragment = null;
            if (titleRes == R.string.operate_record) {
                fragment = StockOrderOperateFragment.newInstance(orderId);
            } else if (titleRes == R.string.pay_record) {
                fragment = StockOrderPayFragment.newInstance(orderId);
            } else if (titleRes == R.string.warehousing_record) {
                fragment = StockOrderWarehousingFragment.newInstance(orderId);
            }
            fragments.put(titleRes, fragment);
            transaction.add(R.id.fl_order_log, fragment);
        }

        // Does not throw if state was already saved; fragments are rebuilt in initViews rather
        // than restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void initViews() {
        // initTabs must run first because showFragment indexes titleResIds.
        initTabs();
        FragmentUtils.removeFragments(getSupportFragmentManager(), R.id.fl_order_log);
        showFragment(0);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Fragments restored into fl_order_log are removed in initViews. The fragments map also
        // starts empty then, and showFragment adds fresh ones without duplicating restored
        // ones.
        outState.remove("android:support:fragments");
    }

    @Override
    protected void initData() {
        // A missing extra gives 0, which is then passed to the fragments as the order id.
        orderId = getIntent().getLongExtra("order_id", 0);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected ActivityStockOrderLogBinding createBinding() {
        return ActivityStockOrderLogBinding.inflate(getLayoutInflater());
    }
}
