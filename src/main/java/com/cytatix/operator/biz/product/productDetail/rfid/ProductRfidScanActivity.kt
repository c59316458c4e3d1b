/*
 * Hosts an RFID tag-scan fragment for one product SKU and binds the scanned tag values to that
 * SKU. When the fragment submits its scanned values, bindScannedTags sends one bind request. A
 * successful bind returns RESULT_OK to the launcher and closes the screen, and a refused or failed
 * bind lets the fragment submit again. The reader state reported by the fragment sets the top-bar
 * title. Tapping the title retries the connection, and the right button opens the scan settings.
 * The bindInProgress flag blocks a second submit, and the settings menu, until the current request
 * finishes.
 */
package com.cytatix.operator.biz.product.productDetail.rfid

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import app.callback.Callback
import com.cytatix.operator.R
import com.cytatix.operator.base.BaseBindingActivity
import com.cytatix.operator.databinding.ActivityProductRfidScanBinding
import com.cytatix.operator.inject.DIProvider
import com.cytatix.operator.remote.model.request.ProductRfidBindReq
import com.cytatix.operator.uhf.RfidScanSettings
import com.cytatix.operator.uhf.RfidTagScanFragment
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.utils.ToastUtil

/**
 * Dedicated RFID binding entry for one product SKU.
 */
class ProductRfidScanActivity : BaseBindingActivity<ActivityProductRfidScanBinding>() {

    /**
     * Read from the intent and 0 when absent; bindScannedTags refuses to bind while it is not
     * positive.
     */
    private var productId: Long = 0
    private var skuId: Long = 0
    /**
     * Set when a bind request is sent and cleared in each of its outcomes.
     */
    private var bindInProgress = false
    /**
     * Kept so the title-tap and settings callbacks can reach the fragment; null until initViews
     * assigns it.
     */
    private var scanFragment: RfidTagScanFragment? = null

    companion object {
        /**
         * The launcher's callback gets the result, which is RESULT_OK only after a successful
         * bind.
         */
        fun start(activity: Activity, productId: Long, skuId: Long, callback: ActivityLauncher.ResultCallback) {
            val intent = Intent(activity, ProductRfidScanActivity::class.java).apply {
                putExtra("product_id", productId)
                putExtra("sku_id", skuId)
            }
            ActivityLauncher.forActivity(activity).launch(intent, callback)
        }
    }

    override fun createBinding() = ActivityProductRfidScanBinding.inflate(layoutInflater)

    override fun initViews() {
        // After recreation the fragment manager may already hold the fragment, so it is reused
        // rather than stacking a second instance.
        val existing = supportFragmentManager.findFragmentById(R.id.scan_fragment) as? RfidTagScanFragment
        run {
            // Both reused and new instances are configured, because the callbacks must point at
            // this activity instance.
            scanFragment = (existing ?: RfidTagScanFragment.newInstance()).apply {
                // The submit lambda returns bindScannedTags' result: false when a bind is already
                // running or productId is not positive, true once a request is sent.
                configureWithLabelIds(
                    durationLabelRes = R.string.product_rfid_scan_duration,
                    headerLabelRes = R.string.product_rfid_tag_no,
                    idleScanTextRes = R.string.product_rfid_scan_start,
                    scanningTextRes = R.string.product_rfid_scan_stop,
                    submitTextRes = R.string.product_rfid_bind_confirm,
                ) { scannedValues -> bindScannedTags(scannedValues) }
                setStateListener(object : RfidTagScanFragment.ReaderStateListener {
                    override fun onStateChanged(state: RfidTagScanFragment.ReaderState) {
                        updateTitleState(state)
                    }
                })
            }
            // Tapping the title asks the fragment to retry the connection; after a failure the
            // title shows the connect-failed text.
            binding.topBar.titleView.setOnClickListener {
                scanFragment?.retryAfterFailure()
            }
            // Only a newly created fragment is committed; a reused one is already attached.
            if (existing == null) supportFragmentManager.beginTransaction()
                .replace(R.id.scan_fragment, scanFragment!!)
                .commit()
        }
    }

    override fun initData() {
        productId = intent.getLongExtra("product_id", 0L)
        skuId = intent.getLongExtra("sku_id", 0L)
    }

    override fun afterInit() {
        // The settings menu is ignored while a bind is pending; after a setting is chosen, the
        // scan is restarted.
        binding.topBar.setRightOnClickListener {
            if (bindInProgress) return@setRightOnClickListener
            RfidScanSettings.showSettingMenu(this, binding.topBar.rightRelativeLayout) {
                scanFragment?.restartScan()
            }
        }
    }

    /**
     * The hardware scan key goes to the fragment first; if the fragment consumes it, returning
     * true skips the activity's default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val fragment = supportFragmentManager.findFragmentById(R.id.scan_fragment)
        if (fragment is RfidTagScanFragment && fragment.onHardwareScanKey(keyCode, event)) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * skuId is sent as stored, even when it was absent from the intent and is 0.
     */
    private fun bindScannedTags(values: List<String>): Boolean {
        if (bindInProgress || productId <= 0) return false
        bindInProgress = true
        showToast("")
        val data = ProductRfidBindReq(productId = productId, skuId = skuId, tagNos = values)
        addDisposable(DIProvider.getShopManager().getCustomerManager().bindRfid(data, object : Callback<Boolean> {
            override fun onSuccess(response: Boolean) {
                // The callback can arrive after the screen has closed, so UI work is skipped then.
                if (isFinishing || isDestroyed) return
                hideKeyboard()
                // A false response means the bind was refused: the flag is cleared, a failure
                // toast is shown, and the fragment's submitting state is reset so the user can
                // resubmit.
                if (response) {
                    bindInProgress = false
                    setResult(RESULT_OK)
                    finish()
                } else {
                    bindInProgress = false
                    ToastUtil.showShortToast(R.string.product_rfid_bind_failed)
                    scanFragment?.resetSubmitting()
                }
            }

            // On error no message is shown; the flag is cleared and the fragment is made
            // submittable again.
            override fun onError(throwable: Throwable) {
                bindInProgress = false
                hideKeyboard()
                scanFragment?.resetSubmitting()
            }
        }))
        return true
    }

    /**
     * Any other state leaves the current title unchanged.
     */
    private fun updateTitleState(state: RfidTagScanFragment.ReaderState) {
        when (state) {
            RfidTagScanFragment.ReaderState.CONNECTING ->
                binding.topBar.setTitleRes(R.string.rfid_title_connecting, R.color.black)
            RfidTagScanFragment.ReaderState.CONNECTED ->
                binding.topBar.setTitleRes(R.string.rfid_title_connected, R.color.black)
            RfidTagScanFragment.ReaderState.FAILED ->
                binding.topBar.setTitleRes(R.string.rfid_title_connect_failed, R.color.kpRed)
            else -> {}
        }
    }
}
