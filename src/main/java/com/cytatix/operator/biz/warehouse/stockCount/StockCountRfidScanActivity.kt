/*
 * Runs an RFID stock-count session. A hosted scan fragment collects tag values, and confirming
 * sends them for barcode validation. They are then batch-added to the inventory sheet whose id
 * arrives in the launching intent. A clean validation result goes straight to the batch add, while
 * any problem list opens a validation dialog where the user can cancel or continue anyway. The
 * validating flag spans both network calls and blocks a second submission and the settings dialog
 * until a failure, a cancel or a rejected add clears it. A successful add returns RESULT_OK and
 * closes the screen, and reader connection states are mirrored in the top bar title.
 */
package com.cytatix.operator.biz.warehouse.stockCount

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.core.content.edit
import app.callback.Callback
import com.cytatix.operator.R
import com.cytatix.operator.base.BaseBindingActivity
import com.cytatix.operator.biz.product.productDetail.ProductDetailActivity
import com.cytatix.operator.databinding.ActivityStockCountRfidScanBinding
import com.cytatix.operator.manager.ManagerRegistry
import com.cytatix.operator.manager.SessionManager
import com.cytatix.operator.remote.model.request.BatchAddSheetProductByBarcodesReq
import com.cytatix.operator.remote.model.request.ValidateBarcodeReq
import com.cytatix.operator.remote.model.response.BarcodeMatchVO
import com.cytatix.operator.remote.model.response.ValidateBarcodeMatchResp
import com.cytatix.operator.uhf.RfidScanSettings
import com.cytatix.operator.uhf.RfidTagScanFragment
import com.cytatix.operator.utils.SpUtil
import com.cytatix.operator.utils.ToastUtils
import com.cytatix.operator.utils.activityresult.ActivityLauncher

class StockCountRfidScanActivity : BaseBindingActivity<ActivityStockCountRfidScanBinding>() {

    /**
     * True from the start of validation until the flow ends; while it is set, new confirmations
     * and the settings dialog are refused.
     */
    private var validating = false
    private var settingDialog: StockCountRfidSettingDialog? = null
    private var validationDialog: RfidBarcodeValidationDialog? = null
    private var scanFragment: RfidTagScanFragment? = null

    /**
     * Match mode sent with both requests, where 0 is the first option in the settings dialog and 1
     * the second; it is loaded from preferences in initData and changed only through that dialog.
     */
    private var matchType: Int = 1

    override fun initViews() {
        // The fragment is created only when the container is empty, so a recreated activity does
        // not stack a second scan fragment; a restored one is wired again.
        val existing = supportFragmentManager.findFragmentById(R.id.scan_fragment) as? RfidTagScanFragment
        run {
            val fragment = existing ?: RfidTagScanFragment.newInstance()
            scanFragment = fragment
            // Confirming in the fragment hands its collected tag list to validation; each failure
            // path below calls resetSubmitting so the fragment can submit again.
            fragment.configureWithLabelIds(
                durationLabelRes = R.string.stock_count_rfid_duration,
                headerLabelRes = R.string.stock_count_rfid_epc,
                idleScanTextRes = R.string.stock_count_rfid_start,
                scanningTextRes = R.string.stock_count_rfid_stop,
                submitTextRes = R.string.stock_count_rfid_submit_confirm,
                onConfirm = { epcList -> validateBarcodeList(epcList); }
            )
            // Reader state changes are routed to the title bar through applyReaderState.
            fragment.setStateListener(object : RfidTagScanFragment.ReaderStateListener {
                override fun onStateChanged(state: RfidTagScanFragment.ReaderState) {
                    applyReaderState(state)
                }
            })
            binding.topBar.titleView.setOnClickListener(this::onTitleClicked)
            if (existing == null) supportFragmentManager.beginTransaction()
                .replace(R.id.scan_fragment, fragment)
                .commit()
        }
    }

    override fun afterInit() {
        binding.topBar.setRightOnClickListener(this::openSettingDialog)
    }

    /**
     * Both dialogs are dismissed and released before the base class cleans up, so none stays
     * attached to the finished activity.
     */
    override fun onReleaseResources() {
        settingDialog?.dismiss()
        settingDialog = null
        validationDialog?.dismiss()
        validationDialog = null
        super.onReleaseResources()
    }

