/*
 * Shows one material requisition order by id: reads the id from the launching intent, asks the
 * presenter for the order header and its product rows, and binds them to the layout and a list
 * adapter. Once the order arrives, it builds a row of action buttons (cloud print, local print,
 * copy, invalidate) from menu items created in advance, keeping only copy when the order has
 * status 2. Actions lead to confirmation dialogs, print screens or the remark editor, and each one
 * ends in a presenter load, update or delete call. The order field is set only by showOrder, so
 * every action that reads it needs that call to have run first.
 */
package com.cytatix.operator.biz.materialRequisition.order.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.R
import com.cytatix.operator.biz.materialRequisition.order.detail.operate.MaterialOrderOperateActivity
import com.cytatix.operator.biz.print.PrintEntryActivity
import com.cytatix.operator.biz.shoppingCart.addremark.AddRemarkActivity
import com.cytatix.operator.biz.transfer.orderDetail.TransferItemPopMenu
import com.cytatix.operator.biz.transfer.orderDetail.TransferPopMenuItem
import com.cytatix.operator.biz.workOrder.detail.WorkOrderDetailActivity
import com.cytatix.operator.databinding.ActivityMaterialOrderDetailBinding
import com.cytatix.operator.manager.SessionManager
import com.cytatix.operator.pojo.AccessoryOrderEntity
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.utils.DateUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.PermissionUtils
import com.cytatix.operator.utils.activityresult.ActivityLauncher
import com.cytatix.operator.widget.ChooseDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.scwang.smartrefresh.layout.api.RefreshLayout

