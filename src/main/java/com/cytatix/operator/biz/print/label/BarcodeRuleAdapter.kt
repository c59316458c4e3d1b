/*
 * Renders each barcode rule option as a row: the title is scanned for tag pairs, the tag markers
 * are removed, and the enclosed text becomes an underlined clickable span. The example text and
 * the selection mark are bound directly from the option. A tapped span calls back through one of
 * the adapter's two listener properties, which the owning screen assigns. Which listener fires
 * depends on whether the span came from a price tag pair. The parsing loop relies on nextTagStart
 * to find whichever opening tag comes first.
 */
package com.cytatix.operator.biz.print.label

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cytatix.operator.R
import kotlin.math.min

/**
 * 条码生成规则adapter
 */
class BarcodeRuleAdapter(data: List<LabelExampleOption>) :
    BaseQuickAdapter<LabelExampleOption, BaseViewHolder>(R.layout.item_barcode_rule_select, data) {

    /**
     * Fires when a span built from an underline tag pair is tapped; while null, such taps do
     * nothing.
     */
    var onPrefixClickListener: (() -> Unit)? = null
    var onPriceSelectClickListener: (() -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: LabelExampleOption) {
        val tvTitle = helper.getView<TextView>(R.id.tv_title)!!
        val title = item.titleText
        // "[u]...[/u]" marks the prefix link, "[p]...[/p]" the price type link
        SpannableStringBuilder().apply {
            // cursor indexes the raw title, but span bounds come from the builder's own length
            // because tags are dropped. For example, "ab[u]M1[/u]c" appends "ab", puts the span on
            // builder positions 2 to 4 ("M1"), sets cursor to 11, then appends "c" once no tag is
            // left.
            var cursor = 0
            var linkEnd = ""
            while (cursor < title.length) {
                val index = nextTagStart(title, cursor)
                if (index < 0) {
                    append(title.substring(cursor))
                    break
                }
                append(title.substring(cursor, index))
                val isPrice = title.startsWith("[p]", index)
                linkEnd = if (isPrice) "[/p]" else "[/u]"
                val start = index + (if (isPrice) "[p]" else "[u]").length
                val end = title.indexOf(linkEnd, start)
                // An opening tag with no matching close is appended verbatim, marker included, and
                // parsing stops there.
                if (end < 0) {
                    append(title.substring(index))
                    break
                }
                val spanStart = length
                append(title.substring(start, end))
                val spanEnd = length
                setSpan(UnderlineSpan(), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(
                    LinkSpan(isPrice, this@BarcodeRuleAdapter),
                    spanStart,
                    spanEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                cursor = end + linkEnd.length
            }
            tvTitle.text = this
        }
        // ClickableSpan only receives taps with a link movement method; every bind sets it, so a
        // reused row does not keep link handling from an earlier title.
        tvTitle.movementMethod =
            if (title.contains("[u]") || title.contains("[p]")) LinkMovementMethod.getInstance() else null
        // A transparent highlight hides the pressed-link background.
        tvTitle.highlightColor = mContext.resources.getColor(android.R.color.transparent)
        helper.setText(R.id.tv_example, item.example)
        helper.getView<ImageView>(R.id.iv_select).visibility =
            if (item.selected) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Returns the earliest index at or after fromIndex of either opening tag, or -1 when neither
     * occurs.
     */
    private fun nextTagStart(title: String, fromIndex: Int): Int {
        val underlineStart = title.indexOf("[u]", fromIndex)
        val priceStart = title.indexOf("[p]", fromIndex)
        return when {
            underlineStart < 0 && priceStart < 0 -> -1
            underlineStart < 0 -> priceStart
            priceStart < 0 -> underlineStart
            else -> min(underlineStart, priceStart)
        }
    }

    /**
     * Keeps the adapter rather than a listener, so the listener is read at click time and one
     * assigned after binding still takes effect.
     */
    private class LinkSpan(
        private val isPrice: Boolean,
        private val adapter: BarcodeRuleAdapter
    ) : ClickableSpan() {

        override fun onClick(widget: View) {
            if (isPrice) {
                adapter.onPriceSelectClickListener?.invoke()
            } else {
                adapter.onPrefixClickListener?.invoke()
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            // Applied on each draw, replacing the default link color while keeping the underline.
            ds.color = adapter.mContext.resources.getColor(R.color.color_0082FF)
            ds.isUnderlineText = true
        }
    }
}
