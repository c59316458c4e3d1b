/*
 * Hosts the operation log of one order: start passes the order id as an extra, and initViews
 * places a MaterialOrderOperateFragment for that id in fl_order_log.
 */
package com.cytatix.operator.biz.materialRequisition.order.detail.operate

import android.app.Activity
import android.content.Intent
import com.cytatix.operator.R
import com.cytatix.operator.databinding.ActivityMaterialOrderOperateBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MaterialOrderOperateActivity : Hilt_MaterialOrderOperateActivity<ActivityMaterialOrderOperateBinding>() {

    companion object {

        fun start(activity: Activity, orderId: Long) {
            val intent = Intent(activity, MaterialOrderOperateActivity::class.java)
            intent.putExtra("order_id", orderId)
            activity.startActivity(intent)
        }
    }

    override fun createBinding(): ActivityMaterialOrderOperateBinding {
        return ActivityMaterialOrderOperateBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // If the extra is missing, orderId falls back to 0.
        val orderId = intent.getLongExtra("order_id", 0)
        // After recreation the fragment manager restores the existing fragment, so this check
        // stops a second copy from being stacked in the container.
        if (supportFragmentManager.findFragmentById(R.id.fl_order_log) == null) {
            supportFragmentManager.beginTransaction().add(R.id.fl_order_log, MaterialOrderOperateFragment.newInstance(orderId)).commitAllowingStateLoss()
        }
    }
}
