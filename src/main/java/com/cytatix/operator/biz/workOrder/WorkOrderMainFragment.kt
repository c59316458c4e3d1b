/*
 * Builds the work order home page with an order list tab and, when
 * AuthorityUtils.canViewRepairOrder allows, a repair order tab. The ViewPager holds only
 * SimpleFragment placeholders for the tab strip titles. The real list fragments in tabFragments
 * are shown in fl_container by showTabContent, and currentTab indexes both. The search box, scan
 * button and scan callback are each routed by currentTab to the matching list fragment. refresh,
 * called by WorkOrderActivity on permission events, rebuilds the pager when the presence of the
 * repair tab no longer matches the permission.
 */
package com.cytatix.operator.biz.workOrder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.callback.TaskDispatcher
import com.cytatix.operator.R
import com.cytatix.operator.adapter.ViewPagerAdapter
import com.cytatix.operator.biz.DrawerMenuFragment
import com.cytatix.operator.biz.workOrder.orderList.WorkOrderListFragment
import com.cytatix.operator.biz.workOrder.repair.repairOrder.RepairOrderListFragment
import com.cytatix.operator.common.scan.QrCodeManager
import com.cytatix.operator.databinding.FragmentWorkOrderMainBinding
import com.cytatix.operator.utils.AuthorityUtils
import com.cytatix.operator.utils.KeyboardUtils
import com.cytatix.operator.utils.KpActivityManager
import com.cytatix.operator.widget.SimpleFragment
import com.cytatix.operator.widget.SimpleTextWatcher
import dagger.hilt.android.AndroidEntryPoint
import scanner.ScanHost
import com.flyco.tablayout.listener.OnTabSelectListener
import app.core.view.setVisibleOrGone

/**
 * 工单列表主页
 */
