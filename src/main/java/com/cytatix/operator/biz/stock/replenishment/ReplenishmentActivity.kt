/*
 * Lets the user pick products and add them to the shopping cart in one batch. The sort, filter,
 * date and search controls each write into the single productRequest and ask the presenter to
 * reload; the presenter answers through showReStockProducts, which replaces the list and clears
 * the selection. The selection lives in selectedStocks, keyed by productId and shared with the
 * adapter, and when the all toggle is on its entries count as exclusions. Confirm passes the
 * selection to the presenter for a check, loadReplenishmentProducts asks the user to confirm, and
 * showNoData closes the screen.
 */
package com.cytatix.operator.biz.stock.replenishment

import android.content.Context
import android.content.Intent
import android.util.LongSparseArray
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.R
import com.cytatix.operator.common.date.DateRangeItem
import com.cytatix.operator.common.date.DateRangePicker
import com.cytatix.operator.databinding.ActivityReplenishmentBinding
import com.cytatix.operator.entity.ListSelectBean
import com.cytatix.operator.manager.StockManager
import com.cytatix.operator.pojo.Category
import com.cytatix.operator.pojo.ReStock
import com.cytatix.operator.remote.model.request.ReplenishmentProductRequest
import com.cytatix.operator.utils.KeyboardUtils
import com.cytatix.operator.widget.ChooseDialog
import com.cytatix.operator.widget.ListDividerDecoration
import com.cytatix.operator.widget.SimpleTextWatcher
import com.cytatix.operator.widget.popwindow.MixedSelectPopupWindow
import extensions.setClickListeners
import javax.inject.Inject

/**
 * 添加一键补货
 */
