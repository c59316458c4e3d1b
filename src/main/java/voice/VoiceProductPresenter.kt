/*
 * Turns iFlytek speech results into product actions for a speech view. A recognised phrase is
 * shown as text and sent to the server for a product match. The match type then decides whether
 * the add-product screen, the search screen, the order placing screen or a direct cart update
 * follows. The direct path checks quantity and unit against any existing sale line and builds new
 * sale details through OrderProductUtils. A RepeatDraftChecker then looks for repeat draft orders
 * before the cart is updated. attachView must run before any add, since it creates the checker,
 * and onDestroy resets and drops it.
 */
package voice

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import app.callback.Callback
import app.callback.TaskDispatcher
import com.google.gson.Gson
import com.iflytek.cloud.RecognizerResult
import com.cytatix.operator.R
import com.cytatix.operator.base.BasePresenter
import com.cytatix.operator.base.KpApp
import com.cytatix.operator.biz.product.add.AddProductActivity
import com.cytatix.operator.biz.search.SearchActivity
import com.cytatix.operator.biz.shoppingCart.orderPlacing.OrderPlacingActivity
import com.cytatix.operator.common.order.RepeatDraftChecker
import com.cytatix.operator.manager.CorporationManager
import com.cytatix.operator.manager.OrderManager
import com.cytatix.operator.manager.ProductManager
import com.cytatix.operator.manager.SessionManager
import com.cytatix.operator.manager.ManagerRegistry
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.pojo.RecognizerResultBean
import com.cytatix.operator.pojo.SearchProductRes
import com.cytatix.operator.pojo.SpeechInfo
import com.cytatix.operator.remote.ApiException
import com.cytatix.operator.remote.model.request.ProductVoiceReq
import com.cytatix.operator.remote.model.response.RepeatDraftOrderResp
import com.cytatix.operator.remote.model.response.UpdateOrderProductResp
import com.cytatix.operator.utils.OrderProductUtils
import com.cytatix.operator.utils.PermissionUtils
import com.cytatix.operator.utils.ToastUtil
import com.cytatix.operator.utils.VoiceWordUtils
import com.cytatix.operator.widget.OneButtonDialog
import dagger.hilt.android.internal.managers.ViewComponentManager
import extensions.addToComposite
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

