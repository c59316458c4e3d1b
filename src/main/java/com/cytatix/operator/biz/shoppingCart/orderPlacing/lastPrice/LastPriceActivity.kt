/*
 * Shows the past transaction prices of one product for either a sales order (fromType 6) or a
 * purchase order (fromType 7). initData reads the serialized product and the type from the intent.
 * initViews fills the shared request with the product and the current customer or supplier, builds
 * the adapter and total line, and starts a refresh. The presenter answers with showDetails for
 * records and onLoadComplete to stop the indicators. Tapping an order number opens that order's
 * detail screen, while tapping a multi-spec row asks the presenter for SKU rows, which come back
 * through showSkuDetails as a dialog.
 */
package com.cytatix.operator.biz.shoppingCart.orderPlacing.lastPrice

import android.content.Intent
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.R
import com.cytatix.operator.biz.order.OrderDetailActivity
import com.cytatix.operator.biz.stockorder.detail.StockOrderDetailNewActivity
import com.cytatix.operator.databinding.ActivityLastPriceBinding
import com.cytatix.operator.manager.OrderManager
import com.cytatix.operator.manager.StockManager
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.remote.model.request.LastPriceDetailReq
import com.cytatix.operator.remote.model.response.LastPriceDetail
import com.cytatix.operator.remote.model.response.LastPriceSkuDetail
import com.cytatix.operator.remote.model.response.StockLastPriceSkuDetail
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.ProductUtils
import com.cytatix.operator.utils.SerializeUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 上次售价
 */
