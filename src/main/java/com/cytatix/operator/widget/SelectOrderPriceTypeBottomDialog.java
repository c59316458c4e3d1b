/*
 * Builds a bottom sheet with a scrolling column of price rows above a cancel row, and fills that
 * column from a Product each time setData is called. setData clears the column first, so one sheet
 * can be reused for another product. Each row's click handler captures its own price and unit
 * index, dismisses the sheet, and then reports to whatever listener is set at that moment. scale
 * fixes the decimals of every shown price.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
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
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.NumberFormatUtils;

/**
 * Picks the price type of an order line at the bottom of the screen: every unit of the product
 * lists its prices ("unit  price name  price"), the one in use is marked, and tapping a row closes
 * the sheet and reports the price and the index of its unit.
 */
public class SelectOrderPriceTypeBottomDialog {

    public interface OnPriceSelectListener {
        void onPriceSelected(Product.Unit.Price price, int unitIndex);
    }

    private final BaseDialog dialog;
    private final Activity activity;
    private final LinearLayout rows;
    /**
     * Decimal places passed to NumberFormatUtils.format for each price row.
     */
    private final int scale;
    /**
     * 14 dp in pixels, shared by every row and by the cancel row.
     */
    private final int pad;
    private OnPriceSelectListener listener;

    public SelectOrderPriceTypeBottomDialog(Activity activity, int scale) {
        this.activity = activity;
        this.scale = scale;
        pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, activity.getResources().getDisplayMetrics());
        dialog = new BaseDialog(activity, R.style.dialog_bottom_full);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        // The ScrollView lets a long price list scroll while the cancel row stays below it.
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(rows);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView cancel = new TextView(activity);
        cancel.setText(R.string.cancel);
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(v -> dialog.dismiss());
        root.addView(cancel);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public void setOnPriceSelectListener(OnPriceSelectListener listener) {
        this.listener = listener;
    }

    /** Lists the product's prices; the one with the selected price type on the given unit is marked. */
    public void setData(Product product, int selectedUnitIndex, Product.Unit.Price selectedPrice) {
        // Clearing first keeps rows from an earlier call from piling up, so a null product or unit
        // list leaves the sheet empty.
        rows.removeAllViews();
        if (product == null || product.unitList == null) {
            return;
        }
        // u indexes unitList itself, so the unitIndex reported on click stays correct even when
        // earlier units were skipped for having no prices.
        for (int u = 0; u < product.unitList.size(); u++) {
            Product.Unit unit = product.unitList.get(u);
            if (unit.priceList == null) {
                continue;
            }
            for (Product.Unit.Price price : unit.priceList) {
                // A row is marked only when both its unit index and its price type id match, e.g.
                // with selectedUnitIndex 1 the same price type on unit 0 stays black; a null
                // selectedPrice marks nothing.
                boolean marked = u == selectedUnitIndex && selectedPrice != null
                        && price.priceTypeId == selectedPrice.priceTypeId;
                TextView row = new TextView(activity);
                // Null or empty names become empty strings, so each row always has three parts
                // separated by two spaces, the last being the price formatted to scale decimals.
                row.setText(String.format("%s  %s  %s", TextUtils.isEmpty(unit.unitName) ? "" : unit.unitName,
                        TextUtils.isEmpty(price.name) ? "" : price.name, NumberFormatUtils.format(price.price, scale)));
                row.setPadding(pad, pad, pad, pad);
                // The selected row uses this ARGB colour; all others are black.
                row.setTextColor(marked ? 0xFFFF8200 : Color.BLACK);
                // A final copy of u, because the changing loop variable cannot be captured by the
                // lambda.
                final int unitIndex = u;
                row.setOnClickListener(v -> {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onPriceSelected(price, unitIndex);
                    }
                });
                rows.addView(row);
            }
        }
    }

    /**
     * Skips show when the sheet is already visible.
     */
    public void showDialog() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        dialog.dismiss();
    }
}
