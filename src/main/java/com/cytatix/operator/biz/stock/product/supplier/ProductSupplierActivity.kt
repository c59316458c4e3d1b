/*
 * Shows one product's details and the suppliers recorded for it, and lets the user either open a
 * supplier's records or pick that supplier for the current stock order. Callers use start or
 * startFromOrderPlacing, whose extras initData reads back. showSupplierRecord fills the header and
 * builds the supplier adapter from a ProductSupplierRecord. Picking a supplier first stores its
 * last price on productExtend, then compares the cart from copyShoppingCart with that supplier to
 * switch directly, ask for confirmation or refuse. showEmpty ends the flow by closing the screen
 * or opening order placing with productExtend.
 */
package com.cytatix.operator.biz.stock.product.supplier

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.R
import com.cytatix.operator.biz.customer.productrecord.ProductRecordActivity
import com.cytatix.operator.biz.shoppingCart.orderPlacing.StockOrderPlacingActivity
import com.cytatix.operator.databinding.ActivityProductSupplierBinding
import com.cytatix.operator.pojo.Product
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.pojo.ProductSupplierRecord
import com.cytatix.operator.pojo.StockOrderProductLastPrice
import com.cytatix.operator.pojo.StockShoppingCart
import com.cytatix.operator.pojo.Supplier
import com.cytatix.operator.utils.AuthorityUtils
import com.cytatix.operator.utils.NumberFormatUtils
import com.cytatix.operator.utils.ProductUtils
import com.cytatix.operator.widget.ChooseDialog
import dagger.hilt.android.AndroidEntryPoint
import image.ImageLoadManager
import javax.inject.Inject

@AndroidEntryPoint
class ProductSupplierActivity : Hilt_ProductSupplierActivity<ActivityProductSupplierBinding, ProductSupplierPresenter>(), ProductSupplierView {

    @Inject
    lateinit var productSupplierPresenter: ProductSupplierPresenterImpl

    /**
     * Read from the "product_id" extra in initData; it is 0 when the extra is absent.
     */
    private var productId: Long = 0
    private var productSupplierRecord: ProductSupplierRecord? = null
    private var supplierAdapter: ProductSupplierAdapter? = null
    /**
     * The stockOrderProduct of the last shown record. selectOrderSupplier writes the chosen price
     * into it, and showEmpty passes it to order placing.
     */
    private var productExtend: ProductExtend? = null

    /**
     * Decides whether showEmpty only closes the screen or launches order placing; it is also
     * passed to the supplier adapter.
     */
    private var fromOrderPlacing = false

    override fun createPresenter(): ProductSupplierPresenter {
        return productSupplierPresenter
    }

    override fun initViews() {
        binding.rvList.layoutManager = LinearLayoutManager(this)
        // Uses productId, which is 0 unless initData has already read the extra.
        mPresenter.removeSupplier(productId)
    }

    override fun initData() {
        productId = intent.getLongExtra("product_id", 0)
        fromOrderPlacing = intent.getBooleanExtra("from_order_placing", false)
    }

    override fun showSupplierRecord(productSupplierRecord: ProductSupplierRecord) {
        productExtend = productSupplierRecord.stockOrderProduct
        // The title is formatted with the number of supplier records.
        binding.topBar.setTitle(getString(R.string.view_suppliers_format, productSupplierRecord.supplierRecords.size))

        val product = productSupplierRecord.stockOrderProduct.product
        bindProductInfo(product)
        bindSupplierList(productSupplierRecord)
    }

