/*
 * Hosts the delivery print settings layout in a fragment: createBinding inflates it without
 * attaching it to the container, and createPresenter gives the base class the injected presenter.
 */
package com.cytatix.operator.biz.print.deliver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cytatix.operator.base.BaseMvpBindingFragment
import com.cytatix.operator.databinding.ActivityDeliverPrintSettingBinding
import javax.inject.Inject

class DeliverPrintFragment :
    BaseMvpBindingFragment<ActivityDeliverPrintSettingBinding, DeliverPrintSettingPresenter>() {

    @Inject
    lateinit var deliverPrintSettingPresenter: DeliverPrintSettingPresenter

    override fun initViews() {
        TODO("Not yet implemented")
    }

    /**
     * The presenter is a lateinit injected field, so this must run only after injection, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    override fun createPresenter(): DeliverPrintSettingPresenter {
        return deliverPrintSettingPresenter
    }

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): ActivityDeliverPrintSettingBinding {
        return ActivityDeliverPrintSettingBinding.inflate(inflater, group, false)
    }
}
