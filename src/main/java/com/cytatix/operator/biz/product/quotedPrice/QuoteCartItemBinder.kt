/*
 * Binds single-spec cart rows (view type 2) to the AdapterQuoteCartBinding layout. Each row shows
 * the product's first image, a video marker only when a video is set, the product name, and the
 * quote in an input field driven by a number keyboard helper.
 */
package com.cytatix.operator.biz.product.quotedPrice

import android.text.TextUtils
import android.view.View
import com.cytatix.operator.databinding.AdapterQuoteCartBinding
import com.cytatix.operator.utils.KpActivityManager
import com.cytatix.operator.utils.NumberFormatUtils
import com.sp.common.widget.adapter.BaseItemBindingProvider
import image.ImageLoadManager
import app.keyboard.NumberKeyboardHelper

class QuoteCartItemBinder(adapter: QuoteCartAdapter) : BaseItemBindingProvider<QuoteCartItem, AdapterQuoteCartBinding, QuoteCartAdapter>(adapter) {

    private var cartAdapter: QuoteCartAdapter = adapter

    /**
     * Created once per binder, using whatever activity is on top at that moment.
     */
    private var keyboardHelper: NumberKeyboardHelper = NumberKeyboardHelper(KpActivityManager.getInstance().topActivity)

    override fun getItemViewType(): Int {
        return 2
    }

    override fun convert(viewBinding: AdapterQuoteCartBinding, item: QuoteCartItem) {
        keyboardHelper.attach(viewBinding.etQuote)
        keyboardHelper.refreshKeyboard()

        val logo = item.product!!.product.firstImage
        ImageLoadManager.getInstance().loadGoodsLogo("product_img_small", logo, viewBinding.ivImage)
        viewBinding.ivVideo.visibility = if (TextUtils.isEmpty(item.product!!.product.video)) View.GONE else View.VISIBLE
        viewBinding.tvTitle.text = item.product!!.product.productName
        // Cleared before setText, so watchers already on this reused field are not triggered by
        // the value set here.
        viewBinding.etQuote.clearWatchers()
        viewBinding.etQuote.setText(NumberFormatUtils.format(item.product?.quote, 2))
    }
}
