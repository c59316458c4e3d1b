/*
 * Shows SelectableItem options as a single-choice list docked at the bottom of the window, with an
 * optional title above it. The constructor builds the layout in code and fills the adapter from
 * the items' titles, checking rows whose item is already selected. A tap rewrites every item's
 * selected flag, dismisses, and then calls the one listener that any of the four setters stores.
 * The items list is held as given, so the caller's objects carry the new selection after a pick.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import java.util.ArrayList;
import java.util.List;

import selection.SelectableItem;

/**
 * A list of options shown at the bottom of the screen. Tapping one marks it as the only selected
 * option, closes the dialog and reports the position and the option.
 */
public class OptionPickerDialog<T extends SelectableItem> extends AppCompatDialog {

    public interface OnOptionSelectedListener<T> {
        void onSelected(int position, T item);
    }

    /**
     * The caller's list itself, or a new empty list for null; select writes the selected flags
     * into these objects.
     */
    private final List<T> items;
    private final ArrayAdapter<String> adapter;
    private final TextView titleView;
    private OnOptionSelectedListener<T> listener;

    public OptionPickerDialog(Context context, List<T> items, int themeResId) {
        this(context, items, null, themeResId);
    }

    public OptionPickerDialog(Context context, List<T> items, String title, int themeResId) {
        super(context, themeResId);
        this.items = items == null ? new ArrayList<>() : items;
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setPadding(pad, pad, pad, pad);
        titleView.setText(title);
        // A null or empty title hides the header so the list starts at the top.
        titleView.setVisibility(title == null || title.isEmpty() ? TextView.GONE : TextView.VISIBLE);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        ListView listView = new ListView(context);
        // Starts empty; refresh copies the titles in, so each row lines up with its item by index.
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener((parent, view, position, id) -> select(position));
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        // The only call to refresh, so changes made to the items after construction are not shown.
        refresh(listView);

        Window window = getWindow();
        if (window != null) {
            // Bottom gravity plus full width makes the dialog a sheet across the bottom edge.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private void refresh(ListView listView) {
        adapter.clear();
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            // A null item still gets a row with empty text so positions stay aligned with the
            // items list.
            adapter.add(item == null ? "" : item.getTitle());
            // If several items are selected, each is checked in turn; in single-choice mode only
            // the last one stays checked.
            if (item != null && item.getSelected()) {
                listView.setItemChecked(i, true);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Example: with three items and position 1, items 0 and 2 become unselected and item 1
     * selected; null entries are skipped, and the listener gets null if the tapped row's item was
     * null.
     */
    private void select(int position) {
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            if (item != null) {
                item.setSelected(i == position);
            }
        }
        // The dialog is already dismissed by the time the listener runs.
        dismiss();
        if (listener != null) {
            listener.onSelected(position, items.get(position));
        }
    }

    public void setTitleText(String title) {
        titleView.setText(title);
        titleView.setVisibility(title == null || title.isEmpty() ? TextView.GONE : TextView.VISIBLE);
    }

    /**
     * All four setters store into the same field, so the last call wins.
     */
    public void setOnItemSelectedListener(OnOptionSelectedListener<T> listener) {
        this.listener = listener;
    }

    public void setOnConfirmListener(OnOptionSelectedListener<T> listener) {
        this.listener = listener;
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener<T> listener) {
        this.listener = listener;
    }

    public void setOnSelectListener(OnOptionSelectedListener<T> listener) {
        this.listener = listener;
    }
}
