/*
 * Builds the whole sheet once in the constructor: a title showing the product name, a scrolling
 * list with one text row per accessory, and a closing row labelled cancel. row assembles each
 * row's text from the accessory's fields, using NumberFormatUtils for quantities and prices.
 * Nothing is rebuilt after construction, so another list needs a new dialog.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cytatix.operator.R;
import com.cytatix.operator.pojo.SubAccessories;
import com.cytatix.operator.pojo.WorkOrder;
import com.cytatix.operator.utils.NumberFormatUtils;

import java.util.List;

/**
 * Lists the accessories that go into a work order's product: for each its name, quantity with
 * unit (and auxiliary quantity), and cost price, with the quantities in {@code decimalPlaces}
 * decimals and the prices in {@code amountDecimals}.
 */
public class SubAccessoriesDialog {

    private final BaseDialog dialog;

    public SubAccessoriesDialog(Context context, String productName, List<SubAccessories> accessories,
                                WorkOrder workOrder, int decimalPlaces, int amountDecimals) {
        dialog = new BaseDialog(context, R.style.dialog_bottom_full);
        // 16 dp in pixels; accessory rows use half of it above and below.
        int pad = dp(context, 16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(context);
        title.setText(productName);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        title.setPadding(pad, pad, pad, pad);
        root.addView(title);

        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        // A null list shows only the title and the close row.
        if (accessories != null) {
            for (SubAccessories item : accessories) {
                rows.addView(row(context, item, decimalPlaces, amountDecimals, pad));
            }
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(rows);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView close = new TextView(context);
        close.setText(context.getString(R.string.cancel));
        close.setGravity(Gravity.CENTER);
        close.setPadding(pad, pad, pad, pad);
        close.setOnClickListener(v -> dialog.dismiss());
        root.addView(close);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private static TextView row(Context context, SubAccessories item, int decimals, int amountDecimals, int pad) {
        StringBuilder sb = new StringBuilder();
        // A null name becomes empty, so the row still has its quantity line.
        sb.append(item.productName == null ? "" : item.productName);
        String attr = item.productNo;
        // The product number follows the name after two spaces, and only when it is present.
        if (!TextUtils.isEmpty(attr)) {
            sb.append("  ").append(attr);
        }
        // The second line starts with the quantity at decimals places, with the unit name directly
        // after it and no space between.
        sb.append('\n').append(NumberFormatUtils.format(item.quantity, decimals));
        String unit = item.getUnitName();
        if (!TextUtils.isEmpty(unit)) {
            sb.append(unit);
        }
        // The auxiliary part, with its unit inside brackets, appears only when the auxiliary
        // quantity is non-zero and has a unit name.
        if (item.auxQty != 0 && !TextUtils.isEmpty(item.auxiliaryUnitName)) {
            sb.append('(').append(NumberFormatUtils.format(item.auxQty, decimals)).append(item.auxiliaryUnitName).append(')');
        }
        // The cost price comes last, after four spaces, formatted to amountDecimals places.
        sb.append("    ").append(NumberFormatUtils.format(item.productCostPrice, amountDecimals));
        TextView tv = new TextView(context);
        tv.setText(sb);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Half padding above and below keeps accessory rows tighter than the title.
        tv.setPadding(pad, pad / 2, pad, pad / 2);
        return tv;
    }

    /**
     * Converts dp to pixels and drops the fraction, e.g. 16 dp at density 1.5 gives 24.
     */
    private static int dp(Context context, float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.getResources().getDisplayMetrics());
    }

    public void showDialog() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        dialog.dismiss();
    }
}
