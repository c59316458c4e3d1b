/*
 * Hosts a single WorkOrderListFragment built from extras that describe a barcode scan and the list
 * filters in effect. start packs the request and supplier as serialized byte arrays and the rest
 * as plain extras; initViews and onNewIntent unpack them under the same keys into
 * WorkOrderListFragment.create. Scan events are routed to the hosted fragment's own callback. The
 * layout comes from a hand-made ViewBinding around a plain inflated view.
 */
package com.cytatix.operator.biz.workOrder.orderList

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.viewbinding.ViewBinding
import com.cytatix.operator.R
import com.cytatix.operator.base.BaseScanBindingActivity
import com.cytatix.operator.pojo.Supplier
import com.cytatix.operator.pojo.WorkOrderPageRequest
import com.cytatix.operator.utils.SerializeUtils
import dagger.hilt.android.AndroidEntryPoint
import scanner.ScanHost

@AndroidEntryPoint
class WorkOrderScanResultActivity : Hilt_WorkOrderScanResultActivity<ViewBinding>() {

    companion object {
        fun start(context: Context,
                  barcode: String,
                  request: WorkOrderPageRequest?,
                  dateTitle: String,
                  dateStart: String,
                  dateEnd: String,
                  supplier: Supplier?,
                  processName: String,
                  staffName: String,
                  tabIndex: Int) {
            val intent = Intent(context, WorkOrderScanResultActivity::class.java)
            intent.putExtra("barcode", barcode)
            // Nullable request and supplier are serialized to byte arrays; the fragment receives
            // these bytes unchanged.
            intent.putExtra("work_order_list_request", SerializeUtils.serialize(request))
            intent.putExtra("work_order_list_date_title", dateTitle)
            intent.putExtra("work_order_list_date_start", dateStart)
            intent.putExtra("work_order_list_date_end", dateEnd)
            intent.putExtra("work_order_list_factory", SerializeUtils.serialize(supplier))
            intent.putExtra("work_order_list_process_name", processName)
            intent.putExtra("work_order_list_staff_name", staffName)
            intent.putExtra("work_order_list_tab_index", tabIndex)
            context.startActivity(intent)
        }
    }

    override fun getDefaultScanCallback(): ScanHost.ScanStateListener? {
        // Scans go to the fragment currently in the container. If none is there yet, or it is
        // another type, null is returned.
        val workOrderListFragment = supportFragmentManager.findFragmentById(R.id.container)
        if (workOrderListFragment is WorkOrderListFragment) {
            return workOrderListFragment.createScanCallback()
        }
        return null
    }

    override fun initViews() {
        // The fragment is built only when the container is empty. After recreation, the fragment
        // restored by the FragmentManager is kept instead of being replaced.
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            val fragment = WorkOrderListFragment
                    .create(intent.getStringExtra("barcode"),
                            intent.getByteArrayExtra("work_order_list_request"),
                            intent.getStringExtra("work_order_list_date_title"),
                            intent.getStringExtra("work_order_list_date_start"),
                            intent.getStringExtra("work_order_list_date_end"),
                            intent.getByteArrayExtra("work_order_list_factory"),
                            intent.getStringExtra("work_order_list_process_name"),
                            intent.getStringExtra("work_order_list_staff_name"),
                            intent.getIntExtra("work_order_list_tab_index", 0))
            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.container, fragment)
                    .commitAllowingStateLoss()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent ?: return
        // Stores the new intent so later getIntent calls see the new barcode and filters instead
        // of the launching ones.
        setIntent(intent)
        // Unlike initViews, a new scan result always replaces the current fragment.
        val fragment = WorkOrderListFragment
                .create(intent.getStringExtra("barcode"),
                        intent.getByteArrayExtra("work_order_list_request"),
                        intent.getStringExtra("work_order_list_date_title"),
                        intent.getStringExtra("work_order_list_date_start"),
                        intent.getStringExtra("work_order_list_date_end"),
                        intent.getByteArrayExtra("work_order_list_factory"),
                        intent.getStringExtra("work_order_list_process_name"),
                        intent.getStringExtra("work_order_list_staff_name"),
                        intent.getIntExtra("work_order_list_tab_index", 0))
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss()
    }

    override fun createBinding(): ViewBinding {
        return object : ViewBinding {
            /**
             * It is inflated with no parent, so the layout's root layout params are not applied
             * until the activity attaches the view.
             */
            private val rootView = layoutInflater.inflate(R.layout.activity_fagment, null, false)

            override fun getRoot(): View = rootView
        }
    }
}