    private fun bindProductInfo(product: Product) {
        binding.tvProductName.text = product.productName
        binding.tvAttr.text = ProductUtils.getProductAttrsDisplay(product)
        // Takes the first unit, so unitList must not be empty or this throws.
        val unit = product.unitList[0]
        // With product permission 32L, the price and unit suffix are shown; without it, both views
        // are hidden. Bit 0x80 of productStatus chooses between the single cost price and the
        // unit's cost range.
        if (AuthorityUtils.hasProductPermission(32L)) {
            if ((product.productStatus and 0x80L) == 0L) {
                //价格，不包含规格
                binding.tvPrice.text = NumberFormatUtils.formatPrice(product.productCostPrice, com.cytatix.operator.utils.CorpSettingUtils.getCorpAttrCount())
            } else {
                //有规格，区间
                binding.tvPrice.text = unit.getCostRange(com.cytatix.operator.utils.CorpSettingUtils.getCorpAttrCount())
            }
            // Example: unitName "box" gives "/box", and an empty name gives an empty suffix.
            binding.tvUnitPriceSymbol.text = if (!TextUtils.isEmpty(unit.unitName)) String.format("/%s", unit.unitName) else ""
        } else {
            binding.tvPrice.visibility = View.GONE
            binding.tvUnitPriceSymbol.visibility = View.GONE
        }
    }