@AndroidEntryPoint
class WorkOrderMainFragment : Hilt_WorkOrderMainFragment<FragmentWorkOrderMainBinding>(),
    View.OnClickListener {

    /**
     * Created once with this fragment and reused each time setupPager rebuilds the tab list.
     */
    private val orderListFragment = WorkOrderListFragment()
    private val repairListFragment = RepairOrderListFragment()
    private val tabFragments = mutableListOf<Fragment>()
    /**
     * 0 is the order list and 1 the repair list; a value of 1 is kept only while the repair
     * permission holds.
     */
    private var currentTab = 0
    /**
     * Set while setupPager rebuilds the pager so that onTabSelect ignores tab changes caused by
     * the rebuild.
     */
    private var isSwitching = false

    private fun setupPager(isAnimation: Boolean) {
        isSwitching = true
        // Order matters: the order list is always index 0 and the repair list, if added, is index
        // 1, matching the titles list.
        tabFragments.clear()
        tabFragments.add(orderListFragment)
        val titles = mutableListOf<String>(getString(R.string.work_order))
        if (AuthorityUtils.canViewRepairOrder()) {
            tabFragments.add(repairListFragment)
            titles.add(getString(R.string.repair_order))
        }
        // These pages only give the ViewPager one page per title; tab content is shown separately
        // by showTabContent.
        val fragments = titles.map { SimpleFragment.newInstance(it) as Fragment }
        binding.run {
            viewPager.adapter = ViewPagerAdapter(childFragmentManager, titles, fragments)
            // Keeps every page alive: with two titles the limit is 1, and with one title it is 0.
            viewPager.offscreenPageLimit = titles.size - 1
            slidingTabLayout.setViewPager(viewPager)
            // Falls back to the order tab if the repair permission was removed after tab 1 was
            // chosen.
            if (currentTab == 1 && !AuthorityUtils.canViewRepairOrder()) {
                currentTab = 0
            }
            viewPager.currentItem = currentTab
            slidingTabLayout.currentTab = currentTab
            showTabContent(currentTab, isAnimation)
        }
        isSwitching = false
    }

    override fun createScanCallback(): ScanHost.ScanStateListener? {
        // The repair tab gets no scan callback; the order tab delegates to the order list
        // fragment.
        return if (currentTab == 1) null else orderListFragment.createScanCallback()
    }

    override fun initData() {
        bindClickListeners(this, binding.ivMenu, binding.ivScan, binding.ivSearch, binding.ivExitSearch)

        binding.slidingTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Ignores selections fired while setupPager sets the current tab, which would
                // otherwise show the content twice.
                if (isSwitching) {
                    return
                }
                currentTab = position
                showTabContent(position, false)
            }

            override fun onTabReselect(position: Int) {

            }
        })

        binding.cetSearch.addNetTextWatcher(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Search text goes only to the fragment of the active tab.
                if (currentTab == 1) {
                    repairListFragment.onSearchTextChanged(s.toString())
                } else {
                    orderListFragment.searchByText(s.toString())
                }
            }
        }, false)
    }

    private fun toggleSearchBar(showSearchBar: Boolean) {
        binding.rlTop.setVisibleOrGone(!showSearchBar)
        binding.llSearch.setVisibleOrGone(showSearchBar)
        if (showSearchBar) {
            binding.cetSearch.requestFocus()
            KeyboardUtils.showSoftKeyboard(binding.cetSearch)
        }
    }

    private fun showTabContent(index: Int, isAnimation: Boolean) {
        // An index with no fragment, such as 1 when only the order tab exists, is ignored.
        val fragment = tabFragments.getOrNull(index) ?: return
        KpActivityManager.showFragment(childFragmentManager, fragment, R.id.fl_container, isAnimation)
        // The scan icon shows only on the order tab, matching the onClick check and
        // createScanCallback.
        binding.ivScan.setVisibleOrGone(index == 0)
        binding.cetSearch.hint = getString(if (index == 1) R.string.repair_order_search_hint else R.string.ship_list_filter)
    }

    fun refresh() {
        // There is nothing to rebuild before the view exists or before initContent has filled
        // tabFragments.
        if (!isAdded || binding == null || tabFragments.isEmpty()) {
            return
        }
        // Example: if permission is granted after load, there is one tab and canShow is true, so
        // isTabSetCurrent returns false and the pager is rebuilt.
        if (isTabSetCurrent()) {
            return
        }
        // After a rebuild the user lands on the order tab, so the scan callback below comes from
        // the order list.
        currentTab = 0
        setupPager(true)
        if (isVisible) {
            createScanCallback()?.let {
                (activity as? WorkOrderActivity)?.setScanCallback(it)
            }
        }
    }

    // 当前标签页是否与返修单权限一致
    private fun isTabSetCurrent(): Boolean {
        // Two fragments means the repair tab is present, since setupPager adds at most the order
        // and repair fragments.
        val hasRepairTab = tabFragments.size == 2
        val canShowRepair = AuthorityUtils.canViewRepairOrder()
        return hasRepairTab == canShowRepair
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_menu -> {
                TaskDispatcher.getInstance().post(DrawerMenuFragment.OpenDrawerEvent(
                    requireActivity().javaClass, true
                ))
            }

            R.id.iv_scan -> {
                // Scanning starts only from the order tab, the only tab where the icon is visible.
                if (currentTab == 0) {
                    QrCodeManager.startScanForResult(
                        requireActivity(),
                        null
                    )
                }
            }

            R.id.iv_search -> {
                toggleSearchBar(true)
            }

            R.id.iv_exit_search -> {
                binding.cetSearch.setText("")
                KeyboardUtils.hideSoftInput(binding.cetSearch)
                toggleSearchBar(false)
            }
        }
    }

    override fun initContent() {
        // The first build runs without animation; refresh rebuilds with animation.
        setupPager(false)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentWorkOrderMainBinding {
        return FragmentWorkOrderMainBinding.inflate(inflater)
    }

    companion object
}