@AndroidEntryPoint
class MaterialOrderDetailActivity :
    Hilt_MaterialOrderDetailActivity<ActivityMaterialOrderDetailBinding, MaterialOrderDetailPresenter>(),
    MaterialOrderDetailView {

    /**
     * Handed to the base class through createPresenter, so mPresenter and this field are the same
     * object.
     */
    @Inject
    lateinit var materialOrderDetailPresenter: MaterialOrderDetailPresenter

    /**
     * Holds the options past the fourth button; it is assigned only when there is overflow and
     * otherwise keeps any earlier value.
     */
    private var moreMenu: TransferItemPopMenu? = null
    /**
     * The ranking of action buttons, filled once by initActionViews; setupOptionButtons filters it
     * but never reorders it.
     */
    private val visibleViews = mutableListOf<TransferPopMenuItem>()
    private val hiddenViews = mutableListOf<TransferPopMenuItem>()
    /**
     * Stays 0 when the launching intent has no order_id extra, and initData treats 0 as missing.
     */
    private var orderId = 0L
    /**
     * Reading this before showOrder runs throws UninitializedPropertyAccessException, which
     * affects the status text, the remark editor and invalidation.
     */
    private lateinit var accessoryOrder: AccessoryOrderEntity
    private lateinit var productAdapter: MaterialOrderDetailAdapter

    private lateinit var invalidView: TransferPopMenuItem
    private lateinit var printView: TransferPopMenuItem
    private lateinit var copyView: TransferPopMenuItem
    private lateinit var cloudPrintView: TransferPopMenuItem
    private lateinit var moreView: TransferPopMenuItem

    /**
     * The same list instance is given to the adapter, so it is refilled in place rather than
     * replaced.
     */
    private val products = mutableListOf<ProductExtend>()

    /**
     * Status 1 is checked before status 2, so an order matching both shows the finished text; an
     * order matching neither shows an empty string.
     */
    private fun getStatusText(): String {
        return when {
            accessoryOrder.checkStatus(1) -> getString(R.string.inventory_finish)
            accessoryOrder.checkStatus(2) -> getString(R.string.order_invalid)
            else -> ""
        }
    }

    /**
     * Either of the two permission bits is enough to open the work order.
     */
    private fun openWorkOrderDetail(orderId: Long) {
        if (PermissionUtils.hasOtherCommonPermission(16L) ||
            PermissionUtils.hasOtherCommonPermission(32L)
        ) {
            WorkOrderDetailActivity.start(this.mActivity, orderId)
        } else {
            showToastRes(R.string.no_permissions)
        }
    }

    /**
     * Load-more handler; the layout argument is not used, and the call passes false where the
     * first load in initViews passes true.
     */
    private fun refreshProducts(refreshLayout: RefreshLayout) {
        mPresenter.setOrderStatus(orderId, false)
    }


    private fun showObsoleteConfirm() {
        ChooseDialog.builder(this)
            .apply {
                setMessage(R.string.sure_obsolete_accessory_order)
                setLeftListener { dialog -> confirmObsolete(dialog) }
            }
            .show()
    }

    /**
     * Keeps the entries of visibleViews that the given source reports visible, in visibleViews
     * order, lays the first four into the option bar and sends the rest to the popup menu.
     */
    private fun setupOptionButtons(source: List<TransferPopMenuItem>) {
        val options: MutableList<TransferPopMenuItem> = visibleViews.filter {
            isViewVisible(source, it)
        }.toMutableList()
        val overflowViews = ArrayList<TransferPopMenuItem>()
        val shownViews = mutableListOf<TransferPopMenuItem>()

        // At most four buttons are shown; with more options the fourth slot opens the rest
        if (options.size > 4) {
            options.add(3, moreView)
        }
        // Cleared first so a later showOrder, for example after a remark edit, does not add
        // buttons twice.
        mBinding.llOption.removeAllViews()
        for (option in options) {
            // Only the first option shown gets the orange layout; the other shown ones get the
            // normal style.
            if (shownViews.size < 4) {
                option.addToAt(
                    mBinding.llOption, 0,
                    if (shownViews.isEmpty()) R.layout.text_view_order_detail_option_orange else R.layout.text_view_order_detail_option_normal
                )
                shownViews.add(option)
                continue
            }
            overflowViews.add(option)
        }

        if (overflowViews.isNotEmpty()) {
            moreMenu = TransferItemPopMenu(this, overflowViews)
        }
    }

    /**
     * Matches items by equality and is true if any matching source item reports itself visible; an
     * item missing from the source counts as hidden.
     */
    private fun isViewVisible(views: List<TransferPopMenuItem>, view: TransferPopMenuItem): Boolean {
        return views.filter {
            isSameView(view, it)
        }.any { it.isVisible() }
    }

    private fun isSameView(view: TransferPopMenuItem, other: TransferPopMenuItem): Boolean {
        return other == view
    }


    /**
     * Passes remark type 83, the order id and the current remark; a RESULT_OK reply reloads the
     * order.
     */
    private fun openRemarkEditor() {
        val intent = Intent(this, AddRemarkActivity::class.java).apply {
            putExtra("add_remark_type", 83)
            putExtra("order_id", orderId)
            putExtra("productRemark", accessoryOrder.remark)
        }
        ActivityLauncher.forFragmentActivity(this).launch(intent) { resultCode, data ->
            onRemarkResult(resultCode, data)
        }
    }


    private fun bindOrderInfo() {
        mBinding.tvWarehouse.text = accessoryOrder.warehouseName
        mBinding.tvNum.text = NumberFormatUtils.formatNumber(accessoryOrder.quantity, getScreenHeight())
        mBinding.tvOrderNum.text = accessoryOrder.orderNo
        mBinding.tvTime.text = DateUtils.formatTime(accessoryOrder.createTime, "yyyy-MM-dd HH:mm")
        mBinding.tvStatus.text = getStatusText()
        mBinding.tvOperator.text = accessoryOrder.receiverName
        // Fills the n_times format string with the order's print count.
        mBinding.tvPrintNumber.text = String.format(getString(R.string.n_times), accessoryOrder.printCount)
        mBinding.tvRemark.text = accessoryOrder.remark
    }


    private fun showClearCartConfirm() {
        ChooseDialog.builder(this)
            .apply {
                setMessage(R.string.clear_accessory_cart_hint)
                setLeftListener { dialog -> clearCart(dialog) }
            }
            .show()
    }

    /**
     * Must run before any showOrder, because showOrder and setupOptionButtons read these lateinit
     * items.
     */
    private fun initActionViews() {
        copyView =
            TransferPopMenuItem.create(
                getString(R.string.copy_order)
            ) { onCopyClick() }.setIconRes(R.mipmap.quickly_copy_order_28)
        printView =
            TransferPopMenuItem.create(getString(R.string.local_print)) { onPrintClick() }
                .setIconRes(R.mipmap.print)
        invalidView =
            TransferPopMenuItem.create(getString(R.string.invalid)) {
                onInvalidClick()
            }.setIconRes(R.mipmap.discard_28)
        cloudPrintView =
            TransferPopMenuItem.create(getString(R.string.cloud_print)) {
                onCloudPrintClick()
            }.setIconRes(R.mipmap.ic_cloud_print)
        moreView = TransferPopMenuItem.create(getString(R.string.more)) { onMoreClick() }

        // Function 8 only sets the order of the two print buttons. With it, the ranking is cloud
        // print, local print, copy, invalidate; without it, local print comes first, then cloud
        // print, copy, invalidate.
        val hasCloudPrint = SessionManager.getInstance().hasFunction(8);
        if (hasCloudPrint) {
            visibleViews.add(cloudPrintView);
        } else {
            visibleViews.add(printView);
        }
        if (hasCloudPrint) {
            visibleViews.add(printView);
        } else {
            visibleViews.add(cloudPrintView);
        }
        visibleViews.add(copyView);
        visibleViews.add(invalidView);


    }

    override fun showLoading() {
        setResult(Activity.RESULT_OK)
        onBackPressed()
    }

    /**
     * Wires the action bar's right button to the operate screen, load-more to the product reload
     * and the remark icon to the editor.
     */
    override fun afterInit() {
        mBinding.simpleActionBar.setRightOnClickListener { openOperate(it) }
        mBinding.ptrLayout.setOnLoadMoreListener { refreshProducts((it)) }
        mBinding.ivRemark.setOnClickListener { onRemarkClick(it) }
    }

    /**
     * Each row click reports a work order id, which goes through the permission check before that
     * order opens.
     */
    override fun initViews() {
        productAdapter = MaterialOrderDetailAdapter(
            R.layout.adapter_material_order_detail_item, products,
            getScreenHeight(), getScreenWidth()
        )
        {
            onWorkOrderClick(it)
        }
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@MaterialOrderDetailActivity)
            adapter = productAdapter
        }
        // Action items are built before the presenter is asked for data, so they exist whenever
        // showOrder is called.
        initActionViews()
        mPresenter.loadOrder(orderId)
        mPresenter.setOrderStatus(orderId, true)
    }

    override fun showOrder(accessoryOrder: AccessoryOrderEntity) {
        this.accessoryOrder = accessoryOrder
        bindOrderInfo()

        // For a status 2 order only copy is offered. Example: with function 8 and a valid order,
        // setupOptionButtons gets all four items and shows cloud print in the orange style; with
        // an invalid order it shows copy alone.
        val viewsWhenValid = mutableListOf<TransferPopMenuItem>().apply {
            add(copyView)
            if (!this@MaterialOrderDetailActivity.accessoryOrder.checkStatus(2)) {
                add(cloudPrintView)
                add(printView)
                add(invalidView)
            }
        }
        setupOptionButtons(viewsWhenValid)
    }

    override fun initData() {
        intent.run {
            // A missing extra yields 0, which closes the screen.
            orderId = getLongExtra("order_id", 0)
            if (orderId == 0L) onBackPressed()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showProducts(products: List<ProductExtend>, hasMore: Boolean) {
        // Ends the load-more animation and allows further loading only when hasMore is true.
        mBinding.ptrLayout.finishLoadMore().setEnableLoadMore(hasMore)
        // Clearing and refilling keeps the list instance the adapter holds, so
        // notifyDataSetChanged shows the new rows.
        this.products.clear()
        this.products.addAll(products)
        productAdapter.notifyDataSetChanged()
    }


    private fun openOperate(o: Any?) {
        MaterialOrderOperateActivity.start(mActivity, orderId)
    }

    private fun onRemarkClick(it: View) {
        openRemarkEditor()
    }


    /**
     * The dialog argument is unused; the whole loaded order is sent to the presenter.
     */
    private fun confirmObsolete(dialog: Dialog) {
        mPresenter.updateOrder(accessoryOrder)
    }

    /**
     * Cloud print opens the print entry with autoPrint true, and local print opens it with false.
     */
    private fun printOrder(autoPrint: Boolean) {
        PrintEntryActivity.startAccessoryOrderPrint(this.mActivity, orderId, autoPrint)
    }

    /**
     * The order is reloaded only when the remark editor returns RESULT_OK; any other result leaves
     * the screen as it is.
     */
    private fun onRemarkResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            mPresenter.loadOrder(orderId)
        }
    }

    private fun onWorkOrderClick(workId: Long) {
        openWorkOrderDetail(workId)
    }

    private fun clearCart(dialog: Dialog) {
        mPresenter.deleteOrder(orderId)
    }

    private fun onCopyClick() {
        showClearCartConfirm()
    }

    private fun onPrintClick() {
        printOrder(false)
    }

    private fun onInvalidClick() {
        showObsoleteConfirm()
    }

    private fun onCloudPrintClick() {
        printOrder(true)
    }

    /**
     * Does nothing while no overflow popup has been built.
     */
    private fun onMoreClick() {
        moreMenu?.show()
    }

    override fun createBinding() = ActivityMaterialOrderDetailBinding.inflate(this.layoutInflater)

    override fun createPresenter(): MaterialOrderDetailPresenter = materialOrderDetailPresenter


    /**
     * Both overloads put the id under the order_id key that initData reads, and both use request
     * code 0.
     */
    companion object Launcher {
        fun start(activity: Activity, orderId: Long) {
            val intent = Intent(activity, MaterialOrderDetailActivity::class.java).apply {
                putExtra("order_id", orderId)
            }
            activity.startActivityForResult(intent, 0)
        }

        fun start(fragment: Fragment, orderId: Long) {
            val intent = Intent(fragment.requireActivity(), MaterialOrderDetailActivity::class.java).apply {
                putExtra("order_id", orderId)
            }
            fragment.startActivityForResult(intent, 0)
        }

    }
}
