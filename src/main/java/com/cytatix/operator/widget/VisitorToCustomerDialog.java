/*
 * Dialog offering cancel, confirm and price-type choices, reported through OnActionSelectListener.
 * Cancel only dismisses. Confirm dismisses first and then reports CONFIRM. Tapping the price-type
 * row reports PRICE_TYPE and leaves the dialog open. With no listener set, confirm and price-type
 * taps report nothing.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytatix.operator.R;

public class VisitorToCustomerDialog extends BaseDialog {

    public enum DialogAction {
        CONFIRM,
        PRICE_TYPE
    }

    public interface OnActionSelectListener {
        void onSelect(DialogAction action);
    }

    private TextView priceTypeText;

    private OnActionSelectListener listener;

    /**
     * Text for the price-type label; applied on each show when it is not null.
     */
    private String contentText;

    public VisitorToCustomerDialog(Context context) {
        // Passes theme 0 on to the two-argument constructor.
        this(context, 0);
    }

    public void setOnActionSelectListener(OnActionSelectListener listener) {
        this.listener = listener;
    }

    public VisitorToCustomerDialog(Context context, int theme) {
        super(context, theme);
        // The window background is set to the transparent colour before the content view is
        // applied.
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
        setContentView(R.layout.dialog_visitor_to_customer);
    }

    /**
     * contentText is written after super.show() because priceTypeText is looked up only in
     * onCreate, which runs during the first show. When contentText is null, the label keeps its
     * layout text.
     */
    @Override
    public void show() {
        setHeight(-2);
        super.show();

        if (contentText != null) {
            priceTypeText.setText(contentText);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        priceTypeText = (TextView) findViewById(R.id.tv_price_type);

        TextView cancelText = (TextView) findViewById(R.id.tv_cancel);
        TextView confirmText = (TextView) findViewById(R.id.tv_confirm);

        LinearLayout priceTypeLayout = (LinearLayout) findViewById(R.id.ll_price_type);

        cancelText.setOnClickListener(v -> dismiss());

        confirmText.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onSelect(DialogAction.CONFIRM);
            }
        });

        priceTypeLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSelect(DialogAction.PRICE_TYPE);
            }
        });
    }
}
