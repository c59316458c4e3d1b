/*
 * Bottom-sheet dialog that shows a full-screen ListView. The caller supplies either a plain list,
 * rendered through an ArrayAdapter, or a list of UnitConvItem, rendered through SimpleListAdapter,
 * together with an item-click listener. onCreate binds both to the list when the dialog is first
 * created.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.cytatix.operator.R;
import com.cytatix.operator.adapter.SimpleListAdapter;

import java.util.List;

import menu.UnitConvItem;

public class SimpleBottomListDialog extends MyBottomSheetDialog {

    private BaseAdapter adapter;

    private ListView listView;

    private AdapterView.OnItemClickListener itemClickListener;

    /**
     * ArrayAdapter shows each element as its toString() in the text_view of the item layout. Call
     * this before the dialog is first shown, because onCreate reads adapter and itemClickListener
     * only once.
     */
    public void setItems(List list, AdapterView.OnItemClickListener listener) {
        ArrayAdapter adapter = new ArrayAdapter(getContext(), R.layout.item_simple_bottom_list_dialog, R.id.text_view);
        adapter.addAll(list);

        this.adapter = adapter;
        this.itemClickListener = listener;
    }

    public void setCustomItems(List<UnitConvItem> item, AdapterView.OnItemClickListener listener) {
        adapter = new SimpleListAdapter(getContext(), item);
        this.itemClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_simple_bottom_list_dialog, null);
        setContentView(contentView);

        listView = findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);

        // Sizes the window to fill the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public SimpleBottomListDialog(@NonNull Context context) {
        super(context);
    }
}
