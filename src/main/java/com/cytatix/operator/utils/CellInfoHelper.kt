/*
 * When FinanceManager.bsInfoEnabled is set, this requests phone-state and fine-location
 * permissions. If they are granted and an operator code is available, it reads the current cell
 * location into KpApp.channelName as "mcc,mnc,lac,cid". next is called afterwards in every branch,
 * whether or not anything was read.
 */
package com.cytatix.operator.utils

import android.Manifest
import android.telephony.TelephonyManager
import androidx.fragment.app.FragmentActivity
import app.logger.AppLog
import com.cytatix.operator.base.KpApp
import com.cytatix.operator.manager.FinanceManager
import permission.PermissionRequester
import kotlin.jvm.functions.Function0
import android.telephony.cdma.CdmaCellLocation
import android.telephony.gsm.GsmCellLocation

/**
 * 基站信息帮助类
 */
object CellInfoHelper {

    /**
     * 读取手机基站信息，需要申请READ_PHONE和LOCATION权限
     */
    fun requestPhoneLocationPermission(activity: FragmentActivity, next: Function0<Unit>) {

        if (FinanceManager.bsInfoEnabled) {
            PermissionRequester.with(activity)
                .permissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION)
                .request { success, grantedList, deniedList ->

                    // 能够查询到基站信息,存入渠道信息
                    if (success && DeviceInfo.getTelephonyManager().networkOperator.length > 3) {
                        // 获取电话通讯管理器
                        val manager: TelephonyManager = DeviceInfo.getTelephonyManager()

                        var isGsm = true // 判断网络类型是否为GSM
                        // The first three characters become MCC and the rest become MNC, so
                        // "12345" gives 123 and 45. The length check above keeps the MNC part
                        // non-empty.
                        val operator = manager.networkOperator
                        //MCC
                        val mcc = operator.substring(0, 3).toInt()
                        //MNC
                        val mnc = operator.substring(3).toInt()
                        // Both stay -1 when neither location cast succeeds, and they are still
                        // written out.
                        var lac = -1
                        var cid = -1
                        //GSM获取LAC、CID的方式
                        try {
                            // Any failure here, including a location that is not GSM, is logged
                            // and switches to the CDMA path.
                            val location = manager.cellLocation as GsmCellLocation
                            lac = location.lac
                            cid = location.cid
                        } catch (e: Exception) {
                            AppLog.logException(e)
                            isGsm = false
                        }
                        //CDMA获取LAC、CID的方式
                        if (!isGsm) {
                            try {
                                val location = manager.cellLocation as CdmaCellLocation
                                // For CDMA the network id takes the LAC slot, and the base station
                                // id, integer-divided by 16, takes the CID slot.
                                lac = location.networkId
                                cid = location.baseStationId
                                cid /= 16
                            } catch (e: Exception) {
                                AppLog.logException(e)
                            }
                        }
                        // For example, mcc 123, mnc 45 and no readable location give
                        // "123,45,-1,-1".
                        val channelName = String.format(
                            "%d,%d,%d,%d",
                            mcc, mnc, lac,
                            cid
                        )
                        KpApp.channelName = channelName
                    }
                    next.invoke()
                }

        } else {
            next.invoke()
        }
    }
}
