/*
 * Sends delivery print jobs either to a cloud print call on the cash manager or to
 * DeliverPrintService. For device printing, the fetched print lines are parked in the shared
 * instance's map under a numeric key, and only that key goes into the intent as the "print_info"
 * extra. takePrintInfo hands the lines back once and drops them. When the delivery template is
 * without pieces, nothing is fetched here, and the serialized request goes to the service as
 * "print_info_req" instead. Results reach the caller's callback, which may be null.
 */
package com.cytatix.operator.biz.print.deliver

import android.content.Intent
import app.callback.Callback
import com.cytatix.operator.base.KpApp
import com.cytatix.operator.inject.DIProvider
import com.cytatix.operator.pojo.DeliveryPrintInfoReq
import com.cytatix.operator.remote.model.ApiVoidResp
import com.cytatix.operator.utils.SerializeUtils
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

class DeliverPrintUtils {
    /**
     * Pending print lines by task key. A concurrent map lets putIfAbsent claim a key atomically,
     * so two callers in the same millisecond never share one.
     */
    private val taskMap by lazy {
        ConcurrentHashMap<Long, List<String>>()
    }

    /**
     * The key starts at the current time in milliseconds and counts up until it is unused. The
     * caller hands it to the service as the "print_info" extra.
     */
    fun addPrintInfo(printInfo: List<String>): Long {
        var taskKey = System.currentTimeMillis()
        // Example: two calls at time 1000 get keys 1000 and 1001, because the second putIfAbsent
        // finds 1000 already taken.
        while (taskMap.putIfAbsent(taskKey, printInfo) != null) {
            taskKey++
        }
        return taskKey
    }

    /**
     * Removes as it reads, so each key yields its lines only once; an unknown or already taken key
     * gives null.
     */
    fun takePrintInfo(id: Long): List<String>? {
        return taskMap.remove(id)
    }

    companion object {
        /**
         * Process-wide holder of taskMap; the device print callback stores into this instance, so
         * whoever takes the lines must read from it as well.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DeliverPrintUtils()
        }

        @JvmStatic
        fun requestDeliveryPrint(deviceId: Long, replica: Int, shopId: Long, orderId: Long, callback: Callback<ApiVoidResp>?) {
            // Passes the cloud print result unchanged to the caller's callback, if there is one.
            DIProvider.getShopManager().cashManager.deliverCloudPrint(deviceId, replica, orderId, shopId,
                object : Callback<ApiVoidResp> {
                    override fun onSuccess(response: ApiVoidResp) {
                        callback?.onSuccess(response)
                    }

                    override fun onError(e: Throwable?) {
                        callback?.onError(e)
                    }

                })
        }

        @JvmStatic
        fun requestDeliveryPrintByDevice(deviceId: Long, replica: Int, shopId: Long, orderId: Int, deviceNo: String, callback: Callback<ApiVoidResp>?) {
            val deliveryPrintInfoReq = DeliveryPrintInfoReq(orderId = deviceId, printNumber = replica, templateId = shopId, type = orderId, deviceNo = deviceNo)

            // 需要打印张数接口
            if (!DIProvider.getShopManager().cashManager.isDeliverTemplateWithoutPieces()) {
                // Case-insensitive prefix check; Locale.ROOT keeps the lowercasing independent of
                // the device language. Only these devices keep the full replica count as
                // printNumber in the request. Others are fetched for one copy and get the count as
                // the "printReplica" extra instead.
                val isKp01Serial = deviceNo.lowercase(Locale.ROOT).startsWith("kp01-01")
                if (!isKp01Serial) {
                    deliveryPrintInfoReq.printNumber = 1
                }

                DIProvider.getShopManager().cashManager.getDeliverPrintInfo(deliveryPrintInfoReq,
                    object : Callback<List<String>> {
                        override fun onSuccess(response: List<String>) {
                            val intent = Intent(KpApp.instance, DeliverPrintService::class.java)
                            // The lines wait under this key until takePrintInfo. Success is
                            // reported once the service is started, not when printing ends.
                            val taskId = instance.addPrintInfo(response)
                            intent.putExtra("print_info", taskId)
                            if (!isKp01Serial) {
                                intent.putExtra("printReplica", replica)
                            }
                            KpApp.instance.startService(intent)
                            callback?.onSuccess(ApiVoidResp())
                        }

                        override fun onError(e: Throwable?) {
                            callback?.onError(e)
                        }

                    }
                )
            } else {
                // No fetch on this path: the whole request is serialized into the intent, and
                // success is reported right after the service is started.
                val intent = Intent(KpApp.instance, DeliverPrintService::class.java)
                intent.putExtra("print_info_req", SerializeUtils.serialize(deliveryPrintInfoReq))
                KpApp.instance.startService(intent)
                callback?.onSuccess(ApiVoidResp())
            }
        }
    }
}
