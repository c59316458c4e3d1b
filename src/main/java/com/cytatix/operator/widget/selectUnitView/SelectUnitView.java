/*
 * A compound view that inflates its layout, shows a list of units in a three-column grid through
 * UnitAdapter, and keeps one unit marked as selected. showUnits and setUnitList store the selected
 * index first and then hand the list to the adapter. A tap moves the selection, redraws every row,
 * and then reports the tapped unit and its position to the registered listener, if one is set.
 */
package com.cytatix.operator.widget.selectUnitView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;

import java.util.List;

/**
 * 选择单位View
 */
public class SelectUnitView extends RelativeLayout {

    private UnitAdapter adapter;
    private UnitSelectListener listener;
    private Context context;

    public SelectUnitView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public SelectUnitView(Context mContext, @Nullable AttributeSet attrs) {
        super(mContext, attrs);
        this.context = mContext;
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated layout to this view, so the returned view
        // is this view and findViewById searches its children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_select_unit_view, this);
        RecyclerView unitRv = view.findViewById(R.id.rv_unit);
        unitRv.addItemDecoration(new SpaceItemDecoration(20, 3));
        unitRv.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new UnitAdapter();
        unitRv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view1, position) -> onUnitItemClick(adapter, view1, position));
    }

    private void onUnitItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A full refresh is needed because both the old and the new selected row must redraw, and
        // the adapter reads the selection only while binding rows.
        this.adapter.setSelectUnitIndex(position);
        this.adapter.notifyDataSetChanged();
        if (null != listener) {
            listener.onUnitSelected(this.adapter.getItem(position), position);
        }
    }

    /**
     * The index is set before setNewData so that rows bound from the new list already see it;
     * adapter is assigned in initView, which both constructors call.
     */
    public void showUnits(List<Product.Unit> unitList, int selectIndex) {
        if (null != adapter) {
            adapter.setSelectUnitIndex(selectIndex);
            adapter.setNewData(unitList);
        }
    }

    public void setOnUnitSelectListener(UnitSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Resets the selection to the first unit.
     */
    public void setUnitList(List<Product.Unit> unitList) {
        showUnits(unitList, 0);
    }

    public interface UnitSelectListener {
        void onUnitSelected(Product.Unit unit, int selectIndex);
    }

}