class ReplenishmentActivity :
    Hilt_ReplenishmentActivity<ActivityReplenishmentBinding, ReplenishmentPresenter>(), ReplenishmentView,
    View.OnClickListener {

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            // No extras are passed; initData builds the request from the presenter's date types
            // and a copy of the cart.
            val intent = Intent(context, ReplenishmentActivity::class.java)
            context.startActivity(intent)
        }
    }

    private var totalCount = 0 // 商品总数，包含了已选中和没有选中的

    @Inject
    lateinit var stockManager: StockManager

    @Inject
    lateinit var replenishmentPresenter: ReplenishmentPresenter

    private var datePopup: DateRangePicker? = null // 日期筛选弹框
    /**
     * Set in initData; showDatePopup reads it, so initData must have run before the date control
     * is tapped.
     */
    private lateinit var dateBeanList: List<DateRangeItem> // 日期实体类列表
    private lateinit var dateBean: DateRangeItem // 选中的日期实体类
    private var sortPopup: MixedSelectPopupWindow<ListSelectBean>? = null // 排序弹框
    private var filterPopup: FilterDialogHelper? = null // 筛选弹框
    private var categoryList: List<Category>? = null // 分类列表

    /**
     * One request object, changed by every filter, sort, date and search action and reused for
     * refresh, load more and the final save.
     */
    private var productRequest: ReplenishmentProductRequest = ReplenishmentProductRequest()

    private val stocks: MutableList<ReStock> = mutableListOf() // 商品列表
    /**
     * Keyed by productId. Without the all toggle it holds the chosen rows; with it, the rows left
     * out, which getSelectedCount subtracts from totalCount.
     */
    private val selectedStocks = LongSparseArray<ReStock>()

    private val adapter = ReplenishmentAdapter(stocks)

    /**
     * 筛选
     */
    private fun showFilterPopup() {
        // If there are no categories yet, the presenter loads them and calls showCategories with
        // showFilter true, which comes back here and builds the dialog. The dialog is built once,
        // with the store list as it is at that moment, and reused afterwards.
        if (categoryList == null) {
            presenter.loadProductFilter(true)
        } else if (filterPopup == null) {
            filterPopup = FilterDialogHelper(this, presenter.getStoreList(), categoryList!!)
            filterPopup?.setListener(object : FilterDialogHelper.OnFilterChangeListener {
                override fun onFilterChanged(storeId: Long, categoryId: Long) {
                    productRequest.storeId = storeId

                    // Category 0 means no category filter. Any other id becomes a one-item list:
                    // for example, 12 gives categoryIndex 1 and categoryIds [12].
                    if (categoryId == 0L) {
                        productRequest.categoryIndex = 0L
                        productRequest.categoryIds = null
                    } else {
                        productRequest.categoryIndex = 1L
                        productRequest.categoryIds = listOf(categoryId)
                    }

                    presenter.loadProducts(productRequest, false)
                }
            })
            filterPopup?.showFilterDialog()
        } else {
            filterPopup?.showFilterDialog()
        }
    }


    /**
     * 排序
     */
    private fun showSortPopup() {
        if (sortPopup == null) {
            sortPopup = MixedSelectPopupWindow<ListSelectBean>(this, presenter.buildSortOptions()).apply {
                setSelectListener { _, obj ->
                    val bean = obj as ListSelectBean
                    // The option's subtitle must hold a number, or toInt throws.
                    productRequest.sortType = bean.subtitle.toInt()
                    // Only direction 1 sorts descending; every other value sorts ascending.
                    productRequest.sortDirection = when (bean.sortDirection) {
                        1 -> "DESC"
                        else -> "ASC"
                    }
                    presenter.loadProducts(productRequest, false)

                    binding.tvRank.text = bean.title

                }
            }
        }
        sortPopup?.show(this, binding.viewSort)
    }


    private fun clearSelection() {
        selectedStocks.clear()
        refreshSelectedCount()
    }

    private fun toggleSelection(stock: ReStock, position: Int) {
        // Adds the product when it is absent and removes it when present. In all mode an added
        // entry means the row is excluded, not chosen.
        if (selectedStocks[stock.productId] != null) {
            selectedStocks.remove(stock.productId)
        } else {
            selectedStocks.put(stock.productId, stock)
        }

        refreshSelectedCount()

        adapter.refreshNotifyItemChanged(position)
    }

    /**
     * 日期筛选
     */
    private fun showDatePopup() {
        if (datePopup == null) {
            // Preselects type 4, the same item initData put into rangeType, so the picker and the
            // request start out matching.
            datePopup = DateRangePicker.createBuilder(this)
                .setSelectedType(4)
                .setItems(dateBeanList)
                .addOneYearLimit()
                .setStyle(2)
                .setOnSelectListener {
                    productRequest.rangeType = it.type

                    // Only a custom range writes startTime and endTime. A preset range changes
                    // rangeType alone and leaves the earlier times in the request.
                    if (it.isCustom) {
                        productRequest.startTime = it.startTime
                        productRequest.endTime = it.endTime

                        binding.tvTime.isVisible = false
                        binding.llDate.isVisible = true

                        binding.tvDateStart.text = it.startTimeString
                        binding.tvDateEnd.text = it.endTimeString
                    } else {
                        binding.tvTime.isVisible = true
                        binding.llDate.isVisible = false

                        binding.tvTime.text = it.label
                    }

                    presenter.loadProducts(productRequest, false)
                }
                .build()
        }
        datePopup?.show(this, binding.viewSort)
    }

    override fun showReStockProducts(list: List<ReStock>, hasMore: Boolean, total: Int) {
        // totalCount must be set before clearSelection, because clearSelection recomputes the
        // badge from it. With all on and a total of 40, the badge reads 40 after every load: the
        // exclusions are cleared but the toggle stays on.
        totalCount = total

        // 不管怎么刷新，都清空选中数据
        clearSelection()

        stocks.clear()
        stocks.addAll(list)
        adapter.notifyDataSetChanged()

        // Load more stays enabled only while the presenter reports more pages. Both the refresh
        // and the load-more indicators are stopped, whichever one started the load.
        binding.refreshLayout.setEnableLoadMore(hasMore).finishRefresh().finishLoadMore()

        binding.llEmpty.isVisible = stocks.isEmpty()
    }

    override fun loadReplenishmentProducts(productRequest: ReplenishmentProductRequest) {
        // 提示弹框
        ChooseDialog.builder(this)
            .setMessage(
                getString(
                    R.string.replenishment_check_tip
                )
            )
            .setCancelable(false)
            .setRightListener {
                // The dialog cannot be dismissed, and only its right button runs the batch add.
                // The parameter shadows the field of the same name.
                presenter.batchAddOutOfStock(productRequest)
            }.show()

    }

    override fun showNoData() {
        showMessage(getString(R.string.save_succeed))

        finish()
    }

    override fun afterInit() {
        setClickListeners(
            this,
            binding.viewSort,
            binding.viewFiltrate,
            binding.llTime,
            binding.ivAll,
            binding.ivSearchBack,
            binding.tvCancel,
            binding.tvConfirm
        )

        binding.topBar.setRightOnClickListener {
            binding.llSearch.isVisible = true
            KeyboardUtils.showSoftKeyboard(binding.etSearch)
        }

        // 搜索
        binding.etSearch.addNetTextWatcher(object : SimpleTextWatcher() {
            // Every text change reloads from the first page with the new searchText.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                productRequest.searchText = s.toString()
                presenter.loadProducts(productRequest, false)
            }
        }, false)

        binding.refreshLayout.setOnRefreshListener {
            // false reloads from the first page; the load-more listener below passes true to fetch
            // the next page.
            presenter.loadProducts(productRequest, false)
        }

        binding.refreshLayout.setOnLoadMoreListener {
            presenter.loadProducts(productRequest, true)
        }

        adapter.setOnItemClickListener { _, _, position ->
            toggleSelection(stocks[position], position)
        }

        // Loads categories without opening the filter dialog, so the first filter tap can build
        // the dialog directly. autoRefresh then fires the refresh listener for the first product
        // load.
        presenter.loadProductFilter(false) // 数据加载
        binding.refreshLayout.autoRefresh()
    }

    override fun initViews() {
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.addItemDecoration(ListDividerDecoration(R.drawable.h_line_d4d4d4, true))
        // The adapter gets this same LongSparseArray instance, so it sees every change; only the
        // notify calls redraw rows.
        adapter.selectProducts = selectedStocks
        adapter.bindToRecyclerView(binding.rvList)
    }

    override fun initData() {
        dateBeanList = presenter.getDateTypes()
        productRequest.storeId = -1L
        // Throws if presenter.getDateTypes() has no item of type 4. The date picker is also opened with
        // type 4 preselected.
        dateBean = dateBeanList.firstOrNull { it.type == 4 }!!
        productRequest.rangeType = dateBean.type

        val cart = stockManager.copyShoppingCart()
        productRequest.cartId = cart.cartId
    }

    override fun showCategories(showFilter: Boolean, categoryList: List<Category>) {
        this.categoryList = categoryList
        if (showFilter) {
            showFilterPopup()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.view_sort -> showSortPopup()
            R.id.view_filtrate -> showFilterPopup()
            R.id.ll_time -> showDatePopup()
            R.id.iv_all -> {
                // Flipping the toggle changes how selectedStocks is read. selectAll clears it, so
                // the count restarts from totalCount or from zero.
                binding.ivAll.isSelected = !binding.ivAll.isSelected

                // 选中所有
                selectAll(binding.ivAll.isSelected)
            }
            R.id.iv_search_back -> {
                binding.llSearch.isVisible = false
                binding.etSearch.setText("")
                KeyboardUtils.hideSoftInput(binding.etSearch)
            }
            R.id.tv_cancel -> finish()
            R.id.tv_confirm -> {
                val selectedCount = getSelectedCount()
                // If nothing is chosen, or all is on and every row is excluded, the tap does
                // nothing.
                if (selectedCount != 0) {
                    // 保存一键补货到购物车的数据
                    val productList = presenter.buildProductRequest(productRequest, selectedStocks, binding.ivAll.isSelected)
                    presenter.checkAndAddOutOfStock(productList)
                }
            }
        }
    }

    /**
     * 全选或取消全选
     * @param isAll Boolean
     */
    fun selectAll(isAll: Boolean) {
        // Old entries must go because their meaning flips with the mode. The adapter is then told
        // the mode and redrawn in full.
        selectedStocks.clear()
        adapter.selectAll = isAll
        adapter.notifyDataSetChanged()

        refreshSelectedCount()
    }


    private fun refreshSelectedCount() {
        binding.tvSelectNum.text = getSelectedCount().toString()
    }

    private fun getSelectedCount(): Int {
        return if (binding.ivAll.isSelected) {
            // For example, with a total of 50, all on and 3 rows toggled, the count is 47; with
            // all off, 3 toggled rows give 3.
            totalCount - selectedStocks.size()
        } else {
            selectedStocks.size()
        }
    }

    override fun createBinding(): ActivityReplenishmentBinding {
        return ActivityReplenishmentBinding.inflate(layoutInflater)

    }

    override fun createPresenter(): ReplenishmentPresenter {
        return replenishmentPresenter
    }
}