@AndroidEntryPoint
class LastPriceActivity :
    Hilt_LastPriceActivity<ActivityLastPriceBinding, LastPricePresenter>(), LastPriceView {
    /**
     * Created only in initViews, so afterInit must run after it. When no product was passed,
     * initViews returns early and this stays unset.
     */
    private lateinit var mAdapter: LastPriceAdapter<LastPriceDetail>

    @Inject
    lateinit var orderManager: OrderManager

    @Inject
    lateinit var stockManager: StockManager
    private var productExtend: ProductExtend? = null
    /**
     * Updated from each result; when false, load-more just closes the footer instead of sending a
     * request.
     */
    private var hasMoreData = false

    //6是销售单，7是购货单
    private var fromType = 6
    /**
     * One request object shared by refresh, load-more and SKU lookups. Its product id and its
     * customer or supplier id are filled once in initViews.
     */
    private val lastPriceDetailReq = LastPriceDetailReq()

    @Inject
    lateinit var lastPricePresenter: LastPricePresenterImpl
    /**
     * The last argument to requestLastPriceDetail is true for a refresh and false for fetching the
     * next page.
     */
    override fun afterInit() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (hasMoreData) {
                    presenter.requestLastPriceDetail(fromType, lastPriceDetailReq, false)
                } else {
                    refreshLayout.finishLoadMore()
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                presenter.requestLastPriceDetail(fromType, lastPriceDetailReq, true)
            }
        })
        // Child clicks either open the order, using the detail screen that matches fromType, or
        // hand a multi-spec row to the presenter to fetch its SKU breakdown.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item: LastPriceDetail? = mAdapter.getItem(position)
            if (item != null) {
                if (view.id == R.id.tv_order_num) {
                    val intent = if (fromType == 6) {
                        Intent(mActivity, OrderDetailActivity::class.java)
                    } else {
                        Intent(mActivity, StockOrderDetailNewActivity::class.java)
                    }
                    intent.putExtra("order_id", item.orderId)
                    startActivity(intent)
                } else if (item.isMultiSpec()) {
                    presenter.onLastPriceDetailLoaded(fromType, item, lastPriceDetailReq)
                }
            }
        }

    }

    override fun initViews() {
        val product = productExtend ?: return

        lastPriceDetailReq.productId = product.product.productId
        // Sales filter by the cart's customer, purchases by the supplier read from a copy of the
        // stock cart; the other id is left unset here.
        if (fromType == 6) { //销售单
            lastPriceDetailReq.customerId = orderManager.cartRead.customerId
        } else {
            lastPriceDetailReq.supplierId = stockManager.copyShoppingCart().supplierId
        }
        mAdapter = LastPriceAdapter(fromType, product, getScreenHeight())
        binding.rvRecycler.layoutManager = LinearLayoutManager(mActivity)
        binding.rvRecycler.itemAnimator = DefaultItemAnimator()
        binding.rvRecycler.setHasFixedSize(true)
        binding.rvRecycler.adapter = mAdapter

        binding.pdView.bindProduct(
            product.product,
            fromType,
            getScreenWidth(),
            getScreenHeight()
        )
        // Any fromType other than 6 or 7 leaves the total at 0.0, and a missing last-price object
        // also gives 0.0.
        var totalQuantity = 0.0
        if (fromType == 6) {
            totalQuantity = product.productLastPrice?.totalQuantity ?: 0.0
        }
        if (fromType == 7) {
            totalQuantity = product.stockOrderProductLastPrice?.totalQuantity  ?: 0.0
        }

        var nums: String? = NumberFormatUtils.formatNumber(totalQuantity, getScreenHeight())
        // The first unit's name is appended to the plain number. With more than one unit, the
        // multi-unit formatting is added after a comma only when it differs from that text.
        if (product.product.unitList.isNotEmpty()) {
            nums += product.product.unitList[0].unitName
        }
        if (product.product.unitList.size > 1) {
            val secondUnit = ProductUtils.formatProductQuantity(
                totalQuantity,
                product.product,
                getScreenHeight()
            )
            if (nums != secondUnit) { //不同，需要添加上单位
                nums += ", $secondUnit"
            }
        }
        binding.tvTotal.text = java.lang.String.format(
            getString(R.string.last_text1),
            nums
        )
        // autoRefresh fires onRefresh, which sends the first request, so no separate initial load
        // is made here.
        binding.refreshLayout.autoRefresh()
    }

    /**
     *
     * 加载完成刷新状态
     */
    override fun onLoadComplete() {
        binding.refreshLayout.finishLoadMore()
        binding.refreshLayout.finishRefresh()
    }

    override fun showSkuDetails(
        list: List<LastPriceSkuDetail>,
        detail: LastPriceDetail
    ) {
        // For purchases, each StockLastPriceSkuDetail gets the parent row's price and quantity
        // unit names copied in before display; sales rows are shown as returned.
        if (fromType == 7) {
            for (i in list) {
                if (i is StockLastPriceSkuDetail) {
                    i.priceUnitName = detail.getPriceUnitName()
                    i.quantityUnitName = detail.getQtyUnitName()
                }
            }
        }
        // The dialog uses orange for sales and blue for purchases. productExtend is asserted
        // non-null, which holds once initViews has passed its early return.
        LastPriceSpecDialog(
            mActivity,
            getScreenHeight(),
            productExtend!!,
            if (fromType == 6) com.cytatix.operator.R.color.kpOrange else com.cytatix.operator.R.color.kpBlue,
            list
        ).show()
    }

    override fun showDetails(
        records: List<LastPriceDetail>,
        hasMore: Boolean
    ) {
        // setNewData replaces the adapter's list, so the records given here are everything shown,
        // not only the latest page.
        hasMoreData = hasMore
        binding.refreshLayout.setEnableLoadMore(hasMore)
        onLoadComplete()
        mAdapter.setNewData(records)
    }

    /**
     * from_type defaults to sales (6) when the extra is absent; a null deserialization result
     * leaves productExtend null, and initViews then skips all setup.
     */
    override fun initData() {
        productExtend =
            SerializeUtils.deserialize(intent.getByteArrayExtra("productExtend")) as ProductExtend?
        fromType = intent.getIntExtra(
            "from_type",
            6
        )
    }

    override fun createBinding(): ActivityLastPriceBinding {
        return ActivityLastPriceBinding.inflate(layoutInflater)
    }

    override
    /**
     * Returns the Hilt-injected instance, so the base class works with the same presenter object
     * that was injected.
     */
    fun createPresenter(): LastPricePresenterImpl {
        return lastPricePresenter
    }
}
