/*
 * Hilt-injected stock count screen that is opened through start. start packs a multiple-choice
 * flag, the order id and, when given, the serialized sub-sheet list into extras. It launches the
 * screen with ActivityLauncher so the result comes back to the callback. The screen's own view
 * setup is empty.
 */
package com.cytatix.operator.biz.warehouse.stockCount

import android.app.Activity
import android.content.Intent
import com.cytatix.operator.databinding.ActivityStockCountBinding
import com.cytatix.operator.pojo.StockInventorySheetRelationVO
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StockCountActivity : Hilt_StockCountActivity<ActivityStockCountBinding>() {


    companion object{
        fun start(activity: Activity, orderId: Long, list: List<StockInventorySheetRelationVO>?, callback: ActivityLauncher.ResultCallback?) {
            val intent = Intent(activity, StockCountActivity::class.java)
            // "multiple_choice" is always true here, and "order_id" is always written.
            intent.putExtra("multiple_choice", true)
            intent.putExtra("order_id", orderId)
            // "subSheetList" is added only for a non-null list, so whatever reads the extras must
            // handle it being absent.
            if(list != null) {
                intent.putExtra("subSheetList", SerializeUtils.serialize(list))
            }
            ActivityLauncher.forActivity(activity).launch(intent, callback)
        }
    }

    override fun initViews() {

    }

    override fun createBinding(): ActivityStockCountBinding {
        return ActivityStockCountBinding.inflate(layoutInflater)
    }
}