class VoiceProductPresenter @Inject constructor(
    private val productManager: ProductManager, private val orderManager: OrderManager, private val corporationManager: CorporationManager
) : BasePresenter<SpeechView>() {
    /**
     * Created in attachView and cleared in onDestroy; every use goes through a safe call, so calls
     * outside that window reach no checker.
     */
    private var orderChecker: RepeatDraftChecker? = null

    override fun attachView(view: SpeechView) {
        super.attachView(view)
        orderChecker = RepeatDraftChecker(orderManager, corporationManager) {
            renderProductList(it)
        }
    }



    fun onVoiceResult(results: RecognizerResult) {
        //识别结果，转换成json字符串，更新界面
        var sn = 1
        try {
            val resultJson = JSONObject(results.resultString)
            sn = resultJson.optInt("sn")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        if (sn == 1) {
            val iFlyJson = Gson().fromJson(results.resultString, RecognizerResultBean::class.java)
            iFlyJson?.let { matchProductByName(iFlyJson) }
            var vox = ""
            // Worked case: words product=apple, unit=kg, qty=2 in that order give "applekg 2 "; a
            // product word replaces anything collected before it, and blank units or quantities
            // add nothing.
            VoiceWordUtils.splitIFlyWords(VoiceWordUtils.toIFlyText(iFlyJson)).forEach { (key, value) ->
                when (key) {
                    "product" -> vox = value
                    "unit" -> if (value.isNotBlank()) {
                        vox += value
                    }
                    "qty" -> if (value.isNotBlank()) {
                        vox += " $value "
                    }
                }
            }
            view.showSpeechResult(vox)
        }
    }

    /**
     * 语音识别返回语音商品信息
     */
    private fun matchProductByName(recognizerResultBean: RecognizerResultBean) {
        view.showToast("")
        val request = ProductVoiceReq()
        val cart = ManagerRegistry.getInstance().purchaseManager.cartRead
        request.cartId = cart.cartId
        // Visitor carts send customer id 0 instead of the cart's customer id.
        request.customerId = if (cart.isVisitor) 0L else cart.customerId
        request.recognizerResultBean = recognizerResultBean
        request.corpId = SessionManager.getInstance().session.corpId

        productManager.productMatchName2(request, object : Callback<SearchProductRes> {
            override fun onSuccess(res: SearchProductRes?) {
                view.hideKeyboard()
                if (res != null) {
                    handleVoiceProduct(res)
                } else {
                    ToastUtil.showShortToast(R.string.order_speech_null)
                    view.hideLoading()
                }
            }

            override fun onError(e: Throwable?) {
                view.hideKeyboard()
                view.hideLoading()
            }
        }).addToComposite(compositeDisposable)
    }

    /**
     * 处理语音识别的商品
     */
    @Suppress("LocalVariableName")
    private fun handleVoiceProduct(res: SearchProductRes) {
        if (!TextUtils.isEmpty(res.voiceProductName)) {
            val context = view.context
            // Hilt wraps fragment contexts in FragmentContextWrapper, so the base context is
            // unwrapped before the cast; the cast throws if that context is not an Activity.
            processVoiceProduct((if (context is ViewComponentManager.FragmentContextWrapper) context.baseContext else context) as Activity, res)
        } else {
            view.hideLoading()
        }
    }

    /**
     * 语音扫描商品下单
     * 跳转多个界面
     *
     * @param product 识别到的商品
     */
    fun processVoiceProduct(activity: Activity, product: SearchProductRes) {

        val productExtend = product.productExtend

        // Type 0 opens the add-product screen when hasProductPermission(1L) holds and search
        // otherwise; type 2 goes to search; type 1 follows the order path below; any other type
        // does nothing here.
        when (product.type) {
            0 -> {
                if (PermissionUtils.hasProductPermission(1L)) {
                    AddProductActivity.start(activity, -1L, null, true, false, -1, product.voiceProductName)
                    view.hideLoading()
                } else {
                    openSearchForNumber(product.voiceProductName)
                }
            }

            2 -> openSearchForNumber(product.voiceProductName)

            1 -> {
                // Worked case: an ultimate corporation whose order function is not ready, or a
                // non-ultimate one whose cart has order id 0, sends the product to the order
                // placing screen.
                val shouldOpenOrder =
                    ((corporationManager.corpRead.isUltimate() && !PermissionUtils.isOrderFunctionReady()) || (!corporationManager.corpRead.isUltimate() && orderManager.cartRead.orderId == 0L))
                // Bit tests: batchStatus with bit 1 set, or productStatus with bit 0x200 or 4 set,
                // each force the order placing screen; productStatus 0x204 sets both isWeight and
                // randomWeight.
                val isBatch = (productExtend.product.batchStatus and 1L) != 0L
                val isWeight = (productExtend.product.productStatus and 0x200L) != 0L
                val randomWeight = (productExtend.product.productStatus and 4L) != 0L
                if (shouldOpenOrder || isBatch || isWeight || randomWeight) {
                    //下单页面
                    OrderPlacingActivity.startSimple(activity, productExtend, 0, 0, -1L, null, null)
                    view.hideLoading()
                    return
                }
                //下单时添加数量、单位缺省处理
                if (product.voiceQuantity == null || product.voiceUnitIndex == null) {
                    OrderPlacingActivity.startSimple(activity, productExtend, 0, 0, -1L, null, null)
                    view.hideLoading()
                    return
                }
                var isChangeUnit = false
                val voiceUnit = product.voiceUnitIndex
                if (productExtend.saleProduct != null) {
                    // Only the first detail's unit is compared, so details must not be empty.
                    // Worked case: existing unit 0 and spoken unit 1 give isChangeUnit true, so
                    // the existing line is dropped and the result is later marked
                    // sameProductStatus 1.
                    isChangeUnit = productExtend.saleProduct.details[0].unitIndex != voiceUnit
                }

                val existingLine = if (isChangeUnit) null else productExtend.saleProduct
                // The spoken quantity may not go below a positive delivered quantity or above a
                // negative one: with delivered 5, spoken 3 shows the error dialog and spoken 6
                // goes on; with delivered -2, spoken -1 is blocked; delivered 0 never blocks.
                if (existingLine == null) {
                    productExtend.saleProduct = null
                } else if ((existingLine.realDeliverQuantity > 0 && product.voiceQuantity.toDouble() < existingLine.realDeliverQuantity) || (existingLine.realDeliverQuantity < 0 && product.voiceQuantity.toDouble() > existingLine.realDeliverQuantity)) {
                    // Built with the activity context and not cancelable, so only its button
                    // closes it.
                    val oneButtonDialog = OneButtonDialog.Builder().setTitle(KpApp.getInstance().getString(R.string.update_qty_error))
                        .build(activity)
                    oneButtonDialog.setCancelable(false)
                    oneButtonDialog.setCanceledOnTouchOutside(false)
                    oneButtonDialog.setClickListener { oneButtonDialog.dismiss() }
                    oneButtonDialog.show()
                    view.hideLoading()
                    return
                }
                val product3 = productExtend.product
                val saleProduct2 = productExtend.saleProduct
                val productLastPrice = productExtend.productLastPrice
                // Scan settings and the spoken quantity are passed in; the callback either adds a
                // fresh ProductExtend holding the returned product and sale line, or only hides
                // loading when the change is cancelled.
                val orderSettings = CorporationManager.getScanSettings()
                OrderProductUtils.addSaleProductDetails(
                    product3,
                    saleProduct2,
                    productLastPrice,
                    orderSettings,
                    product.voiceQuantity.toDouble(),
                    null,
                    false,
                    OrderProductUtils.SaleCallback { cancelChange, cancelSync, qty, product2, saleProduct ->
                        if (!cancelChange) {
                            val extend = ProductExtend()
                            extend.product = product2
                            extend.saleProduct = saleProduct
                            if (isChangeUnit) {
                                extend.sameProductStatus = 1
                            }
                            addProductToOrder(extend)
                        } else {
                            view.hideLoading()
                        }
                    },
                    SpeechInfo(voiceUnit!!))
            }
        }
    }

    private fun openSearchForNumber(voiceProductName: String) {
        val intentSearch = Intent(view.context, SearchActivity::class.java)
        intentSearch.putExtra("show_add_qty_view", true)
        intentSearch.putExtra("number", voiceProductName)
        val context = view.context
        SearchActivity.start(intentSearch,
            (if (context is ViewComponentManager.FragmentContextWrapper) context.baseContext else context) as Activity,
            SearchActivity.Type.SEARCH_PRODUCT,
            1)
        view.hideLoading()
    }

    fun addProductToOrder(productExtend: ProductExtend?) {
        // The checker decides whether the update goes ahead: on its go-ahead the cart is updated,
        // otherwise keyboard and loading are hidden; any repeat draft orders it finds are shown
        // through renderProductList.
        addDisposable2(orderChecker?.checkRepeatDraft(productExtend, { updateOrderProduct(productExtend) }, { onAddFailure() }))
    }

    private fun updateOrderProduct(productExtend: ProductExtend?) {
        addDisposable2(orderManager.updateCartProduct(productExtend, object : Callback<UpdateOrderProductResp> {
            override fun onSuccess(resp: UpdateOrderProductResp?) {
                // Pending state in the checker is cleared on both success and error, so neither
                // outcome leaves it pending.
                orderChecker?.clearPending()
                view.hideKeyboard()
                view.hideLoading()
            }

            override fun onError(e: Throwable) {
                orderChecker?.clearPending()
                // Only error code 210076 also posts a CartSnapshot holding null through
                // TaskDispatcher; other errors just close the keyboard and loading.
                if (ApiException.wrap(e).code == 210076) {
                    TaskDispatcher.getInstance().post(OrderManager.CartSnapshot(null))
                }
                view.hideKeyboard()
                view.hideLoading()
            }
        }))
    }

    private fun renderProductList(list: List<RepeatDraftOrderResp.RepeatDraftOrder>) {
        view.showRepeatDraftOrders(list)
    }

    private fun onAddFailure() {
        view.hideKeyboard()
        view.hideLoading()
    }

    override fun onDestroy() {
        // The checker is reset and dropped before the base teardown, so later pause, resume or add
        // calls reach no checker.
        orderChecker?.reset()
        orderChecker = null
        super.onDestroy()
    }

    fun pauseOrderCheck() {
        // Pause and resume only forward to the checker and do nothing when no checker exists.
        orderChecker?.cancelPending()
    }

    fun resumeOrderCheck() {
        orderChecker?.onItemsDelivered()
    }
}
