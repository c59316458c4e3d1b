/*
 * Shows the rework cart as a pull-to-refresh list of ProductExtend items with totals, sort,
 * search, scanning and checkout. The injected presenter loads the cart and products and calls back
 * into the view methods (showCart, showProductList, updateItem, showCount). The fragment mutates
 * one list that the adapter shares, then notifies the adapter. Two ConstraintSets cloned from the
 * content layout switch the page between an empty layout and a layout with the bottom bar.
 * Quantity edits, spec changes and scan matches all go back through saveProduct, and deletes,
 * clearing and sorting go through the presenter.
 */
package com.cytatix.operator.biz.workOrder.repair.reworkCart

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.TaskDispatcher
import app.core.view.hide
import app.core.view.setVisibleOrGone
import app.core.view.show
import com.cytatix.operator.R
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.biz.DrawerMenuFragment
import com.cytatix.operator.biz.search.SearchActivity
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.ModuleProductListActivity
import com.cytatix.operator.biz.workOrder.repair.reworkCart.checkOut.RepairOrderCheckOutActivity
import com.cytatix.operator.biz.workOrder.repair.reworkCart.orderPlacing.RepairOrderPlacingActivity
import com.cytatix.operator.common.scan.QrCodeManager
import com.cytatix.operator.databinding.FragmentReworkCartBinding
import com.cytatix.operator.entity.ListSelectBean
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.pojo.RepairCartEntity
import com.cytatix.operator.utils.MoneyFormatter
import com.cytatix.operator.utils.ProductUtils
import com.cytatix.operator.widget.ChooseDialog
import com.cytatix.operator.widget.ListDividerDecoration
import com.cytatix.operator.widget.popwindow.MixedSelectPopupWindow
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import scanner.ScanGate
import scanner.ScanHost

