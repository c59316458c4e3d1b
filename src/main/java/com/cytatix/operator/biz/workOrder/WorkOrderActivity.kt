/*
 * Hosts the work order screen, where a radio group chooses which tab fragment is shown in the
 * content container; each fragment is looked up by tag through a FragmentSwitcher. AuthorityUtils
 * permissions gate the tab choice both when the screen is built and on each radio change. When a
 * permission is missing, the screen falls back to the order list tab. showFragment also passes the
 * scan callback of any ScanFragment to the activity. Corporation and staff login events re-check
 * the rework permission and ask the held WorkOrderMainFragment to rebuild its tabs.
 */
package com.cytatix.operator.biz.workOrder

import android.os.Bundle
import android.widget.RadioGroup
import androidx.viewbinding.ViewBinding
import app.callback.TaskDispatcher
import com.cytatix.operator.R
import com.cytatix.operator.base.BaseFragment
import com.cytatix.operator.base.KpApp
import com.cytatix.operator.base.ScanFragment
import com.cytatix.operator.biz.DrawerMenuFragment
import com.cytatix.operator.databinding.ActivityWorkOrderBinding
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.manager.SessionManager
import com.cytatix.operator.utils.AuthorityUtils
import com.cytatix.operator.utils.KpActivityManager
import dagger.hilt.android.AndroidEntryPoint
import switcher.FragmentSwitcher
import org.greenrobot.eventbus.Subscribe
import app.core.view.setVisibleOrGone

/**
 * 工单列表界面
 */
@AndroidEntryPoint
class WorkOrderActivity : Hilt_WorkOrderActivity(), RadioGroup.OnCheckedChangeListener {

    /**
     * Restored from the saved state in initContent, so it must exist before any tab is shown.
     */
    private lateinit var mainFragmentManager: FragmentSwitcher
    private lateinit var childBinding: ActivityWorkOrderBinding
    /**
     * Set only when showFragment shows a WorkOrderMainFragment; updateReworkVisibility checks
     * isInitialized before calling refresh on it.
     */
    private lateinit var mainFragment: WorkOrderMainFragment

    /**
     * The last fragment passed to showFragment, used to skip showing the same one again; it can be
     * null if a tag lookup found nothing.
     */
    private var currentFragment: BaseFragment? = null

    override fun createContentBinding(): ViewBinding {
        // Kept in a lateinit field because the radio group and rework button are reached through
        // it later.
        childBinding = ActivityWorkOrderBinding.inflate(layoutInflater)
        return childBinding
    }

    override fun initContent(savedInstanceState: Bundle?) {
        super.initContent(savedInstanceState)
        mainFragmentManager = FragmentSwitcher(supportFragmentManager)
        mainFragmentManager.restore(savedInstanceState)

        childBinding.apply {
            reworkRadioButton.setVisibleOrGone(AuthorityUtils.canViewRepairOrder())
            // The initial check happens before the listener is attached at the end of this block,
            // so it does not reach onCheckedChanged and the tab is shown explicitly on the next
            // line.
            rgMain.check(if (AuthorityUtils.hasOtherCommon32()) R.id.product_radio_button else R.id.order_radio_button)
            showTab(if (AuthorityUtils.hasOtherCommon32()) "WorkOrderProductMainFragment" else "WorkOrderListFragment")
            rgMain.setOnCheckedChangeListener(this@WorkOrderActivity)
        }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.order_radio_button -> selectTab("WorkOrderListFragment")
            R.id.product_radio_button -> {
                if (!AuthorityUtils.hasOtherCommon32()) {
                    // Checking the order button fires this listener again with its id, which shows
                    // the order list tab before the return below.
                    childBinding.rgMain.check(R.id.order_radio_button)
                    showToastRes(R.string.no_permissions)
                    return
                } else {
                    selectTab("WorkOrderProductMainFragment")
                }
            }
            R.id.rework_radio_button -> {
                if (!AuthorityUtils.canViewRepairOrder()) {
                    childBinding.rgMain.check(R.id.order_radio_button)
                    return
                }
                selectTab("ReworkCartFragment")
            }
        }
    }

    fun showFragment(tagName: String, isAnimation: Boolean) {
        val fragment = mainFragmentManager.getFragment(tagName) as BaseFragment?
        if (currentFragment == fragment) {
            return
        }
        if (fragment is WorkOrderMainFragment) {
            mainFragment = fragment
        }
        currentFragment = fragment
        if (fragment != null) {
            KpActivityManager.showFragment(
                supportFragmentManager,
                fragment,
                R.id.content_layout,
                isAnimation
            )
            // Only ScanFragment tabs receive scanner input; any other tab clears the callback so
            // scans are not delivered to it.
            if (fragment is ScanFragment) {
                setScanCallback(fragment.createScanCallback())
            } else {
                setScanCallback(null)
            }
        }
    }

    fun showTab(tagName: String) {
        showFragment(tagName, true)
    }

    override fun onBackPressed() {
        // super is not called, so this method does not finish the activity itself; back presses go
        // to the drawer handling and a drawer-open event.
        KpApp.getInstance().onDrawerBackPressed(this, getDrawerLayout())
        TaskDispatcher.getInstance()
            .post(DrawerMenuFragment.OpenDrawerEvent(this.javaClass, true))
    }

    fun selectReworkTab() {
        if (!AuthorityUtils.canViewRepairOrder()) {
            return
        }
        childBinding.rgMain.check(R.id.rework_radio_button)
    }

    private fun updateReworkVisibility() {
        // Events can arrive before createContentBinding has run; in that case there is nothing to
        // update yet.
        val binding = if (::childBinding.isInitialized) childBinding else return
        val visible = AuthorityUtils.canViewRepairOrder()
        binding.reworkRadioButton.setVisibleOrGone(visible)
        // If permission was lost while the rework tab was checked, moving to the order button
        // triggers onCheckedChanged and shows the list tab.
        if (!visible && binding.rgMain.checkedRadioButtonId == R.id.rework_radio_button) {
            binding.rgMain.check(R.id.order_radio_button)
        }
        if (::mainFragment.isInitialized) {
            mainFragment.refresh()
        }
    }

    private fun selectTab(tagName: String) {
        showTab(tagName)
    }

    @Subscribe
    fun onCorporationUpdate(event: CorporationManager.CorporationEvent) {
        updateReworkVisibility()
    }

    @Subscribe
    fun onStaffUpdate(event: SessionManager.StaffLoggedInEvent) {
        updateReworkVisibility()
    }

    fun setupStatusBar() {
        applyStatusBarStyle(immersionBar, true, R.color.white)
        immersionBar.init()
    }
}
