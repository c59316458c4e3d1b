/*
 * Shows the material cart as a list with a summary bar, a sort popup and shortcuts to scanning,
 * search, product selection, order placing and checkout. The presenter pushes data in through
 * showProducts, updateProductAt, onCartSaved and onCartValidated, and the fragment sends user
 * actions (quantity changes, deletes, sorting, clearing) back to it. initViews must run before
 * initData, because initData uses the adapter it creates. initContent captures the constraint sets
 * and builds the popup; the layout switch skips its apply step while the sets are null, and
 * onClick and the sort label need the popup. The item list is one ArrayList shared with the
 * adapter and is only changed in place.
 */
package com.cytatix.operator.biz.materialRequisition.material

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.R
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.biz.DrawerMenuFragment
import com.cytatix.operator.biz.materialRequisition.material.checkOut.MaterialCheckOutActivity
import com.cytatix.operator.biz.materialRequisition.material.orderPlacing.MaterialOrderPlacingActivity
import com.cytatix.operator.biz.product.add.AddProductActivity
import com.cytatix.operator.biz.search.SearchActivity
import com.cytatix.operator.biz.shoppingCart.stockShoppingCart.ModuleProductListActivity
import com.cytatix.operator.common.scan.QrCodeManager
import com.cytatix.operator.databinding.FragmentMaterialBinding
import com.cytatix.operator.entity.ListSelectBean
import com.cytatix.operator.pojo.AccessoryCartEntity
import com.cytatix.operator.pojo.AccessoryCartValidateRes
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.utils.MoneyFormatter
import com.cytatix.operator.utils.NumberUtils
import com.cytatix.operator.utils.ProductUtils
import com.cytatix.operator.widget.ChooseDialog
import com.cytatix.operator.widget.ListDividerDecoration
import com.cytatix.operator.widget.popwindow.MixedSelectPopupWindow
import dagger.hilt.android.AndroidEntryPoint
import app.callback.TaskDispatcher
import javax.inject.Inject
import scanner.ScanGate
import scanner.ScanHost
import app.core.view.setVisibleOrGone
import app.core.view.show

/**
 * Hilt-injected fragment that is also its own click listener and scan-state callback, so onClick
 * and onScanResult both receive events here.
 */
