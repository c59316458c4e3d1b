/*
 * Shows the quote cart as a full-screen sheet that slides up from the bottom, with one row per
 * product in orderCache. onPreInit turns the cache into QuoteCartItem rows, and initViews hands
 * them to a QuoteCartAdapter. Tapping the vEmpty view dismisses the sheet. orderCache must be
 * assigned before the sheet is created, because it is read only in onPreInit.
 */
package com.cytatix.operator.biz.product.quotedPrice

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytatix.operator.R
import com.cytatix.operator.databinding.FragmentQuoteCartBinding
import com.cytatix.operator.pojo.QuoteOrderCache
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class QuoteCartFragment : Hilt_QuoteCartFragment<FragmentQuoteCartBinding, QuoteCartPresenter>() {

    @Inject
    lateinit var quoteCartPresenter: QuoteCartPresenter

    private var cartItems: MutableList<QuoteCartItem> = ArrayList()
    /** The quote cart of the choosing screen that opens this sheet (set before it is shown). */
    @JvmField
    var orderCache: QuoteOrderCache? = null
    private lateinit var adapter: QuoteCartAdapter

    override fun createPresenter(): QuoteCartPresenter {
        return quoteCartPresenter
    }

    /**
     * 将dialog设置为从底往上弹出的效果
     */
    private fun setupDialogWindow() {
        // With no dialog, the window is left as it is.
        val dialog = dialog ?: return
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        if (window != null) {
            window.decorView.setPadding(0, 0, 0, 0)
            val lp = window.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            lp.gravity = Gravity.BOTTOM
            lp.windowAnimations = R.style.BottomDialogAnimation
            lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
            window.attributes = lp
            // A ColorDrawable with no color is transparent, so only the layout's own background
            // shows.
            window.setBackgroundDrawable(ColorDrawable())
        }
    }

    override fun onPreInit() {
        super.onPreInit()
        // getOrderCache never returns a null cache or list, so an unset cache gives an empty cart.
        cartItems = QuoteCartItem.buildItems(getOrderCache()).toMutableList()
    }

    override fun onPostInit() {
        super.onPostInit()
        binding.vEmpty.setOnClickListener { dismiss() }
    }

    override fun initViews() {
        binding.rvProduct.setHasFixedSize(true)
        binding.rvProduct.layoutManager = LinearLayoutManager(context)
        binding.rvProduct.itemAnimator = DefaultItemAnimator()
        adapter = QuoteCartAdapter()
        binding.rvProduct.adapter = adapter
        adapter.addData(cartItems)
        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before super creates the content, because requestWindowFeature must be called
        // before the dialog's content is added.
        setupDialogWindow()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentQuoteCartBinding {
        return FragmentQuoteCartBinding.inflate(inflater, container, false)
    }

    /**
     * Fills in a missing orderCache or productCacheList in place, so an assigned cache with a null
     * list gains an empty list of its own.
     */
    private fun getOrderCache(): QuoteOrderCache {
        if (orderCache == null) {
            orderCache = QuoteOrderCache()
        }
        if (orderCache!!.productCacheList == null) {
            orderCache!!.productCacheList = ArrayList()
        }
        return orderCache!!
    }
}
