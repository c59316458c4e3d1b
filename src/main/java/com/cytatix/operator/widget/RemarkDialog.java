/*
 * Builds a bottom dialog in code, with a title, an empty-state line, a RecyclerView of
 * HistoryAdapter rows and a cancel text, and fills it from the list DataManager holds under a key.
 * setData and its many alternate names load that list and set the title, and the listener setters
 * all store one save listener. show opens the dialog only if it is not already open. A row tap
 * dismisses and then passes the stored key and the row's value, as a string, to that listener.
 */
package com.cytatix.operator.widget;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.R;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.widget.historydialog.HistoryAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers the values saved before under a history key (remarks, unit sets) at the bottom of the
 * screen. Tapping one closes the dialog and hands the key and the value to the save listener.
 */
public class RemarkDialog {

    public interface OnSaveListener {
        void onSave(String key, String value);
    }

    private final BaseDialog dialog;
    private final TextView titleView;
    private final TextView emptyView;
    private final HistoryAdapter adapter;
    /**
     * Every listener setter in this class writes here; the last one set receives picks.
     */
    private OnSaveListener saveListener;
    /**
     * Empty until setData runs; it is passed back unchanged in onSave, so the listener knows which
     * history the value came from.
     */
    private String key = "";

    /**
     * @param scale decimals of the unit ratios shown for unit history entries
     */
    public RemarkDialog(Activity activity, int scale) {
        dialog = new BaseDialog(activity, R.style.dialog_bottom_full);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, activity.getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTextColor(Color.BLACK);
        titleView.setPadding(pad, pad, pad, pad);
        root.addView(titleView);

        emptyView = new TextView(activity);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setPadding(pad, pad, pad, pad);
        emptyView.setText(R.string.no_data);
        // Visible when the loaded list is empty; setData toggles it, and before setData it stays
        // visible.
        root.addView(emptyView);

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new HistoryAdapter(scale);
        // Row taps come back to onItemClick with the adapter position.
        adapter.setOnItemClickListener(this::onItemClick);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = new TextView(activity);
        cancel.setText(R.string.cancel);
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(pad, pad, pad, pad);
        // Cancel only dismisses; the save listener is not called.
        cancel.setOnClickListener(v -> dialog.dismiss());
        root.addView(cancel);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private void onItemClick(View view, int position) {
        List<?> items = adapter.getItems();
        // A null item list or a position outside the list returns without dismissing or reporting
        // anything.
        if (items == null || position < 0 || position >= items.size()) {
            return;
        }
        dialog.dismiss();
        if (saveListener != null) {
            // String.valueOf turns a null entry into the text "null" instead of throwing.
            saveListener.onSave(key, String.valueOf(items.get(position)));
        }
    }

    public void setOnSaveListener(OnSaveListener listener) {
        this.saveListener = listener;
    }

    /** Shows the history saved under {@code key}, titled "history" + {@code title}. */
    public void setData(String title, String key) {
        // A null key is stored as empty, so the load, the adapter and the listener all get a
        // non-null key.
        this.key = key == null ? "" : key;
        // The title is the history_ string followed directly by the given title; a null title
        // prints as "null".
        titleView.setText(String.format("%s%s", dialog.getContext().getString(R.string.history_), title));
        List<String> histories = DataManager.getInstance().loadList(this.key, false);
        // A null result is replaced by an empty list so the adapter and the empty-view check
        // always get a list.
        if (histories == null) {
            histories = new ArrayList<>();
        }
        // The adapter receives the key as its type, alongside the scale given to the constructor.
        adapter.setType(this.key);
        adapter.setItems(histories);
        emptyView.setVisibility(histories.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * This and the following title-and-key methods all delegate to setData unchanged.
     */
    public void setTitleAndTag(String title, String key) {
        setData(title, key);
    }

    /** Replaces the title with the given text as is. */
    public void setHistoryTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleAndKey(String title, String key) {
        setData(title, key);
    }

    public void setTitleAndCacheKey(String title, String key) {
        setData(title, key);
    }

    public void setTitleAndLocation(String title, String key) {
        setData(title, key);
    }

    public void setup(String title, String key) {
        setData(title, key);
    }

    public void setHistory(String title, String key) {
        setData(title, key);
    }

    public void setDataKey(String title, String key) {
        setData(title, key);
    }

    public void init(String title, String key) {
        setData(title, key);
    }

    /**
     * This and the following listener setters are alternate names that store the same field.
     */
    public void setOnRemarkSelectedListener(OnSaveListener listener) {
        this.saveListener = listener;
    }

    public void setOnRemarkSelectListener(OnSaveListener listener) {
        this.saveListener = listener;
    }

    public void setOnSelectListener(OnSaveListener listener) {
        this.saveListener = listener;
    }

    public void setSaveListener(OnSaveListener listener) {
        this.saveListener = listener;
    }

    public void setOnRemarkSavedListener(OnSaveListener listener) {
        this.saveListener = listener;
    }

    public void setOnRemarkPicked(OnSaveListener listener) {
        this.saveListener = listener;
    }

    /**
     * Passed to the wrapped dialog; with false, the back key and outside taps no longer close it.
     */
    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    /**
     * This and the next three methods are alternate names for show.
     */
    public void showDialog() {
        show();
    }

    public void showRemarks() {
        show();
    }

    public void showHistory() {
        show();
    }

    public void display() {
        show();
    }

    public void show() {
        // Calling show while the dialog is open does nothing. The list is not reloaded here, so
        // setData must run first for the rows to be current.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
