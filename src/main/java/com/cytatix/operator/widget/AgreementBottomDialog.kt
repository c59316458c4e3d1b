/*
 * A bottom-sheet dialog that asks the user to accept the terms, with all views and listeners set
 * up in onCreate. Tapping the agree text dismisses the dialog and then notifies the
 * AgreementListener. A second text view shows one sentence with two tappable, colored ranges that
 * open the service terms or the privacy terms in a web-view activity.
 */
package com.cytatix.operator.widget

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cytatix.operator.R
import com.cytatix.operator.biz.login.phone.KPTermsOfServiceWebViewActivity
import com.cytatix.operator.remote.KpOperatorApiManager

class AgreementBottomDialog(
    context: Context,
    private var listener: AgreementListener?
) : MyBottomSheetDialog(context) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_agreement, null)
        setContentView(rootView)

        val window = this.window
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // design_bottom_sheet is the Material bottom-sheet container. Making it transparent
            // lets the inflated layout's own background show, and !! throws if the container is
            // missing.
            window.findViewById<View>(R.id.design_bottom_sheet)!!.setBackgroundColor(Color.TRANSPARENT)

            // navigationBarColor exists only from API 21.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.navigationBarColor = ContextCompat.getColor(context, R.color.black)
            }
        }

        rootView.findViewById<TextView>(R.id.tv_agreement)!!
            .apply {
                // Dismisses first, then notifies the listener, which may be null.
                setOnClickListener {
                    dismiss()
                    listener?.onAgree()
                }
            }

        rootView.findViewById<TextView>(R.id.tv_terms_of_service)!!
            .apply {
                text = buildAgreementText()
                // Without LinkMovementMethod, taps on the link spans would not reach their
                // onClick.
                movementMethod = LinkMovementMethod.getInstance()
            }
    }


    /**
     * Spans are placed by the lengths of the concatenated parts: part 2 links to the service
     * terms, and part 4, which runs to the end, links to the privacy terms. For example, lengths
     * 4, 6, 2 and 8 give the ranges 4–10 and 12–20.
     */
    private fun buildAgreementText(): SpannableString {
        val spanSt1Len = context.getString(R.string.view_all).length
        val spanSt2Len = context.getString(R.string.login_and_agree_service_privacy9).length
        val spanSt3Len = context.getString(R.string.login_and_agree_service_privacy3).length

        val str = context.getString(R.string.view_all) +
                context.getString(R.string.login_and_agree_service_privacy9) +
                context.getString(R.string.login_and_agree_service_privacy3) +
                context.getString(R.string.login_and_agree_service_privacy10)

        return SpannableString(str).apply {
            setSpan(object : ClickableLinkSpan() {
                override fun onClick(widget: View) {
                    // Opens the web-view activity with the service terms URL from the API manager
                    // singleton and a localized title.
                    KPTermsOfServiceWebViewActivity.start(activity,
                        KpOperatorApiManager.getInstance().termsOfService,
                        context.getString(R.string.terms_of_service),
                        true
                    )
                }
            }, spanSt1Len, spanSt1Len + spanSt2Len, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

            // The color spans cover the same ranges as the click spans.
            setSpan(ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color_0A86FF)),
                spanSt1Len, spanSt1Len + spanSt2Len, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

            setSpan(object : ClickableLinkSpan() {
                override fun onClick(widget: View) {
                    KPTermsOfServiceWebViewActivity.start(activity,
                        KpOperatorApiManager.getInstance().termsOfPrivacy,
                        context.getString(R.string.terms_of_privacy),
                        true
                    )
                }
            }, spanSt1Len + spanSt2Len + spanSt3Len, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

            setSpan(ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color_0A86FF)),
                spanSt1Len + spanSt2Len + spanSt3Len, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }


    interface AgreementListener {
        fun onAgree()
    }


}
