/*
 * Wraps one row's click so that a single method does the work: the constructor stores an adapter,
 * three views, a spec element and an order SKU in final fields, and each click hands all of them,
 * plus the clicked view, to Spec1Adapter.handleMultiSpecPriceClick. The listener has no logic of
 * its own, and each instance stays tied to the row data it was built with.
 */
package com.cytatix.operator.widget.orderPlacingSpecView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytatix.operator.pojo.OrderDetailSku;
import com.cytatix.operator.pojo.SpecElement;
import com.cytatix.operator.widget.NumberTextView;

public final class SpecClickListener implements View.OnClickListener {
    public final Spec1Adapter adapter;
    public final NumberTextView numberTextView;
    public final TextView textView;
    public final LinearLayout linearLayout;
    public final SpecElement specElement;
    public final OrderDetailSku orderDetailSku;

    public SpecClickListener(Spec1Adapter adapter, NumberTextView numberTextView, TextView textView, LinearLayout linearLayout, SpecElement specElement, OrderDetailSku orderDetailSku) {
        this.adapter = adapter;
        this.numberTextView = numberTextView;
        this.textView = textView;
        this.linearLayout = linearLayout;
        this.specElement = specElement;
        this.orderDetailSku = orderDetailSku;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view goes last, after the stored state, so the static handler gets both the
        // row's own views and data and the view that raised the event.
        Spec1Adapter.handleMultiSpecPriceClick(this.adapter, this.numberTextView, this.textView, this.linearLayout, this.specElement, this.orderDetailSku, view);
    }
}