    private fun bindSupplierList(productSupplierRecord: ProductSupplierRecord) {
        this.productSupplierRecord = productSupplierRecord
        ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", productSupplierRecord.stockOrderProduct.product.firstImage, binding.ivImg)
        // The click handler indexes supplierRecords by adapter position, so the adapter must show
        // that same list in the same order.
        supplierAdapter = ProductSupplierAdapter(productSupplierRecord.stockOrderProduct.product, productSupplierRecord.supplierRecords, fromOrderPlacing).apply {
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    // The arrow and the record text both open that supplier's records, "to order"
                    // starts supplier selection, and any other child id is ignored.
                    R.id.iv_next, R.id.tv_record -> {
                        openSupplierRecords(productSupplierRecord.supplierRecords[position].supplierEntity)
                    }
                    R.id.tv_to_order -> {
                        val stockOrderProductLastPrice = productSupplierRecord.supplierRecords[position]
                        selectOrderSupplier(product, stockOrderProductLastPrice)
                    }
                    else -> {
                    }
                }
            }
        }
        supplierAdapter!!.bindToRecyclerView(binding.rvList)
    }

    private fun selectOrderSupplier(product: Product, stockOrderProductLastPrice: StockOrderProductLastPrice) {
        // The chosen price is stored before the cart checks, so showEmpty hands it to order
        // placing even when the supplier is unchanged.
        productExtend?.let {
            //把stockOrderProductLastPrice存入暂存的stockOrderProductExtend中
            it.stockOrderProductLastPrice = stockOrderProductLastPrice
        }


        // The checks below only read the cart returned by copyShoppingCart; any switch goes
        // through updateCartBySupplier.
        val cart = productSupplierPresenter.stockManager.copyShoppingCart()
        //当前的购物车
        if (cart.supplierId == stockOrderProductLastPrice.supplierEntity.supplierId) {
            //未修改
            showEmpty()
            return
        }
        if (cart.isDraft) {
            //草稿单，购物车中如果供应商为默认供应商切换到其他供应商时，直接切换供应商成功
            // 否则切换其他供应商时需弹框提醒已录入的信息将会被清除，确认切换供应商成功
            if (cart.isDefaultSupplier) {
                productSupplierPresenter.updateCartBySupplier(stockOrderProductLastPrice.supplierEntity)
            } else {
                confirmSupplierChange(cart, stockOrderProductLastPrice)
            }
        } else {
            //订货单
            //当购物车中的供应商为默认供应商时，如果已录入金额或者商品等，弹框提醒，确认后切换供应商，
            // 如果都没有录入，直接切换供应商
            //当不是默认供应商时，如果没录入金额无录入商品,可以确认成功，否则弹框提醒无法切换
            if (cart.isDefaultSupplier) {
                // Example: a non-draft cart on the default supplier with any amount above 0 gets a
                // warning dialog that still allows switching. With an amount of 0 and no
                // part-entry record, it switches at once.
                if (cart.realPayAmount > 0 || cart.hasPartEntryRecord) {
                    showChangeSupplierDialog(stockOrderProductLastPrice.supplierEntity, getString(R.string.add_supplier_cant_change_hint))
                } else {
                    productSupplierPresenter.updateCartBySupplier(stockOrderProductLastPrice.supplierEntity)
                }
            } else {
                if (cart.realPayAmount > 0 || cart.hasPartEntryRecord) {
                    // Here any recorded entry blocks the switch: showInfoDialog has only an
                    // acknowledge button and no switch action.
                    showInfoDialog(getString(R.string.stock_order_had_record_hint))
                } else {
                    confirmSupplierChange(cart, stockOrderProductLastPrice)
                }
            }

        }
    }

    private fun confirmSupplierChange(cart: StockShoppingCart, price: StockOrderProductLastPrice) {
        // The message names the current cart supplier first and then the chosen one.
        showChangeSupplierDialog(price.supplierEntity, getString(R.string.change_supplier_format, getCartSupplierLabel(cart), getSupplierLabel(price.supplierEntity)))
    }

    private fun showInfoDialog(message: String) {
        ChooseDialog.builder(this).setLeftHidden().setRightText(getString(R.string.iknow)).setTitle2(message).buildAndShow()
    }

    private fun showChangeSupplierDialog(supplierEntity: Supplier, message: String) {
        ChooseDialog.builder(this).setTitle2(message).setRightListener { dialog -> onChangeSupplierConfirmed(supplierEntity, dialog) }.buildAndShow()
    }

    /**
     * The dialog argument is not used; the switch itself goes through the presenter.
     */
    private fun onChangeSupplierConfirmed(supplierEntity: Supplier, dialog: Dialog) {
        productSupplierPresenter.updateCartBySupplier(supplierEntity)
    }

    /**
     * With an empty supplierName the label is the company alone; otherwise name and company are
     * joined by the dot2 format. getSupplierLabel applies the same rule to a Supplier.
     */
    private fun getCartSupplierLabel(cart: StockShoppingCart): String {
        return if (TextUtils.isEmpty(cart.supplierName)) cart.supplierCompany else getString(R.string.dot2, cart.supplierName, cart.supplierCompany)
    }

    private fun getSupplierLabel(supplier: Supplier): String {
        return if (TextUtils.isEmpty(supplier.supplierName)) supplier.companyName else getString(R.string.dot2, supplier.supplierName, supplier.companyName)
    }

    /**
     * The supplier's id is sent as "productRecordId" with module 2 and the add-quantity view off.
     * This screen then finishes, so Back does not return here.
     */
    private fun openSupplierRecords(supplierEntity: Supplier) {
        val intent = Intent(hostActivity, ProductRecordActivity::class.java)
        intent.putExtra("module", 2)
        intent.putExtra("show_add_qty_view", false)
        intent.putExtra("productRecordId", supplierEntity.supplierId)
        startActivity(intent)
        finish()
    }

    override fun createBinding(): ActivityProductSupplierBinding {
        return ActivityProductSupplierBinding.inflate(layoutInflater)
    }

    /**
     * productExtend is still null here if showSupplierRecord has not run.
     */
    override fun showEmpty() {
        //从采购单中过来不跳转直接关闭当前页面，不是从采购单进来，固定跳转采购
        if (fromOrderPlacing) {
            finish()
        } else {
            StockOrderPlacingActivity.launchStockOrderPlacing(this, productExtend, 0, 0, null)
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun startFromOrderPlacing(context: Context, productId: Long, fromOrderPlacing: Boolean) {
            val intent = Intent(context, ProductSupplierActivity::class.java)
            intent.putExtra("product_id", productId)
            intent.putExtra("from_order_placing", fromOrderPlacing)
            context.startActivity(intent)
        }

        /**
         * For callers outside order placing: fromOrderPlacing is false, so showEmpty will open
         * order placing.
         */
        @JvmStatic
        fun start(context: Context, productId: Long) {
            startFromOrderPlacing(context, productId, false)
        }
    }
}