@AndroidEntryPoint
class ReworkCartFragment : Hilt_ReworkCartFragment<FragmentReworkCartBinding, ReworkCartPresenter>(),
    ReworkCartView, ScanHost.ScanStateListener, View.OnClickListener {

    /**
     * createPresenter hands this injected instance to the base class, so `presenter` and
     * `reworkCartPresenter` are used interchangeably below.
     */
    @Inject
    lateinit var reworkCartPresenter: ReworkCartPresenterImpl

    /**
     * Created in initViews and shared with productExtendList, so the list must be mutated in place
     * and never reassigned.
     */
    private lateinit var adapter: ReworkCartAdapter
    private lateinit var productExtendList: ArrayList<ProductExtend>
    private lateinit var sortPopupWindow: MixedSelectPopupWindow<ListSelectBean>
    /**
     * Cloned layout for the empty cart; bottomConstraintSet is the non-empty variant. Both stay
     * null until initContent runs initConstraintSets, so later callers use `?.`.
     */
    private var plainConstraintSet: ConstraintSet? = null

    /** Decimal places of quantities and of amounts, from the corp settings. */
    private val quantityDecimals: Int get() = CorpSettingUtils.getCorpSettingRead().qualityPrecision
    private val amountDecimals: Int get() = CorpSettingUtils.getCorpSettingRead().pricePrecision
    private var bottomConstraintSet: ConstraintSet? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentReworkCartBinding = FragmentReworkCartBinding.inflate(inflater)

    override fun createPresenter(): ReworkCartPresenter = reworkCartPresenter

    override fun initViews() {
        productExtendList = ArrayList()
        // The adapter keeps this same list instance, which is why showProductList clears and
        // refills it instead of assigning a new list.
        adapter = ReworkCartAdapter(R.layout.adapter_repair_cart_item, productExtendList)
    }

    override fun initData() {
        bindClickListeners(this, binding.tvSort, binding.ivSort, binding.ivSearch, binding.llAdd, binding.tvCancelOrder, binding.btnNext)
        binding.actionBar.setRightOnClickListener { QrCodeManager.startScan(requireActivity(), 84, null) }
        binding.ptrLayout.setOnRefreshListener { presenter.loadCart() }
            .setOnLoadMoreListener { presenter.setSubmitEnabled(false) }
        // The position is checked against the list because a click can arrive for a stale position
        // after a reload. The delete view asks for confirmation, and any other child view opens
        // the placing screen for that item.
        adapter.setOnItemChildClickListener { _, view, position ->
            if (position < 0 || position >= productExtendList.size) return@setOnItemChildClickListener
            val extend = productExtendList[position]
            if (view.id == R.id.tv_del) {
                // Items without a repairProduct pass 0, which confirmDeleteProduct treats as
                // nothing to delete.
                confirmDeleteProduct(extend.repairProduct?.repairProductId ?: 0L)
            } else {
                RepairOrderPlacingActivity.start(requireActivity(), extend.product.productId, extend)
            }
        }
        // Each quantity change from a row is saved at once with its list position, and the
        // presenter later reports back through showCount or updateItem.
        adapter.setOnAddOrSubListener(object : ReworkCartAdapter.AddOrSubListener {
            override fun onQuantityChanged(position: Int, productExtend: ProductExtend) {
                reworkCartPresenter.saveProduct(position, productExtend)
            }
        })
        adapter.setOnSpecDetailListener(object : ReworkCartAdapter.SpecDetailListener {
            override fun onSpecDetailClick(position: Int, productExtend: ProductExtend) {
                showSpecDetail(position, productExtend)
            }
        })
    }

    override fun initContent() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.addItemDecoration(
            ListDividerDecoration(R.drawable.h_line_d4d4d4_left_10dp, true)
        )
        binding.recyclerView.adapter = adapter
        initConstraintSets()
        initSortPopup()
    }

    /**
     * A null cart is ignored and leaves the previous totals on screen.
     */
    override fun showCart(cart: RepairCartEntity?) {
        if (cart == null) return
        val hasOrder = cart.isEdit
        // Visibility is written into both ConstraintSets as well as the live view, because applyTo
        // in updateEditMode would otherwise restore the visibility each set was cloned with.
        plainConstraintSet?.setVisibility(R.id.ll_order_state, if (hasOrder) View.VISIBLE else View.GONE)
        bottomConstraintSet?.setVisibility(R.id.ll_order_state, if (hasOrder) View.VISIBLE else View.GONE)
        binding.llOrderState.visibility = if (hasOrder) View.VISIBLE else View.GONE

        // The label is the formatted total quantity, followed by the auxiliary total in
        // parentheses only when it is non-zero, like Q(A).
        var totalText = MoneyFormatter.format(cart.totalQty, quantityDecimals)
        if (cart.totalAuxQty != 0.0) {
            totalText += "(" + MoneyFormatter.format(cart.totalAuxQty, quantityDecimals) + ")"
        }
        binding.tvTotal.text = totalText
        // A total amount of exactly 0.0 hides the amount row instead of showing a zero value.
        if (cart.totalAmount == 0.0) {
            binding.llTotalAmount.hide()
        } else {
            binding.llTotalAmount.show()
            binding.tvTotalAmount.text = MoneyFormatter.format(cart.totalAmount, amountDecimals)
        }
    }

    override fun showScanResult(product: ProductExtend?, barcode: String?) {
        if (product == null) return
        // Only a product that is not yet in the cart is saved. Position -1 is outside the list, so
        // a later showCount or updateItem with that index fails their range checks.
        ProductUtils.handleProductMatch(requireActivity(), product, barcode, 11) { exists, noSale, qty, productExtend ->
            if (!exists && productExtend != null) {
                reworkCartPresenter.saveProduct(-1, productExtend)
            }
        }
    }

    override fun showCount(position: Int) {
        if (position >= 0 && position < productExtendList.size) {
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * The new item is merged with the one it replaces, so fields the update left empty keep their
     * old values before the row is redrawn.
     */
    override fun updateItem(position: Int, productExtend: ProductExtend) {
        if (position < 0 || position >= productExtendList.size) return
        val oldExtend = productExtendList[position]
        if (productExtend.repairProduct == null) {
            productExtend.repairProduct = oldExtend.repairProduct
        }
        mergeProductExtend(oldExtend, productExtend)
        productExtendList[position] = productExtend
        adapter.notifyItemChanged(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun showProductList(list: List<ProductExtend>, totalCount: Int, hasMore: Boolean) {
        // The count comes from totalCount, which can differ from list.size when more pages remain.
        binding.tvItemTotal.text = getString(R.string.together).format(totalCount.toString())
        // This must run before clear(), because it reads the auxiliary unit names from the items
        // still in productExtendList.
        fillAuxiliaryUnitNames(list)
        productExtendList.clear()
        productExtendList.addAll(list)
        adapter.notifyDataSetChanged()
        // Load-more is enabled only while the presenter reports more data.
        binding.ptrLayout.setEnableLoadMore(hasMore)
        // Stops the refresh and load-more indicators once new data is shown.
        showLoading()
        refreshEmptyState()
        // The hint shows only for an empty list, after refreshEmptyState has switched to the empty
        // layout.
        binding.tvHint.setVisibleOrGone(productExtendList.isEmpty())
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_sort, R.id.iv_sort -> sortPopupWindow.show(requireActivity(), binding.tvSort)
            R.id.iv_search -> openSearch()
            R.id.ll_add -> openProductPicker()
            R.id.tv_cancel_order -> confirmCancelOrder()
            R.id.btn_next -> goToCheckOut()
            else -> Unit
        }
    }

    override fun onResume() {
        super.onResume()
        // The menu icon and its click handler are set again on every resume, and a click posts an
        // OpenDrawerEvent carrying this activity's class.
        binding.actionBar.setLeftIcon(R.mipmap.ic_menu)
        binding.actionBar.leftRelativeLayout.setOnClickListener {
            TaskDispatcher.getInstance().post(DrawerMenuFragment.OpenDrawerEvent(requireActivity().javaClass, true))
        }
    }

    /**
     * 打开商品选择页。
     */
    private fun openProductPicker() {
        ModuleProductListActivity.start(requireActivity(), 11)
    }

    /**
     * 打开商品搜索页。
     */
    private fun openSearch() {
        val intent = Intent(activity, SearchActivity::class.java)
        intent.putExtra("show_add_qty_view", true)
        SearchActivity.start(intent, activity, SearchActivity.Type.SEARCH_PRODUCT, 11)
    }

    /**
     * 根据商品列表是否为空刷新页面状态。
     */
    private fun refreshEmptyState() {
        // An empty list expands the app bar so the header is not left collapsed above an empty
        // page.
        val empty = productExtendList.isEmpty()
        if (empty) {
            binding.appBarLayout.setExpanded(true)
        }
        updateEditMode(empty)
    }

    /**
     * 商品列表为空时隐藏排序，并切换新增按钮的文字、样式和布局。
     */
    private fun updateEditMode(empty: Boolean) {
        binding.tvAddProductToShopping.setText(if (empty) R.string.add_product_to_repair_cart else R.string.add_repair)
        binding.llAdd.setBackgroundResource(if (empty) R.drawable.shape_kporange_round_40dp else R.drawable.shape_kporange_right_40dp)
        binding.llAdd.setPadding(
            resources.getDimensionPixelSize(if (empty) R.dimen.dp_20 else R.dimen.dp_4),
            0,
            resources.getDimensionPixelSize(if (empty) R.dimen.dp_20 else R.dimen.dp_10),
            0
        )
        // Applying a set also applies the ll_order_state visibility that showCart stored in it.
        if (empty) {
            plainConstraintSet?.applyTo(binding.clContent)
        } else {
            bottomConstraintSet?.applyTo(binding.clContent)
        }
        binding.groupSort.visibility = if (empty) View.GONE else View.VISIBLE
    }

    private fun initConstraintSets() {
        // Both sets clone the content layout as inflated, so they must be built after the binding
        // exists. The bottom variant also shows group_bottom and drops the right constraint of
        // ll_add.
        plainConstraintSet = ConstraintSet().apply { clone(binding.clContent) }
        bottomConstraintSet = ConstraintSet().apply {
            clone(binding.clContent)
            setVisibility(R.id.group_bottom, View.VISIBLE)
            clear(R.id.ll_add, ConstraintSet.RIGHT)
        }
    }

    private fun initSortPopup() {
        // Picking an option updates the label first and then asks the presenter to re-sort.
        sortPopupWindow = MixedSelectPopupWindow(requireContext(), null)
        sortPopupWindow.setSelectListener { _, entity ->
            updateSortLabel(entity)
            reworkCartPresenter.applySortOption(entity)
        }
        // Only the first selected option sets the initial label. If none is selected, the text
        // from the layout stays.
        val options = reworkCartPresenter.buildSortOptions()
        for (item in options) {
            if (item.selected) {
                updateSortLabel(item)
                break
            }
        }
        sortPopupWindow.setData(options)
    }

    /**
     * 根据排序选项更新排序文本。
     */
    private fun updateSortLabel(entity: ListSelectBean) {
        // For an enabled option, sortType 2 picks the ascending template and any other value picks
        // descending. A disabled option uses the plain filter template. The option title fills the
        // template either way.
        val labelTemplate = if (entity.isEnabled) {
            if (entity.sortType == 2) {
                getString(R.string.product_filter_asc)
            } else {
                getString(R.string.product_filter_desc)
            }
        } else {
            getString(R.string.product_filter)
        }
        binding.tvSort.text = String.format(labelTemplate, entity.title)
    }

    /**
     * Old items are indexed by productId, so when ids repeat the last one wins. A new item with an
     * empty auxiliary unit name takes the name of the old item with the same id, but only when
     * that name is not empty.
     */
    private fun fillAuxiliaryUnitNames(list: List<ProductExtend>) {
        val oldItems = HashMap<Long, ProductExtend>()
        for (item in productExtendList) {
            oldItems[item.product.productId] = item
        }
        for (product in list) {
            if (TextUtils.isEmpty(product.product.auxiliaryUnitName)) {
                val oldProduct = oldItems[product.product.productId] ?: continue
                if (TextUtils.isEmpty(oldProduct.product.auxiliaryUnitName)) continue
                product.product.auxiliaryUnitName = oldProduct.product.auxiliaryUnitName
            }
        }
    }

    /**
     * Each field the new item left empty (auxiliary unit name, repairProduct, repairProduct
     * productId of 0, unit list) is taken from the old item. Non-empty values in the new item are
     * kept.
     */
    private fun mergeProductExtend(oldExtend: ProductExtend, newExtend: ProductExtend) {
        if (TextUtils.isEmpty(newExtend.product.auxiliaryUnitName)) {
            newExtend.product.auxiliaryUnitName = oldExtend.product.auxiliaryUnitName
        }
        if (newExtend.repairProduct == null) {
            newExtend.repairProduct = oldExtend.repairProduct
        }
        if (newExtend.repairProduct?.productId == 0L) {
            // If the old item has no repairProduct, the id stays 0.
            newExtend.repairProduct!!.productId = oldExtend.repairProduct?.productId ?: 0L
        }
        if (newExtend.product.unitList.isEmpty()) {
            newExtend.product.unitList = oldExtend.product.unitList
        }
    }

    /**
     * 删除商品前先确认。
     */
    private fun confirmDeleteProduct(repairProductId: Long) {
        // An id of 0 means the row has no cart record, so no dialog is shown.
        if (repairProductId == 0L) return
        ChooseDialog.builder(requireContext())
            .setMessage(R.string.del_repair_cart_product_tip)
            .setRightListener { _ -> presenter.removeItem(repairProductId) }
            .show()
    }

    /**
     * 打开商品规格详情，变更后更新列表项并保存。
     */
    private fun showSpecDetail(position: Int, productExtend: ProductExtend) {
        val dialog = RepairSpecDetailDialog(requireActivity(), productExtend)
        dialog.setListener { changedExtend ->
            val repairProduct = changedExtend.repairProduct
            // The position is checked again because the list may have been reloaded while the
            // dialog was open.
            val oldExtend = if (position < productExtendList.size) productExtendList[position] else null
            if (oldExtend != null && repairProduct != null) {
                // The returned repairProduct is written into the current row so it redraws at
                // once. The save below runs even when that row could not be updated.
                oldExtend.repairProduct = repairProduct
                changedExtend.repairProduct = repairProduct
                adapter.notifyItemChanged(position)
            }
            reworkCartPresenter.saveProduct(position, changedExtend)
        }
        dialog.show()
    }

    /**
     * 取消订单前先确认。
     */
    private fun confirmCancelOrder() {
        ChooseDialog.builder(requireContext())
            .setMessage(R.string.cancel_edit_order_hint)
            .setRightListener { _ -> presenter.clearCart() }
            .show()
    }

    /**
     * 进入提单页面，列表为空时提示先添加商品。
     */
    private fun goToCheckOut() {
        // With an empty cart the user gets the add-product prompt instead of the checkout screen.
        if (productExtendList.isEmpty()) {
            showToastRes(R.string.add_product_to_repair_cart)
            return
        }
        RepairOrderCheckOutActivity.start(requireActivity())
    }

    override fun createScanCallback(): ScanHost.ScanStateListener = this

    override fun showLoading() {
        binding.ptrLayout.finishLoadMore().finishRefresh()
    }

    override fun notifyListChanged() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Scanning is allowed only when ScanGate permits it for this fragment.
     */
    override fun isScanEnabled(): Boolean = ScanGate.canScan(this)

    override fun onScanResult(code: String?) {
        // The raw scanned code, possibly null, is passed straight to the presenter.
        presenter.showMessage(code)
    }
}
