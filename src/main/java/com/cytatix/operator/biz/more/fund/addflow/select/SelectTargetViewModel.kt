/*
 * Holds the chosen target client as LiveData so observers receive the latest selection.
 */
package com.cytatix.operator.biz.more.fund.addflow.select

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cytatix.operator.pojo.TargetClient

/**
 * 选择客户
 */
class SelectTargetViewModel : ViewModel() {
    private val _targetClientLiveData = MutableLiveData<TargetClient>()
    val targetClientLiveData: MutableLiveData<TargetClient>
        get() = _targetClientLiveData

    fun setTargetClient(targetClient: TargetClient) {
        // Assigning value is a synchronous LiveData set, so this must be called on the main
        // thread.
        _targetClientLiveData.value = targetClient
    }
}
