/*
 * Shows the log of one repair order as two tabs: receive-order records and operation records. Each
 * tab is backed by a fragment built for the order id taken from the intent, and the activity
 * finishes at once when no id is given. Before the tab layout adds the new fragments, fragments
 * restored into the container are removed. onSaveInstanceState also drops the saved fragment
 * state. Together these make the tabs host the fragments created in initViews, not restored
 * copies.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.log

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.cytatix.operator.R
import com.cytatix.operator.base.BaseBindingActivity as BindBaseActivity
import com.cytatix.operator.databinding.ActivityOrderLogBinding
import com.cytatix.operator.utils.FragmentUtils
import dagger.hilt.android.AndroidEntryPoint
import menu.SimpleTabEntity
import com.flyco.tablayout.listener.CustomTabEntity

@AndroidEntryPoint
class RepairOrderLogActivity : Hilt_RepairOrderLogActivity<ActivityOrderLogBinding>() {
    override fun createBinding(): ActivityOrderLogBinding {
        return ActivityOrderLogBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // A missing extra reads as 0, which is treated as no order.
        val id = intent.getLongExtra("repairOrderId", 0L)
        if (id == 0L) {
            finish()
            return
        }
        val mTabEntities: MutableList<CustomTabEntity> = ArrayList()
        val title: MutableList<String> = ArrayList()
        title.add(getString(R.string.receive_order_record))
        title.add(getString(R.string.operate_record))
        // Titles and fragments line up by index: tab 0 is receive records and tab 1 is operation
        // records.
        for (i in title.indices) {
            mTabEntities.add(SimpleTabEntity(title[i]))
        }
        val mFragments: MutableList<Fragment> = ArrayList()
        mFragments.add(ReceiveOrderListFragment.newInstance(id))
        mFragments.add(RepairOrderOperateFragment.newInstance(id))
        // Fragments restored into fl_order_log are removed, so only the two new ones show.
        FragmentUtils.removeFragments(supportFragmentManager, R.id.fl_order_log)
        // setTabData takes ArrayLists, and both casts hold because the two lists were created as
        // ArrayList.
        binding!!.commonTabLayout.setTabData(
            mTabEntities as ArrayList<CustomTabEntity>,
            this,
            R.id.fl_order_log,
            mFragments as ArrayList<Fragment>
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Drop the saved fragment state (the fragment manager also saves through the saved-state
        // registry, so initViews removes what is still restored)
        outState.remove("android:support:fragments")
    }

    override fun afterInit() {
        binding!!.ivBack.setOnClickListener { onBackPressed() }
    }
}