@AndroidEntryPoint
class MaterialFragment : Hilt_MaterialFragment<FragmentMaterialBinding, AccessoryCartPresenter>(),
    MaterialView, ScanHost.ScanStateListener, View.OnClickListener {

    /**
     * createPresenter hands this injected instance to the base class, and the fragment also calls
     * it directly for quantity updates and sorting.
     */
    @Inject
    lateinit var materialPresenter: AccessoryCartPresenterImpl
    override fun createPresenter(): AccessoryCartPresenter = materialPresenter
    private lateinit var adapter: MaterialAdapter
    /**
     * Backing list handed to the adapter in initViews; it is only cleared, refilled or set by
     * index, so the adapter always sees the same reference.
     */
    private lateinit var productExtendList: ArrayList<ProductExtend>
    private lateinit var sortPopupWindow: MixedSelectPopupWindow<ListSelectBean>
    /**
     * Snapshot of clContent as inflated, used while the cart is empty; null until initContent
     * runs.
     */
    private var defaultConstraints: ConstraintSet? = null
    private var editConstraints: ConstraintSet? = null

    /** Decimal places of quantities, from the corp settings. */
    private val quantityUnit: Int get() = CorpSettingUtils.getCorpSettingRead().qualityPrecision

    /**
     * Inflates with the fragment's own layoutInflater and does not pass the container, so the
     * binding is not attached to a parent here.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentMaterialBinding = FragmentMaterialBinding.inflate(layoutInflater)

    override fun initViews() {
        productExtendList = ArrayList()
        adapter = MaterialAdapter(R.layout.adapter_material_cart_item, productExtendList)
    }

    override fun initData() {
        bindClickListeners(this, binding.btnNext, binding.tvSort, binding.ivSort, binding.ivSearch, binding.llAdd, binding.tvCancelOrder)
        binding.actionBar.setRightOnClickListener { QrCodeManager.startScan(requireActivity(), 81, null) }
        // Pull-to-refresh asks the presenter to enable scanning, and load-more asks it to disable
        // scanning.
        binding.ptrLayout.setOnRefreshListener { presenter.setScanEnabled(true) }
            .setOnLoadMoreListener { presenter.setScanEnabled(false) }
        adapter.setOnItemChildClickListener { _, view, position ->
            val productExtend = productExtendList[position]
            // The delete view asks for confirmation with accProductId, or 0 when there is no
            // accessory product. Any other child view opens order placing, unless the item's
            // conflictStatus is 1.
            if (view.id == R.id.tv_del) confirmDeleteAccessory(productExtend.accessoryProduct?.accProductId ?: 0L) else {
                if (productExtend.accessoryProduct?.conflictStatus == 1) {
                    showToastRes(R.string.edit_shopping_cart_product_error)
                    return@setOnItemChildClickListener
                }
                MaterialOrderPlacingActivity.start(requireActivity(), productExtend.product.productId, productExtend)
            }
        }
        adapter.setOnAddOrSubListener(object : MaterialAdapter.OnAddOrSubListener {
            override fun onAddOrSub(position: Int, productExtend: ProductExtend) {
                val accessoryProduct = productExtend.accessoryProduct
                // Quantity reached zero: restore it to one and ask whether the item should be removed
                if (accessoryProduct != null && accessoryProduct.quantity <= 0.0) {
                    // Resets the item and every SKU to 1.0 before redrawing, so the row shows 1
                    // rather than 0 while the delete dialog is pending; for example, pressing
                    // minus at 1 gives 0 and the row is reset to 1.
                    accessoryProduct.quantity = 1.0
                    for (sku in accessoryProduct.skuList) {
                        sku.quantity = 1.0
                    }
                    adapter.notifyItemChanged(position)
                    confirmDeleteAccessory(accessoryProduct.accProductId)
                } else materialPresenter.updateProductExtend(position, productExtend)
            }
        })
    }

    override fun initContent() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.addItemDecoration(ListDividerDecoration(R.drawable.h_line_d4d4d4_left_10dp, true))
        binding.recyclerView.adapter = adapter
        // Must run after the views exist, because the sets clone clContent's current constraints.
        initConstraintSets()
        setupSortPopup()
    }

    override fun updateProductAt(position: Int, productExtend: ProductExtend) {
        // Ignores positions at or beyond the list size, such as those left over after showProducts
        // replaced the list.
        if (position < productExtendList.size) {
            productExtendList[position] = productExtend
            adapter.notifyItemChanged(position)
        }
    }

    override fun removeProductAt(position: Int) {
        // Redraws the row at an in-range position, but leaves the list entry in place.
        if (position < productExtendList.size) adapter.notifyItemChanged(position)
    }

    override fun onScanResult(message: String?) = presenter.showMessage(message)

    @SuppressLint("NotifyDataSetChanged")
    override fun showProducts(products: List<ProductExtend>, hasMore: Boolean) {
        // The list is refilled in place before notifying the adapter. showEmpty always shows the
        // hint, so only the final setVisibleOrGone decides whether it stays visible.
        productExtendList.clear()
        productExtendList.addAll(products)
        adapter.notifyDataSetChanged()
        binding.ptrLayout.finishRefresh(hasMore)
        showEmpty()
        refreshEmptyState()
        binding.tvHint.setVisibleOrGone(productExtendList.isEmpty())
    }

    override fun showEmpty() {
        binding.tvHint.show()
    }

    /**
     * Redraws every row when the presenter ends a progress state.
     */
    override fun hideProgress() = adapter.notifyDataSetChanged()

    override fun setProductRemark(productExtend: ProductExtend?, remark: String?) {
        // A null product does nothing; otherwise the remark is passed on for product matching.
        productExtend?.let { ProductUtils.handleProductMatch(requireActivity(), it, remark, 10, null) }
    }

    override fun onCartValidated(res: AccessoryCartValidateRes?) {
        // Only a non-null, unsuccessful result counts as a conflict. It re-enables scanning and
        // shows a one-button dialog; a null or successful result opens checkout.
        if (res != null && !res.isSuccess) {
            presenter.setScanEnabled(true)
            ChooseDialog.builder(requireActivity()).setMessage(R.string.product_conflict).setLeftHidden().show()
        } else openCheckOut()
    }

    override fun onCartSaved(entity: AccessoryCartEntity?) {
        entity ?: return
        // The order-state row is updated in both constraint sets as well as in the view. Without
        // that, the next applyTo would restore the old visibility stored in the set.
        editConstraints?.setVisibility(R.id.ll_order_state, if (entity.isEdit) View.VISIBLE else View.GONE)
        defaultConstraints?.setVisibility(R.id.ll_order_state, if (entity.isEdit) View.VISIBLE else View.GONE)
        binding.llOrderState.setVisibility(if (entity.isEdit) View.VISIBLE else View.GONE)
        // The total is formatted with the corp quantity precision read at this moment.
        binding.tvTotal.text = MoneyFormatter.format(entity.quantity, quantityUnit)
        binding.tvProduct.text = entity.productCount.toString()
        binding.tvItemTotal.text = String.format(getString(R.string.together), entity.productCount.toString())
    }

    private fun openSearch() {
        val intent = Intent(activity, SearchActivity::class.java)
        intent.putExtra("show_add_qty_view", true)
        SearchActivity.start(intent, activity, SearchActivity.Type.SEARCH_PRODUCT, 10)
    }

    /**
     * An empty cart gets the long label, the fully rounded background, 20dp padding on both sides,
     * the default layout and a hidden sort group. A non-empty cart gets the short label, the
     * right-rounded background, 4dp left and 10dp right padding, the edit layout and a visible
     * sort group.
     */
    private fun updateAddButtonState(empty: Boolean) {
        binding.tvAddProductToShopping.setText(
            getString(if (empty) R.string.add_product_to_material_cart else R.string.add_material)
        )
        binding.llAdd.setBackgroundResource(if (empty) R.drawable.shape_kporange_round_40dp else R.drawable.shape_kporange_right_40dp)
        binding.llAdd.setPadding(
            resources.getDimensionPixelSize(if (empty) R.dimen.dp_20 else R.dimen.dp_4), 0,
            resources.getDimensionPixelSize(if (empty) R.dimen.dp_20 else R.dimen.dp_10), 0
        )
        if (empty) defaultConstraints?.applyTo(binding.clContent) else editConstraints?.applyTo(binding.clContent)
        binding.groupSort.visibility = if (empty) View.GONE else View.VISIBLE
    }

    private fun refreshEmptyState() {
        val isEmpty = productExtendList.isEmpty()
        // Expands the app bar when the list is empty, so a collapsed header does not stay hidden.
        if (isEmpty) binding.appBarLayout.setExpanded(true)
        updateAddButtonState(isEmpty)
    }

    private fun initConstraintSets() {
        defaultConstraints = ConstraintSet().apply { clone(binding.clContent) }
        // Layout used while the cart has items: bottom group shown, add button no longer pinned to the right
        editConstraints = ConstraintSet().apply {
            clone(binding.clContent)
            setVisibility(R.id.group_bottom, View.VISIBLE)
            clear(R.id.ll_add, ConstraintSet.RIGHT)
        }
    }

    private fun setupSortPopup() {
        sortPopupWindow = MixedSelectPopupWindow(requireContext(), null)
        // Choosing an option relabels the sort control first, then asks the presenter to re-sort.
        sortPopupWindow.setSelectListener { _, item ->
            updateSortText(item)
            materialPresenter.onSortChanged(item)
        }
        val options = materialPresenter.buildSortOptions()
        // Labels the control from the first preselected option; if none is selected, the label
        // keeps its layout text.
        options.firstOrNull { it.selected }?.let { updateSortText(it) }
        sortPopupWindow.setData(options)
    }

    private fun updateSortText(item: ListSelectBean) {
        // Non-sortable options use the plain filter format. For sortable ones, sortDirection 2
        // picks the ascending format and any other value the descending one; the title is then
        // placed into the chosen format.
        val format = if (item.isSortable) {
            if (item.sortDirection == 2) getString(R.string.product_filter_asc)
            else getString(R.string.product_filter_desc)
        } else getString(R.string.product_filter)
        binding.tvSort.text = String.format(format, item.title)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_sort, R.id.iv_sort -> sortPopupWindow.show(requireActivity(), binding.tvSort)
            R.id.iv_search -> openSearch()
            R.id.ll_add -> openProductList()
            R.id.tv_cancel_order -> confirmCancelOrder()
            R.id.btn_next -> presenter.clearSelection()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reset on every resume so the left action-bar button always opens the drawer for this
        // activity class.
        binding.actionBar.setLeftIcon(R.mipmap.ic_menu)
        binding.actionBar.leftRelativeLayout.setOnClickListener {
            TaskDispatcher.getInstance().post(DrawerMenuFragment.OpenDrawerEvent(requireActivity().javaClass, true))
        }
    }

    override fun showErrorMessage(message: String?) {
        ChooseDialog.builder(requireContext()).setMessage(R.string.no_assist_product_tip).setRightText(getString(R.string.go_binding))
            .setOnConfirmListener {
                // The message is read as a product id, which the confirm button passes to
                // AddProductActivity.
                val productId = NumberUtils.parseLong(message)
                AddProductActivity.launch(requireActivity(), productId, 6, false)
            }.show()
    }

    private fun openProductList() = ModuleProductListActivity.start(requireActivity(), 10)

    private fun openCheckOut() = MaterialCheckOutActivity.open(requireActivity())

    private fun confirmCancelOrder() {
        ChooseDialog.builder(requireContext()).setMessage(R.string.cancel_edit_order_hint)
            .setOnConfirmListener { presenter.refreshList() }.show()
    }

    private fun confirmDeleteAccessory(productId: Long) {
        ChooseDialog.builder(requireContext()).setMessage(R.string.del_auxiliary_material_cart_product_tip)
            .setOnConfirmListener { presenter.setSelectedProductId(productId) }.show()
    }

    /**
     * Scanning is allowed only when ScanGate permits it for this fragment; results arrive in
     * onScanResult and go to presenter.showMessage.
     */
    override fun isScanEnabled(): Boolean = ScanGate.canScan(this)
    override fun createScanCallback(): ScanHost.ScanStateListener = this
}