    /**
     * Hardware key presses go to the scan fragment first; only keys it does not consume reach the
     * default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val fragment = supportFragmentManager.findFragmentById(R.id.scan_fragment)
        if (fragment is RfidTagScanFragment && fragment.onHardwareScanKey(keyCode, event)) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Returns false without a request when a submission is already running or the list is empty,
     * and returns true once the validation request is started and registered with addDisposable.
     */
    private fun validateBarcodeList(barcodeList: List<String>): Boolean {
        if (validating || barcodeList.isEmpty()) {
            return false
        }
        validating = true
        // The settings dialog is closed so the match type cannot be changed while this request is
        // in flight.
        settingDialog?.dismiss()
        showToast("")
        val req = ValidateBarcodeReq(SessionManager.getInstance().session.corpId, barcodeList, matchType)
        addDisposable(ManagerRegistry.getInstance().syncManager.validateBarcode2(
            req,
            object : Callback<ValidateBarcodeMatchResp> {
                override fun onSuccess(resp: ValidateBarcodeMatchResp) {
                    // Results that arrive after the activity is finishing or destroyed are
                    // dropped.
                    if (isFinishing || isActivityDestroyed()) {
                        return
                    }
                    hideKeyboard()
                    val noMatchProduct = resp.noMatchProduct
                    val existManyProduct = resp.existManyProduct
                    val batchMatchProduct = resp.batchMatchProduct
                    val multiSpecSameBarcodeProduct = resp.multiSpecSameBarcodeProduct
                    val noMatchSkuProduct = resp.noMatchSkuProduct
                    // All five problem lists must be empty to skip the dialog; for example, a
                    // single unmatched code in noMatchProduct is enough to show the validation
                    // dialog instead of adding.
                    val allPass = noMatchProduct.isEmpty() && existManyProduct.isEmpty() &&
                        batchMatchProduct.isEmpty() && multiSpecSameBarcodeProduct.isEmpty() &&
                        noMatchSkuProduct.isEmpty()
                    if (allPass) {
                        batchAddProducts(barcodeList)
                    } else {
                        showValidationDialog(
                            noMatchProduct,
                            existManyProduct,
                            batchMatchProduct,
                            multiSpecSameBarcodeProduct,
                            noMatchSkuProduct,
                            barcodeList
                        )
                    }
                }

                // A failed validation clears the flag and re-enables submission so the user can
                // confirm again.
                override fun onError(e: Throwable) {
                    validating = false
                    hideKeyboard()
                    scanFragment?.resetSubmitting()
                }
            }
        ))
        return true
    }

    /**
     * Second stage, reached either from a clean validation or from the dialog's continue action;
     * validating stays true until it finishes.
     */
    private fun batchAddProducts(barcodeList: List<String>) {
        if (isFinishing || isActivityDestroyed()) {
            return
        }
        // A missing extra reads as 0, which is treated like an invalid id: the flow ends without a
        // request and submission is re-enabled.
        val sheetId = intent.getLongExtra("stock_inventory_sheet_id", 0L)
        if (sheetId <= 0L) {
            validating = false
            scanFragment?.resetSubmitting()
            return
        }
        showToast("")
        val req = BatchAddSheetProductByBarcodesReq(
            SessionManager.getInstance().session.corpId,
            barcodeList,
            sheetId,
            matchType
        )
        addDisposable(ManagerRegistry.getInstance().syncManager.batchAddSheetProductByBarcodes2(
            req,
            object : Callback<Boolean> {
                override fun onSuccess(hasText: Boolean) {
                    if (isFinishing || isActivityDestroyed()) {
                        return
                    }
                    hideKeyboard()
                    // True ends the screen with RESULT_OK for the launcher's callback; false keeps
                    // the screen open with a failure toast and lets the user submit again.
                    if (hasText) {
                        validating = false
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        validating = false
                        ToastUtils.showShortToast(R.string.stock_count_rfid_batch_add_failed)
                        scanFragment?.resetSubmitting()
                    }
                }

                override fun onError(e: Throwable) {
                    validating = false
                    hideKeyboard()
                    scanFragment?.resetSubmitting()
                }
            }
        ))
    }

