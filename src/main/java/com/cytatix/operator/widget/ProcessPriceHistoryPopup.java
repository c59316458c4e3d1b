/*
 * Shows a bottom dialog that accumulates price rows page by page. show clears the rows and resets
 * the page counter, then loadMore asks the listener for pageNum + 1. The caller answers with
 * setData, which appends rows, advances pageNum and records whether more pages exist, or with
 * loadFailed. The loading flag stops a second request going out while one is pending, and tapping
 * the footer requests the next page.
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
import com.cytatix.operator.pojo.ProdWoProcessPrice;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.NumberFormatUtils;

import java.util.List;

/**
 * Past prices of a work order process, a page at a time: each row shows the date, the supplier
 * and the price. Opening it asks the listener for page 1; "more" asks for the next page while the
 * last answer said more pages exist.
 */
public class ProcessPriceHistoryPopup {

    /**
     * Passed with every request; the popup does not check how many rows come back.
     */
    public static final int PAGE_SIZE = 20;

    public interface OnLoadListener {
        void onLoad(int pageNum, int pageSize);
    }

    private final BaseDialog dialog;
    private final LinearLayout rows;
    private final TextView footer;
    private final int amountDecimals;
    private final int pad;
    private OnLoadListener loadListener;
    /**
     * Pages appended so far; only setData advances it, so after a failed load the next request
     * asks for the same page again.
     */
    private int pageNum;
    private boolean hasMore;
    /**
     * True from a request until setData or loadFailed; while set, loadMore does nothing.
     */
    private boolean loading;

    public ProcessPriceHistoryPopup(Context context, int amountDecimals) {
        this.amountDecimals = amountDecimals;
        pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        dialog = new BaseDialog(context, R.style.dialog_bottom_full);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(rows);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(pad, pad, pad, pad);
        footer.setOnClickListener(v -> loadMore());
        root.addView(footer);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.loadListener = listener;
    }

    /** Opens the list from page 1. */
    public void show() {
        rows.removeAllViews();
        // Example: after show, loadMore requests page 1; after setData, pageNum is 1 and a footer
        // tap requests page 2.
        pageNum = 0;
        hasMore = true;
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // With no listener set yet nothing loads, and setting one later does not start a load by
        // itself.
        loadMore();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private void loadMore() {
        if (loading || !hasMore || loadListener == null) {
            return;
        }
        loading = true;
        footer.setText("...");
        loadListener.onLoad(pageNum + 1, PAGE_SIZE);
    }

    /** Appends a loaded page; {@code more} says whether further pages exist. */
    public void setData(List<ProdWoProcessPrice> prices, boolean more) {
        loading = false;
        // Incremented even when prices is null or empty, so the next request moves on by one page.
        pageNum++;
        hasMore = more;
        if (prices != null) {
            for (ProdWoProcessPrice p : prices) {
                TextView tv = new TextView(dialog.getContext());
                String supplier = p.getSupplierName();
                // Fields are separated by two spaces; an empty supplier leaves both separators in
                // place.
                tv.setText(String.format("%s  %s  %s", DateUtils.formatTime(p.getCreateTime(), "yyyy-MM-dd"),
                        TextUtils.isEmpty(supplier) ? "" : supplier,
                        NumberFormatUtils.format(p.getPrice(), amountDecimals)));
                tv.setPadding(pad, pad / 2, pad, pad / 2);
                rows.addView(tv);
            }
        }
        footer.setText(hasMore ? "···" : "");
        // Once hasMore is false the footer is disabled so taps stop requesting pages.
        footer.setEnabled(hasMore);
    }

    public void loadFailed() {
        loading = false;
        // pageNum and hasMore are kept, so a footer tap retries the same page.
        footer.setText(hasMore ? "···" : "");
    }
}
