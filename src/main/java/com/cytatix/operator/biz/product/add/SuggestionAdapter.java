/*
 * Adapts a list of strings for a drop-down. Each position shows its string in a plain TextView
 * built in code, and the same view is used for both the closed and the dropped-down state. A null
 * list becomes an empty one, and any position outside the list yields an empty string rather than
 * an exception.
 */
package com.cytatix.operator.biz.product.add;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cytatix.operator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The recent values of a custom product attribute, offered in the attribute row's drop-down;
 * picking one copies getText(position) into the field.
 */
public class SuggestionAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> items;

    public SuggestionAdapter(Context context, List<String> items) {
        this.context = context;
        // A null list is swapped for an empty one, so getCount and getText never need a null
        // check. A non-null list is kept by reference, not copied.
        this.items = items == null ? new ArrayList<>() : items;
    }

    public String getText(int position) {
        // Out-of-range positions, such as -1 or size(), return an empty string instead of
        // throwing.
        return position >= 0 && position < items.size() ? items.get(position) : "";
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getText(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow positions, not the strings, so an id changes when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindText(position, convertView);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindText(position, convertView);
    }

    private View bindText(int position, View convertView) {
        TextView textView;
        // A recycled view is reused only when it is a TextView. Anything else gets a fresh one
        // styled with dp_10 padding on every side, 14sp text and black colour.
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(context);
            int padding = context.getResources().getDimensionPixelSize(R.dimen.dp_10);
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            textView.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        textView.setText(getText(position));
        return textView;
    }
}