    /**
     * Ignored while a submission runs or while the dialog is already showing.
     */
    private fun openSettingDialog(view: Any?) {
        if (validating || settingDialog?.isShowing == true) {
            return
        }
        val dialog = StockCountRfidSettingDialog(this, matchType) { newMatchType, readTid, stripFirstTwo ->
            if (validating) {
                return@StockCountRfidSettingDialog
            }
            val previous = RfidScanSettings
            // Compared against the stored settings before they are overwritten. A change of read
            // mode always restarts the scan. The strip option matters only in EPC mode, so
            // toggling it while TID is chosen (readTid true) saves it without a restart.
            val restartRequired = readTid != previous.isReadTidEnabled() ||
                (!readTid && stripFirstTwo != previous.isStripFirstTwoEnabled())
            matchType = newMatchType
            // The match type is persisted under the key that initData reads.
            SpUtil.getDefaultPreferences().edit {
                putInt("stock_count_rfid_match_type", matchType)
            }
            previous.setReadTid(readTid)
            previous.setStripFirstTwo(stripFirstTwo)
            if (restartRequired) {
                scanFragment?.restartScan()
            }
        }
        settingDialog = dialog
        dialog.show()
    }

    private fun showValidationDialog(
        noMatchProduct: List<BarcodeMatchVO>,
        existManyProduct: List<BarcodeMatchVO>,
        batchMatchProduct: List<BarcodeMatchVO>,
        multiSpecSameBarcodeProduct: List<BarcodeMatchVO>,
        noMatchSkuProduct: List<BarcodeMatchVO>,
        barcodeList: List<String>
    ) {
        // Any earlier validation dialog is dismissed so that only one is tracked.
        validationDialog?.dismiss()
        // Cancel ends the flow and re-enables submission; continue submits the same full list to
        // batchAddProducts despite the reported problems; product taps open the product detail
        // screen.
        val dialog = RfidBarcodeValidationDialog(
            context = this,
            noMatchList = noMatchProduct,
            manyMatchList = existManyProduct,
            batchMatchList = batchMatchProduct,
            multiSpecSameBarcodeList = multiSpecSameBarcodeProduct,
            noMatchSkuList = noMatchSkuProduct,
            onCancel = {
                validating = false
                scanFragment?.resetSubmitting()
            },
            onIgnoreAndContinue = {
                batchAddProducts(barcodeList)
            },
            onProductClick = { productId ->
                ProductDetailActivity.launchProductDetail(this, productId)
            }
        )
        validationDialog = dialog
        dialog.show()
    }

    /**
     * Only the three connection states change the title, with FAILED shown in red; other states
     * leave it as it is.
     */
    private fun applyReaderState(state: RfidTagScanFragment.ReaderState) {
        when (state) {
            RfidTagScanFragment.ReaderState.CONNECTING -> {
                binding.topBar.setTitleRes(R.string.rfid_title_connecting, R.color.black)
            }
            RfidTagScanFragment.ReaderState.CONNECTED -> {
                binding.topBar.setTitleRes(R.string.rfid_title_connected, R.color.black)
            }
            RfidTagScanFragment.ReaderState.FAILED -> {
                binding.topBar.setTitleRes(R.string.rfid_title_connect_failed, R.color.kpRed)
            }
            else -> {
            }
        }
    }

    /**
     * Tapping the title asks the fragment to retry after a failed connection.
     */
    private fun onTitleClicked(view: View) {
        scanFragment?.retryAfterFailure()
    }

    private fun isActivityDestroyed(): Boolean {
        return isDestroyed
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, sheetId: Long, callback: ActivityLauncher.ResultCallback) {
            val intent = Intent(activity, StockCountRfidScanActivity::class.java)
            intent.putExtra("stock_inventory_sheet_id", sheetId)
            ActivityLauncher.forActivity(activity).launch(intent, callback)
        }
    }

    /**
     * Any stored value other than 0 is coerced to 1, so a saved 7 becomes 1 and matchType is
     * always 0 or 1 after this.
     */
    override fun initData() {
        val prefs = SpUtil.getDefaultPreferences()
        matchType = prefs.getInt("stock_count_rfid_match_type", 1).let { saved ->
            if (saved == 0) 0 else 1
        }
    }

    override fun createBinding(): ActivityStockCountRfidScanBinding {
        return ActivityStockCountRfidScanBinding.inflate(layoutInflater)
    }
}
