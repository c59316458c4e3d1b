/*
 * Shows one repair receive order: header totals, a remark with an image grid, and the product
 * list. From here the user can refresh, edit the remark or obsolete the order. initData reads the
 * order id from the launching intent. initViews finishes at once when that id is 0; otherwise it
 * builds both adapters and starts the first load through reloadOrder. The presenter sends results
 * back through the view callbacks, which store the order and the canOperate flag that each action
 * checks. A saved remark or showEmptyView sets orderChanged and RESULT_OK, and the flag survives
 * recreation through the saved state.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.receive.detail

import android.app.Dialog
import app.core.view.show
import app.core.view.setVisibleOrGone
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.R
import com.cytatix.operator.biz.order.OrderDetailRemarkImageAdapter
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity
import com.cytatix.operator.biz.workOrder.repair.repairOrder.log.PriceFormatter
import com.cytatix.operator.common.imagepicker.ProductImagePreviewActivity
import com.cytatix.operator.databinding.ActivityReceiveOrderDetailBinding
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.pojo.ReceiveOrderEntity
import com.cytatix.operator.utils.AuthorityUtils
import com.cytatix.operator.utils.DateUtils
import com.cytatix.operator.widget.ChooseDialog
import com.cytatix.operator.widget.ListDividerDecoration
import com.cytatix.operator.widget.decoration.SpaceItemDecoration
import javax.inject.Inject

class ReceiveOrderDetailActivity :
    Hilt_ReceiveOrderDetailActivity<ActivityReceiveOrderDetailBinding, ReceiveOrderDetailPresenter>(),
    ReceiveOrderDetailView {
    companion object {
        private const val REQUEST_REMARK = 8602
        /**
         * Bundle key for orderChanged. onSaveInstanceState writes it and initContent reads it
         * back.
         */
        private const val KEY_ORDER_CHANGED = "receive_order_changed"
    }

    @Inject
    lateinit var receiveOrderDetailPresenter: ReceiveOrderSkuPresenterImpl

    private var orderId: Long = 0L
    /**
     * Fallback repair order id from the intent. showObsoleteConfirm uses it when the loaded order
     * carries 0.
     */
    private var repairOrderId: Long = 0L
    private var order: ReceiveOrderEntity? = null
    /**
     * Set by the presenter through setLoadingVisible. It stays false until then, so remark editing
     * and obsoleting are blocked before the first callback.
     */
    private var canOperate: Boolean = false
    private var orderChanged: Boolean = false
    private lateinit var remarkImageAdapter: OrderDetailRemarkImageAdapter
    private lateinit var productAdapter: ReceiveOrderProductAdapter

    override fun createBinding(): ActivityReceiveOrderDetailBinding =
        ActivityReceiveOrderDetailBinding.inflate(layoutInflater)

    override fun createPresenter(): ReceiveOrderDetailPresenter = receiveOrderDetailPresenter

    override fun setLoadingVisible(canOperate: Boolean) {
        this.canOperate = canOperate
        // The remark button needs both the flag and a loaded order. showOrderDetail does not touch
        // it, so if the flag arrives first the button stays disabled until the next call here.
        binding.ivRemark.isEnabled = canOperate && order != null
        updateActionState()
    }

    override fun showOrderDetail(order: ReceiveOrderEntity) {
        this.order = order
        binding.llContent.show()
        // Header quantities pass screenHeight as the third argument to PriceFormatter, the same
        // value handed to the product adapter as qtyPrecision.
        binding.tvNum.text = PriceFormatter.formatPrice(order.totalQty, order.totalAuxQty, screenHeight)
        binding.tvProductCount.text = order.productCount.toString()
        binding.tvQualifiedQty.text = PriceFormatter.formatPrice(order.totalQualifiedQty, order.totalQualifiedAuxQty, screenHeight)
        binding.tvUnqualifiedQty.text = PriceFormatter.formatPrice(order.totalUnqualifiedQty, order.totalUnqualifiedAuxQty, screenHeight)
        binding.tvOrderNum.text = order.orderNo
        binding.tvTime.text = DateUtils.formatTime(order.createTime, "yyyy-MM-dd HH:mm")
        binding.tvStaffName.text = order.staffName
        binding.ivObsolete.setVisibleOrGone(order.isObsolete)
        binding.tvRemark.text = order.remark
        // Splits on commas, trims and drops blanks. For example, "a.jpg, ,b.jpg" gives two images,
        // while a null field gives none and hides the grid.
        val images = order.remarkImages.orEmpty()
            .split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() }
        remarkImageAdapter.setNewData(images)
        images.isNotEmpty().let { binding.rvRemarkImage.setVisibleOrGone(it) }
        updateActionState()
    }

    /**
     * Records the change, then forces the cached order's status to 1 and redraws it. The obsolete
     * option then disappears, because updateActionState requires status 0. With no cached order,
     * only the change is recorded.
     */
    override fun showEmptyView() {
        markOrderChanged()
        order?.also {
            it.status = 1
            showOrderDetail(it)
        }
    }

    override fun showProductList(skuList: List<ProductExtend>, isRefresh: Boolean) {
        productAdapter.setNewData(skuList.toMutableList())
        binding.tvEmptyProducts.setVisibleOrGone(skuList.isEmpty())
        // isRefresh feeds setRefreshing, which here toggles load-more on the refresh layout.
        setRefreshing(isRefresh)
    }

    override fun afterInit() {
        // Pull-to-refresh reruns the full reload. Load-more calls only setItemSelected, with false
        // where reloadOrder passes true.
        binding.ptrLayout.setOnRefreshListener {
            reloadOrder()
        }
        binding.ptrLayout.setOnLoadMoreListener {
            mPresenter.setItemSelected(orderId, false)
        }
        binding.ivRemark.setOnClickListener {
            openRemarkEditor()
        }
        binding.tvObsolete.setOnClickListener {
            showObsoleteConfirm()
        }
        // initViews 提前结束时备注图片适配器尚未创建
        if (::remarkImageAdapter.isInitialized) {
            remarkImageAdapter.setOnItemClickListener { _, _, position ->
                ProductImagePreviewActivity.startWithList(
                    this,
                    remarkImageAdapter.data,
                    position
                )
            }
        }
    }

    private fun showObsoleteConfirm() {
        val currentOrder = order ?: return
        // Only an open order (status 0) can be obsoleted, and only while canOperate holds.
        if (!canOperate || currentOrder.status != 0) {
            return
        }
        // 单据上的返修单 ID 为 0 时使用启动参数中的 ID
        val productId = currentOrder.repairOrderId.takeIf { it != 0L } ?: repairOrderId
        // When both ids are 0, the save-failure toast is shown and no dialog opens.
        if (productId == 0L) {
            showToastRes(R.string.save_failure)
            return
        }
        ChooseDialog.builder(this)
            .setMessage(R.string.sure_obsolete_receive_order)
            .setLeftListener { dialog ->
                obsoleteOrderAction(productId, dialog)
            }
            .show()
    }

    private fun obsoleteOrderAction(productId: Long, dialog: Dialog) {
        // Both conditions are checked again because presenter callbacks can change them while the
        // confirmation dialog is open.
        if (!canOperate || order?.status != 0) {
            return
        }
        mPresenter.updateQuantity(orderId, productId)
    }

    private fun openRemarkEditor() {
        val currentOrder = order ?: return
        if (!canOperate) {
            return
        }
        val intent = Intent(this, AddRemarkActivity::class.java)
        // The current remark text and image string are passed along, with input limited to 500.
        intent.putExtra("add_remark_type", 86)
        intent.putExtra("order_id", orderId)
        intent.putExtra("productRemark", currentOrder.remark)
        intent.putExtra("remark_image", currentOrder.remarkImages)
        intent.putExtra("max_input_length", 500)
        startActivityForResult(intent, REQUEST_REMARK)
    }

    private fun markOrderChanged() {
        // The result is set at once, so leaving the screen at any later point reports RESULT_OK to
        // the caller.
        orderChanged = true
        setResult(RESULT_OK)
    }

    private fun reloadOrder() {
        // Guard for an id of 0. initViews already finishes in that case, but refresh and remark
        // results also come through here.
        if (orderId == 0L) {
            return
        }
        mPresenter.deleteItem(orderId)
        mPresenter.setItemSelected(orderId, true)
    }

    private fun updateActionState() {
        val currentOrder = order
        // The option row shows for an open order when the user holds the invalidate permission,
        // and a null order hides it. The button is enabled only while canOperate is also true.
        val canObsolete = currentOrder?.status == 0 && AuthorityUtils.canInvalidRepairOrder()
        binding.llOption.setVisibleOrGone(canObsolete)
        binding.tvObsolete.isEnabled = canOperate && canObsolete
    }

    override fun initViews() {
        if (orderId == 0L) {
            finish()
            return
        }
        remarkImageAdapter = OrderDetailRemarkImageAdapter()
        binding.rvRemarkImage.layoutManager = GridLayoutManager(this, 4)
        binding.rvRemarkImage.addItemDecoration(SpaceItemDecoration(10, 4))
        binding.rvRemarkImage.adapter = remarkImageAdapter
        productAdapter = ReceiveOrderProductAdapter(screenHeight).apply {
            onSpecClick = { product ->
                ReceiveOrderSkuActivity.start(this@ReceiveOrderDetailActivity, product)
            }
        }
        binding.rvProducts.layoutManager = LinearLayoutManager(this)
        binding.rvProducts.addItemDecoration(ListDividerDecoration(R.drawable.h_line_d4d4d4_left_10dp, true))
        binding.rvProducts.adapter = productAdapter
        // Load-more starts disabled and is enabled later only through setRefreshing.
        binding.ptrLayout.setEnableLoadMore(false)
        reloadOrder()
    }

    override fun initData() {
        orderId = intent.getLongExtra("order_id", 0L)
        repairOrderId = intent.getLongExtra("repairOrderId", 0L)
    }

    override fun initContent(savedInstanceState: Bundle?) {
        savedInstanceState?.run {
            // Restored first, so the check after super.initContent below sees the saved value.
            orderChanged = this@run.getBoolean(KEY_ORDER_CHANGED)
        }
        super.initContent(savedInstanceState)
        // Applies RESULT_OK again after recreation, so a change made before it still reaches the
        // caller.
        if (orderChanged) {
            setResult(RESULT_OK)
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // REQUEST_REMARK is the remark editor's request code. A saved remark marks the order
        // changed and reloads it.
        if (requestCode == REQUEST_REMARK && resultCode == RESULT_OK) {
            markOrderChanged()
            reloadOrder()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_ORDER_CHANGED, orderChanged)
    }

    override fun setSaveEnabled(enabled: Boolean) {
        // setSaveEnabled controls pull-to-refresh on this screen.
        binding.ptrLayout.setEnableRefresh(enabled)
    }

    override fun setRefreshing(refreshing: Boolean) {
        binding.ptrLayout.setEnableLoadMore(refreshing)
    }

    override fun showLoading() {
        // showLoading ends the refresh animation here rather than showing a loader.
        binding.ptrLayout.finishRefresh()
    }

    override fun showSaveFailure() {
        showToastRes(R.string.save_failure)
    }
}
