/*
 * Shows a popup that summarises one fast order. showFastOrder first fetches the order detail, then
 * loadProducts fetches a page of up to four of its products, and show is called only from the
 * product callback. The pager, request and registered view option are created on the first load
 * and reused by later calls, and dismiss unregisters and clears them all. Neither error callback
 * does anything, so the dialog is never shown if either request fails.
 */
package com.cytatix.operator.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import app.callback.Callback
import app.callback.PageLoader
import app.callback.ViewOption
import app.core.view.hide
import app.core.view.setVisibleOrGone
import app.core.view.show
import com.cytatix.operator.R
import com.cytatix.operator.biz.stockorder.fastOrder.detail.FastOrderDetailActivity
import com.cytatix.operator.databinding.DialogFastOrderBinding
import com.cytatix.operator.inject.DIProvider
import com.cytatix.operator.pojo.Order
import com.cytatix.operator.pojo.ProductExtend
import com.cytatix.operator.remote.model.request.FastOrderDetailRequest
import com.cytatix.operator.utils.CorpSettingUtils
import com.cytatix.operator.utils.DateUtils
import com.cytatix.operator.utils.LanguageUtil
import com.cytatix.operator.utils.NumberFormatUtils
import image.ImageLoadManager

class FastOrderDialog(private val activity: Activity) :
    BaseViewBindingDialog<DialogFastOrderBinding>(activity, R.style.common_dialog) {
    override fun initParams() {
    }


    /**
     * The id is kept so that View Now can open the detail screen for the same order.
     */
    private var fastOrderId = 0L
    /**
     * Set in the detail callback before loadProducts runs. The product callback reads it with !!.
     */
    private var order: Order? = null

    /**
     * The handle returned by addViewOption, needed by dismiss to unregister the callback.
     */
    private var call: ViewOption<ProductExtend>? = null
    private var request: FastOrderDetailRequest? = null
    private var productListApi: PageLoader<ProductExtend>? = null

    override fun initViews() {
    }

    override fun bindListeners() {
        // The dialog closes only through the close icon or View Now, not by tapping outside it.
        setCanceledOnTouchOutside(false)
    }

    override fun loadData() {
        binding.ivTopClose.setOnClickListener(::onCloseClick)
        binding.tvViewNow.setOnClickListener(::onViewNowClick)
    }

    private fun onViewNowClick(view: View?) {
        // The detail screen is launched first, then dismiss tears down the pager registration.
        FastOrderDetailActivity.launch(activity, fastOrderId)
        dismiss()
    }

    fun showFastOrder(fastOrderId: Long) {
        this.fastOrderId = fastOrderId
        // Order detail comes first because renderOrder needs the order together with the product
        // page.
        addDisposable(DIProvider.getShopManager().getSyncManager()
            .getFastOrderDetail(fastOrderId, object : Callback<Order> {
                override fun onSuccess(response: Order) {
                    order = response
                    loadProducts(fastOrderId)
                }

                override fun onError(e: Throwable) {

                }

            })
        )
    }

    private fun loadProducts(fastOrderId: Long) {
        //查询订单商品列表
        if (productListApi == null) {
            // Built only while productListApi is null. A repeat call before dismiss reuses the
            // same request and callback and only updates their fields.
            productListApi = DIProvider.getShopManager().getSyncManager().getFastOrderDetailPager()
            request = FastOrderDetailRequest()
            call = productListApi!!.addViewOption(request, object : Callback<ViewOption<ProductExtend>> {
                override fun onSuccess(response: ViewOption<ProductExtend>) {
                    renderOrder(order!!, response.total, response.data)
                    show()
                }

                override fun onError(e: Throwable) {

                }
            })
        }

        // The request fields are set on the shared request before reloadCurrent is called.
        request!!.pageSize = 4
        request!!.fastOrderId = fastOrderId
        val observable = productListApi!!.reloadCurrent()
        addDisposable(observable)
    }

    /**
     * i is the product total reported by the pager, while list holds only the fetched page.
     */
    private fun renderOrder(order: Order, i: Int, list: MutableList<ProductExtend>?) {
        val string =
            String.format(context.getString(R.string.fast_order_remind_format), order.getCloudStoreContactName(context.getString(R.string.dot2)))
        binding.tvTitle.text = string
        binding.tvSymbol.text = LanguageUtil.getCurrencySymbol()
        binding.tvOrderAmount.text =
            NumberFormatUtils.formatNumber(
                order.receivable,
                CorpSettingUtils.getCorpAttrCount()
            )
        binding.tvOrderQty.text = order.getCloudStoreContactQtyValue(
            context.getString(R.string.total),
            context.getString(R.string.contains_the_gift_format_2),
            context.getString(R.string.bracket_format),
            DIProvider.getSettingsHelper().isShowGiftQuantity()
        )

        binding.tvOrderDate.text =
            DateUtils.formatTime(order.completeStatusTime, "yyyy/MM/dd")

        binding.tvProductCategory.text =
            String.format(context.getString(R.string.count_format), i)

        if (list?.isNotEmpty() == true) {
            for ((index, productExtend) in list.withIndex()) {
                // Only the first three products get an image slot. A fourth item from the page of
                // four is skipped.
                if (index <= 2) {
                    ImageLoadManager.getInstance().loadWithPlaceholder(
                        "product_img_small",
                        productExtend.product.firstImage,
                        when (index) {
                            0 -> binding.ivProduct
                            1 -> binding.ivProduct1
                            else -> binding.ivProduct2
                        }, R.mipmap.ic_default_image, R.mipmap.ic_default_image, true
                    )
                }
            }
            // Both slots are reset to visible before trimming. A list of 2 hides the third slot,
            // and a list of 1 hides the second and third. An empty list skips this whole block.
            binding.ivProduct1.show()
            binding.ivProduct2.show()
            // A total of 5 shows the count label, while a total of 3 hides it.
            binding.tvProductCategory.setVisibleOrGone(i > 3)
            if (list.size == 2) {
                binding.ivProduct2.hide()
            } else if (list.size == 1) {
                binding.ivProduct1.hide()
                binding.ivProduct2.hide()
            }
        }
    }

    override fun dismiss() {
        // Unregistering stops the pager from calling back into this dialog. Nulling the fields
        // makes the next loadProducts build a new pager and request.
        if (call != null && productListApi != null) {
            productListApi!!.delViewOption(call)
        }
        call = null
        request = null
        productListApi = null
        super.dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): DialogFastOrderBinding {
        return DialogFastOrderBinding.inflate(layoutInflater)
    }

}
