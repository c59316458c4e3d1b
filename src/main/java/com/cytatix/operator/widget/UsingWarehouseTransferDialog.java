package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cytatix.operator.R;

/**
 * Asks for a choice (a warehouse, a pay type) before an action: a title, an optional message, a
 * selection row and cancel / confirm buttons. Tapping the row reports {@link ClickType#PRICE_TYPE}
 * so the screen can open its picker and then call setWarehouseName; confirm reports
 * {@link ClickType#CONFIRM} and leaves the dialog open, so the screen can refuse a missing choice
 * and dismiss it itself. The two ids and the text given with setup come back with each report;
 * the text reported is the chosen name.
 */
public class UsingWarehouseTransferDialog extends BaseDialog {

    public enum ClickType {
        /** The selection row was tapped. */
        PRICE_TYPE,
        /** The confirm button was tapped. */
        CONFIRM
    }

    public interface OnActionListener {
        void onAction(ClickType clickType, long id1, long id2, String text);
    }

    private final TextView titleView;
    private final TextView messageView;
    private final TextView selectionView;
    private final TextView confirmView;

    private OnActionListener listener;
    private String title = "";
    private String message = "";
    private String hint = "";
    private String selectedName;
    private long id1;
    private long id2;
    private boolean selectable = true;

    public UsingWarehouseTransferDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
        int pad = dp(context, 16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(context, 8));
        root.setBackground(bg);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(pad, pad, pad, pad / 2);
        root.addView(titleView, matchWrap());

        messageView = new TextView(context);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setPadding(pad, 0, pad, pad / 2);
        root.addView(messageView, matchWrap());

        selectionView = new TextView(context);
        selectionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        selectionView.setPadding(pad, pad, pad, pad);
        selectionView.setGravity(Gravity.CENTER_VERTICAL);
        selectionView.setOnClickListener(v -> report(ClickType.PRICE_TYPE));
        root.addView(selectionView, matchWrap());

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancelView = button(context, context.getString(R.string.cancel));
        cancelView.setOnClickListener(v -> dismiss());
        confirmView = button(context, context.getString(R.string.confirm));
        confirmView.setOnClickListener(v -> report(ClickType.CONFIRM));
        buttons.addView(cancelView, new LinearLayout.LayoutParams(0, dp(context, 48), 1f));
        buttons.addView(confirmView, new LinearLayout.LayoutParams(0, dp(context, 48), 1f));
        root.addView(buttons, matchWrap());

        setContentView(root);
        refresh();
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    private static TextView button(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return tv;
    }

    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    private void report(ClickType type) {
        if (type == ClickType.PRICE_TYPE && !selectable) {
            return;
        }
        if (listener != null) {
            listener.onAction(type, id1, id2, selectedName);
        }
    }

    // ---- listeners (all names the screens use) ----

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public void setOnClickTypeListener(OnActionListener listener) {
        this.listener = listener;
    }

    public void setOnClickListener(OnActionListener listener) {
        this.listener = listener;
    }

    public void setOnTransferListener(OnActionListener listener) {
        this.listener = listener;
    }

    public void setOnButtonClickListener(OnActionListener listener) {
        this.listener = listener;
    }

    // ---- texts ----

    /** Title, message under it, and the hint of the selection row while nothing is chosen. */
    public void setTexts(String title, String message, String hint) {
        this.title = title == null ? "" : title;
        this.message = message == null ? "" : message;
        this.hint = hint == null ? "" : hint;
        refresh();
    }

    public void setTitles(String title, String message, String hint) {
        setTexts(title, message, hint);
    }

    public void setDialogTexts(String title, String message, String hint) {
        setTexts(title, message, hint);
    }

    /**
     * The two ids reported back with each click, and the message shown (for example the amount
     * to return, or a tip about the choice).
     */
    public void setup(long id1, long id2, String message) {
        this.id1 = id1;
        this.id2 = id2;
        this.message = message == null ? "" : message;
        refresh();
    }

    public void setOrderInfo(long id1, long id2, String message) {
        setup(id1, id2, message);
    }

    public void setAmounts(long id1, long id2, String message) {
        setup(id1, id2, message);
    }

    public void setWarehouse(long warehouseId, long warehouseStatus, String warehouseName) {
        setup(warehouseId, warehouseStatus, warehouseName);
    }

    /** The chosen name shown in the selection row; null or empty shows the hint. */
    public void setWarehouseName(String name) {
        this.selectedName = name;
        refresh();
    }

    public void setPayTypeName(String name) {
        setWarehouseName(name);
    }

    public void setTransferWarehouseName(String name) {
        setWarehouseName(name);
    }

    /** A locked choice cannot be changed: the row does not react. */
    public void setWarehouseLocked(boolean locked) {
        setWarehouseSelectable(!locked);
    }

    public void setWarehouseSelectable(boolean selectable) {
        this.selectable = selectable;
        selectionView.setEnabled(selectable);
        selectionView.setAlpha(selectable ? 1f : 0.6f);
    }

    public void setConfirmEnabled(boolean enabled) {
        confirmView.setEnabled(enabled);
        confirmView.setAlpha(enabled ? 1f : 0.4f);
    }

    /** Leaves only the title, the selection row and the buttons. */
    public void hideExtraViews() {
        message = "";
        refresh();
    }

    public void initView() {
        refresh();
    }

    /** Puts the current texts on the views. */
    public void refresh() {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        selectionView.setText(TextUtils.isEmpty(selectedName) ? hint : selectedName);
    }
}
