/*
 * Runs the material order-placing screen. It reads a product id and a serialized ProductExtend
 * from the launching intent and asks the presenter to reload the product. The action-bar tabs
 * switch one container between an order-placing fragment and a product-detail fragment that is
 * created on first use. Presenter callbacks copy loaded data into mProductExtend and push it to
 * both fragments. Barcode results, the save button and confirm keys all lead to the order-placing
 * fragment's saveAccessory. start writes the extras that initData later reads.
 */
package com.cytatix.operator.biz.materialRequisition.material.orderPlacing

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import app.core.view.hide
import app.core.view.setVisibleOrGone
import app.core.view.show
import app.keyevent.KeyCallback
import com.cytatix.operator.R
import com.cytatix.operator.biz.product.productDetail.ProductDetailFragment
import com.cytatix.operator.databinding.ActivityMaterialOrderPlacingBinding
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.utils.AuthorityUtils
import com.cytatix.operator.utils.DeviceUtils
import com.cytatix.operator.utils.KeyCodeUtils
import com.cytatix.operator.utils.KpActivityManager
import com.cytatix.operator.utils.ProductUtils
import com.cytatix.operator.utils.SerializeUtils
import com.cytatix.operator.utils.ToastUtil
import com.cytatix.operator.utils.keycode.KeyHandler
import keyevent.KeyEventHandler
import com.jakewharton.rxbinding2.view.RxView
import com.flyco.tablayout.listener.OnTabSelectListener
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MaterialOrderPlacingActivity :
    Hilt_MaterialOrderPlacingActivity<ActivityMaterialOrderPlacingBinding, MaterialOrderPlacingPresenter>(),
    MaterialOrderPlacingView, View.OnClickListener {

    @Inject lateinit var corporationManager: CorporationManager
    @Inject lateinit var materialOrderPlacingPresenter: MaterialOrderPlacingPresenter

    private var productId: Long = 0
    /**
     * Selected action-bar tab. At 0 the order-placing fragment and llBottom are shown; at 1 the
     * detail fragment and bottom menu are shown. The key-callback save and the confirm-key save
     * are skipped while it is 1.
     */
    private var tabIndex = 0
    private var keyHandler: KeyEventHandler? = null
    private lateinit var mTitles: Array<String>
    private lateinit var mProductExtend: ProductExtend
    /**
     * Stays null until the first switch to a non-zero tab, so every use goes through a safe call.
     */
    private var productDetailFragment: ProductDetailFragment? = null
    private var orderPlacingFragment: MaterialOrderPlacingFragment? = null

    val binding: ActivityMaterialOrderPlacingBinding
        get() = mBinding

    val presenter: MaterialOrderPlacingPresenter
        get() = mPresenter

    /**
     * Must run before initViews: setupTabs reads mTitles, and refreshProductView and the tab
     * listener read mProductExtend. The cast throws unless the parsed extra is a ProductExtend.
     */
    override fun initData() {
        mTitles = arrayOf(
            getString(R.string.base_info),
            getString(R.string.sale_info),
            getString(R.string.stock_info),
            getString(R.string.other_info)
        )

        // A missing extra yields -1, which initViews passes unchanged to loadProduct.
        productId = intent.getLongExtra("product_id", -1)

        mProductExtend = SerializeUtils.parseFrom(intent.getByteArrayExtra("productExtend")) as ProductExtend
    }

    override fun initViews() {

        binding.orderPlacingActionbar
            .setTitlesRes(getString(R.string.material_order_placing), getString(R.string.detail))

        // Created before initKeyHandler and showFragment so both have a fragment to target.
        orderPlacingFragment = MaterialOrderPlacingFragment()

        initKeyHandler()
        setupTabs()

        AuthorityUtils.applyVisibility(4, 2L, binding.bottomMenu.tvEdit)
        AuthorityUtils.applyVisibility(4, 1L, binding.bottomMenu.tvCopy)
        // Shows the order-placing fragment first, matching tabIndex 0. The reload result then
        // arrives in updateProductDetail or onProductLoadFailed.
        KpActivityManager.showFragment(supportFragmentManager, orderPlacingFragment!!, R.id.fl_container, true)

        mPresenter.loadProduct(productId)
    }

    private fun initKeyHandler() {
        // When the flag is off, keyHandler stays null and the keyHandler?.handle call in onKeyDown
        // does nothing.
        if (!DeviceUtils.FeatureFlags.isKeyHandlerEnabled()) return
        keyHandler = KeyHandler(this).addSingleCallback(
            102,
            false,
            object : KeyCallback {
                override fun onKeyPressed() {
                    if (tabIndex != 1) orderPlacingFragment?.saveAccessory()
                }
            }
        )
    }

    private fun setupTabs() {
        // The section strip is hidden when isFastVersion is true. Otherwise it gets the four
        // titles from initData, and picking one scrolls the detail fragment to that index.
        if (corporationManager.corpRead.isFastVersion()) {
            binding.kpSlidingTabLayout.hide()
        } else {
            binding.kpSlidingTabLayout.show()
            binding.kpSlidingTabLayout.setTitles(mTitles)
            binding.kpSlidingTabLayout.setListener { scrollDetailTo(it) }
        }
    }

    override fun afterInit() {
        setClickListeners(
            this,
            binding.ivDel,
            binding.tvSave,
            binding.bottomMenu.tvMore
        )

        // Each selection swaps the container's fragment and toggles the two bottom bars. llBottom
        // is visible only on tab 0, and the bottom menu only on tab 1.
        binding.orderPlacingActionbar.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(i: Int) {}

            override fun onTabSelect(position: Int) {
                tabIndex = position
                binding.llBottom.setVisibleOrGone(tabIndex == 0)
                binding.bottomMenu.llBottomMenu.setVisibleOrGone(tabIndex == 1)

                when (position) {
                    0 -> {
                        binding.rlTab.hide()

                        KpActivityManager.showFragment(supportFragmentManager, orderPlacingFragment!!, R.id.fl_container, true)

                    }
                    else -> {
                        binding.rlTab.show()
                        binding.appBarLayout.setExpanded(true)
                        // True only on the first visit. The product is shown once then, from
                        // SerializeUtils.deepCopy rather than mProductExtend.product itself. Later
                        // visits keep the fragment's state and only call focusEmptyInput.
                        val needUpdateProductDetail = productDetailFragment == null
                        if (needUpdateProductDetail) {
                            productDetailFragment = ProductDetailFragment()
                        }
                        KpActivityManager.showFragment(
                            supportFragmentManager,
                            productDetailFragment!!,
                            R.id.fl_container, true
                        )
                        if (needUpdateProductDetail) {
                            productDetailFragment?.showProduct(SerializeUtils.deepCopy(mProductExtend.product))
                        }
                        productDetailFragment?.focusEmptyInput()
                    }
                }
            }
        })

        val timeoutSeconds = TimeUnit.SECONDS

        // Each bottom-menu action accepts at most one click per second through throttleFirst. It
        // does nothing before the detail fragment exists, and each subscription is handed to
        // addDisposable.
        addDisposable(
            RxView.clicks(binding.bottomMenu.tvEdit).throttleFirst(1L, timeoutSeconds)
                .subscribe { productDetailFragment?.editProduct(false) }
        )

        addDisposable(
            RxView.clicks(binding.bottomMenu.tvCopy).throttleFirst(1L, timeoutSeconds)
                .subscribe { productDetailFragment?.editProduct(true) }
        )

        addDisposable(
            RxView.clicks(binding.bottomMenu.tvShare).throttleFirst(1L, timeoutSeconds)
                .subscribe { productDetailFragment?.shareProduct() }
        )
    }

    /**
     * Collapses the app bar, then has the detail fragment scroll to the section at the selected
     * strip index.
     */
    private fun scrollDetailTo(where: Int) {
        binding.appBarLayout.setExpanded(false)
        productDetailFragment?.scrollToSection(where)
    }

    /**
     * Redraws the header from mProductExtend, then gives the order-placing fragment updated if
     * non-null, else mProductExtend. The detail fragment always gets a copy of
     * mProductExtend.product, so a non-null updated never reaches it.
     */
    fun updateProductExtend(updated: ProductExtend?) {

        refreshProductView()

        orderPlacingFragment?.setProductExtend(updated ?: mProductExtend)

        productDetailFragment?.showProduct(SerializeUtils.deepCopy(mProductExtend.product))
    }

    /**
     * Called by the presenter after loadProduct. A non-null product replaces the one in
     * mProductExtend before the refresh; null keeps the product from the intent.
     */
    override fun updateProductDetail(product: Product?) {
        if (null != product) {
            mProductExtend.product = product
        }
        updateProductExtend(null)
    }

    fun searchByBarcode(barcode: String?) {
        mPresenter.loadProductExtend(barcode)
    }

    /**
     * Result of searchByBarcode. The matched extend and barcode go to the fragment's two-argument
     * saveAccessory.
     */
    override fun showProduct(extend: ProductExtend?, barcode: String?) {
        orderPlacingFragment?.saveAccessory(extend, barcode)
    }

    override fun onProductLoadFailed() {
        onBackPressed()
    }

    override fun onCartSaved() {
        onBackPressed()
    }

    /**
     * With no match, a success toast is shown; with a match, ProductUtils.handleProductMatch
     * receives it with the barcode. The screen closes in both cases.
     */
    override fun showProductSelection(isUpdate: Boolean, current: ProductExtend?, barcode: String?) {
        if (current == null) {
            showToastRes(R.string.save_succeed)
        } else {
            current.let {
                ProductUtils.handleProductMatch(hostActivity,
                    it, barcode, 10, null
                )
            }
        }
        onBackPressed()
    }

    /**
     * Status code 2 is passed unless checkProductStatus(524288) is true. In that case 9 is passed
     * and the share action is hidden.
     */
    private fun refreshProductView() {
        var productStatusCode = 2
        if (mProductExtend.product.checkProductStatus(524288)) {
            productStatusCode = 9
            binding.bottomMenu.tvShare.hide()
        }

        binding.pdView.bindProduct(
            mProductExtend.product, productStatusCode,
            screenWidth, screenHeight
        )
    }

    /**
     * Called by the presenter when the barcode lookup fails.
     */
    override fun showEmpty() {
        orderPlacingFragment?.setQtyInitialized(true)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_del -> orderPlacingFragment?.confirmDelete()
            R.id.tv_save -> orderPlacingFragment?.saveAccessory()
            R.id.tv_more -> productDetailFragment?.showMoreMenu()
        }
    }

    /**
     * With the flag off, keys get default handling only. Otherwise every key first goes to
     * keyHandler. A confirm key is then consumed on any tab, but it saves only when tabIndex is
     * not 1; other keys fall through.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (!DeviceUtils.FeatureFlags.isKeyDownEnabled()) {
            return super.onKeyDown(keyCode, event)
        }
        keyHandler?.handle(keyCode, event)
        return when {
            KeyCodeUtils.isConfirmKey(keyCode) -> {
                if (tabIndex != 1) orderPlacingFragment?.saveAccessory()
                true
            }

            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun createBinding(): ActivityMaterialOrderPlacingBinding {
        return ActivityMaterialOrderPlacingBinding.inflate(layoutInflater)
    }

    /**
     * Returns the Hilt-injected presenter instead of constructing one.
     */
    override fun createPresenter(): MaterialOrderPlacingPresenter = materialOrderPlacingPresenter

    companion object {
        /**
         * Refuses products whose checkProductStatus(4) is true, showing a toast and not
         * navigating. Otherwise it writes the id, serialized extend and barcode under the keys
         * initData reads.
         */
        fun start(
            context: Context,
            productId: Long,
            productExtend: ProductExtend,
            barcode: String? = null
        ) {
            if (productExtend.product?.checkProductStatus(4) == true) {
                ToastUtil.showShortToast(R.string.multi_spec_product_not_support)
                return
            }

            val intent = Intent(
                context,
                MaterialOrderPlacingActivity::class.java
            ).putExtra("product_id", productId)
                .putExtra("productExtend", SerializeUtils.serialize(productExtend))
                .putExtra("barcode", barcode)
            context.startActivity(intent)
        }
    }
}
