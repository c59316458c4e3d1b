/*
 * Runs a repair-cart screen with two tabs: tab 0 places the repair order and tab 1 shows product
 * details. The launcher stores RepairOrderPlacingParams in ModelStorage and passes only its
 * integer key. initData reads the params back, and initViews then shows the order fragment and
 * asks the presenter to load the product. The presenter reports back through the view methods here
 * (addProduct, updateProductRemark, refreshView, showEmptyView), which pass the data on to the
 * fragments. productExtend is the shared product state. The detail fragment only ever gets deep
 * copies of its product.
 */
package com.cytatix.operator.biz.workOrder.repair.reworkCart.orderPlacing

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.cytatix.operator.R
import com.cytatix.operator.pojo.ModelStorage
import com.cytatix.operator.base.BaseMvpActivity as BaseActivity
import com.cytatix.operator.biz.product.productDetail.ProductDetailFragment
import com.cytatix.operator.databinding.ActivityRepairOrderPlacingBinding
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.utils.ConfigUtils
import com.cytatix.operator.utils.KeyCodeUtils
import com.cytatix.operator.utils.KpActivityManager
import com.cytatix.operator.utils.PermissionUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.keycode.KeyHandler
import dagger.hilt.android.AndroidEntryPoint
import app.keyevent.KeyCallback
import keyevent.KeyEventHandler
import app.core.view.hide
import app.core.view.setVisibleOrGone
import app.core.view.show
import javax.inject.Inject
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class RepairOrderPlacingActivity : Hilt_RepairOrderPlacingActivity<ActivityRepairOrderPlacingBinding, RepairOrderPlacingPresenter>(),
    RepairOrderPlacingView, View.OnClickListener {

    @Inject
    lateinit var repairOrderPlacingPresenter: RepairOrderPlacingPresenter
    @Inject
    lateinit var corporationManager: CorporationManager

    /**
     * Taken from params.workOrderId and passed to the presenter's loadProduct.
     */
    private var repairCartId: Long = 0
    /**
     * Stays null when the device has no shortcut keys, so onKeyDown's dispatch then does nothing.
     */
    private var keyHandler: KeyEventHandler? = null
    /**
     * Last selected action-bar tab (0 is order, 1 is detail); the shortcut and submit keys act
     * only when it is not 1.
     */
    private var tabIndex = 0
    private lateinit var titles: Array<String>
    /**
     * Set only by initData; initViews checks isInitialized so it does not run after initData has
     * finished the activity.
     */
    private lateinit var productExtend: ProductExtend
    var params: RepairOrderPlacingParams? = null
        private set
    /**
     * Created lazily the first time tab 1 is selected, so it stays null until then and the calls
     * on it are skipped.
     */
    private var productDetailFragment: ProductDetailFragment? = null
    private var orderPlacingFragment: RepairOrderPlacingFragment? = null

    val viewBinding: ActivityRepairOrderPlacingBinding?
        get() = binding

    val presenter: RepairOrderPlacingPresenter
        get() = mPresenter

    override fun afterInit() {
        setClickListeners(this, binding.ivDel, binding.tvSave, binding.bottomMenu.tvMore)
        binding.orderPlacingActionbar.setOnTabSelectListener(object : com.flyco.tablayout.listener.OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                tabIndex = position
                // Swaps the bottom bars so that only the bar for the current tab is visible.
                binding.llBottom.setVisibleOrGone(tabIndex == 0)
                binding.bottomMenu.llBottomMenu.setVisibleOrGone(tabIndex == 1)
                if (position == 0) {
                    binding.rlTab.hide()
                    // Relies on initViews having created orderPlacingFragment; otherwise the !!
                    // throws.
                    KpActivityManager.showFragment(supportFragmentManager, orderPlacingFragment!!, R.id.fl_container, true)
                } else {
                    binding.rlTab.show()
                    binding.appBarLayout.setExpanded(true)
                    // The flag is read before the fragment is created so that the product is
                    // loaded only into a new instance; later changes reach it through
                    // refreshProductData.
                    val isNewInstance = productDetailFragment == null
                    if (productDetailFragment == null) {
                        productDetailFragment = ProductDetailFragment()
                    }
                    KpActivityManager.showFragment(supportFragmentManager, productDetailFragment!!, R.id.fl_container, true)
                    if (isNewInstance) {
                        // A deep copy keeps edits in the detail view away from
                        // productExtend.product, which the order fragment also uses.
                        productDetailFragment?.showProduct(SerializeUtils.deepCopy(productExtend.product))
                    }
                    productDetailFragment?.focusEmptyInput()
                }
            }

            override fun onTabReselect(position: Int) {
            }
        })

        // throttleFirst drops any further taps within one second of the first, so one burst of
        // taps runs the action once.
        addDisposable(com.jakewharton.rxbinding2.view.RxView.clicks(binding.bottomMenu.tvEdit).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { productDetailFragment?.editProduct(false) })
        addDisposable(com.jakewharton.rxbinding2.view.RxView.clicks(binding.bottomMenu.tvCopy).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { productDetailFragment?.editProduct(true) })
        addDisposable(com.jakewharton.rxbinding2.view.RxView.clicks(binding.bottomMenu.tvShare).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { productDetailFragment?.shareProduct() })
    }

    /**
     * Called by the presenter after a successful load. A null product keeps the current one, but
     * the views are refreshed in both cases.
     */
    override fun addProduct(product: Product?) {
        if (product != null) {
            productExtend.product = product
        }
        refreshProductData(null)
    }

    /**
     * Reached after a barcode search succeeds; the scanned code is passed on as remarkCode
     * together with the found product.
     */
    override fun updateProductRemark(productExtend: ProductExtend?, remarkCode: String?) {
        orderPlacingFragment?.submitOrder(productExtend, remarkCode)
    }

    override fun createBinding(): ActivityRepairOrderPlacingBinding {
        return ActivityRepairOrderPlacingBinding.inflate(layoutInflater)
    }

    override fun initData() {
        titles = arrayOf(
            getString(R.string.base_info), getString(R.string.sale_info),
            getString(R.string.stock_info), getString(R.string.other_info)
        )
        // The key defaults to -1 when the extra is missing. A null model or a null product then
        // leads to a toast and finish.
        val parcelableExtra = ModelStorage.getInstance().getModel(intent.getIntExtra("intent_params", -1)) as RepairOrderPlacingParams?
        if (parcelableExtra?.product == null) {
            showToastRes(R.string.null_product)
            finish()
            return
        }
        params = parcelableExtra
        repairCartId = parcelableExtra.workOrderId
        productExtend = parcelableExtra.product!!
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_del -> orderPlacingFragment?.deleteProduct()
            R.id.tv_save -> orderPlacingFragment?.submitOrder()
            R.id.tv_more -> productDetailFragment?.showMoreMenu()
        }
    }

    override fun initViews() {
        binding.orderPlacingActionbar.setTitlesRes(getString(R.string.repair_order_placing), getString(R.string.detail))
        // Skips all view setup when initData finished early because there was no product.
        if (!::productExtend.isInitialized) return
        orderPlacingFragment = RepairOrderPlacingFragment()

        // Shortcut key 102 opens the requirement editor while the order tab is shown
        if (ConfigUtils.DeviceChecker.supportsShortcutKeys()) {
            keyHandler = KeyHandler(this).addSingleCallback(102, false, object : KeyCallback {
                override fun onKeyPressed() {
                    if (tabIndex != 1) {
                        orderPlacingFragment?.openRequirementEditor()
                    }
                }
            })
        }

        // In the fast version the detail section tabs are hidden, so selectProductDetailTab is
        // never wired.
        if (corporationManager.corpRead.isFastVersion()) {
            binding.kpSlidingTabLayout.hide()
        } else {
            binding.kpSlidingTabLayout.show()
            binding.kpSlidingTabLayout.setTitles(titles)
            binding.kpSlidingTabLayout.setListener { selectProductDetailTab(it) }
        }

        PermissionUtils.applyVisibility(View.INVISIBLE, 2L, binding.bottomMenu.tvEdit)
        PermissionUtils.applyVisibility(View.INVISIBLE, 1L, binding.bottomMenu.tvCopy)
        // Shows the order fragment first, which matches tabIndex starting at 0.
        KpActivityManager.showFragment(supportFragmentManager, orderPlacingFragment!!, R.id.fl_container, true)

        mPresenter.loadProduct(repairCartId)
    }

    override fun dismissDialog() {
        orderPlacingFragment?.setScanReady(true)
    }

    private fun selectProductDetailTab(position: Int) {
        binding.appBarLayout.setExpanded(false)
        productDetailFragment?.scrollToSection(position)
    }

    /**
     * When key events are supported, every key goes to keyHandler first. The submit key is always
     * consumed, but it submits only outside the detail tab.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (!ConfigUtils.DeviceChecker.supportsKeyEvents()) return super.onKeyDown(keyCode, event)
        keyHandler?.dispatchKeyEvent(keyCode, event)
        if (KeyCodeUtils.isSubmitKey(keyCode)) {
            if (tabIndex != 1) {
                orderPlacingFragment?.submitOrder()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Called when the product is missing or fails to load, so the screen closes.
     */
    override fun showEmptyView() {
        onBackPressed()
    }

    override fun showSubmitSuccess() {
        hideKeyboard()
    }

    override fun onRepairCartSaved() {
        onBackPressed()
    }

    /**
     * Hands the barcode to the presenter; a hit comes back through updateProductRemark and a miss
     * through dismissDialog.
     */
    fun searchProductByBarcode(barCode: String?) {
        mPresenter.loadProductByCode(barCode)
    }

    override fun createPresenter(): RepairOrderPlacingPresenter {
        return repairOrderPlacingPresenter
    }

    /**
     * The binding may be null, in which case nothing happens. A null or empty amount hides the
     * label. For amount "12.50" the label shows the amount string, a space, then "12.50".
     */
    fun showAmount(amount: String?) {
        val amountBinding = viewBinding ?: return
        if (TextUtils.isEmpty(amount)) {
            amountBinding.tvAmount.hide()
        } else {
            amountBinding.tvAmount.show()
            amountBinding.tvAmount.text = String.format("%s %s", getString(R.string.amount), amount)
        }
    }

    /**
     * The order fragment gets the after-repair product when one is given and productExtend
     * otherwise. The detail fragment and pdView always show productExtend.product.
     */
    fun refreshProductData(productExtendAfterRepair: ProductExtend?) {
        updateProductDetailView()
        if (orderPlacingFragment != null) {
            val pe = productExtendAfterRepair ?: productExtend
            orderPlacingFragment?.bindProduct(pe)
        }
        productDetailFragment?.showProduct(SerializeUtils.deepCopy(productExtend.product))
    }

    private fun updateProductDetailView() {
        binding.pdView.bindProduct(productExtend.product, 2, screenWidth, screenHeight)
    }

    override fun refreshView() {
        showToastRes(R.string.save_succeed)
        onBackPressed()
    }

    companion object {

        /**
         * Only the ModelStorage key goes into the Intent, under "intent_params", the same name
         * initData reads.
         */
        fun start(context: Context, repairCartId: Long, productExtend: ProductExtend, remark: String? = null) {
            val params = RepairOrderPlacingParams()
            params.workOrderId = repairCartId
            params.product = productExtend
            params.remark = remark
            context.startActivity(
                Intent(context, RepairOrderPlacingActivity::class.java)
                    .putExtra("intent_params", ModelStorage.getInstance().putModel(params))
            )
        }
    }

}
