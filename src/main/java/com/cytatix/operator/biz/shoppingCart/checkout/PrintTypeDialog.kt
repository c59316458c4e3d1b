/*
 * Lets the operator toggle four print options by tapping their rows and set a delivery-slip copy
 * count. On confirm it writes the choices back into the PrintTypeInfo objects held in printTypes
 * and hands that same list to the listener. Row taps only flip checkboxes, so nothing is stored
 * before confirm, and cancel dismisses without touching the list. Remote and cloud printing
 * exclude each other.
 */
package com.cytatix.operator.biz.shoppingCart.checkout

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.cytatix.operator.R
import com.cytatix.operator.databinding.DialogPrintTypeBinding
import com.cytatix.operator.pojo.PrintTypeInfo
import com.cytatix.operator.utils.ToastUtils
import com.cytatix.operator.widget.BaseDialog

class PrintTypeDialog protected constructor() : BaseDialog(null, 0), View.OnClickListener {

    interface OnPrintTypeConfirmListener {
        /**
         * 选择打印机确定按钮被选中 printTypes 已打印机选中类型的相关值
         */
        fun onPrintTypesConfirmed(printTypes: List<PrintTypeInfo>)
    }

    private lateinit var listener: OnPrintTypeConfirmListener

    private lateinit var context: FragmentActivity

    private lateinit var binding: DialogPrintTypeBinding

    /**
     * Each confirm looks up four entries here by key, and the same objects are mutated and passed
     * on, not copies.
     */
    private lateinit var printTypes: List<PrintTypeInfo>

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_cancel -> dismiss()
            R.id.ll_order_local -> {
                binding.cbLocalPrint.isChecked = !binding.cbLocalPrint.isChecked
            }
            // Tapping remote always clears cloud, and tapping cloud always clears remote, so at
            // most one of the two stays checked.
            R.id.ll_order_remote -> {
                binding.cbRemotePrint.isChecked = !binding.cbRemotePrint.isChecked
                binding.cbCloudPrint.isChecked = false
            }
            R.id.ll_order_cloud -> {
                binding.cbCloudPrint.isChecked = !binding.cbCloudPrint.isChecked
                binding.cbRemotePrint.isChecked = false
            }
            R.id.view_deliver -> {
                binding.cbDeliverPrint.isChecked = !binding.cbDeliverPrint.isChecked
            }
            R.id.tv_confirm -> {
                val remotePrintType =
                    findPrintTypeByKey("local.order.checkout.remote.print")
                val deliverPrintType =
                    findPrintTypeByKey("local.order.checkout.deliver.print")
                val cloudPrintType = findPrintTypeByKey("local.order.checkout.cloud.print")
                val localPrintType = findPrintTypeByKey("local.order.checkout.print")
                // A count above 10, e.g. 12, shows a hint and returns before any isSelect is
                // written, leaving the dialog open and the list unchanged.
                if (!TextUtils.isEmpty(binding.etCount.text) && binding.etCount.text.toString()
                        .toInt() > 10
                ) {
                    ToastUtils.showShortToast(R.string.max_print_deliver_surface_order_hint)
                    return
                }
                remotePrintType.isSelect = binding.cbRemotePrint.isChecked
                deliverPrintType.isSelect = binding.cbDeliverPrint.isChecked
                cloudPrintType.isSelect = binding.cbCloudPrint.isChecked
                localPrintType.isSelect = binding.cbLocalPrint.isChecked
                // An empty field or 0 both fall back to one copy; e.g. "3" gives deliverNum 3,
                // which is then formatted into the deliver entry's content text.
                deliverPrintType.deliverNum = if (!TextUtils.isEmpty(binding.etCount.text) && binding.etCount.text.toString()
                        .toInt() != 0
                ) binding.etCount.text.toString().toInt() else 1
                val str = context.getString(R.string.deliver_num_formal)
                val content = String.format(str, deliverPrintType.deliverNum)
                deliverPrintType.content = content
                listener.onPrintTypesConfirmed(printTypes)
                dismiss()
            }
        }
    }

    /**
     * The !! throws when no entry has the key, so confirm needs all four keys present in
     * printTypes.
     */
    private fun findPrintTypeByKey(key: String): PrintTypeInfo {
        return printTypes.firstOrNull { it.key == key }!!
    }
}
