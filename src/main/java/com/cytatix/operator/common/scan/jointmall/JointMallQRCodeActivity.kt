/*
 * Screen for the joint mall QR code. It inflates its view binding and hands the base activity the
 * injected JointMallModel as its presenter. initViews does no setup of its own.
 */
package com.cytatix.operator.common.scan.jointmall

import com.cytatix.operator.databinding.ActivityJointMallQRCodeBinding
import javax.inject.Inject

class JointMallQRCodeActivity : Hilt_JointMallQRCodeActivity<ActivityJointMallQRCodeBinding, JointMallModel>() {
    @Inject
    lateinit var jointMallQRCodePresenter: JointMallModel

    override fun initViews() {

    }

    override fun createBinding(): ActivityJointMallQRCodeBinding {
        return ActivityJointMallQRCodeBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): JointMallModel {
        // Returns the Hilt-injected field, so this must not be called before injection has run, or
        // the lateinit access throws.
        return jointMallQRCodePresenter
    }

}
